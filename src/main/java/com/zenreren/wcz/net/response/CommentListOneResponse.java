/*
 * Gson model for a response carrying one comment: the ret, err_code and return_msg status strings
 * at the top level, plus a datas object that wraps a single commentOne record. Gson matches each
 * field by the string in its @SerializedName, not by the Java field name. String and number fields
 * start at "" or 0, so a key missing from the JSON keeps that default. datas and commentOne have
 * no default, so each stays null when its key is absent. All three classes implement Serializable,
 * so the whole tree can be passed as a Serializable extra.
 */
package com.zenreren.wcz.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentListOneResponse implements Serializable {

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

    /**
     * This is null when the response has no datas key, so check it before calling
     * getDatas().getCommentOne().
     */
    @SerializedName("datas")
    private DatasBean datas;
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getErr_code() {
        return err_code;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * A wrapper with a single field that maps the commentOne key inside the datas object; that
     * field is null when the key is absent.
     */
    public static class DatasBean implements Serializable {
        @SerializedName("commentOne")
        private CommentOneBean commentOne;

        public CommentOneBean getCommentOne() {
            return commentOne;
        }

        public void setCommentOne(CommentOneBean commentOne) {
            this.commentOne = commentOne;
        }

        /**
         * One comment record. Its int and long fields default to 0 and its String fields to "", so
         * an absent key reads as zero or empty rather than failing.
         */
        public static class CommentOneBean implements Serializable {
            @SerializedName("upic")
            private String upic="";

            @SerializedName("uname")
            private String uname="";

            /**
             * intime is a long, so a number above 2147483647, such as 1500000000000, still fits
             * without overflow.
             */
            @SerializedName("intime")
            private long intime=0;

            /**
             * allup and allcomment are read as int. A JSON number with a fractional part, or one
             * beyond the int range, makes Gson throw during parsing.
             */
            @SerializedName("allup")
            private int allup=0;

            @SerializedName("allcomment")
            private int allcomment=0;

            @SerializedName("content")
            private String content="";

            @SerializedName("cid")
            private int cid=0;

            /**
             * isCommentUp and isProfit are ints rather than booleans, so the JSON must carry
             * numbers here; a JSON true or false would fail to parse into them.
             */
            @SerializedName("isCommentUp")
            private int isCommentUp=0;

            @SerializedName("isProfit")
            private int isProfit=0;

            /**
             * profitStr and profitStrnew are read from separate keys, so a response may fill one
             * and leave the other at "".
             */
            @SerializedName("profitStr")
            private String profitStr="";

            @SerializedName("profitStrnew")
            private String profitStrnew="";

            public String getUpic() {
                return upic;
            }

            public void setUpic(String upic) {
                this.upic = upic;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public long getIntime() {
                return intime;
            }

            public void setIntime(long intime) {
                this.intime = intime;
            }

            public int getAllup() {
                return allup;
            }

            public void setAllup(int allup) {
                this.allup = allup;
            }

            public int getAllcomment() {
                return allcomment;
            }

            public void setAllcomment(int allcomment) {
                this.allcomment = allcomment;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public int getIsCommentUp() {
                return isCommentUp;
            }

            public void setIsCommentUp(int isCommentUp) {
                this.isCommentUp = isCommentUp;
            }

            public int getIsProfit() {
                return isProfit;
            }

            public void setIsProfit(int isProfit) {
                this.isProfit = isProfit;
            }

            public String getProfitStr() {
                return profitStr;
            }

            public void setProfitStr(String profitStr) {
                this.profitStr = profitStr;
            }

            public String getProfitStrnew() {
                return profitStrnew;
            }

            public void setProfitStrnew(String profitStrnew) {
                this.profitStrnew = profitStrnew;
            }
        }
    }
}
