/*
 * Gson model of a flat JSON object made of nine string settings, with no nested objects and no
 * status fields. Each field starts as "", so a key absent from the JSON reads back as an empty
 * string rather than null. The class and its accessors are final; Gson fills the private fields by
 * reflection, so it needs neither subclassing nor the setters.
 */
package com.zenreren.wcz.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets a parsed instance be put into an Intent or Bundle as a
 * Serializable extra.
 */
public final class ShareInfoResponseEntity implements Serializable {

    /**
     * Gson matches the annotation string against the JSON key, not the field name. Keep the
     * annotation unchanged when renaming a field, or the value will silently stay "".
     */
    @SerializedName("invalidshare")
    private String invalidshare ="";

    @SerializedName("shareappid")
    private String shareappid ="";

    @SerializedName("articlemodel")
    private String articlemodel ="";

    @SerializedName("wxappid")
    private String wxappid ="";

    @SerializedName("sharecode")
    private String sharecode ="";

    @SerializedName("validshare")
    private String validshare ="";

    @SerializedName("qqapkpath")
    private String qqapkpath ="";

    @SerializedName("validpath")
    private String validpath ="";

    @SerializedName("wxappsecret")
    private String wxappsecret ="";

    public final String getInvalidshare() {
        return invalidshare;
    }

    public final void setInvalidshare(String invalidshare) {
        this.invalidshare = invalidshare;
    }

    public final String getShareappid() {
        return shareappid;
    }

    public final void setShareappid(String shareappid) {
        this.shareappid = shareappid;
    }

    public final String getArticlemodel() {
        return articlemodel;
    }

    public final void setArticlemodel(String articlemodel) {
        this.articlemodel = articlemodel;
    }

    public final String getWxappid() {
        return wxappid;
    }

    public final void setWxappid(String wxappid) {
        this.wxappid = wxappid;
    }

    public final String getSharecode() {
        return sharecode;
    }

    public final void setSharecode(String sharecode) {
        this.sharecode = sharecode; }

    public final String getValidshare() {
        return validshare;
    }

    public final void setValidshare(String validshare) {
        this.validshare = validshare;   }

    public final String getQqapkpath() {
        return qqapkpath;
    }

    public final void setQqapkpath(String qqapkpath) {
        this.qqapkpath = qqapkpath; }

    public final String getValidpath() {
        return validpath;
    }

    public final void setValidpath(String validpath) {
        this.validpath = validpath;  }

    public final String getWxappsecret() {
        return wxappsecret;
    }

    public final void setWxappsecret(String wxappsecret) {
        this.wxappsecret = wxappsecret; }
}
