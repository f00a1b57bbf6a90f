/*
 * Holds the banner view of the header row, which ArtListAllAdapter fills with the record's
 * activities.
 */
package com.zenreren.wcz.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zenreren.wcz.R;

public class ArtListItemTypeHeaderAD extends RecyclerView.ViewHolder {

    public BGABanner bgaBanner;

    public ArtListItemTypeHeaderAD(View itemView) {
        super(itemView);
        // The layout must have a BGABanner under this id for the cast to work.
        bgaBanner = (BGABanner) itemView.findViewById(R.id.banner_guide_content);

    }
}
