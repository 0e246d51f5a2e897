/*
 * Adapts a list of repair units for an AdapterView, showing each unit's name in a reused row. The
 * list is kept in ascending sortId order: the constructor and each replaceData sort it with
 * UnitComparator before the view reads it.
 */
package app.repair.directory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioUnitEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 修复单位列表 adapter
 */
public class UnitAdapter extends BaseAdapter {

    public Context context;
    /**
     * Kept sorted by sortId, so positions follow that order rather than the order the data arrived
     * in.
     */
    public List<QualaVioUnitEntity> items;

    public UnitAdapter(Context context, List<QualaVioUnitEntity> list) {
        this.context = context;
        // The given list is used directly, so Collections.sort reorders the caller's own list in
        // place; a null list is replaced with a new ArrayList.
        if (list == null) {
            items = new ArrayList<>();
        } else {
            items = list;
        }
        Collections.sort(items, new UnitComparator());
    }

    /**
     * Null data is ignored: the old items stay and the view is not notified. Otherwise the same
     * list object is refilled, sorted again and then redrawn.
     */
    public void replaceData(List<QualaVioUnitEntity> data) {
        if (data != null) {
            items.clear();
            items.addAll(data);
            Collections.sort(items, new UnitComparator());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow the sorted order and change when data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UnitViewHolder holder;
        // Rows are inflated once and reused, with the holder kept in the view's tag.
        if (convertView == null) {
            holder = new UnitViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_organize_name, null, false);
            holder.label = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (UnitViewHolder) convertView.getTag();
        }
        if (items != null) {
            QualaVioUnitEntity entity = items.get(position);
            if (holder.label != null) {
                holder.label.setText(entity.getUnitName());
            }
        }
        return convertView;
    }

    public class UnitViewHolder {
        public TextView label;
    }

    /**
     * Orders units by ascending sortId: for sortIds 5 and 2, 5 - 2 = 3 > 0 gives 1, so 2 comes
     * first. Equal sortIds give 0, and because Collections.sort is stable they keep their incoming
     * order.
     */
    public class UnitComparator implements Comparator<QualaVioUnitEntity> {


        @Override
        public int compare(QualaVioUnitEntity o1, QualaVioUnitEntity o2) {
            if (o1.getSortId() - o2.getSortId() > 0) {
                return 1;
            } else if (o1.getSortId() == o2.getSortId()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

}
