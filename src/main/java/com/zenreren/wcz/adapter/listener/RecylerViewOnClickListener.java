/*
 * Callback for taps and long taps on a RecyclerView row, identified by the row's position.
 */
package com.zenreren.wcz.adapter.listener;

import android.view.View;

public interface RecylerViewOnClickListener {
     void onRecylerViewClickListener(View v, int position);
       void onRecylerViewLongClickListener(View v, int position);
}
