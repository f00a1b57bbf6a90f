/*
 * Switches a GDT ad row from its still picture to inline video when the play button is tapped. It
 * shows the media view, hides the picture and the button, then binds the ad to the media view and
 * starts playback.
 */
package com.zenreren.wcz.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.qq.e.ads.nativ.NativeMediaADData
import com.zenreren.wcz.adapter.holder.GdtAdViewHolder

/**
 * 视频广告点击监听
 */
internal class MediaPlayClickListener(private val holder: RecyclerView.ViewHolder, private val gdtAd: NativeMediaADData) : View.OnClickListener {

    /**
     * The holder is cast to GdtAdViewHolder without a check, so this listener only works on GDT
     * rows. VideoListAdapter attaches it only to the action button of a GDT video ad when the
     * network is not WiFi.
     */
    override fun onClick(view: View?) {
        //显示视频view
        (holder as GdtAdViewHolder).mediaView()?.visibility = View.VISIBLE
        //隐藏图片广告
        holder.imageView()?.visibility = View.GONE
        //隐藏视频开关
        holder.actionButton()?.visibility = View.GONE
        //绑定
        gdtAd.bindView(holder.mediaView(), true)
        gdtAd.play()
    }

}
