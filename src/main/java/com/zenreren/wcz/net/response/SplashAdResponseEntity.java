/*
 * Gson model for a response with the ret, err_code and return_msg status strings and a datas
 * object describing one ad configuration. The outer fields use @SerializedName, but no field of
 * DatasBean or ScrBean does. Gson therefore matches those by their exact Java names, and renaming
 * one changes which JSON key is read. String fields default to "", so absent keys read as empty.
 * datas and src have no default and stay null when absent.
 */
package com.zenreren.wcz.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SplashAdResponseEntity implements Serializable {

    @SerializedName("ret")
    private String ret ="";

    public final String getRet() {
        return ret;
    }

    public final void setRet(String ret) {
        this.ret = ret;
    }

    @SerializedName("err_code")
    private String err_code = "";

    public final String getErr_code() {
        return err_code;
    }

    public final void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    @SerializedName("return_msg")
    private String return_msg = "";

    public final String getReturn_msg() {
        return return_msg;
    }

    public final void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    /**
     * This is null when the response lacks datas, so check it before reading any ad field.
     */
    @SerializedName("datas")
    private DatasBean datas;
    public final DatasBean getDatas() {
        return datas;
    }

    public final void setDatas(DatasBean datasBean) {
        this.datas = datasBean;
    }


    public static final class DatasBean implements Serializable {
        /**
         * The fields are declared in two groups with accessors between them. Gson's reflection
         * ignores declaration order, so the split has no effect on parsing.
         */
        private String ad_group = "";
        private String open_type = "";
        private String sdk_type = "";

        public final String getAd_group() {
            return ad_group;
        }

        public final void setAd_group(String ad_group) {
            this.ad_group = ad_group;
        }

        public final String getOpen_type() {
            return open_type;
        }

        public final void setOpen_type(String open_type) {
            this.open_type = open_type;
        }

        public final String getSdk_type() {
            return sdk_type;
        }

        public final void setSdk_type(String sdk_type) {
            this.sdk_type = sdk_type;
        }
        private String ad_appid ="";
        private String ad_codeid ="";
        private String image_model ="";

        public final String getAd_appid() {
            return ad_appid;
        }

        public final void setAd_appid(String ad_appid) {
            this.ad_appid = ad_appid;
        }

        public final String getAd_codeid() {
            return ad_codeid;
        }

        public final void setAd_codeid(String ad_codeid) {
            this.ad_codeid = ad_codeid;
        }

        public final String getImage_model() {
            return image_model;
        }

        public final void setImage_model(String image_model) {
            this.image_model = image_model;
        }

        /**
         * Gson fills src from the JSON key "src", which is the field name; the ScrBean class name
         * plays no part in the match.
         */
        private ScrBean src;

        public final ScrBean getSrc() {
            return src;
        }

        public final void setSrc(ScrBean src) {
            this.src = src;
        }

        /**
         * Holds pic_url and pic_link. Both stay "" when the src object lacks them.
         */
        public static final class ScrBean implements Serializable {
            private String pic_url ="";
            private String pic_link ="";

            public final String getPic_url() {
                return pic_url;
            }

            public final void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public final String getPic_link() {
                return pic_link;
            }

            public final void setPic_link(String pic_link) {
                this.pic_link = pic_link;
            }
        }
    }
}
