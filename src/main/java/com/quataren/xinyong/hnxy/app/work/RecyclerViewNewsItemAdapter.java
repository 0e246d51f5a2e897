/*
 * Shows WorkItemEntity objects as rows with a background image, an arrow image, a title and a
 * subtitle, and passes taps to one optional listener. The adapter owns a mutable list. addItems
 * appends and announces the inserted range. setItems empties the list, posts a full refresh, then
 * appends through addItems. onBindViewHolder picks each image from a URL first, then a positive
 * local resource id, and otherwise clears it through Glide. onCreateViewHolder inflates the row
 * layout, and ItemHolder looks up its four child views once.
 */
package com.quataren.xinyong.hnxy.app.work;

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

import com.quataren.xinyong.hnxy.app.work.entity.WorkItemEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: RecyclerView新闻列表项适配器
 */
public class RecyclerViewNewsItemAdapter extends RecyclerView.Adapter<RecyclerViewNewsItemAdapter.ItemHolder> {
    public LayoutInflater inflater;

    /**
     * 请求管理器
     */
    public RequestManager requestManager;

    public List<WorkItemEntity> items;

    //点击事件监听器
    public OnItemClickListener onItemClickListener;

    /**
     * RecyclerAdapter构造方法
     * 传进来的列表为空时，默认创建一个空集合，方便后面更新。
     */
    public RecyclerViewNewsItemAdapter(Context context, List<WorkItemEntity> items) {
        this.inflater = LayoutInflater.from(context);
        // Glide requests are made through the given context, so image loads follow that context's
        // lifecycle.
        this.requestManager = Glide.with(context);
        if (null != items) {
            // A non-null list is kept by reference, so later additions and clears also change the
            // caller's list.
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    /**
     * 批量添加新闻列表项数据
     */
    public void addItems(List<WorkItemEntity> newsItems) {
        if (null != newsItems) {
            // Example: with 3 items present and 2 new ones, start is 3 and positions 3 to 4 are
            // announced as inserted; a null argument changes nothing.
            int start = items.size();
            items.addAll(newsItems);
            notifyItemRangeInserted(start, newsItems.size());
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final WorkItemEntity itemEntity = items.get(position);
        String backgroundUrl = itemEntity.getIconUrl();
        // The URL wins whenever it is non-empty; the local resource id is only consulted when the
        // URL is null or empty.
        if (TextUtils.isEmpty(backgroundUrl)) {
            // 从本地资源加载背景图
            int bgRes = itemEntity.getIconResource();
            if (bgRes > 0) {
                requestManager.load(bgRes).into(holder.backgroundImage);
            } else {
                // Rows are recycled, so clearing stops a reused holder from keeping the previous
                // row's picture and cancels any load still pending on that view.
                requestManager.clear(holder.backgroundImage);
            }
        } else {
            // 通过URL加载网络图片
            requestManager.load(backgroundUrl).into(holder.backgroundImage);
        }
        String arrowUrl = itemEntity.getArrowUrl();
        if (TextUtils.isEmpty(arrowUrl)) {
            // 从本地资源加载箭头图
            int arrowRes = itemEntity.getArrowResource();
            if (arrowRes > 0) {
                requestManager.load(arrowRes).into(holder.arrowImage);
            } else {
                requestManager.clear(holder.arrowImage);
            }
        } else {
            // 通过URL加载网络图片
            requestManager.load(arrowUrl).into(holder.arrowImage);
        }
        String title = itemEntity.getTitle();
        if (TextUtils.isEmpty(title)) {
            holder.titleView.setText("暂无标题");
        } else {
            holder.titleView.setText(itemEntity.getTitle());
        }

        String subtitle = itemEntity.getSubTitle();
        // The subtitle is reset to empty text rather than left alone, so a recycled row never
        // shows an older row's subtitle.
        if (TextUtils.isEmpty(subtitle)) {
            holder.subtitleView.setText("");
        } else {
            holder.subtitleView.setText(itemEntity.getSubTitle());
        }
        // The lambda captures the position and entity of this bind, and those are what the click
        // reports.
        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(holder, position, itemEntity, v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_recycler_view_news_item, parent, false);
        return new ItemHolder(root);
    }

    /**
     * A null list leaves the current items untouched. Otherwise the old rows are removed with a
     * full refresh before the new ones are inserted as a range.
     */
    public final void setItems(List<WorkItemEntity> itemList) {
        if (null != itemList) {
            this.items.clear();
            notifyDataSetChanged();
            addItems(itemList);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * @Description: RecyclerView的ViewHolder
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;
        public ImageView arrowImage;
        public TextView titleView;
        public TextView subtitleView;

        /**
         * The four child views are found once per holder and reused on every bind.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.iv_background);
            arrowImage = itemView.findViewById(R.id.iv_arrow);
            titleView = itemView.findViewById(R.id.tv_title);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
        }
    }

    /**
     * @Description 分发点击事件
     */
    private void dispatchItemClick(ItemHolder holder, int position, WorkItemEntity itemEntity, View v) {
        // Reading the field once means a tap with no listener set is simply ignored.
        OnItemClickListener listener = onItemClickListener;
        if (null != listener) {
            listener.onItemClick(holder.itemView, position, itemEntity);
        }
    }

    /**
     * @Description: 接口定义RecyclerView点击事件回调
     */
    public interface OnItemClickListener {
        /**
         * Receives the row view, the position captured at bind time and the bound entity.
         */
        void onItemClick(View view, int position, WorkItemEntity itemEntity);
    }
}
