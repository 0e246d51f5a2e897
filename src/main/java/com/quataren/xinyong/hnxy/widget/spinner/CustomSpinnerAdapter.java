/*
 * Backs a spinner with items whose getName text fills a single TextView in each row. getView
 * inflates one of two row layouts, left-aligned or centred according to the constructor flag. It
 * caches the TextView in a ViewHolder stored as the view's tag, so recycled rows skip
 * findViewById. resetItem replaces the contents in place and tells the attached view to refresh.
 */
package com.quataren.xinyong.hnxy.widget.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinnerAdapter<T extends CustomSpinnerEntity> extends BaseAdapter {
    private Context         mContext;
    /**
     * Defaults to false, which gives the centred layout, and true picks the left-aligned layout.
     */
    private boolean         mNotCenter;
    /**
     * The list passed to a constructor is used directly and not copied, so resetItem clears and
     * refills the caller's own list.
     */
    private List<T>         mArrayList;

    public CustomSpinnerAdapter(Context context, List<T> arrayList) {
        mContext = context;
        if (null == arrayList) {
            mArrayList = new ArrayList<>();
        } else {
            mArrayList = arrayList;
        }
    }

    /**
     * @param context
     * @param notCenter 文本是否居中，默认居中;true居左，false居中
     * @param arrayList
     */
    public CustomSpinnerAdapter(Context context, boolean notCenter, List<T> arrayList) {
        mContext = context;
        mNotCenter = notCenter;
        if (null == arrayList) {
            mArrayList = new ArrayList<>();
        } else {
            mArrayList = arrayList;
        }
    }

    @Override
    public int getCount() {
        if (null == mArrayList) {
            return 0;
        }
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        if (null == mArrayList) {
            return null;
        }
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id points to a different item after resetItem changes the
        // contents.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // The layout is chosen only when a row is inflated, and recycled rows keep the layout
            // they were built with.
            if (mNotCenter) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_custom_spinner_name_left, null, false);
            } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_custom_spinner_name, null, false);
            }
            // The result is checked below, so a layout without tv_content leaves the row text
            // unset.
            viewHolder.itemTextView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (null != mArrayList) {
            CustomSpinnerEntity item = mArrayList.get(position);
            if (null != viewHolder.itemTextView) {
                viewHolder.itemTextView.setText(item.getName());
            }
        }
        return convertView;
    }

    public void resetItem(List<T> itemArrayList) {
        if (null != itemArrayList) {
            // Takes a copy first because, if the argument is mArrayList itself, clearing would
            // empty it and addAll would add nothing. A null argument keeps the contents and sends
            // no notification.
            List<T> items = new ArrayList<>(itemArrayList);
            mArrayList.clear();
            mArrayList.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * The constructor is private, so holders are created only inside this adapter.
     */
    public class ViewHolder {
        public TextView itemTextView;

        private ViewHolder() {}
    }

}
