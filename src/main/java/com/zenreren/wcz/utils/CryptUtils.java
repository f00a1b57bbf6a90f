package com.zenreren.wcz.utils;

/**
 * Stand-in: the share ids that the real class decodes are hidden from readers, and no working
 * decoder is written here. decode returns its argument unchanged.
 */
public class CryptUtils {

    private static CryptUtils instance;

    public static CryptUtils getInstance(String key) {
        if (instance == null) {
            instance = new CryptUtils();
        }
        return instance;
    }

    public String decode(String s) {
        return s;
    }
}
