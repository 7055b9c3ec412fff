/*
 * Plain response holder with three public lists, one of ThemeBean and two of ClassroomBean, read
 * and written directly because it has no accessors.
 */
package com.syroro.app.retrofit.entity.resulte;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.classroom.ThemeBean;

import java.util.List;

public class HomeClassListResult extends BaseBean {
    public List<ThemeBean> themeList;
    public List<ClassroomBean> classroomList;
    public List<ClassroomBean> goodclassroomList;
}
