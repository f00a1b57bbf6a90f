/*
 * Feeds one RecyclerView with a mixed list of article rows, a floating top row and native ads from
 * four ad SDKs, choosing a layout for each item from its runtime type and a mode field.
 * getItemViewType maps each item to one of the integer view-type constants, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder maps the same constant to a bind method that
 * casts the item back and fills the holder. Ad types without a holder of their own reuse the big,
 * small and three-picture ad holders, and each bind method checks the holder class before touching
 * any view. Row clicks go to the optional ItemClickListener with the bound position, while ad
 * clicks go to each SDK, and some are also reported through StatisticsReporter. setRecyclerView
 * must be called before updateAppStatus can refresh the action label of a visible
 * NativeMediaADData row.
 */
package com.zenreren.wcz.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.mobad.feeds.NativeResponse
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.qq.e.ads.nativ.NativeMediaADData
import com.sogou.feedads.api.AdData
import com.zenreren.wcz.R
import com.zenreren.wcz.adapter.holder.BigArticleHolder
import com.zenreren.wcz.adapter.holder.GdtAdHolder
import com.zenreren.wcz.adapter.holder.LeftArticleHolder
import com.zenreren.wcz.adapter.holder.OneArticleHolder
import com.zenreren.wcz.adapter.holder.PlaceholderAdHolder
import com.zenreren.wcz.adapter.holder.RightArticleHolder
import com.zenreren.wcz.adapter.holder.ThreeArticleHolder
import com.zenreren.wcz.adapter.holder.TopFloatHolder
import com.zenreren.wcz.adapter.holder.TtBigAdHolder
import com.zenreren.wcz.adapter.holder.TtSmallAdHolder
import com.zenreren.wcz.adapter.holder.TtThreeAdHolder
import com.zenreren.wcz.base.MyApplication
import com.zenreren.wcz.entity.AdPlaceholderEntity
import com.zenreren.wcz.entity.BDAdEntity
import com.zenreren.wcz.listener.ItemClickListener
import com.zenreren.wcz.net.response.ArticleListResponseEntity
import com.zenreren.wcz.utils.AdEventCodes
import com.zenreren.wcz.utils.LogUtils
import com.zenreren.wcz.utils.NetworkUtils
import com.zenreren.wcz.utils.StatisticsReporter

/**
 * The list is stored by reference and never changed here, so a caller that changes it must notify
 * the adapter; a null list gives an empty feed.
 */
class ArticleListAdapter(private val context: Context, private val list: List<Any>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Optional; while it is null, row clicks do nothing and ad clicks still make their SDK calls.
     * The click lambdas read this field at click time, so a new listener also applies to rows
     * already bound.
     */
    private var listener: ItemClickListener? = null
    /**
     * Log tag passed to LogUtils in bindGdtAd.
     */
    private val TAG = "ZQArticleListAdapter"
    /**
     * View-type constants. Each must stay distinct, because getItemViewType, onCreateViewHolder
     * and onBindViewHolder all dispatch on the same value. leftViewType is 0, which is also the
     * value RecyclerView's default getItemViewType returns.
     */
    private val leftViewType = 0
    private val rightViewType = 1
    private val threeViewType = 2
    private val bigViewType = 3
    private val oneViewType = 4
    private val topFloatViewType = 5
    private val gdtAdViewType = 6
    private val ttBigAdViewType = 7
    private val ttSmallAdViewType = 8
    private val ttThreeAdViewType = 9
    /**
     * AdData types are keyed by templateid 103, 101 and 102, and they reuse the big, small and
     * three-picture ad holders.
     */
    private val sogouTemplate103ViewType = 10
    private val sogouTemplate101ViewType = 11
    private val sogouTemplate102ViewType = 12
    /**
     * BDAdEntity types are chosen by imageMode "0", "1" and "2", and they also reuse the same
     * three ad holders.
     */
    private val bdBigViewType = 13
    private val bdSmallViewType = 14
    private val bdThreeViewType = 15
    /**
     * Used for AdPlaceholderEntity. onBindViewHolder has no case for it, so its inflated layout is
     * shown unchanged.
     */
    private val placeholderViewType = 100

    /**
     * Replaces any earlier listener; there is only one listener for the whole adapter.
     */
    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * Resolves the layout by runtime type first, then by a mode field of that type. Example: a
     * DatasBean with art_picmode "M_TL_PR" gives leftViewType (0); onCreateViewHolder turns that
     * into a LeftArticleHolder, and onBindViewHolder routes it to bindLeftArticle.
     */
    override fun getItemViewType(position: Int): Int {
        // With a null list the item is null, so no type test matches and the final else runs.
        val item = list?.get(position)
        if (item is ArticleListResponseEntity.DatasBean) {
            // An art_picmode outside these five strings leaves the when and reaches the default
            // return at the end.
            when (item.art_picmode) {
                "M_TT_PF" -> {
                    return oneViewType
                }
                "M_TL_PR" -> {
                    return leftViewType
                }
                "M_PL_TR" -> {
                    return rightViewType
                }
                "M_TT_PB3" -> {
                    return threeViewType
                }
                "M_TT_PBG" -> {
                    return bigViewType
                }
            }
        } else if (item is ArticleListResponseEntity.TopFloatBean) {
            return topFloatViewType
        } else if (item is NativeMediaADData) {
            return gdtAdViewType
        } else if (item is TTFeedAd) {
            // imageMode 2 uses the small-picture layout and 4 the three-picture layout. Mode 3 and
            // every other value use the big-picture layout.
            when (item.imageMode) {
                2 -> {
                    return ttSmallAdViewType
                }
                3 -> {
                    return ttBigAdViewType
                }
                4 -> {
                    return ttThreeAdViewType
                }
                else -> {
                    return ttBigAdViewType
                }
            }
        } else if (item is AdData) {
            // Any other templateid falls through to the default return at the end.
            if (item.templateid == 103) {
                return sogouTemplate103ViewType
            } else if (item.templateid == 101) {
                return sogouTemplate101ViewType
            } else if (item.templateid == 102) {
                return sogouTemplate102ViewType
            }

        } else if (item is BDAdEntity) {
            // imageMode is compared as a string here, unlike the Int imageMode of TTFeedAd above.
            if (item.imageMode == "0") {
                return bdBigViewType
            } else if (item.imageMode == "1") {
                return bdSmallViewType
            } else if (item.imageMode == "2") {
                return bdThreeViewType
            }
        } else if (item is AdPlaceholderEntity) {
            return placeholderViewType
        } else {
            return super.getItemViewType(position)
        }
        // RecyclerView's default view type is 0, the same as leftViewType, so any unmatched item
        // is given the left-picture article layout.
        return super.getItemViewType(position)
    }

    /**
     * Built once from the adapter's context in init and reused for every inflate.
     */
    private val inflater:LayoutInflater

    init {
        this.inflater = LayoutInflater.from(this.context)
    }


    /**
     * Each layout is inflated with attachToRoot false, because RecyclerView attaches the view
     * itself. The holder class chosen here must match the is-check in the bind method for that
     * view type, or that bind method leaves the row untouched.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            leftViewType -> {
                return LeftArticleHolder(inflater.inflate(R.layout.item_articel_list_left_layout, group, false))
            }
            rightViewType -> {
                return RightArticleHolder(inflater.inflate(R.layout.item_articel_list_right_layout, group, false))
            }
            threeViewType -> {
                return ThreeArticleHolder(inflater.inflate(R.layout.item_articel_list_three_layout, group, false))
            }
            bigViewType -> {
                return BigArticleHolder(inflater.inflate(R.layout.item_articel_list_big_layout, group, false))
            }
            oneViewType -> {
                return OneArticleHolder(inflater.inflate(R.layout.item_articel_list_one_layout, group, false))
            }
            topFloatViewType -> {
                return TopFloatHolder(inflater.inflate(R.layout.item_top_show_ad_list_layout, group, false))
            }
            gdtAdViewType -> {
                return GdtAdHolder(inflater.inflate(R.layout.item_gdt_ad_article_list_layout, group, false))
            }
            ttSmallAdViewType -> {
                return TtSmallAdHolder(inflater.inflate(R.layout.item_tt_ad_article_list_small_layout, group, false))
            }
            ttBigAdViewType -> {
                return TtBigAdHolder(inflater.inflate(R.layout.item_tt_ad_article_list_big_layout, group, false))
            }
            ttThreeAdViewType -> {
                return TtThreeAdHolder(inflater.inflate(R.layout.item_tt_ad_article_list_three_layout, group, false))
            }
            // AdData and BDAdEntity rows reuse the TTFeedAd holders and layouts, which is why
            // their bind methods test for TtBigAdHolder, TtSmallAdHolder and TtThreeAdHolder.
            sogouTemplate103ViewType -> {
                return TtBigAdHolder(inflater.inflate(R.layout.item_tt_ad_article_list_big_layout, group, false))
            }
            sogouTemplate101ViewType -> {
                return TtSmallAdHolder(inflater.inflate(R.layout.item_tt_ad_article_list_small_layout, group, false))
            }
            sogouTemplate102ViewType -> {
                return TtThreeAdHolder(inflater.inflate(R.layout.item_tt_ad_article_list_three_layout, group, false))
            }
            bdBigViewType -> {
                return TtBigAdHolder(inflater.inflate(R.layout.item_tt_ad_article_list_big_layout, group, false))
            }
            bdSmallViewType -> {
                return TtSmallAdHolder(inflater.inflate(R.layout.item_tt_ad_article_list_small_layout, group, false))
            }
            bdThreeViewType -> {
                return TtThreeAdHolder(inflater.inflate(R.layout.item_tt_ad_article_list_three_layout, group, false))
            }
            placeholderViewType -> {
                return PlaceholderAdHolder(inflater.inflate(R.layout.item_tt_ad_zhanwei, group, false))
            }

            else -> {
                // Unknown view types get the left-picture article holder.
                return LeftArticleHolder(inflater.inflate(R.layout.item_articel_list_left_layout, group, false))
            }
        }
    }

    /**
     * Zero when no list was given.
     */
    override fun getItemCount(): Int {
        return (list?.size ?: 0)
    }


    /**
     * Recomputes the view type from the item at position rather than reading it from the holder,
     * so the item must not change between create and bind without a notify. Each bind runs inside
     * its own try: an exception, such as a failed cast or a !! on a missing view, is caught and
     * dropped, and the holder keeps what it showed before. placeholderViewType has no case here,
     * so those rows are never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            leftViewType -> {
                try {
                    bindLeftArticle(holder, position)
                } catch (e: Exception) {

                }
            }
            rightViewType -> {
                try {
                    bindRightArticle(holder, position)
                } catch (e: Exception) {

                }
            }
            threeViewType -> {
                try {
                    bindThreeArticle(holder, position)
                } catch (e: Exception) {

                }
            }
            bigViewType -> {
                try {
                    bindBigArticle(holder, position)
                } catch (e: Exception) {

                }
            }
            oneViewType -> {
                try {
                    bindOneArticle(holder, position)
                } catch (e: Exception) {

                }
            }
            topFloatViewType -> {
                try {
                    bindTopFloat(holder, position)
                } catch (e: Exception) {

                }
            }
            gdtAdViewType -> {
                try {
                    bindGdtAd(holder, position)
                } catch (e: Exception) {

                }
            }
            ttSmallAdViewType -> {
                try {
                    bindTtSmallAd(holder, position)
                } catch (e: Exception) {

                }
            }
            ttBigAdViewType -> {
                try {
                    bindTtBigAd(holder, position)
                } catch (e: Exception) {

                }
            }
            ttThreeAdViewType -> {
                try {
                    bindTtThreeAd(holder, position)
                } catch (e: Exception) {

                }
            }
            sogouTemplate103ViewType -> {
                try {
                    bindSogouBigAd(holder, position)
                } catch (e: Exception) {

                }
            }
            sogouTemplate101ViewType -> {
                try {
                    bindSogouSmallAd(holder, position)
                } catch (e: Exception) {

                }
            }
            sogouTemplate102ViewType -> {
                try {
                    bindSogouThreeAd(holder, position)
                } catch (e: Exception) {

                }
            }
            bdBigViewType -> {
                try {
                    bindBaiduBigAd(holder, position)
                } catch (e: Exception) {

                }
            }
            bdSmallViewType -> {
                try {
                    bindBaiduSmallAd(holder, position)
                } catch (e: Exception) {

                }
            }
            bdThreeViewType -> {
                try {
                    bindBaiduThreeAd(holder, position)
                } catch (e: Exception) {

                }
            }
        }


    }

    /**
     * Fills a big-picture holder from the NativeResponse inside a BDAdEntity. Prefixing "" turns
     * each value into a string, so a null title, description or image URL becomes the text "null".
     * The logo view is hidden, the image is loaded through the application context, and the
     * impression is recorded on every bind of the row.
     */
    private fun bindBaiduBigAd(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TtBigAdHolder) {
            val bdAdEntity = list!![position] as BDAdEntity
            val nativeResponse = bdAdEntity.mNativeResponse
            val title = "" + nativeResponse.getTitle()
            val desc = "" + nativeResponse.getDesc()
            val baiDuImageUrl = "" + nativeResponse.getImageUrl()
            holder.logoImage?.visibility = View.GONE
            holder.titleText?.text = desc
            holder.descText?.text = title
            // Glide.with the application context ties the request to the application's lifecycle,
            // not to the screen's. The !! throws if the holder has no adImage, and
            // onBindViewHolder catches that.
            Glide.with(MyApplication.appContext)
                    .asBitmap()
                    .load(baiDuImageUrl)
                    .into(holder.adImage!!)

            //注册广告展现事件
            nativeResponse.recordImpression(holder.adLayout)

            // Clicks anywhere on adLayout are passed to NativeResponse.handleClick through
            // BaiduBigAdClick.
            holder.adLayout?.setOnClickListener(BaiduBigAdClick(nativeResponse))
        }
    }


    /**
     * Same steps as bindBaiduBigAd, but on a TtSmallAdHolder and with BaiduSmallAdClick as the
     * click handler.
     */
    private fun bindBaiduSmallAd(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is TtSmallAdHolder) {
            val bdAdEntity = list!![position] as BDAdEntity
            val nativeResponse = bdAdEntity.mNativeResponse
            val title = "" + nativeResponse.getTitle()
            val desc = "" + nativeResponse.getDesc()
            val baiDuImageUrl = "" + nativeResponse.getImageUrl()
            holder.logoImage?.visibility = View.GONE
            holder.titleText?.text = desc
            holder.descText?.text = title
            Glide.with(MyApplication.appContext)
                    .asBitmap()
                    .load(baiDuImageUrl)
                    .into(holder.adImage!!)

            //注册广告展现事件
            nativeResponse.recordImpression(holder.adLayout)

            holder.adLayout?.setOnClickListener(BaiduSmallAdClick(nativeResponse))

        }
    }

    /**
     * Same steps as the other BDAdEntity binders, but the images come from getMultiPicUrls. One
     * URL fills only firstImage, two fill the first two, and three fill all three. A null or empty
     * list, or more than three URLs, loads no image at all, so the image views keep what the
     * recycled holder last showed.
     */
    private fun bindBaiduThreeAd(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TtThreeAdHolder) {
            val bdAdEntity = list!![position] as BDAdEntity
            val nativeResponse = bdAdEntity.mNativeResponse
            val title = "" + nativeResponse.getTitle()
            val desc = "" + nativeResponse.getDesc()
            val multiPicUrls = nativeResponse.getMultiPicUrls()
            holder.logoImage?.visibility = View.GONE
            holder.titleText?.text = desc
            holder.descText?.text = title
            if (multiPicUrls != null && multiPicUrls.size > 0) {
                when (multiPicUrls.size) {
                    1 -> {
                        Glide.with(MyApplication.appContext)
                                .asBitmap()
                                .load("" + multiPicUrls[0])
                                .into(holder.firstImage!!)
                    }
                    2 -> {
                        Glide.with(MyApplication.appContext)
                                .asBitmap()
                                .load("" + multiPicUrls[0])
                                .into(holder.firstImage!!)

                        Glide.with(MyApplication.appContext)
                                .asBitmap()
                                .load("" + multiPicUrls[1])
                                .into(holder.secondImage!!)
                    }
                    3 -> {
                        Glide.with(MyApplication.appContext)
                                .asBitmap()
                                .load("" + multiPicUrls[0])
                                .into(holder.firstImage!!)

                        Glide.with(MyApplication.appContext)
                                .asBitmap()
                                .load("" + multiPicUrls[1])
                                .into(holder.secondImage!!)

                        Glide.with(MyApplication.appContext)
                                .asBitmap()
                                .load("" + multiPicUrls[2])
                                .into(holder.thirdImage!!)
                    }
                }
            }


            //注册广告展现事件
            nativeResponse.recordImpression(holder.adLayout)

            holder.adLayout?.setOnClickListener(BaiduThreeAdClick(nativeResponse))

        }
    }

    /**
     * Fills a big-picture holder from an AdData with templateid 103. The title goes to titleText
     * and the client to descText, and the first imglist entry becomes the image when imglist is
     * not empty. A click calls onAdClick and then reports a click with bigAdType, articleListPage
     * and sogouSource.
     */
    private fun bindSogouBigAd(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TtBigAdHolder) {
            val adData = list?.get(position) as AdData
            val title = "" + adData.title
            val client = "" + adData.client
            holder.logoImage?.visibility = View.GONE
            holder.titleText?.text = title
            holder.descText?.text = client
            if (adData.imglist != null && adData.imglist.size > 0) {
                Glide.with(MyApplication.appContext)
                        .asBitmap()
                        .load(adData.imglist[0])
                        .into(holder.adImage!!)
            }
            // onAdImpression is called each time the row is bound, including a rebind after the
            // row scrolls back into view.
            adData.onAdImpression(context)
            holder.adLayout?.setOnClickListener(View.OnClickListener {
                adData.onAdClick(context)
                StatisticsReporter.getInstance().report(AdEventCodes.bigAdType, AdEventCodes.articleListPage, AdEventCodes.clickAction,
                        AdEventCodes.sogouSource, AdEventCodes.reportExtra)
            })
        }
    }

    /**
     * Same as bindSogouBigAd, for templateid 101 on a TtSmallAdHolder; the click report uses
     * smallAdType instead of bigAdType.
     */
    private fun bindSogouSmallAd(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TtSmallAdHolder) {
            val adData = list?.get(position) as AdData
            val title = "" + adData.title
            val client = "" + adData.client
            holder.logoImage?.visibility = View.GONE
            holder.titleText?.text = title
            holder.descText?.text = client
            if (adData.imglist != null && adData.imglist.size > 0) {
                Glide.with(MyApplication.appContext)
                        .asBitmap()
                        .load(adData.imglist[0])
                        .into(holder.adImage!!)
            }
            adData.onAdImpression(context)
            holder.adLayout?.setOnClickListener(View.OnClickListener {
                adData.onAdClick(context)
                StatisticsReporter.getInstance().report(AdEventCodes.smallAdType, AdEventCodes.articleListPage, AdEventCodes.clickAction,
                        AdEventCodes.sogouSource, AdEventCodes.reportExtra)
            })
        }
    }

    /**
     * For templateid 102. Images are loaded only when imglist has at least three entries, and then
     * only the first three. With one or two entries no image is loaded, unlike bindTtThreeAd. The
     * click report uses threeAdType.
     */
    private fun bindSogouThreeAd(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TtThreeAdHolder) {
            val adData = list?.get(position) as AdData
            val title = "" + adData.title
            val client = "" + adData.client
            holder.logoImage?.visibility = View.GONE
            holder.descText?.text = client
            holder.titleText?.text = title
            if (adData.imglist != null && adData.imglist.size > 2) {
                Glide.with(MyApplication.appContext)
                        .asBitmap()
                        .load(adData.imglist[0])
                        .into(holder.firstImage!!)
                Glide.with(MyApplication.appContext)
                        .asBitmap()
                        .load(adData.imglist[1])
                        .into(holder.secondImage!!)
                Glide.with(MyApplication.appContext)
                        .asBitmap()
                        .load(adData.imglist[2])
                        .into(holder.thirdImage!!)
            }
            adData.onAdImpression(context)
            holder.adLayout?.setOnClickListener(View.OnClickListener {
                adData.onAdClick(context)
                StatisticsReporter.getInstance().report(AdEventCodes.threeAdType, AdEventCodes.articleListPage, AdEventCodes.clickAction,
                        AdEventCodes.sogouSource, AdEventCodes.reportExtra)
            })
        }
    }

    /**
     * Fills a three-picture holder from a TTFeedAd, with a null title or description shown as
     * empty. With three or more images the first three are loaded; with two or one, only those
     * slots are filled and the rest keep what the recycled holder last showed.
     * registerTtInteraction then picks TtThreeAdInteraction from the holder type.
     */
    private fun bindTtThreeAd(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TtThreeAdHolder) {
            val ad = list?.get(position) as TTFeedAd
            val title = ad.getTitle() ?: ""
            val desc = ad.getDescription() ?: ""
            holder.titleText?.text = title
            holder.descText?.text = desc
            if (ad.getImageList() != null && ad.getImageList().size >= 3) {
                // The TTFeedAd binders pass the adapter's context to Glide, while the AdData and
                // BDAdEntity binders use MyApplication.appContext.
                Glide.with(context)
                        .asBitmap()
                        .load(ad.getImageList()[0].imageUrl ?: "")
                        .into(holder.firstImage!!)
                Glide.with(context)
                        .asBitmap()
                        .load(ad.getImageList()[1].imageUrl ?: "")
                        .into(holder.secondImage!!)
                Glide.with(context)
                        .asBitmap()
                        .load(ad.getImageList()[2].imageUrl ?: "")
                        .into(holder.thirdImage!!)
            } else if (ad.getImageList() != null && ad.getImageList().size == 2) {
                Glide.with(context)
                        .asBitmap()
                        .load(ad.getImageList()[0].imageUrl ?: "")
                        .into(holder.firstImage!!)
                Glide.with(context)
                        .asBitmap()
                        .load(ad.getImageList()[1].imageUrl ?: "")
                        .into(holder.secondImage!!)
            } else if (ad.getImageList() != null && ad.getImageList().size == 1) {
                Glide.with(context)
                        .asBitmap()
                        .load(ad.getImageList()[0].imageUrl ?: "")
                        .into(holder.firstImage!!)
            }
            registerTtInteraction(holder, ad)
        }
    }

    /**
     * Fills a big-picture holder from a TTFeedAd with imageMode 3 or any mode not listed in
     * getItemViewType, and loads only the first image.
     */
    private fun bindTtBigAd(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TtBigAdHolder) {
            val ad = list?.get(position) as TTFeedAd
            val title = ad.getTitle() ?: ""
            val desc = ad.getDescription() ?: ""
            holder.titleText?.text = title
            holder.descText?.text = desc
            // An empty image list loads "", which clears the picture, and the row still registers.
            Glide.with(context)
                    .asBitmap()
                    .load(ad.getImageList().firstOrNull()?.imageUrl ?: "")
                    .into(holder.adImage!!)
            registerTtInteraction(holder, ad)
        }
    }

    /**
     * Same as bindTtBigAd, on a small-picture holder for imageMode 2; the ad is registered with
     * TtSmallAdInteraction.
     */
    private fun bindTtSmallAd(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TtSmallAdHolder) {
            val ad = list?.get(position) as TTFeedAd
            val title = ad.getTitle() ?: ""
            val desc = ad.getDescription() ?: ""
            holder.titleText?.text = title
            holder.descText?.text = desc
            Glide.with(context)
                    .asBitmap()
                    .load(ad.getImageList().firstOrNull()?.imageUrl ?: "")
                    .into(holder.adImage!!)
            registerTtInteraction(holder, ad)
        }
    }

    /**
     * 广告视图注册
     */
    private fun registerTtInteraction(holder: RecyclerView.ViewHolder, ad: TTFeedAd) {
        // Passes adLayout as the container and as the single entry in both view lists. The holder
        // type picks the listener class, and a holder of any other type registers nothing. Each !!
        // throws when adLayout is null.
        if (holder is TtThreeAdHolder) {
            val eventViews = arrayListOf<View>(holder.adLayout!!)   //广告区域
            val creativeViews = arrayListOf<View>(holder.adLayout!!)    //广告区域
            val creativeView = holder.adLayout!!
            ad.registerViewForInteraction(creativeView,
                    eventViews,
                    creativeViews,
                    TtThreeAdInteraction())
        } else if (holder is TtBigAdHolder) {
            val eventViews = arrayListOf<View>(holder.adLayout!!)   //广告区域
            val creativeViews = arrayListOf<View>(holder.adLayout!!)    //广告区域
            val creativeView = holder.adLayout!!
            ad.registerViewForInteraction(creativeView,
                    eventViews,
                    creativeViews,
                    TtBigAdInteraction())
        } else if (holder is TtSmallAdHolder) {
            val eventViews = arrayListOf<View>(holder.adLayout!!)   //广告区域
            val creativeViews = arrayListOf<View>(holder.adLayout!!)    //广告区域
            val creativeView = holder.adLayout!!
            ad.registerViewForInteraction(creativeView,
                    eventViews,
                    creativeViews,
                    TtSmallAdInteraction())
        }
    }

    /**
     * Fills a GdtAdHolder from a NativeMediaADData. The item is cast before the holder check, so a
     * wrong item type throws even when the holder does not match. The steps are: set the action
     * label from isAPP and getAPPStatus, load the poster, register exposure on adLayout on every
     * bind, and choose the video or poster views from getAdPatternType.
     */
    private fun bindGdtAd(holder: RecyclerView.ViewHolder, position: Int) {
        val mediaAd = list?.get(position) as NativeMediaADData
        if (holder is GdtAdHolder) {
            holder.descText?.text = mediaAd.getDesc() ?: ""
            holder.titleText?.text = mediaAd.getTitle() ?: ""
            // A non-app ad always gets the browse label. For an app ad, the status picks the
            // label, and any status outside 0, 1, 2, 4, 8 and 16 falls back to the browse label.
            if (!mediaAd.isAPP) {
                LogUtils.log(TAG, "不是app广告")
                holder.actionText?.text = "浏览"
            } else {
                LogUtils.log(TAG, "是app广告")
                when (mediaAd.getAPPStatus()) {
                    0 -> {
                        holder.actionText?.text = "立即下载"
                    }
                    1 -> {
                        holder.actionText?.text = "立即启动"
                    }
                    2 -> {
                        holder.actionText?.text = "马上更新"
                    }
                    4 -> {
                        // Example: a progress of 37 renders as the downloading label followed by
                        // "37%".
                        holder.actionText?.text = "正在下载" + mediaAd.progress + "%"
                    }
                    8 -> {
                        holder.actionText?.text = "马上安装"
                    }
                    16 -> {
                        holder.actionText?.text = "下载失败,请重试"
                    }
                    else -> {
                        holder.actionText?.text = "浏览"
                    }
                }
            }



            Glide.with(context)
                    .asBitmap()
                    .load(mediaAd.imgUrl ?: "")
                    .into(holder.posterImage!!)
            mediaAd.onExposured(holder.adLayout)//注册曝光事件
            // The action text and the poster share one click path: onClicked on the ad, then the
            // listener with the bound position, then a click report. The report always uses
            // bigAdType with gdtSource, whatever the ad's pattern.
            holder.actionText?.setOnClickListener({
                mediaAd.onClicked(it)
                listener?.onItemClick(it, position)
                StatisticsReporter.getInstance().report(AdEventCodes.bigAdType, AdEventCodes.articleListPage, AdEventCodes.clickAction,
                        AdEventCodes.gdtSource, AdEventCodes.reportExtra)
            })
            holder.posterImage?.setOnClickListener({

                mediaAd.onClicked(it)
                listener?.onItemClick(it, position)
                StatisticsReporter.getInstance().report(AdEventCodes.bigAdType, AdEventCodes.articleListPage, AdEventCodes.clickAction,
                        AdEventCodes.gdtSource, AdEventCodes.reportExtra)
            })
            // Pattern type 2 takes the branch that can play media. On WIFI the media view is shown
            // and playback starts at once. On any other network the poster is shown at 0.8 alpha
            // with a play button, and its click runs VideoPlayClick.
            if (mediaAd.getAdPatternType() == 2) {
                LogUtils.log(TAG, "是app广告--视频")
                // Only the exact string "WIFI" from NetworkUtils.getNetworkType starts playback at
                // once; any other value takes the click-to-play branch.
                if (NetworkUtils.getNetworkType(context) == "WIFI") {
                    holder.mediaView?.visibility = View.VISIBLE
                    holder.posterImage?.visibility = View.GONE
                    holder.playButton?.visibility = View.GONE
                    mediaAd.bindView(holder.mediaView, true)
                    mediaAd.play()

                } else {
                    holder.mediaView?.visibility = View.GONE
                    holder.posterImage?.visibility = View.VISIBLE
                    holder.playButton?.visibility = View.VISIBLE
                    holder.posterImage?.alpha = 0.8f
                    holder.playButton?.setOnClickListener(VideoPlayClick(holder, mediaAd))

                }
            } else {
                LogUtils.log(TAG, "是app广告--不是视频")
                // All three views and the poster's alpha are set because the holder may last have
                // shown a video row.
                holder.mediaView?.visibility = View.GONE
                holder.posterImage?.visibility = View.VISIBLE
                holder.playButton?.visibility = View.GONE
                holder.posterImage?.alpha = 1f

            }
        }
    }

    /**
     * Set by setRecyclerView and read only by updateAppStatus.
     */
    private var mRecyclerView: RecyclerView? = null
    fun setRecyclerView(mRecyclerView: RecyclerView) {
        this.mRecyclerView = mRecyclerView
    }

    /**
     * Refreshes the action label of a GdtAdHolder at position without rebinding the row, using the
     * same status-to-label table as bindGdtAd, so the two tables must be changed together. It does
     * nothing if setRecyclerView was never called, if no holder is laid out at position, or if
     * that holder is of another type.
     */
    fun updateAppStatus(ad: NativeMediaADData, position: Int) {
        if (mRecyclerView != null) {
            val holder = mRecyclerView?.findViewHolderForPosition(position)
            if (holder != null && holder is GdtAdHolder) {
                if (!ad.isAPP) {
                    holder.actionText?.text = "浏览"
                } else {
                    when (ad.getAPPStatus()) {
                        0 -> {
                            holder.actionText?.text = "立即下载"
                        }
                        1 -> {
                            holder.actionText?.text = "立即启动"
                        }
                        2 -> {
                            holder.actionText?.text = "马上更新"
                        }
                        4 -> {
                            holder.actionText?.text = "正在下载" + ad.progress + "%"
                        }
                        8 -> {
                            holder.actionText?.text = "马上安装"
                        }
                        16 -> {
                            holder.actionText?.text = "下载失败,请重试"
                        }
                        else -> {
                            holder.actionText?.text = "浏览"
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the floating top row from a TopFloatBean that supplies its own text colors. The first
     * line joins expand.title, income.price and income.unit into one HTML string, each part in its
     * own font color. When income.price.bold equals "1", the price is also wrapped in <b>.
     */
    private fun bindTopFloat(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list?.get(position) as ArticleListResponseEntity.TopFloatBean
        val expandTitleFirst = "" + bean.expand.title.value

        val expandTitleSecond = "" + bean.income.price.value

        val expandTitleThird = "" + bean.income.unit.value


        val html: String
        // Example: with bold "1", title "Earn ", price "0.3" and unit " pts", the line reads "Earn
        // 0.3 pts" with 0.3 in bold and each part in the color given for it.
        if (bean.income.price.bold.equals("1")) {
            html = "<font color='${bean.expand.title.color}'>${expandTitleFirst}</font><b><font color = '${bean.income.price.color}'>${expandTitleSecond}</font></b><font color='${bean.income.unit.color}'>${expandTitleThird}</font>"
        } else {
            html = "<font color='${bean.expand.title.color}'>${expandTitleFirst}</font><font color = '${bean.income.price.color}'>${expandTitleSecond}</font><font color='${bean.income.unit.color}'>${expandTitleThird}</font>"
        }

        if (holder is TopFloatHolder) {
            holder.titleText?.text = Html.fromHtml(html)
            Glide.with(context)
                    .asBitmap()
                    .load(bean.picUrl ?: "")
                    .into(holder.picImage!!)
            // The time and the bottom line are also HTML, each in one color from the bean; the
            // bottom line joins artName and visits with four spaces.
            var timeHtml = "<font color='${bean.expand.time.color}'>${bean.expand.time.value}</font>"
            holder.timeText?.text = Html.fromHtml(timeHtml)
            var bottomHtml = "<font color='${bean.expand.artName.color}'>${bean.expand.artName.value}    ${bean.expand.visits.value}</font>"
            holder.bottomText?.text = Html.fromHtml(bottomHtml)
            // Only rootLayout forwards clicks, with the position captured at bind time.
            holder.rootLayout?.setOnClickListener {
                listener?.onItemClick(it, position)

            }
        }


    }

    /**
     * Fills a LeftArticleHolder from a DatasBean with art_picmode "M_TL_PR". Null strings show as
     * empty, the read count gets a fixed suffix, the ad tag shows only when art_ad converts to 1,
     * and the title color follows isReadOver. bindRightArticle, bindThreeArticle and
     * bindBigArticle repeat these steps, and bindOneArticle leaves out the title color.
     */
    private fun bindLeftArticle(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list?.get(position) as ArticleListResponseEntity.DatasBean
        val title = bean.art_title ?: ""
        val typeName = bean.art_typename ?: ""
        val visits = bean.vistts ?: ""
        var artReadDesc = bean.read_desc ?: ""
        val artReadPrice = bean.read_price ?: ""
        val artReadUnit = bean.read_unit ?: ""

        val artReadType = bean.bold
        // A null art_ad counts as 0.
        val isAD = bean.art_ad?.toInt() ?: 0
        val allComment = bean.allcomment
        if (holder is LeftArticleHolder) {
            holder.titleText?.text = title
            holder.typeText?.text = typeName
            holder.readCountText?.text = visits + "阅读"
            // The reward line appears only when the description, price and unit are all non-empty;
            // otherwise it is cleared, which also wipes text left in a recycled holder. Example:
            // desc "Read for ", price "0.1", unit " coins" and bold 1 give one line with 0.1 in
            // bold in its own color, between two parts in another color.
            if (artReadDesc != "" && artReadPrice != "" && artReadUnit != "") {
                var rewardHtml = ""
                if (artReadType == 1) {
                    rewardHtml = "<font color='#EC472D'>${artReadDesc}</font><b><font color='#FF0000'>${artReadPrice}</font></b><font color='#EC472D'>${artReadUnit}</font>"
                } else {
                    rewardHtml = "<font color='#EC472D'>${artReadDesc}</font><font color='#FF0000'>${artReadPrice}</font><font color='#EC472D'>${artReadUnit}</font>"
                }
                holder.rewardText?.text = Html.fromHtml(rewardHtml)
            } else {
                holder.rewardText?.text = ""
            }
            // Each visibility is set in both branches, so a recycled holder never keeps the
            // previous row's comment or ad tag.
            if (allComment > 0) {
                holder.commentTagText?.visibility = View.VISIBLE
            } else {
                holder.commentTagText?.visibility = View.GONE
            }
            if (isAD == 1) {
                holder.adTagImage?.visibility = View.VISIBLE
            } else {
                holder.adTagImage?.visibility = View.GONE
            }
            if (bean.isReadOver) {
                holder.titleText?.setTextColor(Color.parseColor("#9F9F9F"))
            } else {
                holder.titleText?.setTextColor(Color.parseColor("#272727"))
            }
            // Only the first art_pic entry is used. A null or empty list loads nothing, so the
            // cover keeps the recycled holder's image.
            if (bean.art_pic != null && bean.art_pic.size > 0) {
                Glide.with(context)
                        .asBitmap()
                        .load("" + bean.art_pic[0])
                        .into(holder.coverImage!!)
            }


            // The listener receives the position captured at bind time, which can differ from the
            // row's current position after inserts or removals that did not rebind it.
            holder.itemLayout?.setOnClickListener {
                listener?.onItemClick(it, position)
            }

        }
    }

    /**
     * Same steps as bindLeftArticle, on a RightArticleHolder for art_picmode "M_PL_TR".
     */
    private fun bindRightArticle(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list?.get(position) as ArticleListResponseEntity.DatasBean
        val title = bean.art_title ?: ""
        val typeName = bean.art_typename ?: ""
        val visits = bean.vistts ?: ""
        val artReadDesc = bean.read_desc ?: ""
        val artReadPrice = bean.read_price ?: ""
        val artReadUnit = bean.read_unit ?: ""
        val artReadType = bean.bold
        val isAD = bean.art_ad?.toInt() ?: 0
        val allComment = bean.allcomment


        if (holder is RightArticleHolder) {
            holder.titleText?.text = title
            holder.typeText?.text = typeName
            holder.readCountText?.text = visits + "阅读"
            if (artReadDesc != "" && artReadPrice != "" && artReadUnit != "") {
                var rewardHtml = ""
                if (artReadType == 1) {
                    rewardHtml = "<font color='#EC472D'>${artReadDesc}</font><b><font color='#FF0000'>${artReadPrice}</font></b><font color='#EC472D'>${artReadUnit}</font>"
                } else {
                    rewardHtml = "<font color='#EC472D'>${artReadDesc}</font><font color='#FF0000'>${artReadPrice}</font><font color='#EC472D'>${artReadUnit}</font>"
                }

                holder.rewardText?.text = Html.fromHtml(rewardHtml)
            } else {
                holder.rewardText?.text = ""
            }
            if (allComment > 0) {
                holder.commentTagText?.visibility = View.VISIBLE
            } else {
                holder.commentTagText?.visibility = View.GONE
            }
            if (isAD == 1) {
                holder.adTagImage?.visibility = View.VISIBLE
            } else {
                holder.adTagImage?.visibility = View.GONE
            }
            if (bean.isReadOver) {
                holder.titleText?.setTextColor(Color.parseColor("#9F9F9F"))
            } else {
                holder.titleText?.setTextColor(Color.parseColor("#272727"))
            }

            if (bean.art_pic != null && bean.art_pic.size > 0) {
                Glide.with(context)
                        .asBitmap()
                        .load("" + bean.art_pic[0])
                        .into(holder.coverImage!!)
            }
            holder.itemLayout?.setOnClickListener {
                listener?.onItemClick(it, position)
            }

        }
    }

    /**
     * Same steps as bindLeftArticle, on a ThreeArticleHolder for "M_TT_PB3", except for how the
     * pictures are loaded.
     */
    private fun bindThreeArticle(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list?.get(position) as ArticleListResponseEntity.DatasBean
        val title = bean.art_title ?: ""
        val typeName = bean.art_typename ?: ""
        val visits = bean.vistts ?: ""
        val artReadDesc = bean.read_desc ?: ""
        val artReadPrice = bean.read_price ?: ""
        val artReadUnit = bean.read_unit ?: ""
        val artReadType = bean.bold
        val isAD = bean.art_ad?.toInt() ?: 0
        val allComment = bean.allcomment

        if (holder is ThreeArticleHolder) {
            holder.titleText?.text = title
            holder.typeText?.text = typeName
            holder.readCountText?.text = visits + "阅读"
            if (artReadDesc != "" && artReadPrice != "" && artReadUnit != "") {
                var rewardHtml = ""
                if (artReadType == 1) {
                    rewardHtml = "<font color='#EC472D'>${artReadDesc}</font><b><font color='#FF0000'>${artReadPrice}</font></b><font color='#EC472D'>${artReadUnit}</font>"
                } else {
                    rewardHtml = "<font color='#EC472D'>${artReadDesc}</font><font color='#FF0000'>${artReadPrice}</font><font color='#EC472D'>${artReadUnit}</font>"
                }
                holder.rewardText?.text = Html.fromHtml(rewardHtml)
            } else {
                holder.rewardText?.text = ""
            }
            if (allComment > 0) {
                holder.commentTagText?.visibility = View.VISIBLE
            } else {
                holder.commentTagText?.visibility = View.GONE
            }
            if (isAD == 1) {
                holder.adTagImage?.visibility = View.VISIBLE
            } else {
                holder.adTagImage?.visibility = View.GONE
            }
            if (bean.isReadOver) {
                holder.titleText?.setTextColor(Color.parseColor("#9F9F9F"))
            } else {
                holder.titleText?.setTextColor(Color.parseColor("#272727"))
            }
            // One URL fills firstImage and two fill the first two. Three or more fill all three
            // slots from the first three URLs. The URLs go to Glide as they are, without the ""
            // prefix used in bindLeftArticle.
            val picUrls = bean.art_pic
            if (bean.art_pic != null && picUrls.size > 0) {
                when (picUrls.size) {
                    1 -> Glide.with(context).asBitmap().load(picUrls[0]).into(holder.firstImage!!)
                    2 -> {
                        Glide.with(context).asBitmap().load(picUrls[0]).into(holder.firstImage!!)
                        Glide.with(context).asBitmap().load(picUrls[1]).into(holder.secondImage!!)
                    }
                    else -> {
                        Glide.with(context).asBitmap().load(picUrls[0]).into(holder.firstImage!!)
                        Glide.with(context).asBitmap().load(picUrls[1]).into(holder.secondImage!!)
                        Glide.with(context).asBitmap().load(picUrls[2]).into(holder.thirdImage!!)
                    }
                }
            }
            holder.itemLayout?.setOnClickListener {
                listener?.onItemClick(it, position)
            }

        }
    }

    /**
     * Same steps as bindLeftArticle, on a BigArticleHolder for "M_TT_PBG", with the first picture
     * as the cover.
     */
    private fun bindBigArticle(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list?.get(position) as ArticleListResponseEntity.DatasBean
        val title = bean.art_title ?: ""
        val typeName = bean.art_typename ?: ""
        val visits = bean.vistts ?: ""

        val artReadDesc = bean.read_desc ?: ""
        val artReadPrice = bean.read_price ?: ""
        val artReadUnit = bean.read_unit ?: ""
        val artReadType = bean.bold

        val isAD = bean.art_ad?.toInt() ?: 0
        val allComment = bean.allcomment

        if (holder is BigArticleHolder) {
            holder.titleText?.text = title
            holder.typeText?.text = typeName
            holder.readCountText?.text = visits + "阅读"

            if (artReadDesc != "" && artReadPrice != "" && artReadUnit != "") {
                var rewardHtml = ""
                if (artReadType == 1) {
                    rewardHtml = "<font color='#EC472D'>${artReadDesc}</font><b><font color='#FF0000'>${artReadPrice}</font></b><font color='#EC472D'>${artReadUnit}</font>"
                } else {
                    rewardHtml = "<font color='#EC472D'>${artReadDesc}</font><font color='#FF0000'>${artReadPrice}</font><font color='#EC472D'>${artReadUnit}</font>"
                }
                holder.rewardText?.text = Html.fromHtml(rewardHtml)
            } else {
                holder.rewardText?.text = ""
            }
            if (allComment > 0) {
                holder.commentTagText?.visibility = View.VISIBLE
            } else {
                holder.commentTagText?.visibility = View.GONE
            }
            if (isAD == 1) {
                holder.adTagImage?.visibility = View.VISIBLE
            } else {
                holder.adTagImage?.visibility = View.GONE
            }
            if (bean.isReadOver) {
                holder.titleText?.setTextColor(Color.parseColor("#9F9F9F"))
            } else {
                holder.titleText?.setTextColor(Color.parseColor("#272727"))
            }
            if (bean.art_pic != null && bean.art_pic.size > 0) {
                Glide.with(context)
                        .asBitmap()
                        .load("" + bean.art_pic[0])
                        .into(holder.coverImage!!)
            }
            holder.itemLayout?.setOnClickListener {
                listener?.onItemClick(it, position)
            }
        }
    }

    /**
     * Same steps as bindLeftArticle, on a OneArticleHolder for "M_TT_PF". The title color is never
     * set from isReadOver, so it stays as the layout defines it.
     */
    private fun bindOneArticle(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list?.get(position) as ArticleListResponseEntity.DatasBean
        val title = bean.art_title ?: ""
        val typeName = bean.art_typename ?: ""
        val visits = bean.vistts ?: ""

        val artReadDesc = bean.read_desc ?: ""
        val artReadPrice = bean.read_price ?: ""
        val artReadUnit = bean.read_unit ?: ""
        val artReadType = bean.bold
        val isAD = bean.art_ad?.toInt() ?: 0
        val allComment = bean.allcomment

        if (holder is OneArticleHolder) {
            holder.titleText?.text = title
            holder.typeText?.text = typeName
            holder.readCountText?.text = visits + "阅读"
            if (artReadDesc != "" && artReadPrice != "" && artReadUnit != "") {
                var rewardHtml = ""
                if (artReadType == 1) {
                    rewardHtml = "<font color='#EC472D'>${artReadDesc}</font><b><font color='#FF0000'>${artReadPrice}</font></b><font color='#EC472D'>${artReadUnit}</font>"
                } else {
                    rewardHtml = "<font color='#EC472D'>${artReadDesc}</font><font color='#FF0000'>${artReadPrice}</font><font color='#EC472D'>${artReadUnit}</font>"
                }
                holder.rewardText?.text = Html.fromHtml(rewardHtml)
            } else {
                holder.rewardText?.text = ""
            }
            if (allComment > 0) {
                holder.commentTagText?.visibility = View.VISIBLE
            } else {
                holder.commentTagText?.visibility = View.GONE
            }
            if (isAD == 1) {
                holder.adTagImage?.visibility = View.VISIBLE
            } else {
                holder.adTagImage?.visibility = View.GONE
            }
            // The first art_pic entry is passed to Glide as it is, without the "" prefix that the
            // other single-cover binders add.
            if (bean.art_pic != null && bean.art_pic.size > 0) {
                Glide.with(context)
                        .asBitmap()
                        .load(bean.art_pic[0])
                        .into(holder.coverImage!!)
            }
            holder.itemLayout?.setOnClickListener {
                listener?.onItemClick(it, position)
            }
        }
    }

    /**
     * Forwards a click on the row to the wrapped NativeResponse, passing the clicked view.
     * BaiduSmallAdClick and BaiduThreeAdClick below do exactly the same.
     */
    internal inner class BaiduBigAdClick constructor(private val response: NativeResponse) : View.OnClickListener {
        override fun onClick(v: View?) {
            response.handleClick(v)
        }
    }

    internal inner class BaiduSmallAdClick constructor(private val response: NativeResponse) : View.OnClickListener {
        override fun onClick(v: View?) {
            response.handleClick(v)
        }
    }

    internal inner class BaiduThreeAdClick constructor(private val response: NativeResponse) : View.OnClickListener {
        override fun onClick(v: View?) {
            response.handleClick(v)
        }
    }

    /**
     * Small Ad
     */
    inner class TtSmallAdInteraction : TTNativeAd.AdInteractionListener {

        /**
         * Every callback in this listener is empty, so the adapter takes no action on click,
         * creative-click or show events for small TTFeedAd rows.
         */
        override fun onAdClicked(view: View?, ttNativeAd: TTNativeAd?) {
        }

        override fun onAdCreativeClick(view: View?, ttNativeAd: TTNativeAd?) {
        }

        override fun onAdShow(ttNativeAd: TTNativeAd?) {
        }
    }

    /**
     * Big Ad
     */
    inner class TtBigAdInteraction : TTNativeAd.AdInteractionListener {

        /**
         * Empty like TtSmallAdInteraction, for big TTFeedAd rows.
         */
        override fun onAdClicked(view: View?, ttNativeAd: TTNativeAd?) {
        }

        override fun onAdCreativeClick(view: View?, ttNativeAd: TTNativeAd?) {
        }

        override fun onAdShow(ttNativeAd: TTNativeAd?) {
        }

    }

    /**
     * Three Ad
     */
    inner class TtThreeAdInteraction : TTNativeAd.AdInteractionListener {

        /**
         * Empty like TtSmallAdInteraction, for three-picture TTFeedAd rows.
         */
        override fun onAdClicked(view: View?, ttNativeAd: TTNativeAd?) {
        }

        override fun onAdCreativeClick(view: View?, ttNativeAd: TTNativeAd?) {
        }

        override fun onAdShow(ttNativeAd: TTNativeAd?) {
        }

    }

    /**
     * A nested class, not an inner one, so it holds no adapter reference and keeps only the holder
     * and ad it was created with. On click it shows the media view, hides the poster and play
     * button, binds the ad to the media view and starts playback, the same steps as the WIFI
     * branch in bindGdtAd.
     */
    class VideoPlayClick constructor(var holder: GdtAdHolder, var mediaAd: NativeMediaADData) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.mediaView?.visibility = View.VISIBLE
            holder.posterImage?.visibility = View.GONE
            holder.playButton?.visibility = View.GONE
            mediaAd.bindView(holder.mediaView, true)
            mediaAd.play()
        }
    }


}
