/*
 * Renders one mixed RecyclerView feed of video articles and GDT, Toutiao, Sogou and Baidu ads from
 * a single untyped list. getItemViewType picks a row type from each item's runtime class, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder works out the type again and
 * calls one bind method per source, which sets the text, loads the picture with Glide, reports
 * impressions and attaches click handlers. The RecyclerView saved in onAttachedToRecyclerView lets
 * updateGdtButtonStatus rewrite a visible GDT row's action text without a rebind.
 */
package com.zenreren.wcz.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.qq.e.ads.nativ.NativeMediaADData
import com.sogou.feedads.api.AdData
import com.zenreren.wcz.R
import com.zenreren.wcz.adapter.holder.GdtAdViewHolder
import com.zenreren.wcz.adapter.holder.PlaceholderAdHolder
import com.zenreren.wcz.adapter.holder.TtAdViewHolder
import com.zenreren.wcz.adapter.holder.VideoViewHolder
import com.zenreren.wcz.base.MyApplication
import com.zenreren.wcz.entity.AdPlaceholderEntity
import com.zenreren.wcz.entity.BDAdEntity
import com.zenreren.wcz.listener.ItemClickListener
import com.zenreren.wcz.net.response.ArticleListResponseEntity
import com.zenreren.wcz.utils.AdEventCodes
import com.zenreren.wcz.utils.NetworkUtils
import com.zenreren.wcz.utils.StatisticsReporter

/**
 * The list's order is the display order, and only each element's class decides its row type. A
 * null list is shown as empty.
 */
class VideoListAdapter(private val context: Context, private var list: List<Any?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "VideoListAdapter"
    private var inflater: LayoutInflater? = LayoutInflater.from(context)

    /**
     * The value 0 equals RecyclerView.Adapter's default view type, and that is why unknown items
     * end up as article rows. All type values must stay distinct, because both onCreateViewHolder
     * and onBindViewHolder switch on them.
     */
    private var articleViewType = 0
    private val gdtAdViewType = 1
    private val ttAdViewType = 2
    private val sogouAdViewType = 3
    private val baiduAdViewType = 4

    /**
     * Shared by the GDT and article click handlers; it is read when the click happens, so a
     * listener set after binding still receives clicks.
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * Placeholder rows get a holder and a layout, but onBindViewHolder falls to its empty else
     * branch for them, so nothing is bound.
     */
    private val placeholderViewType = 100

    fun setItemClickListener(listener: ItemClickListener?) {
        this.itemClickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        val content = list?.get(position)
        return when (content) {
            is ArticleListResponseEntity.DatasBean -> {
                //文章数据
                articleViewType
            }
            is NativeMediaADData -> {
                gdtAdViewType
            }
            is TTFeedAd -> {
                ttAdViewType
            }
            is AdData -> {
                //搜狗导流广告
                sogouAdViewType
            }
            is BDAdEntity -> {
                //百度导流广告
                baiduAdViewType
            }
            is AdPlaceholderEntity -> {
                //广告占位视图
                placeholderViewType
            }
            else -> {
                // The base adapter returns 0 here, which is articleViewType. A null or
                // unrecognised item therefore renders as an article row, and bindArticle fills it
                // with defaults such as type 其他 and 0次播放.
                super.getItemViewType(position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            articleViewType -> VideoViewHolder(inflater?.inflate(R.layout.item_video_list_layout, parent, false))
            gdtAdViewType -> GdtAdViewHolder(inflater?.inflate(R.layout.item_gdt_ad_video_list_layout, parent, false))
            ttAdViewType -> TtAdViewHolder(inflater?.inflate(R.layout.item_tt_ad_video_list_big_layout, parent, false))
            // Sogou and Baidu rows reuse the Toutiao holder and its big-ad layout, so bindSogouAd
            // and bindBaiduAd check only for TtAdViewHolder.
            sogouAdViewType -> TtAdViewHolder(inflater?.inflate(R.layout.item_tt_ad_video_list_big_layout, parent, false))
            baiduAdViewType -> TtAdViewHolder(inflater?.inflate(R.layout.item_tt_ad_video_list_big_layout, parent, false))
            // Any view type not listed above falls back to an article holder.
            placeholderViewType -> PlaceholderAdHolder(inflater?.inflate(R.layout.item_tt_ad_zhanwei, parent, false))
            else -> VideoViewHolder(inflater?.inflate(R.layout.item_video_list_layout, parent, false))
        }
    }


    override fun getItemCount(): Int {
        // A null list counts as zero rows, so getItemViewType and onBindViewHolder are never asked
        // about a missing list.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the item rather than read from the holder. Each bind
        // runs inside its own try/catch, so an exception from one item's data is discarded and
        // that row keeps whatever was set before the throw.
        val viewType = this.getItemViewType(position)
        when (viewType) {
            articleViewType -> {
                //文章数据绘制
                try {
                    bindArticle(holder, position)
                } catch (e: Exception) {
                }
            }
            gdtAdViewType -> {
                //广点通广告绘制
                try {
                    bindGdtAd(holder, position)
                } catch (e: Exception) {
                }
            }
            ttAdViewType -> {
                //头条广告绘制
                try {
                    bindTTAd(holder, position)
                } catch (e: Exception) {
                }
            }
            sogouAdViewType -> {
                //搜狗广告绘制
                try {
                    bindSogouAd(holder, position)
                } catch (e: Exception) {
                }
            }
            baiduAdViewType -> {
                //百度广告绘制
                try {
                    bindBaiduAd(holder, position)
                } catch (e: Exception) {
                }
            }
            else -> {
            }
        }
    }

    /**
     * 百度导流广告
     */
    private fun bindBaiduAd(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is cast to BDAdEntity and its response is unwrapped with !!. A null response
        // throws before any view is touched, and onBindViewHolder's catch ends the bind.
        if (holder is TtAdViewHolder) {
            val bdAd = list?.get(position) as BDAdEntity
            val mNativeResponse = bdAd.getmNativeResponse()
            // Prefixing "" turns a null title, description or image url into the text null instead
            // of throwing.
            val title = "" + mNativeResponse!!.title
            val des = "" + mNativeResponse.desc
            val url = "" + mNativeResponse.imageUrl
            holder.logoView()?.visibility = View.GONE
            holder.titleView()?.text = title
            holder.descView()?.text = des
            Glide.with(MyApplication.appContext)
                .asBitmap()
                .load("" + url)
                .into(holder.imageView())
            // The impression is recorded on every bind, so a row rebound after scrolling back into
            // view records it again. The click listener then replaces any listener left on the
            // recycled layout.
            mNativeResponse.recordImpression(holder.adLayout())
            holder.adLayout()?.setOnClickListener(NativeAdClickListener(mNativeResponse))
        }
    }

    /**
     * 搜狗导流广告
     */
    private fun bindSogouAd(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TtAdViewHolder) {
            val adData = list?.get(position) as AdData
            // A null title or client becomes the text null through the "" prefix. The client
            // string fills the description line.
            val title = "" + adData.title
            val client = "" + adData.client
            holder.logoView()?.visibility = View.GONE
            holder.titleView()?.text = title
            holder.descView()?.text = client
            // The recycled holder's previous picture is cleared first, so an ad with no images
            // shows none.
            Glide.with(MyApplication.appContext).clear(holder.imageView())
            // Only the first image is shown; a null or empty imglist leaves the picture cleared.
            if (adData.imglist != null) {
                if (adData.imglist.size > 0) {
                    Glide.with(MyApplication.appContext)
                        .asBitmap()
                        .load(adData.imglist[0])
                        .into(holder.imageView())
                }
            }
            // Sogou impressions are reported on every bind, like Baidu's. The click handler first
            // tells the ad it was clicked and then sends the Sogou click statistics event.
            adData.onAdImpression(context)
            holder.adLayout()?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    adData.onAdClick(context)
                    StatisticsReporter.getInstance().report(AdEventCodes.getPageId(), AdEventCodes.getColumnId(), AdEventCodes.getSourceId(), AdEventCodes.getSogouClickId(), AdEventCodes.getEventId())
                }
            })
        }
    }

    /**
     * 头条广告
     */
    private fun bindTTAd(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TtAdViewHolder) {
            val ad = list?.get(position) as TTFeedAd
            // Unlike the Baidu and Sogou paths, null text here becomes an empty string through the
            // elvis operator.
            val title = ad.title ?: ""
            val description = ad.description ?: ""
            holder.titleView()?.text = title
            holder.descView()?.text = description
            // An empty list loads "", and registerTTInteraction below is still reached.
            Glide.with(context).asBitmap().load(ad.imageList.firstOrNull()?.imageUrl ?: "").into(holder.imageView())
            registerTTInteraction(holder, ad)
        }
    }

    /**
     * 注册头条广告交互
     */
    private fun registerTTInteraction(holder: RecyclerView.ViewHolder, ad: TTFeedAd) {
        if (holder is TtAdViewHolder) {
            // A missing ad layout throws through !!, and the bind ends in onBindViewHolder's
            // catch.
            val layout = holder.adLayout()!!
            // The same layout is passed as both the clickable view and the creative view. A new
            // TTAdInteractionCallback is created on each bind.
            ad.registerViewForInteraction(layout, listOf(layout), listOf(layout), TTAdInteractionCallback())
        }
    }

    private var mRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Saved so that updateGdtButtonStatus can look up the holder of a row that is already on
        // screen; until then it stays null.
        mRecyclerView = recyclerView
    }

    /**
     * 广点通广告
     */
    private fun bindGdtAd(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast happens before the holder check, so a non-GDT item at this position throws and
        // the catch in onBindViewHolder ends the bind.
        val gdtAd = list?.get(position) as NativeMediaADData
        if (holder is GdtAdViewHolder) {
            val desc: String = gdtAd.desc ?: ""
            holder.descView()?.text = desc
            val title = gdtAd.title ?: ""
            holder.titleView()?.text = title

            if (gdtAd.isAPP) {
                // The same status-to-text mapping appears in updateGdtButtonStatus, so both must
                // change together. For example, appStatus 4 with progress 35 shows 正在下载35%. A
                // status outside the six listed values, or an ad that is not an app, shows 浏览.
                when (gdtAd.appStatus) {
                    0 -> {
                        holder.actionTextView()?.text = "立即下载"
                    }
                    1 -> {
                        holder.actionTextView()?.text = "立即启动"
                    }
                    2 -> {
                        holder.actionTextView()?.text = "马上更新"
                    }
                    4 -> {
                        holder.actionTextView()?.text = "正在下载" + gdtAd.progress + "%"
                    }
                    8 -> {
                        holder.actionTextView()?.text = "马上安装"
                    }
                    16 -> {
                        holder.actionTextView()?.text = "下载失败,请重试"
                    }
                    else -> {
                        holder.actionTextView()?.text = "浏览"
                    }
                }
            } else {
                holder.actionTextView()?.text = "浏览"
            }

            Log.i("广点通", "adapter mGDTBean.imgUrl = " + gdtAd.imgUrl)

            val url: String
            // imgUrl is preferred when it is non-empty, then the first entry of imgList, then an
            // empty string. For example, a blank imgUrl with imgList [a, b] loads a.
            url = if (gdtAd.imgUrl != null && gdtAd.imgUrl != "") {
                "" + gdtAd.imgUrl
            } else {
                if (gdtAd.imgList != null) {
                    if (gdtAd.imgList.size > 0) gdtAd.imgList[0] else ""
                } else {
                    ""
                }
            }

            Glide.with(context)
                .asBitmap()
                .load("" + url)
                .into(holder.imageView())

            // Exposure is reported against the holder's exposure view on every bind.
            gdtAd.onExposured(holder.exposureView())

            // Both click handlers pass the ad the tapped view and give the item listener the
            // position captured at bind time. Only the image handler also sends the GDT click
            // statistics event.
            holder.actionTextView()?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    gdtAd.onClicked(view)
                    if (itemClickListener != null) {
                        itemClickListener!!.onItemClick(view, position)
                    }
                }
            })
            holder.imageView()?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    gdtAd.onClicked(view)
                    if (itemClickListener != null) {
                        itemClickListener!!.onItemClick(view, position)
                    }
                    StatisticsReporter.getInstance().report(AdEventCodes.getPageId(), AdEventCodes.getColumnId(), AdEventCodes.getSourceId(), AdEventCodes.getGdtClickId(), AdEventCodes.getEventId())
                }
            })

            // 2: video ad
            if (gdtAd.adPatternType == 2) {
                Log.i("广点通", "视频广告---> ")
                // Video starts playing by itself only when NetworkUtils returns exactly "WIFI". On
                // any other network, the picture is dimmed and the play button starts playback
                // through MediaPlayClickListener.
                if (NetworkUtils.getNetworkType(context) == "WIFI") {
                    holder.mediaView()?.visibility = View.VISIBLE
                    holder.imageView()?.visibility = View.GONE
                    holder.actionButton()?.visibility = View.GONE
                    gdtAd.bindView(holder.mediaView(), true)
                    gdtAd.play()
                } else {
                    holder.mediaView()?.visibility = View.GONE
                    holder.actionButton()?.visibility = View.VISIBLE
                    holder.imageView()?.alpha = 0.8f
                    //给视频广告设置点击监听
                    holder.actionButton()?.setOnClickListener(MediaPlayClickListener(holder, gdtAd))
                }
            } else {
                Log.i("广点通", "图文广告---> ")
                // All three visibilities and the alpha are reset because a recycled holder may
                // come from a video row that was dimmed or had its media view showing.
                holder.mediaView()?.visibility = View.GONE
                holder.imageView()?.visibility = View.VISIBLE
                holder.actionButton()?.visibility = View.GONE
                holder.imageView()?.alpha = 1f
            }
        }
    }

    /**
     * Refreshes only the action text of a visible GDT row without a full rebind. Nothing happens
     * before the adapter is attached to its RecyclerView or while the row is off screen.
     */
    fun updateGdtButtonStatus(ad: NativeMediaADData, position: Int) {
        if (mRecyclerView != null) {
            // Returns null when the row is not currently laid out, and then nothing is updated.
            // The row refreshes the next time it is bound.
            val viewHolder = mRecyclerView?.findViewHolderForPosition(position)
            if (viewHolder != null && viewHolder is GdtAdViewHolder) {
                // The same mapping as in bindGdtAd, for example status 16 shows 下载失败,请重试.
                if (ad.isAPP) {
                    when (ad.appStatus) {
                        0 -> {
                            viewHolder.actionTextView()?.text = "立即下载"
                        }
                        1 -> {
                            viewHolder.actionTextView()?.text = "立即启动"
                        }
                        2 -> {
                            viewHolder.actionTextView()?.text = "马上更新"
                        }
                        4 -> {
                            viewHolder.actionTextView()?.text = "正在下载" + ad.progress + "%"
                        }
                        8 -> {
                            viewHolder.actionTextView()?.text = "马上安装"
                        }
                        16 -> {
                            viewHolder.actionTextView()?.text = "下载失败,请重试"
                        }
                        else -> {
                            viewHolder.actionTextView()?.text = "浏览"
                        }
                    }
                } else {
                    viewHolder.actionTextView()?.text = "浏览"
                }
            }

        }
    }

    /**
     * 绘制文章
     */
    private fun bindArticle(holder: RecyclerView.ViewHolder, position: Int) {
        val content = list?.get(position)
        // Anything other than a DatasBean becomes null, so every field below falls back to its
        // default and the row still renders.
        val mArticle = if (content is ArticleListResponseEntity.DatasBean) content else null

        val title: String = mArticle?.art_title ?: ""
        val duration: String = mArticle?.duration ?: ""
        val type = mArticle?.art_typename ?: "其他"
        // A visit count of 1200 is displayed as 1200次播放, and a missing count as 0次播放.
        val visit = mArticle?.vistts?.toString() ?: "0"
        val bold = mArticle?.bold ?: 0
        val readDesc = mArticle?.read_desc ?: ""
        val readPrice = mArticle?.read_price ?: ""
        val readUnit = mArticle?.read_unit ?: ""

        if (holder is VideoViewHolder) {
            holder.titleView()?.text = title
            holder.durationView()?.text = duration
            holder.typeView()?.text = type
            holder.visitsView()?.text = "" + visit + "次播放"

            // The price line is shown only when the description, price and unit are all non-empty;
            // otherwise it is blanked so a recycled row shows no old price. When bold is 1, only
            // the price part is wrapped in bold; the colours stay the same.
            if (readDesc != "" && readPrice != "" && readUnit != "") {
                var price = ""
                if (bold == 1) {
                    price = "<font color='#EC472D'>" + readDesc + "</font>" + "<b><font color='#FF0000'>" + readPrice + "</font></b>" + "<font color='#EC472D'>" + readUnit + "</font>"
                } else {
                    price = "<font color='#EC472D'>" + readDesc + "</font>" + "<font color='#FF0000'>" + readPrice + "</font>" + "<font color='#EC472D'>" + readUnit + "</font>"
                }
                holder.priceView()?.text = Html.fromHtml(price)
            } else {
                holder.priceView()?.text = ""
            }

            // The recycled image is cleared first, so an article with no pictures shows none.
            Glide.with(context).clear(holder.imageView())
            // Only the first picture is loaded; a null or empty art_pic leaves the cleared image.
            if (mArticle?.art_pic != null) {
                if (mArticle.art_pic.size > 0) {
                    Glide.with(context).asBitmap().load("" + mArticle.art_pic[0]).into(holder.imageView())
                }
            }
            // The listener receives the position captured when this row was bound.
            holder.itemLayout()?.setOnClickListener { view ->
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(view, position)
                }
            }
        }
    }
}
