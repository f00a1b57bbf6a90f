package com.zenreren.wcz.properties;

import android.content.Context;

import com.zenreren.wcz.utils.Constants;
import com.zenreren.wcz.utils.UtilsSharePre;

/**
 * 用户配置
 */
public class Config {

    private Context context;

    public Config(Context context) {
        this.context = context;
    }

    /**
     * Returns the openid that phone login stores under SP_USERNAME_KEY, or "" when none is stored.
     */
    public String getUserName() {
        return UtilsSharePre.getPreferenceString(context, Constants.SP_USERNAME_KEY, "");
    }
}
