/*
 * Adapts a list of article records to a RecyclerView, picking one of four row layouts for each
 * record from its flags and its picture string. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills the row according to the holder's
 * class. Header rows hold a banner whose clicks cast the context to MainActivity, so the adapter
 * must be built with a MainActivity context. Taps on an article row go to the listener passed to
 * setOnRecylerViewOnClickListener, together with the row position.
 */
package com.zenreren.wcz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.zenreren.wcz.R;
import com.zenreren.wcz.activity.main.MainActivity;
import com.zenreren.wcz.adapter.listener.RecylerViewOnClickListener;
import com.zenreren.wcz.adapter.viewholder.ArtListItemType1;
import com.zenreren.wcz.adapter.viewholder.ArtListItemType3;
import com.zenreren.wcz.adapter.viewholder.ArtListItemType4;
import com.zenreren.wcz.adapter.viewholder.ArtListItemTypeHeaderAD;
import com.zenreren.wcz.network.response.ArtNewsListResponse;
import com.zenreren.wcz.utils.UIHelper;
import com.zenreren.wcz.utils.UtilsLog;

import java.util.ArrayList;
import java.util.List;

public class ArtListAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The backing list is kept by reference and read by index in every callback; a null list
     * counts as empty in getItemCount only.
     */
    private List<ArtNewsListResponse.ArticlesBean> list;
    private LayoutInflater inflater;
    private ArtNewsListResponse artNewsListResponse;
    /**
     * Stays null until a caller sets it; while it is null, row taps do nothing.
     */
    private RecylerViewOnClickListener listener;

    /**
     * RecyclerView matches recycled holders to rows by these ids, so each value must differ from
     * the others and must map to its own branch in onCreateViewHolder.
     */
    private final int TYPE_HEADER_AD = 9;
    private final int TYPE_ONE_IMAGE = 10;
    private final int TYPE_THREE_IMAGE = 11;
    private final int TYPE_AD = 12;

    public ArtListAllAdapter(Context context, List<ArtNewsListResponse.ArticlesBean> list, ArtNewsListResponse res) {
        this.context = context;
        this.list = list;
        this.artNewsListResponse = res;
        inflater = LayoutInflater.from(context);
    }

    public void setOnRecylerViewOnClickListener(RecylerViewOnClickListener listener){
        this.listener = listener;
    }

    // Header banner, ad, three-image item (exactly three comma-separated pictures) or one-image item
    @Override
    public int getItemViewType(int position) {
        // The starting 0 is always replaced, because every branch below assigns a type.
        int type = 0;
        // The order of the tests decides ties: a record with both is_header "1" and ad "1" becomes
        // TYPE_HEADER_AD, and the ad flag wins over any picture count.
        if (list.get(position).getIs_header().equals("1")) {
            type = TYPE_HEADER_AD;
        } else if (list.get(position).getAd().equals("1")) {
            type = TYPE_AD;
        } else if (list.get(position).getArt_pic().indexOf(",") > 0) {
            String[] paths = list.get(position).getArt_pic().split(",");
            if (paths.length == 3) {
                type = TYPE_THREE_IMAGE;
            } else {
                type = TYPE_ONE_IMAGE;
            }
        } else {
            type = TYPE_ONE_IMAGE;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each type inflates its own layout without attaching it to the parent. Any unknown type
        // falls back to the one-image layout.
        return viewType == TYPE_HEADER_AD ? new ArtListItemTypeHeaderAD(inflater.inflate(R.layout.item_art_list_type_header_ad, parent, false)) :
                viewType == TYPE_ONE_IMAGE ? new ArtListItemType1(inflater.inflate(R.layout.item_art_list_type1, parent, false)) :
                        viewType == TYPE_THREE_IMAGE ? new ArtListItemType3(inflater.inflate(R.layout.item_art_list_type3, parent, false)) :
                                viewType == TYPE_AD ? new ArtListItemType4(inflater.inflate(R.layout.item_art_list_type4, parent, false)) :
                                        new ArtListItemType1(inflater.inflate(R.layout.item_art_list_type1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ArtNewsListResponse.ArticlesBean bean = list.get(position);

        // The banner is bound only when the record has at least one activity; otherwise the holder
        // is left as it was.
        if (holder instanceof ArtListItemTypeHeaderAD && bean.getActivitys() != null && bean.getActivitys().size() > 0) {
            // The three lists are filled in step, so the index i that the banner passes back on a
            // click points to the same activity in both titles and URLs.
            final List<String> adUrls = new ArrayList<>();
            final List<String> adTitles = new ArrayList<>();
            List<String> activitypics = new ArrayList<>();
            for (int i = 0; i < bean.getActivitys().size(); i++) {
                adTitles.add(bean.getActivitys().get(i).getTitle());
                adUrls.add(bean.getActivitys().get(i).getUrl());
                activitypics.add(bean.getActivitys().get(i).getActivitypic());
            }
            ((ArtListItemTypeHeaderAD) holder).bgaBanner.setData(activitypics, adTitles);
            ((ArtListItemTypeHeaderAD) holder).bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(final BGABanner bgaBanner, ImageView imageView, String url, int i) {
                    // Loads the picture as a bitmap and shows the launcher icon while it loads and
                    // when it fails.
                    Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageView);
                }
            });
            ((ArtListItemTypeHeaderAD) holder).bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                @Override
                public void onBannerItemClick(BGABanner bgaBanner, ImageView imageView, String s, int i) {

                    UtilsLog.e("adapter", "点击了 ==" + s + ",i = " + i);
                    // An activity with an empty URL ignores clicks.
                    if (adUrls.get(i).equals("")) {
                        return;
                    }
                    // Opens the carousel ad screen with the title and URL at the clicked index.
                    UIHelper.toLunBoAdActivity((MainActivity) context, adTitles.get(i), adUrls.get(i));

                }
            });

        }

        if (holder instanceof ArtListItemType1) {
            ((ArtListItemType1) holder).title.setText("" + bean.getArt_title());
            ((ArtListItemType1) holder).readCount.setText(bean.getReadcount() + "阅读");
            ((ArtListItemType1) holder).readPrice.setText("" + bean.getReadprice());
            // Holders are recycled, so visibility must be set in both branches. Without the GONE
            // branch, a row would keep the recommended tag from the row it last showed.
            if (bean.getArticlemodel().equals("2")) {
                ((ArtListItemType1) holder).tuijian.setVisibility(View.VISIBLE);
            } else {
                ((ArtListItemType1) holder).tuijian.setVisibility(View.GONE);
            }
            // Loads art_pic unchanged as a single URL, with the logo as placeholder and error
            // image.
            Glide.with(context).load(bean.getArt_pic()).asBitmap().placeholder(R.mipmap.logo)
                    .error(R.mipmap.logo).into(((ArtListItemType1) holder).image);
            ((ArtListItemType1) holder).llParentType1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when the row was bound.
                    if (listener != null) {
                        listener.onRecylerViewClickListener(view, position);
                    }
                }
            });
        } else if (holder instanceof ArtListItemType3) {
            ((ArtListItemType3) holder).title.setText("" + bean.getArt_title());
            ((ArtListItemType3) holder).readCount.setText(bean.getReadcount() + "阅读");
            ((ArtListItemType3) holder).readPrice.setText("" + bean.getReadprice());
            // Repeats the test from getItemViewType, so pictures load only for strings with
            // exactly three comma-separated parts; the parts go in order to the three image views.
            if (bean.getArt_pic().indexOf(",") > 0) {
                String[] images = bean.getArt_pic().split(",");
                if (images.length == 3) {
                    Glide.with(context).load(images[0]).asBitmap().placeholder(R.mipmap.logo)
                            .error(R.mipmap.logo).into(((ArtListItemType3) holder).imageView1);
                    Glide.with(context).load(images[1]).asBitmap().placeholder(R.mipmap.logo)
                            .error(R.mipmap.logo).into(((ArtListItemType3) holder).imageView2);
                    Glide.with(context).load(images[2]).asBitmap().placeholder(R.mipmap.logo)
                            .error(R.mipmap.logo).into(((ArtListItemType3) holder).imageView3);
                }
            }
            ((ArtListItemType3) holder).llParentType3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRecylerViewClickListener(view, position);
                    }
                }
            });
        } else if (holder instanceof ArtListItemType4) {
            ((ArtListItemType4) holder).title.setText("广告标题");
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter built before data arrives shows no rows.
        return list == null ? 0 : list.size();
    }


    /**
     * Holds a fixed image URL and title in private fields, with no constructor logic and no
     * accessors.
     */
    public class TestEntity1 {
        private String imageUrl = "http://cdn.example/homepic/bz0530.jpg";
        private String title = "标题";

    }
}
