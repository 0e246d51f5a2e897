/*
 * Binds category entries into grid cells showing an optional icon and title, loading icons through
 * Glide with a default image as placeholder and error. The base adapter is told through
 * setExtraViewTypeCallback to call back here for its extra view type, which gets an empty holder
 * around the inherited placeholderView and no binding.
 */
package com.quataren.xinyong.hnxy.app.home.allsearchtype;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.main.entity.RecyclerViewItemEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

public class AllSearchTypeAdapter extends BaseRecyclerAdapter<RecyclerViewItemEntity>
        implements BaseRecyclerAdapter.ExtraViewTypeCallback {

    /**
     * Created once in the constructor and reused for every bound cell.
     */
    public com.bumptech.glide.RequestManager requestManager;

    public AllSearchTypeAdapter(Context context, int layoutType) {
        super(context, layoutType);
        // 初始化ItemType
        setExtraViewTypeCallback(this);
        // 初始化图片加载
        requestManager = com.bumptech.glide.Glide.with(context);
    }


    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // Wraps the inherited placeholderView, so this holder has no views of its own to bind.
        return new EmptyViewHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycler_view_dialog2, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, RecyclerViewItemEntity item, int position) {
        ItemViewHolder holder1 = (ItemViewHolder) holder;

        // 图标
        if (item.getIconResource() <= 0) {
            holder1.icon.setVisibility(View.GONE);
        } else {
            requestManager.load(item.getIconResource())
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_default_image)
                    .into(holder1.icon);
            // Visibility is set back explicitly because holders are recycled and may carry GONE
            // from an earlier item.
            holder1.icon.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getTitle())) {
            // An empty title hides the text view; a later item sets it visible again, as holders
            // are reused.
            holder1.title.setVisibility(View.GONE);
        } else {
            holder1.title.setText(item.getTitle());
            holder1.title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty because the placeholder needs no per-position data.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {
        //空布局持有者
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
