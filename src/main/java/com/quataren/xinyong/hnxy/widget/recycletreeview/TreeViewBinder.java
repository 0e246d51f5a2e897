package com.quataren.xinyong.hnxy.widget.recycletreeview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes and fills the holder for one row layout (getLayoutId) of a TreeViewAdapter.
 */
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode node);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
