/*
 * Holds the views of an ad row, found once from the row layout. ArtListAllAdapter writes only the
 * title; the parent, counts, price and image are looked up but not filled there.
 */
package com.zenreren.wcz.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenreren.wcz.R;

public class ArtListItemType4 extends RecyclerView.ViewHolder {

    public LinearLayout llParentType4;
    public TextView title,readCount, readPrice;
    public ImageView image;


    public ArtListItemType4(View itemView) {
        super(itemView);
        // The casts need matching view classes in the ad layout under these ids.
        llParentType4 = (LinearLayout) itemView.findViewById(R.id.ll_item_parent_type4_layout);
        title = (TextView) itemView.findViewById(R.id.tv_item_art_list_type4_title);
        readCount = (TextView) itemView.findViewById(R.id.tv_item_art_list_type4_read_count);
        readPrice = (TextView) itemView.findViewById(R.id.tv_item_art_list_type4_read_price);
        image = (ImageView) itemView.findViewById(R.id.image_item_art_list_type4_image);

    }
}
