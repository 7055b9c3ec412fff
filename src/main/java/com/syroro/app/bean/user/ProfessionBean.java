/*
 * Holds a profession name together with a list of VocationBean entries, and VocationBean can point
 * back to a ProfessionBean, so the two types can link both ways.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

import java.util.List;

public class ProfessionBean extends BaseBean {
	
	private static final long serialVersionUID = geneSerUID("ProfessionBean");
	
	private String profession_name;
	private List<VocationBean> vocationBeanList;

	public List<VocationBean> getVocationBeanList() {
		return vocationBeanList;
	}
	public void setVocationBeanList(List<VocationBean> vocationBeanList) {
		this.vocationBeanList = vocationBeanList;
	}

	public String getProfession_name() {
		return profession_name;
	}
	public void setProfession_name(String profession_name) {
		this.profession_name = profession_name;
	}
	
}
