/*
 * Turns a list of BaseRedBlackTypeEntity items into RecyclerView rows that each show an icon and a
 * title, on top of BaseRecyclerAdapter. The constructor registers the adapter as its own
 * ExtraViewTypeCallback, so it provides the holder methods for the extra row as well as for data
 * rows. Each data row takes its icon from the entity type and its title from the entity name.
 */
package com.quataren.xinyong.hnxy.app.work;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

public class WorkFragmentAdapter extends BaseRecyclerAdapter<BaseRedBlackTypeEntity> implements BaseRecyclerAdapter.ExtraViewTypeCallback {

    /**
     * Glide request manager bound to the adapter's context. It is public so that callers can load
     * images through it.
     */
    public com.bumptech.glide.RequestManager imageLoader;

    public WorkFragmentAdapter(Context context, int layoutType) {
        super(context, layoutType);

        imageLoader = com.bumptech.glide.Glide.with(this.context);

        // The adapter acts as its own ExtraViewTypeCallback and supplies the createExtraViewHolder
        // and bindExtraViewHolder methods below.
        setExtraViewTypeCallback(this);
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // Wraps the inherited placeholderView instead of inflating a layout, so the extra row
        // shows that single view as it is.
        return new EmptyViewHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Every data row inflates item_work_fragment, whatever its itemType. Passing attachToRoot
        // false leaves attaching the row to the RecyclerView.
        return new WorkItemViewHolder(inflater.inflate(R.layout.item_work_fragment, parent, false));
    }

    /**
     * Empty, because the placeholder row has no per-position data to bind.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, BaseRedBlackTypeEntity entity, int position) {
        // The cast holds because onCreateItemViewHolder creates only WorkItemViewHolder for data
        // rows.
        WorkItemViewHolder mHolder = (WorkItemViewHolder) holder;
        // Calling equals on the constant makes a null type safe. For example, "red" gives the red
        // icon, while "black", "" or null all give the black icon.
        if ("red" .equals(entity.getType())) {
            mHolder.icon.setImageResource(R.mipmap.icon_redblack_red);
        } else {
            mHolder.icon.setImageResource(R.mipmap.icon_redblack_black);
        }

        String name = entity.getName();
        // A null or empty name shows "未知类型" (unknown type) instead of leaving the title blank.
        if (TextUtils.isEmpty(name)) {
            mHolder.title.setText("未知类型");
        } else {
            mHolder.title.setText(name);
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Finds the icon and title views once for each inflated row, so bindItem does not search the
     * view tree on every bind.
     */
    public static final class WorkItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

        public WorkItemViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
