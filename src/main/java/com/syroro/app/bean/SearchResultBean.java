/*
 * Combined search result carrying three separate lists: classrooms, questions and users. Each list
 * is read through its own getter. A list that was never filled stays null, since the fields have
 * no initializer.
 */
package com.syroro.app.bean;

import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.UserInfoBean;
import java.util.List;

/**
 * 综合搜索结果
 */
public class SearchResultBean extends BaseBean {
    /**
     * The version id is computed from the class name string by the inherited helper.
     */
    private static final long serialVersionUID = geneSerUID("SearchResultBean");

    private List<ClassroomBean> classrooms;
    private List<QuestionBean> questions;
    private List<UserInfoBean> users;

    public List<ClassroomBean> getClassrooms() {
        return classrooms;
    }

    public List<QuestionBean> getQuestions() {
        return questions;
    }

    public List<UserInfoBean> getUsers() {
        return users;
    }
}
