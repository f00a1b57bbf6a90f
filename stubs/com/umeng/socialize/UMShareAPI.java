package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the UMeng share SDK's entry point (no registry serves the SDK). It keeps the
 * share that ShareAction handed to another app, and reports how it ended once the activity
 * passes that app's result on: RESULT_OK is a share, anything else a cancel.
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    void await(SHARE_MEDIA platform, UMShareListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareListener waiting = listener;
        if (requestCode != ShareAction.REQUEST_CODE || waiting == null) {
            return;
        }
        listener = null;
        if (resultCode == Activity.RESULT_OK) {
            waiting.onResult(platform);
        } else {
            waiting.onCancel(platform);
        }
    }
}
