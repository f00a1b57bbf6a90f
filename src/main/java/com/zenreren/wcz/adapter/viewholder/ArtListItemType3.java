/*
 * Holds the views of a three-image article row: a clickable parent, three texts and three image
 * views, all found once when the holder is created. ArtListAllAdapter loads the three
 * comma-separated picture URLs into imageView1 to imageView3 in order and sends taps on
 * llParentType3 to its listener.
 */
package com.zenreren.wcz.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenreren.wcz.R;

public class ArtListItemType3 extends RecyclerView.ViewHolder {

    public LinearLayout llParentType3;
    public TextView title, readCount, readPrice;
    public ImageView imageView1, imageView2, imageView3;

    public ArtListItemType3(View itemView) {
        super(itemView);
        // The casts need the layout to have views of these classes under these ids, or the
        // constructor throws.
        llParentType3 = (LinearLayout) itemView.findViewById(R.id.ll_item_parent_type3_layout);
        title = (TextView) itemView.findViewById(R.id.tv_item_art_list_type3_title);
        readCount = (TextView) itemView.findViewById(R.id.tv_item_art_list_type3_read_count);
        readPrice = (TextView) itemView.findViewById(R.id.tv_item_art_list_type3_read_price);
        // These views stay as they were unless the picture string splits into exactly three parts.
        imageView1 = (ImageView) itemView.findViewById(R.id.image_item_art_list_type3_more1);
        imageView2 = (ImageView) itemView.findViewById(R.id.image_item_art_list_type3_more2);
        imageView3 = (ImageView) itemView.findViewById(R.id.image_item_art_list_type3_more3);

    }
}
