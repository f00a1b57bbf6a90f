/*
 * String helpers: null and blank checks, UUID creation, reading the stored user name and token,
 * and turning a timestamp in seconds into a relative Chinese label.
 */
package com.zenreren.wcz.utils;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class UtilsStr {

	/**
	 * Unlike isEmpty, this also treats whitespace-only input such as "  " as blank.
	 */
	public static boolean isBlank(CharSequence cs) {
		int strLen;
		if (cs == null || (strLen = cs.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if (!Character.isWhitespace(cs.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNotEmpty(CharSequence cs) {
		return !isEmpty(cs);
	}

	public static boolean isEmpty(CharSequence cs) {
		return cs == null || cs.length() == 0;
	}

	//uuid生成
    public static String getUUID(){
		return UUID.randomUUID().toString();
	}

	/**
	 * Returns the array [username, token]; either entry is "" when nothing has been stored under
	 * its key.
	 */
	public static String[] getAppTokenStr(Context context){
		String[] str = new String[2];
		String username = UtilsSharePre.getPreferenceString(context, Constants.SP_USERNAME_KEY, "");
		String access_token = UtilsSharePre.getPreferenceString(context, Constants.SP_PHONE_TOKEN_KEY, "");
		str[0] = username;
		str[1] = access_token;
		return str;
	}

	/*
	 * 根据文章时间戳(秒)计算发布时间的描述
	 */
	public static String getReleaseNewsTime(String artTime) {

		long nowTimes = System.currentTimeMillis();
		Long artTimeLong;

		String releaseTime = "";
		Long currentTime;

		if(artTime!=null&&!"".equals(artTime) ){
			// The timestamp is in seconds, so it is scaled to milliseconds; a non-numeric value
			// throws NumberFormatException.
			artTimeLong = Long.parseLong(artTime)*1000;
			currentTime = nowTimes - artTimeLong;

			 long oneDayS =   24 * 60 * 60 * 1000;//一天的毫秒数
			long oneHourS =   60 * 60 * 1000;//一小时的毫秒数
			long oneMinuteS =  60 * 1000;//一分钟的毫秒数

			// Example: an article 2 hours 30 minutes old gives 9,000,000 ms, which is above one
			// hour, and 9,000,000 / 3,600,000 = 2, so the label is "2小时前".
			if(currentTime > oneDayS) {
				releaseTime =  currentTime / oneDayS + "天前";

			}else if (currentTime > oneHourS && currentTime < oneDayS) {
				releaseTime = currentTime / oneHourS + "小时前";

			}else if (currentTime > oneMinuteS && currentTime < oneHourS ){

				releaseTime = currentTime / oneMinuteS + "分钟前";

			}else {
				// This branch also catches future timestamps, whose difference is negative.
				releaseTime="刚刚";
			}

		}
		Log.e("计算时间", "getReleaseNewsTime: "+releaseTime );
		// Null or empty input skips every branch and returns "".
		return releaseTime;
	}

}
