/*
 * Wraps a single education name string behind a getter and setter; a new bean's name is null until
 * it is set.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

public class EducationBean extends BaseBean{
    private static final long serialVersionUID = geneSerUID("EducationBean");

    private String education_name;

    public String getEducation_name() {
        return education_name;
    }

    public void setEducation_name(String education_name) {
        this.education_name = education_name;
    }
}
