/*
 * Shared string constants for the app: a page size, request parameters for the category call, a
 * header key and value, and the keys under which UtilsSharePre stores values.
 */
package com.zenreren.wcz.utils;

//**APP 常量类Contants
public class Constants
{

    /**
     * Kept as a String, ready to be placed directly into request parameters.
     */
    public final static String PAGE_SIZE = "10";

    /**
     * 获取分类接口
     */
    public final static String GET_ART_TYPE_APP_ID = "toutiao";//分类ID

    public final static String GET_ART_TYPE_ORDERBY = "asc";//排序

    public final static String GET_ART_TYPE_APP_TOKEN = "toutiaotoken20170507";//分类TOKEN

    public final static String APP_URL_HEDTER = "toutiaosign20170507";

    public final static String APP_URL_HEADER_KEY = "appsign";



    //sp共享参数的key
    public final static String SP_USERNAME_KEY = "username";
    public final static String SP_PHONE_TOKEN_KEY = "phone_token";
    public final static String SP_PASSWORD_KEY = "password";
    public final static String SP_PASSWORD_PHONE_KEY = "password_phone";
    public final static String SP_UMENG_SHARE_ID_KEY="umeng_share_id";
    public final static String SP_LOGIN_TYPE= "login_type";
    public final static String SP_WX_CODE = "wx_code";
    public final static String SP_BOTTOM_VERSION = "bottom_version";
    public final static String SP_BOTTOM_DATA = "bottom_data";


}
