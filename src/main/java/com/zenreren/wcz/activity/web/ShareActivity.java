/*
 * Shows a share screen that, on its first window focus, shares the title, text, link and image
 * from the launching intent straight to one platform chosen by the "sharewechat" extra. A counter
 * makes that share run only once. On any later focus gain, such as when the user comes back from
 * the share target, the activity finishes unless the isclick flag is set. The board listener and
 * the result listener update that flag and the link, and activity results are passed on to the
 * share SDK.
 */
package com.zenreren.wcz.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zenreren.wcz.R;

public class ShareActivity extends Activity
{
    String url, imageUrl, text, title, wxurl;

    /**
     * Starts at 0 and is set to 1 by the first focus gain for the life of the activity, so later
     * focus gains finish the activity instead of sharing again.
     */
    int i = 0;
    /**
     * Set only by board clicks on platforms other than the two WeChat ones, and cleared by every
     * result callback; while it is true, regaining focus does not finish the activity.
     */
    boolean isclick = false;
    String sharewechat = "";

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
        sharewechat = intent.getStringExtra("sharewechat");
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
                UMImage image = new UMImage(this, imageUrl);
                // The extra is compared from the literal side, so a missing extra matches no
                // branch and nothing is shared. The two WeChat branches attach only the board
                // callback, while QQ and QZone attach umShareListener, so only those two reach the
                // result toasts here. The moments branch uses wxurl as the link instead of url.
                if ("weixin".equals(sharewechat)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setShareboardclickCallback(shareBoardlistener).withTitle(title).withText(text).withTargetUrl(url).withMedia(image).share();
                }else if ("weixintmline".equals(sharewechat)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(shareBoardlistener).withTitle(title).withText(text).withTargetUrl(wxurl).withMedia(image).share();
                }else if ("qq".equals(sharewechat)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withTitle(title).withText(text).withTargetUrl(url).withMedia(image).share();
                }else if ("qzone".equals(sharewechat)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withTitle(title).withText(text).withTargetUrl(url).withMedia(image).share();
                }
            } else
            {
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
                Toast.makeText(ShareActivity.this, "微信启动中，请稍后...", 200).show();
                if (wxurl != null && !"".equals(wxurl))
                {
                }
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE)
            {
                Toast.makeText(ShareActivity.this, "微信启动中，请稍后...", 200).show();
                if (wxurl != null && !"".equals(wxurl))
                {
                    // Overwrites the field, so this share and any later one from this activity use
                    // the moments link.
                    url = wxurl;
                }
            } else
            {
                isclick = true;
            }
            UMImage image1 = new UMImage(ShareActivity.this, imageUrl);
            new ShareAction(ShareActivity.this).setPlatform(platform).withText(text).withTitle(title).setCallback(umShareListener).withMedia(image1).withTargetUrl(url).share();
        }
    };
    private UMShareListener umShareListener = new UMShareListener()
    {


        @Override

        public void onResult(SHARE_MEDIA platform)
        {
            Log.d("plat", "platform" + platform);
            Toast.makeText(ShareActivity.this, "分享成功啦", Toast.LENGTH_SHORT).show();
            isclick = false;
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            Toast.makeText(ShareActivity.this, "分享失败啦", Toast.LENGTH_SHORT).show();
            isclick = false;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform)
        {
            Toast.makeText(ShareActivity.this, "分享取消了", Toast.LENGTH_SHORT).show();
            isclick = false;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the share SDK so it can report the outcome of shares that
        // come back through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
