package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the UMeng share SDK's image (no registry serves the SDK): the address of the
 * picture that goes with a share.
 */
public class UMImage {
    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
