/*
 * Converts strings to and from Base64 over their UTF-8 bytes, using Android's Base64 with the
 * DEFAULT flag.
 */
package com.zenreren.wcz.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class UtilsBase64
{

    public static String getBase64Encode(String str)
    {
        String strEncode = null;
        try
        {
            byte[] b = str.getBytes("utf-8");
            // DEFAULT wraps the output and ends it with a newline, so "abc" becomes "YWJj\n".
            strEncode = Base64.encodeToString(b, Base64.DEFAULT);

        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return strEncode;
    }


    public static String getBase64Decode(String str)
    {
        String strDecode = null;
        try
        {
            // Malformed input makes Base64.decode throw IllegalArgumentException, which is not
            // caught here.
            byte[] b = Base64.decode(str, Base64.DEFAULT);
            strDecode = new String(b, "utf-8");

        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return strDecode;
    }

}
