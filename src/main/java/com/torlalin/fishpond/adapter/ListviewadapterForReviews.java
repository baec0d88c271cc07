/*
 * Feeds a RecyclerView a fixed set of review rows, each inflated from reviews_list_row and wrapped
 * in a MyWidgetContainer. No data is bound, so every row shows the layout as designed.
 */
package com.torlalin.fishpond.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlalin.fishpond.R;

public class ListviewadapterForReviews extends RecyclerView.Adapter {
    Context ctx;
    public ListviewadapterForReviews(Context ctx){
        this.ctx=ctx;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take the parent's layout params
        // while the RecyclerView adds it itself.
        View VG_View = LayoutInflater.from(parent.getContext()).inflate(R.layout.reviews_list_row,parent,false);
        return new ListviewadapterForReviews.MyWidgetContainer(VG_View);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound, so rows keep the layout's own content.

    }
    @Override
    public int getItemCount() {
        // A fixed count, so the list shows four rows whatever the context holds.
        return 4;
    }
    public class MyWidgetContainer extends RecyclerView.ViewHolder{
        public MyWidgetContainer(View itemView) {
            super(itemView);


        }
    }
}
