/*
 * Holds the version check reply as Gson fills it, with getters only; every field, the version
 * included, is a string.
 */
package com.zenreren.wcz.model;

import java.io.Serializable;

/**
 * 版本检查的返回实体类，force为"1"时强制更新
 */
public class CheckAPKVersionResponse implements Serializable {

    private String version;
    private String message;
    private String force;
    private String newapkpath;

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public String getForce() {
        return force;
    }

    public String getNewapkpath() {
        return newapkpath;
    }
}
