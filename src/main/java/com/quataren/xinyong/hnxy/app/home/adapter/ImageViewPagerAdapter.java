/*
 * Feeds home-page banner pages to a ViewPager: each page inflates an image layout and loads the
 * banner's image URL through Glide, or its local resource when the URL is empty, with a default
 * image as placeholder and error. When loop is true, getCount reports Integer.MAX_VALUE and every
 * position is folded back with position % size, so the pager can keep scrolling past the last
 * banner. A listener set through setOnItemClickListener receives the banner under a tapped image.
 * setItems swaps the backing list and calls notifyDataSetChanged so the pager rebuilds its pages.
 */
package com.quataren.xinyong.hnxy.app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.quataren.xinyong.hnxy.app.home.entity.BannerEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图
 */
public class ImageViewPagerAdapter extends PagerAdapter {

    /**
     * The constructor and setItems both replace null with an empty list, so getCount and
     * instantiateItem can call size() without a null check.
     */
    public List<BannerEntity> items;
    public LayoutInflater inflater;
    public RequestManager requestManager;
    /**
     * Read on every getCount, instantiateItem and click, so changing it needs notifyDataSetChanged
     * to keep page positions consistent.
     */
    public boolean loop = true;//默认循环

    public ImageViewPagerAdapter(Context context, List<BannerEntity> items) {
        if (items == null) {
            //noinspection unchecked
            this.items = new ArrayList();
        } else {
            this.items = items;
        }
        inflater = LayoutInflater.from(context);
        requestManager = Glide.with(context);
    }

    /**
     * Real number of banners, unlike getCount, which returns Integer.MAX_VALUE in loop mode.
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
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    /**
     * The current list is cleared before it is replaced, so a different list handed in earlier is
     * emptied as well.
     */
    public void setItems(List<BannerEntity> dataBeans) {
        // 清空图片
        if (dataBeans == null) {
            this.items.clear();
            //noinspection unchecked
            this.items = new ArrayList();
        } else {
            // Clearing the incoming list when it is the one already held would empty the new data
            // before it is stored.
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
        // With 3 banners and loop on, the pager sees Integer.MAX_VALUE pages; with loop off it
        // sees 3.
        return loop ? Integer.MAX_VALUE : items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        if (items.size() <= 0) {
            return null;
        }
        final View inflate = inflater.inflate(R.layout.item_image_view_pager, container, false);
        // 图片
        ImageView image = inflate.findViewById(R.id.iv_content);
        // Position is captured when the page is created, but items, loop and the listener are read
        // at tap time, so a listener set later still gets the tap.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                if (items.size() <= 0) {
                    return;
                }
                if (items2 != null) {
                    if (loop)
                        items2.onItemClick(items.get(position % items.size()));
                    else
                        items2.onItemClick(items.get(position));
                }
            }
        });
        BannerEntity dataBean;
        // 显示图片
        if (loop) {
            // Example: with 3 banners, page 7 shows items.get(7 % 3), which is the banner at index
            // 1.
            dataBean = items.get(position % items.size());
        } else {
            dataBean = items.get(position);
        }
        // A non-empty URL wins; otherwise the local image resource is loaded instead.
        if (!TextUtils.isEmpty(dataBean.getImageUrl())) {
            requestManager.load(dataBean.getImageUrl())
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_default_image)
                    .into(image);
        } else {
            requestManager.load(dataBean.getImageRes())
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_default_image)
                    .into(image);
        }
        // The same view is returned as the page key, which is why isViewFromObject can compare by
        // identity.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    public ItemClickListener items2;

    public void setOnItemClickListener(ItemClickListener items2) {
        this.items2 = items2;
    }

    public interface ItemClickListener {
        void onItemClick(BannerEntity item);
    }
}
