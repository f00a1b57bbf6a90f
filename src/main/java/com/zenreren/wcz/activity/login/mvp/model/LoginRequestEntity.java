/*
 * Holds the six string values passed to the constructor, each set once; no getters, setters or
 * other methods are declared, so the class itself never changes or exposes them.
 */
package com.zenreren.wcz.activity.login.mvp.model;

public class LoginRequestEntity {
    private String code;
    private String wxcode;
    private String channel;
    private String mobileplus;
    private String token;
    private String upopenid;
    public LoginRequestEntity(String code,String wxcode, String channel, String mobileplus, String token, String upopenid) {
        this.code = code;
        this.wxcode = wxcode;
        this.channel = channel;
        this.mobileplus = mobileplus;
        this.token = token;
        this.upopenid = upopenid;
    }

}
