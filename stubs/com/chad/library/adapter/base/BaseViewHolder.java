// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder, which no registry serves here.
// MessageViewHolder only needs a RecyclerView.ViewHolder made from a View.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
