/*
 * Expert or lawyer entry whose inherited id is that person's user id, not a separate record id. It
 * carries the name, avatar path and asking price as a string, plus a role code, a follower count,
 * the law categories covered and the authentication record. All of these are read-only.
 */
package com.syroro.app.bean.question;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.user.AuthenticationBean;
import com.syroro.app.bean.user.UserLawTypeBean;
import java.util.List;

/**
 * 专家/律师；id 为其用户 id
 */
public class ProfessorAskBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("ProfessorAskBean");

    private String realName;
    private String face_imgUrl;
    private String price;
    private int role;
    private int focusNum;
    private String address;
    /**
     * Each element wraps one LawTypeBean, so reading a category name takes two getter calls.
     */
    private List<UserLawTypeBean> lawTypes;
    private AuthenticationBean authentication;

    public String getRealName() {
        return realName;
    }

    public String getFace_imgUrl() {
        return face_imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public int getRole() {
        return role;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public String getAddress() {
        return address;
    }

    public List<UserLawTypeBean> getLawTypes() {
        return lawTypes;
    }

    public AuthenticationBean getAuthentication() {
        return authentication;
    }
}
