/*
 * Receives the Toutiao feed-ad interaction callbacks that VideoListAdapter.registerTTInteraction
 * attaches to each Toutiao row. Plain clicks and impressions are only logged. A creative click
 * also shows a toast chosen by the ad's interaction type.
 */
package com.zenreren.wcz.adapter

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.zenreren.wcz.utils.ToastUtils

/**
 * 头条广告交互（点击）回调监听
 */
class TTAdInteractionCallback : TTFeedAd.AdInteractionListener {

    override fun onAdClicked(view: View?, ad: TTFeedAd?) {
        Log.i("头条信息流", "onAdClicked -- ")
    }

    //展示广告监听
    override fun onAdShow(ad: TTFeedAd?) {
        Log.i("头条信息流", "onAdShow -- ")
    }

    override fun onAdCreativeClick(view: View?, ad: TTFeedAd?) {
        Log.i("头条信息流", "onAdCreativeClick -- ")
        // With a null ad, interactionType is null and falls to the else branch. Only the values 4
        // and 5 produce a toast (background download started, or dial page opening); any other
        // value does nothing.
        val interactionType = ad?.interactionType
        when (interactionType) {
            4 -> ToastUtils.showToast("开始后台下载")
            5 -> ToastUtils.showToast("正在打开拨号页面")
            else -> {
            }
        }
    }
}
