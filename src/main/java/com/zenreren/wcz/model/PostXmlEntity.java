/*
 * Filled through setters and read only by Gson, which takes the field names as JSON keys, so
 * renaming a field changes what the server receives.
 */
package com.zenreren.wcz.model;

import java.io.Serializable;

/**
 * call.action的请求实体，转为JSON后作为"input"参数提交
 */
public class PostXmlEntity implements Serializable {

    /**
     * Fields left unset stay null; phone login, for one, never sets token or sharepackage.
     */
    private String token;
    private String userName;
    private String password;
    private String logintype;
    private String ce;
    private String code;
    private String sharepackage;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }

    public void setCe(String ce) {
        this.ce = ce;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSharepackage(String sharepackage) {
        this.sharepackage = sharepackage;
    }
}
