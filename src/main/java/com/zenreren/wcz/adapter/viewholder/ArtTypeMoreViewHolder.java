/*
 * Holds the single text view of a popup row that shows one article type name.
 */
package com.zenreren.wcz.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenreren.wcz.R;

public class ArtTypeMoreViewHolder extends RecyclerView.ViewHolder {
    public TextView moreTypeTxt;

    public ArtTypeMoreViewHolder(View itemView) {
        super(itemView);
        // This view both shows the type name and receives the row's tap.
        moreTypeTxt = (TextView) itemView.findViewById(R.id.tv_pop_load_more_type);
    }
}
