/*
 * Binds a list of icon-and-title entries into rows inflated from item_recycler_view_dialog,
 * loading each icon through Glide and hiding the icon or title view when the entry has none. The
 * constructor fixes the inflater, image loader and backing list. onCreateViewHolder inflates a
 * row, and ItemHolder looks up its two child views once. onBindViewHolder fills them and attaches
 * a click handler that forwards to the optional listener given to setOnItemClickListener. The list
 * is kept by reference, so a caller that changes it must notify the adapter itself.
 */
package com.quataren.xinyong.hnxy.app.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.quataren.xinyong.hnxy.app.main.entity.RecyclerViewItemEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewHeadAdapter extends RecyclerView.Adapter<RecyclerViewHeadAdapter.ItemHolder> {
    public RequestManager imageLoader;
    public LayoutInflater inflater;
    /**
     * Never null after construction: a null list passed to the constructor becomes an empty one,
     * so getItemCount returns 0 instead of failing.
     */
    public List<RecyclerViewItemEntity> items;

    public interface OnItemClickListener {
        void onItemClick(View view, int i, RecyclerViewItemEntity recyclerViewItemEntity);
    }

    public OnItemClickListener onItemClickListener;

    public RecyclerViewHeadAdapter(Context context, List<RecyclerViewItemEntity> list) {
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = Glide.with(context);
        if (list != null) {
            this.items = list;
        } else {
            this.items = new ArrayList<>();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener2) {
        this.onItemClickListener = onItemClickListener2;
    }

    /**
     * The view argument is not used; the listener always receives the row's itemView, the bound
     * position and its entry, and nothing happens while no listener is set.
     */
    private void notifyItemClick(ItemHolder itemHolder, int i, RecyclerViewItemEntity recyclerViewItemEntity, View view) {
        OnItemClickListener onItemClickListener2 = this.onItemClickListener;
        if (onItemClickListener2 != null) {
            onItemClickListener2.onItemClick(itemHolder.itemView, i, recyclerViewItemEntity);
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, final int i) {
        final RecyclerViewItemEntity recyclerViewItemEntity = this.items.get(i);
        // An icon resource of zero or below means the entry has no icon, so the view is hidden
        // rather than loaded; ic_default_image is shown while loading and if loading fails.
        if (recyclerViewItemEntity.getIconResource() <= 0) {
            itemHolder.iconView.setVisibility(View.GONE);
        } else {
            this.imageLoader.load(recyclerViewItemEntity.getIconResource()).placeholder(R.mipmap.ic_default_image).error(R.mipmap.ic_default_image).into(itemHolder.iconView);
            itemHolder.iconView.setVisibility(View.VISIBLE);
        }
        // Visibility is set on both branches because a recycled holder may still carry the state
        // of the row it showed before.
        if (TextUtils.isEmpty(recyclerViewItemEntity.getTitle())) {
            itemHolder.titleView.setVisibility(View.GONE);
        } else {
            itemHolder.titleView.setText(recyclerViewItemEntity.getTitle());
            itemHolder.titleView.setVisibility(View.VISIBLE);
        }

        // The click handler is replaced on every bind and captures the position passed in at bind
        // time, not a live adapter position.
        itemHolder.itemView.setOnClickListener(v -> {
            notifyItemClick(itemHolder, i, recyclerViewItemEntity, v);
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent's
        // layout params still apply to it.
        return new ItemHolder(this.inflater.inflate(R.layout.item_recycler_view_dialog, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;

        public ItemHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
