/*
 * Formats the current time with the given SimpleDateFormat pattern, using the Chinese locale.
 */
package com.zenreren.wcz.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilsDate {
	
	public static String getFormatDate(String formatType){
		SimpleDateFormat sdf = new SimpleDateFormat(formatType, Locale.CHINA);
		return sdf.format(new Date());
	}
}
