/*
 * Gson model for a response with the ret, err_code and return_msg status strings, a displayindex
 * int, and a two-level list of article types. Each datas entry has an art_typeid, an art_typename
 * and a children list whose entries carry the same two fields. displayindex and each art_typeid
 * are primitive ints, so an absent key reads as 0. The datas and children lists have no default
 * and are null when their keys are missing, so null-check them before iterating.
 */
package com.zenreren.wcz.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ZqArticleTitleTypeResponseEntity implements Serializable {

    /**
     * 错误代码
     */
    @SerializedName("ret")
    private String ret ="";
    /**
     * 错误代码详情
     */
    @SerializedName("err_code")
    private String err_code ="";
    /**
     * 提示信息
     */
    @SerializedName("return_msg")
    private String return_msg ="";
    @SerializedName("displayindex")
    private int displayindex;
    /**
     * Gson fills this List in the order of the JSON array, so entry order follows the response.
     */
    @SerializedName("datas")
    private List<DatasBean> datas;


    public final String getRet() {
        return ret;
    }

    public final void setRet(String ret) {
        this.ret = ret;
    }

    public final String getErr_code() {
        return err_code;
    }

    public final void setErr_code( String err_code) {
        this.err_code = err_code;
    }

    public final String getReturn_msg() {
        return return_msg;
    }

    public final void setReturn_msg( String return_msg) {
        this.return_msg = return_msg;
    }

    public final int getDisplayindex() {
        return displayindex;
    }

    public final void setDisplayindex(int displayindex) {
        this.displayindex = displayindex;
    }

    public final List<DatasBean> getDatas() {
        return datas;
    }

    public final void setDatas( List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * In this class art_typename has no default, so a top-level entry without that key holds null.
     * ChildrenBean gives the same field "".
     */
    public static final class DatasBean {
        @SerializedName("art_typeid")
        private int art_typeid;

        public final int getArt_typeid() {
            return art_typeid;
        }

        public final void setArt_typeid(int art_typeid) {
            this.art_typeid = art_typeid;
        }

        @SerializedName("art_typename")
        private String art_typename;

        public final String getArt_typename() {
            return art_typename;
        }

        public final void setArt_typename(String art_typename) {
            this.art_typename = art_typename;
        }

        @SerializedName("children")
        private List<ChildrenBean> children;

        public final List<ChildrenBean> getChildren() {
            return children;
        }

        public final void setChildren( List<ChildrenBean> children) {
            this.children = children;
        }

        public static final class ChildrenBean {

            @SerializedName("art_typeid")
            private int art_typeid;

            public final int getArt_typeid() {
                return art_typeid;
            }

            public final void setArt_typeid(int art_typeid) {
                this.art_typeid = art_typeid;
            }

            public final String getArt_typename() {
                return art_typename;
            }

            public final void setArt_typename(String art_typename) {
                this.art_typename = art_typename;
            }

            /**
             * This field is declared after its accessors; field order does not matter to Gson. Its
             * "" default makes a missing child name read as empty.
             */
            @SerializedName("art_typename")
            private String art_typename ="";
        }
    }
}
