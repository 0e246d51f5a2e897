/*
 * Shows a list of icon-and-title entries in rows inflated from item_recycler_view_dialog2, loading
 * icons with Glide and hiding whichever of the icon or title an entry lacks. The constructor
 * stores the inflater, image loader and list. onCreateViewHolder builds a row whose ItemHolder
 * finds its icon and title views once. onBindViewHolder fills those views for a position and
 * routes row clicks to the listener registered through setOnItemClickListener, if there is one.
 * The list is the caller's own object, so later changes need an explicit notify call.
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

public class RecyclerViewHomeSearchTypeAdapter extends RecyclerView.Adapter<RecyclerViewHomeSearchTypeAdapter.ItemHolder> {
    public RequestManager imageLoader;
    public LayoutInflater inflater;
    /**
     * Never null: the constructor swaps a null argument for an empty list, so an adapter built
     * without data simply shows no rows.
     */
    public List<RecyclerViewItemEntity> items;

    public interface OnItemClickListener {
        void onItemClick(View view, int i, RecyclerViewItemEntity recyclerViewItemEntity);
    }

    public OnItemClickListener onItemClickListener;

    public RecyclerViewHomeSearchTypeAdapter(Context context, List<RecyclerViewItemEntity> list) {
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
     * Ignores the clicked view it is given and always reports the holder's itemView together with
     * the position and entry captured at bind time; without a listener the click is dropped.
     */
    private void notifyItemClick(ItemHolder itemHolder, int i, RecyclerViewItemEntity recyclerViewItemEntity, View view) {
        OnItemClickListener onItemClickListener2 = this.onItemClickListener;
        if (onItemClickListener2 != null) {
            onItemClickListener2.onItemClick(itemHolder.itemView, i, recyclerViewItemEntity);
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        final RecyclerViewItemEntity recyclerViewItemEntity = this.items.get(i);
        // Resource ids of zero or less mark an entry without an icon and collapse the view with
        // GONE; otherwise Glide loads the id and falls back to ic_default_image while loading or
        // on error.
        if (recyclerViewItemEntity.getIconResource() <= 0) {
            itemHolder.iconView.setVisibility(View.GONE);
        } else {
            this.imageLoader.load(recyclerViewItemEntity.getIconResource()).placeholder(R.mipmap.ic_default_image).error(R.mipmap.ic_default_image).into(itemHolder.iconView);
            itemHolder.iconView.setVisibility(View.VISIBLE);
        }
        // Both branches set visibility explicitly because holders are reused, and a title hidden
        // for one entry would otherwise stay hidden for the next.
        if (TextUtils.isEmpty(recyclerViewItemEntity.getTitle())) {
            itemHolder.titleView.setVisibility(View.GONE);
        } else {
            itemHolder.titleView.setText(recyclerViewItemEntity.getTitle());
            itemHolder.titleView.setVisibility(View.VISIBLE);
        }
        // A fresh lambda is set on each bind, holding the position i as it was when this row was
        // bound.
        itemHolder.itemView.setOnClickListener(v -> notifyItemClick(itemHolder, i, recyclerViewItemEntity, v));

    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the parent only supplies layout params; RecyclerView attaches
        // the row itself.
        return new ItemHolder(this.inflater.inflate(R.layout.item_recycler_view_dialog2, viewGroup, false));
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
