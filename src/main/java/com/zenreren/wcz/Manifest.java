/*
 * Exposes the app's custom JPush message permission name as a string constant.
 */
package com.zenreren.wcz;

public final class Manifest { 
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.zenreren.wcz.permission.JPUSH_MESSAGE";
    }
}
