/*
 * Renders BaseNewsListEntity.ListBean items as news rows in a RecyclerView, on top of
 * BaseRecyclerAdapter. Item rows use NewsViewHolder and are filled in bindItemViewHolder from the
 * bean's thumbnail, title, publish time, source and author. The extra view type, registered
 * through the callback in the constructor, only shows the base class's placeholderView. Thumbnails
 * load through one Glide RequestManager built from the adapter's context.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

public class BaseNewsListAdapter extends BaseRecyclerAdapter<BaseNewsListEntity.ListBean> implements BaseRecyclerAdapter.ExtraViewTypeCallback {

    /**
     * Field initializers run after the super constructor, so this reads context as the base class
     * holds it by then.
     */
    public com.bumptech.glide.RequestManager mRequestManager = com.bumptech.glide.Glide.with(context);

    public BaseNewsListAdapter(Context context, int layoutType) {
        super(context, layoutType);
        // Registering itself makes the base adapter call createExtraViewHolder and
        // bindExtraViewHolder here.
        setExtraViewTypeCallback(this);
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // The extra holder wraps placeholderView directly, so bindExtraViewHolder has nothing to
        // fill.
        return new SimpleViewHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(inflater.inflate(R.layout.item_base_news_list, parent, false));
    }

    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, BaseNewsListEntity.ListBean data, int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;

        // A non-empty thumbnail URL loads with a 10% size preview first and the default image as
        // both placeholder and error image; the casts only re-type the builder for the into call.
        // Without a URL the image is hidden. Both branches set visibility, so a recycled row never
        // keeps the old state.
        if (!TextUtils.isEmpty(data.getAR_THUMB())) {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) mRequestManager.load(data.getAR_THUMB())
                    .thumbnail(0.1f)
                    .placeholder(R.mipmap.ic_default_image))
                    .error(R.mipmap.ic_default_image))
                    .into(viewHolder.thumbImage);
            viewHolder.thumbImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.thumbImage.setVisibility(View.GONE);
        }

        // A non-empty title is trimmed before display; otherwise a fixed placeholder is shown.
        if (TextUtils.isEmpty(data.getAR_TITLE())) {
            viewHolder.titleText.setText("无");
        } else {
            viewHolder.titleText.setText(data.getAR_TITLE().trim());
        }

        // Starts from a fixed placeholder, which remains if no usable date part is found.
        String time = "未知时间";
        if (TextUtils.isEmpty(data.getPUBLISH_TIME())) {
            viewHolder.timeText.setText(time);
        } else {
            String tempTime = data.getPUBLISH_TIME().trim();
            // Text before the first space wins, else text before the first ".", else the whole
            // trimmed value: "A B" gives "A", "A.5" gives "A", and ".5" keeps the placeholder
            // because its first part is empty.
            if (tempTime.trim().contains(" ")) {
                String[] array = tempTime.trim().split(" ");
                if (array != null && array.length > 0 && array[0].length() > 0) {
                    time = array[0];
                }
            } else if (tempTime.contains(".")) {
                // split takes a regex, so the dot is escaped.
                String[] array = tempTime.split("\\.");
                if (array != null && array.length > 0 && array[0].length() > 0) {
                    time = array[0];
                }
            } else {
                time = tempTime;
            }
            viewHolder.timeText.setText(time);
        }

        if (TextUtils.isEmpty(data.getAR_SOURCE())) {
            viewHolder.sourceText.setText("无");
        } else {
            viewHolder.sourceText.setText(data.getAR_SOURCE().trim());
        }

        // The author label and value show only for a non-empty, non-numeric author. Both
        // visibilities are set on every bind so recycled rows do not keep the previous row's
        // state.
        if (TextUtils.isEmpty(data.getAR_AUTHOR())) {
            viewHolder.authorText.setText("");
            viewHolder.authorLabel.setVisibility(View.GONE);
            viewHolder.authorText.setVisibility(View.GONE);
        } else {
            if (CommonUtils.isNumeric(data.getAR_AUTHOR())) {
                viewHolder.authorLabel.setVisibility(View.GONE);
                viewHolder.authorText.setVisibility(View.GONE);
            } else {
                viewHolder.authorText.setText(data.getAR_AUTHOR());
                viewHolder.authorLabel.setVisibility(View.VISIBLE);
                viewHolder.authorText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder without any view lookups, used for the extra view.
     */
    public static final class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class NewsViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbImage;
        public TextView titleText;
        public TextView timeText;
        public TextView sourceText;

        public TextView authorLabel;
        public TextView authorText;

        /**
         * Views are looked up once per holder so that every later bind reuses them.
         */
        public NewsViewHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.iv_image_thumb);
            titleText = itemView.findViewById(R.id.tv_title);
            timeText = itemView.findViewById(R.id.tv_time);
            sourceText = itemView.findViewById(R.id.tv_from);
            authorLabel = itemView.findViewById(R.id.tv_author_title);
            authorText = itemView.findViewById(R.id.tv_author);
        }
    }
}
