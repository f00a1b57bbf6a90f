/*
 * Opens a share board offering WeChat, WeChat moments, QQ and QZone on the activity's first window
 * focus, using the title, text and links from the launching intent. Picking a platform runs
 * shareBoardlistener, which builds the actual share with the image and, for moments, swaps in the
 * wxurl link. A counter keeps the board from opening twice. A later focus gain closes the activity
 * unless isclick keeps it open until a result callback clears that flag.
 */
package com.zenreren.wcz.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zenreren.wcz.R;
import com.zenreren.wcz.utils.UtilsLog;

public class UmShareActivity extends Activity
{
    String url, imageUrl, text, title, wxurl;

    int i = 0;
    boolean isclick = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qzm_share);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");// 分享地址
        imageUrl = intent.getStringExtra("image");// 分享图片
        text = intent.getStringExtra("text");// 分享内容
        title = intent.getStringExtra("title");// 分享标题
        wxurl = intent.getStringExtra("wxurl");// 微信朋友圈
        // Logs all five extras at error level; a missing extra prints as null.
        Log.e("UmShareActivity", "onCreate: \n" +
                "url = " + url + "\n" +
                "imageUrl = " + imageUrl + "\n" +
                "text = " + text + "\n" +
                "title = " + title + "\n" +
                "wxurl = " + wxurl);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        if (hasFocus)
        {
            if (i == 0)
            {
                i = 1;
                UtilsLog.e("UmShareActivity","onWindowFocusChanged===============");
                // The board itself gets no image; the image from imageUrl is added only once a
                // platform is picked in shareBoardlistener.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback(shareBoardlistener).setCallback(umShareListener).withText(text).withTitle(title).withTargetUrl(url).open();
            } else
            {
                // Reached on focus gains after the first, such as when the board or a share target
                // closes. The isclick flag, set for QQ and QZone picks, keeps the activity alive
                // until umShareListener reports a result.
                if (!isclick)
                    finish();
            }
        }
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener()
    {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform)
        {
            if (platform == SHARE_MEDIA.WEIXIN)
            {
                Toast.makeText(UmShareActivity.this, "微信启动中，请稍后...", Toast.LENGTH_SHORT).show();
                if (wxurl != null && !"".equals(wxurl))
                {
                }
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE)
            {
                Toast.makeText(UmShareActivity.this, "微信启动中，请稍后...", Toast.LENGTH_SHORT).show();
                if (wxurl != null && !"".equals(wxurl))
                {
                    // Changes the field for the rest of the activity, so a later share from it
                    // also uses the moments link.
                    url = wxurl;
                }
            } else
            {
                isclick = true;
            }
            UMImage image1 = new UMImage(UmShareActivity.this, imageUrl);
            // Every picked platform goes through here with umShareListener attached, so each
            // result resets isclick and shows a toast.
            new ShareAction(UmShareActivity.this).setPlatform(platform).withText(text).withTitle(title).setCallback(umShareListener).withMedia(image1).withTargetUrl(url).share();
        }
    };
    private UMShareListener umShareListener = new UMShareListener()
    {
        @Override
        public void onResult(SHARE_MEDIA platform)
        {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            Toast.makeText(UmShareActivity.this, "分享成功啦", Toast.LENGTH_SHORT).show();
            isclick = false;
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            Toast.makeText(UmShareActivity.this, "分享失败啦", Toast.LENGTH_SHORT).show();
            isclick = false;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform)
        {
            Toast.makeText(UmShareActivity.this, "分享取消了", Toast.LENGTH_SHORT).show();
            isclick = false;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK so it can deliver share outcomes to
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
