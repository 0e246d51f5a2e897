/*
 * Renders service map results in a RecyclerView list, with each row showing a name, an address,
 * the straight-line distance from the user and red and black list counts. The distance uses
 * ServiceMapDetailFragment's static currentLat and currentLng, so the fragment must set them
 * before rows bind. Extra view type rows wrap the base adapter's placeholderView and have nothing
 * bound to them.
 */
package com.quataren.xinyong.hnxy.app.service.map.detail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FileUtils2;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity.ResultBean;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

public class ServiceMapDetailAdapter extends BaseRecyclerAdapter<ResultBean> implements BaseRecyclerAdapter.ExtraViewTypeCallback {

    public ServiceMapDetailAdapter(Context context, int layoutType) {
        super(context, layoutType);
        // Registering itself lets the base adapter send extra view types to createExtraViewHolder
        // and bindExtraViewHolder below.
        setExtraViewTypeCallback(this);
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_service_map_detail, parent, false));
    }

    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, ResultBean item, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        String showtitle = item.getShowtitle();
        // A null or empty showtitle falls back to the placeholder text, which the subject type may
        // replace further down.
        if (TextUtils.isEmpty(showtitle)) {
            holder.nameText.setText("暂无名称");
        } else {
            // The two-argument Html.fromHtml exists only from API 24, so older devices use the
            // one-argument form.
            if (FileUtils2.isNougatOrLater()) {
                holder.nameText.setText(Html.fromHtml(showtitle, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.nameText.setText(Html.fromHtml(showtitle));
            }
        }

        ResultBean.SubjectBean subject = item.getSubject();
        // Without a subject only the name is written. The address, distance and count views are
        // cleared.
        if (subject != null) {
            String title = subject.getSUBJECT_TYPE();
            // The subject type replaces the name only when showtitle was empty.
            if (TextUtils.isEmpty(showtitle)) {
                holder.nameText.setText(title);
            }

            String address = subject.getREG_ADDRESS();
            if (TextUtils.isEmpty(address)) {
                holder.addressText.setText("暂无详情地址");
            } else {
                holder.addressText.setText(address);
            }

            double lat = subject.getLAT();
            double lng = subject.getLNG();
            // Metres between the item's LAT/LNG and the user's position stored by the fragment.
            float dixtance = CoordinateConverter.calculateLineDistance(new DPoint(lat, lng), new DPoint(ServiceMapDetailFragment.currentLat, ServiceMapDetailFragment.currentLng));
            dixtance =  Math.abs(dixtance);
            // Up to 1000 m shows whole metres (999.7 gives 999); above that it shows kilometres to
            // one decimal, so 2345 m gives 2.3.
            if (dixtance <= 1000) {
                holder.distanceText.setText("距您" + (int) dixtance + "米");
            } else {
                holder.distanceText.setText("距您" + String.format("%.1f", dixtance * 1.0 / 1000.0) + "公里");
            }

            // Builds an HTML snippet with the red list count in red and the black list count in
            // black, separated by two spaces.
            StringBuilder builder = new StringBuilder();
            builder.append("<font color=\"#FF0000\">");
            builder.append("红名单: ");
            builder.append(subject.getREDNUMBER());
            builder.append("</font>");
            builder.append("  ");
            builder.append("<font color=\"#000000\">");
            builder.append("黑名单: ");
            builder.append(subject.getBLACKNUMBER());
            builder.append("</font>");
            builder.append("  ");

            if (FileUtils2.isNougatOrLater()) {
                holder.redBlackText.setText(Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.redBlackText.setText(Html.fromHtml(builder.toString()));
            }
        } else {
            // Rows are recycled, so these views are blanked to stop them keeping the previous
            // item's address, distance and counts.
            holder.addressText.setText("");
            holder.distanceText.setText("");
            holder.redBlackText.setText("");
        }
    }

    /**
     * Finds the four text views once per inflated row so that each bind only sets text.
     */
    public final static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView redBlackText;
        public TextView addressText;
        public TextView distanceText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            redBlackText = itemView.findViewById(R.id.tv_red_black);
            addressText = itemView.findViewById(R.id.tv_address);
            distanceText = itemView.findViewById(R.id.tv_distance);
        }
    }

    public final static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
