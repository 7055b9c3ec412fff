/*
 * Holds a vocation name and the profession it belongs to, both as a numeric profession_id and as a
 * ProfessionBean object; the setters change each one separately, so keeping them in step is up to
 * the caller.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

public class VocationBean extends BaseBean {
	
	private static final long serialVersionUID = geneSerUID("ProfessionBean");
	
	private String vocation_name;
	private int profession_id;
	private ProfessionBean profession;
	
	public String getVocation_name() {
		return vocation_name;
	}
	public void setVocation_name(String vocation_name) {
		this.vocation_name = vocation_name;
	}

	public int getProfession_id() {
		return profession_id;
	}
	public void setProfession_id(int profession_id) {
		this.profession_id = profession_id;
	}
	public ProfessionBean getProfession() {
		return profession;
	}
	public void setProfession(ProfessionBean profession) {
		this.profession = profession;
	}
}
