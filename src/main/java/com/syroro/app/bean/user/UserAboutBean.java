/*
 * Carries a user's education and vocation lists as two separate lists; each stays null until its
 * setter is called, since neither has a default.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

import java.util.List;

public class UserAboutBean extends BaseBean{
	
	private static final long serialVersionUID = geneSerUID("UserAboutBean");
	
	private List<EducationBean> educations;
	private List<VocationBean> vocations;
	
	public List<EducationBean> getEducations() {
		return educations;
	}
	public void setEducations(List<EducationBean> educations) {
		this.educations = educations;
	}
	public List<VocationBean> getVocations() {
		return vocations;
	}
	public void setVocations(List<VocationBean> vocations) {
		this.vocations = vocations;
	}
}
