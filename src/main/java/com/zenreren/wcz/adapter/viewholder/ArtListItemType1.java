/*
 * Holds the views of a one-image article row. They are looked up once in the constructor, so
 * binding the row does not repeat findViewById. ArtListAllAdapter writes the texts and the image,
 * switches the tuijian tag's visibility, and attaches the click handler to llParentType1.
 */
package com.zenreren.wcz.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenreren.wcz.R;

public class ArtListItemType1 extends RecyclerView.ViewHolder {

    public LinearLayout llParentType1;
    public TextView title, readCount, readPrice,tuijian;
    public ImageView image;

    public ArtListItemType1(View itemView) {
        super(itemView);
        // Each cast assumes the layout has a view of that class under this id; any other class
        // throws ClassCastException here.
        llParentType1 = (LinearLayout) itemView.findViewById(R.id.ll_item_parent_type1_layout);
        title = (TextView) itemView.findViewById(R.id.tv_item_art_list_type1_title);
        readCount = (TextView) itemView.findViewById(R.id.tv_item_art_list_type1_read_count);
        readPrice = (TextView) itemView.findViewById(R.id.tv_item_art_list_type1_read_price);
        image = (ImageView) itemView.findViewById(R.id.image_item_art_list_type1_image);

        // The adapter shows this tag only for records whose articlemodel is "2".
        tuijian = (TextView) itemView.findViewById(R.id.tv_item_art_list_type1_tuijian);
    }
}
