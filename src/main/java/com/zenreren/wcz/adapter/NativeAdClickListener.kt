/*
 * Handles a tap on a Baidu native ad. It first passes the tap to the ad's NativeResponse, then
 * reports a native-click statistics event built from the shared AdEventCodes ids.
 */
package com.zenreren.wcz.adapter

import android.view.View
import com.baidu.mobad.feeds.NativeResponse
import com.zenreren.wcz.utils.AdEventCodes
import com.zenreren.wcz.utils.StatisticsReporter

/**
 * 原生广告点击
 */
internal class NativeAdClickListener(private val response: NativeResponse) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        response.handleClick(v)
        // Only the click id distinguishes this report from the Sogou and GDT click reports in
        // VideoListAdapter; the page, column, source and event ids are the same.
        StatisticsReporter.getInstance().report(AdEventCodes.getPageId(), AdEventCodes.getColumnId(), AdEventCodes.getSourceId(), AdEventCodes.getNativeClickId(), AdEventCodes.getEventId())
    }

}
