/*
 * Holds one search string, set through either constructor or the setter.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

public class SearchHistoryBean extends BaseBean{
	private String searchKey;
	
	public SearchHistoryBean(String key){
		searchKey = key;
	}
    /**
     * The no-argument form leaves searchKey null until it is set.
     */
    public SearchHistoryBean() {
    }
	public String getSearchKey() {
		return searchKey;
	}
	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}
	
	
}
