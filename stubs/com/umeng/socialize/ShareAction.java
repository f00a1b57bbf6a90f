package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Stand-in for the UMeng share SDK's share builder (no registry serves the SDK). share() hands
 * the title, text, link and image to the platform's app as a send intent, or reports an error
 * when that app is not installed; open() shows the board of platforms to pick from.
 */
public class ShareAction {
    static final int REQUEST_CODE = 10103;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = {};
    private ShareBoardlistener boardListener;
    private UMShareListener callback;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getPackageName()).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text + " " + targetUrl);
        if (media != null && media.url != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(media.url));
        }
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            if (callback != null) {
                callback.onError(platform, new ActivityNotFoundException(platform.getLabel() + " is not installed"));
            }
            return;
        }
        UMShareAPI.get(activity).await(platform, callback);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = displayList[i].getLabel();
        }
        // Lists the platforms as plain labels in an AlertDialog, where the UMeng SDK shows its own
        // share-board panel.
        new AlertDialog.Builder(activity).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (boardListener != null) {
                    // Passes a new, empty SnsPlatform, whereas the SDK's share board gives the
                    // listener the SnsPlatform of the entry that was tapped.
                    boardListener.onclick(new SnsPlatform(), displayList[which]);
                } else {
                    setPlatform(displayList[which]).share();
                }
            }
        }).show();
    }
}
