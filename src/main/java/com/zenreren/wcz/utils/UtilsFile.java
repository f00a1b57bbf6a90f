/*
 * Path of a wcz folder under external storage, computed once at class load.
 */
package com.zenreren.wcz.utils;

import android.os.Environment;

public class UtilsFile {
	//外部存储目录下的wcz文件夹
    public static String SD_PATH = Environment.getExternalStorageDirectory() + "/wcz/";
}
