/*
 * Feeds a ViewPager of scrolling news headlines on the home page: each page inflates a text layout
 * and shows one news item's title, trimmed, or 暂无标题 when the title is empty. When loop is true,
 * getCount reports Integer.MAX_VALUE and each position is mapped to position % size, so headlines
 * repeat without end. Taps on a headline go to the listener set through setOnItemClickListener,
 * and setItems swaps the list and calls notifyDataSetChanged.
 */
package com.quataren.xinyong.hnxy.app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播播报信息
 */
public class MessageViewPagerAdapter extends PagerAdapter {

    /**
     * Never null after construction or setItems, which replace null with an empty list.
     */
    public List<BaseNewsListEntity.ListBean> items;
    public LayoutInflater inflater;
    /**
     * Also decides how positions map to items in instantiateItem and in the click handler.
     */
    public boolean loop = true;//默认循环

    public MessageViewPagerAdapter(Context context, List<BaseNewsListEntity.ListBean> items) {
        if (items == null) {
            //noinspection unchecked
            this.items = new ArrayList();
        } else {
            this.items = items;
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * Actual headline count, whereas getCount reports Integer.MAX_VALUE in loop mode.
     */
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        if (items.size() <= 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object == null) {
            return;
        }
        // The object is the view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    /**
     * Clearing first also empties a different list passed in earlier, since it is the same object
     * the caller handed in; the list already held is kept when it is passed again.
     */
    public void setItems(List<BaseNewsListEntity.ListBean> dataBeans) {
        // 清空数据
        if (dataBeans == null) {
            this.items.clear();
            //noinspection unchecked
            this.items = new ArrayList();
        } else {
            if (this.items != dataBeans) {
                this.items.clear();
            }
            this.items = dataBeans;
        }
        // 更新VIEW
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items.size() <= 0) {
            return 0;
        }
        // With 4 headlines and loop on the pager sees Integer.MAX_VALUE pages, otherwise exactly
        // 4.
        return loop ? Integer.MAX_VALUE : items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        if (items.size() <= 0) {
            return null;
        }
        final View inflate = inflater.inflate(R.layout.item_message_view_pager, container, false);
        // 标题
        TextView image = inflate.findViewById(R.id.tv_content);
        // The listener, items and loop are read when the tap happens, not when the page is built.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                if (items.size() <= 0) {
                    return;
                }
                if (itemClickListener != null) {
                    if (loop)
                        itemClickListener.onItemClick(items.get(position % items.size()));
                    else
                        itemClickListener.onItemClick(items.get(position));
                }
            }
        });
        BaseNewsListEntity.ListBean dataBean;
        // 显示标题
        if (loop) {
            // Example: with 4 headlines, page 10 shows the item at index 10 % 4 = 2.
            dataBean = items.get(position % items.size());
        } else {
            dataBean = items.get(position);
        }
        // An empty title shows fixed placeholder text instead of a blank page.
        if (TextUtils.isEmpty(dataBean.getAR_TITLE())) {
            image.setText("暂无标题");
        } else {
            image.setText(dataBean.getAR_TITLE().trim());
        }

        // Returning the added view lets isViewFromObject match pages by identity.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Taps do nothing while this is null.
     */
    public ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener items2) {
        this.itemClickListener = items2;
    }

    public interface ItemClickListener {
        void onItemClick(BaseNewsListEntity.ListBean item);
    }
}
