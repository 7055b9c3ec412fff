/*
 * Holds only the string constant "userinfo" and no instance state.
 */
package com.syroro.app.bean;

public class UserBean {

    public static final String USER_FRONT_SESSION = "userinfo";

}
