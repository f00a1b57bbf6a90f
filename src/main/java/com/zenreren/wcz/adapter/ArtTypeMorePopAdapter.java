/*
 * Shows a list of article type names, one text row per type, inside a popup. A tap on a row's text
 * is passed to the listener set with setRecylerViewOnClickListener, together with that row's
 * position.
 */
package com.zenreren.wcz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenreren.wcz.R;
import com.zenreren.wcz.adapter.listener.RecylerViewOnClickListener;
import com.zenreren.wcz.adapter.viewholder.ArtTypeMoreViewHolder;
import com.zenreren.wcz.network.response.ArtTypeResponse;

import java.util.List;

public class ArtTypeMorePopAdapter extends RecyclerView.Adapter<ArtTypeMoreViewHolder> {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference; a null list gives zero rows.
     */
    private List<ArtTypeResponse.ArticleTypesBean> list;
    private RecylerViewOnClickListener listener;

    public ArtTypeMorePopAdapter(Context context, List<ArtTypeResponse.ArticleTypesBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ArtTypeMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so no view type override is needed.
        return new ArtTypeMoreViewHolder(inflater.inflate(R.layout.item_pop_load_more_type,parent,false));
    }

    @Override
    public void onBindViewHolder(ArtTypeMoreViewHolder holder, final int position) {
        holder.moreTypeTxt.setText(list.get(position).getArt_typename());
        holder.moreTypeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are dropped.
                if(listener != null){
                    listener.onRecylerViewClickListener(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Can be called before or after the rows are bound, because the click handler reads the field
     * when the tap happens.
     */
    public void setRecylerViewOnClickListener(RecylerViewOnClickListener listener){
        this.listener = listener;
    }

}
