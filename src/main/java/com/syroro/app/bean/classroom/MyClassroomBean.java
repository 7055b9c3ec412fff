/*
 * Entry in the user's own classroom list, wrapping a single classroom behind one read-only getter.
 */
package com.syroro.app.bean.classroom;

import com.syroro.app.bean.BaseBean;

/**
 * 我的课堂
 */
public class MyClassroomBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("MyClassroomBean");

    private ClassroomBean classroom;

    public ClassroomBean getClassroom() {
        return classroom;
    }
}
