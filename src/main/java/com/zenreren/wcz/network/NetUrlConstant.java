/*
 * Builds request URLs as public static strings when the class initializes. Because the derived
 * URLs are computed only once, reassigning BASE_URL or BASE_WCZ_URL later leaves them unchanged.
 */
package com.zenreren.wcz.network;

/**
 * Description： 请求地址常量
 */
public class NetUrlConstant {
    //请求地址
    public static String BASE_URL = "http://203.0.113.10/toutiao";
    public static String BASE_URL1 = "http://203.0.113.10/toutiao/";
    public static String getArtType = BASE_URL + "/getArtType";
    public static String getArtList = BASE_URL + "/getArtList";
    public static String getArtContent = BASE_URL + "/getArtContent";
    //安卓接口服务
    public static String BASE_WCZ_URL = System.getProperty("wcz.base.url", "https://api.example/wcz/");
    /**
     * BASE_WCZ_URL has to end in a slash, as its default does, since these paths add none.
     */
    public static String GET_WCZ_NEWS_ART_LIST = BASE_WCZ_URL + "minfo/getArtList.action";
    public static String login = BASE_WCZ_URL + "mobile/call.action";
    public static String GET_ACTIVITY_DIALOG = BASE_WCZ_URL + "minfo/activity.action";
}
