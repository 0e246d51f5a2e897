/*
 * Backs a unit drop-down by holding the unit list, adding a placeholder entry with an empty pkId
 * and sortId -100, and sorting everything by sortId. The constructor and replaceUnits both add the
 * placeholder and sort; replaceUnits also tells the widget to redraw. getView shows position 0 as
 * hint text and the other rows as plain names, so it relies on the sort putting the placeholder at
 * index 0.
 */
package app.renritia.unitpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaUnitEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UnitPickerAdapter extends BaseAdapter {

    public Context context;
    /**
     * When a list is given it is kept itself, so adding the placeholder and sorting also change
     * the caller's list.
     */
    public List<RenriTiaUnitEntity> units;

    public UnitPickerAdapter(Context context, List<RenriTiaUnitEntity> units) {
        this.context = context;
        if (units == null){
            this.units = new ArrayList<>();
        }else {
            this.units = units;
        }
        //最外层是增加上请选择，并添加ID为''
        RenriTiaUnitEntity unit = new RenriTiaUnitEntity();
        unit.setPkId("");
        unit.setUnitName("请选择");
        // The placeholder is at position 0 only while every real unit has a sortId above -100; on
        // a tie the sort keeps list order, and the placeholder is added last.
        unit.setSortId(-100);
        this.units.add(unit);
        //给单位列表排序
        Collections.sort(this.units,new UnitSortComparator());
    }

    public void replaceUnits(List<RenriTiaUnitEntity> units){
        // Clearing and then calling addAll copies the given units into the held list; a null
        // argument leaves only the placeholder.
        this.units.clear();
        if (units != null){
            this.units.addAll(units);
        }
        //最外层是增加上请选择，并添加ID为''
        RenriTiaUnitEntity unit = new RenriTiaUnitEntity();
        unit.setPkId("");
        unit.setUnitName("请选择");
        unit.setSortId(-100);
        this.units.add(unit);
        //给单位列表排序
        Collections.sort(this.units,new UnitSortComparator());
        // Makes the attached widget redraw in the new sorted order.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return units == null?0:units.size();
    }

    @Override
    public Object getItem(int position) {
        return units == null?null:units.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes whenever the list is replaced and
        // re-sorted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UnitViewHolder holder;
        // Rows are recycled: a row is inflated only when no convertView is supplied, and its
        // TextView is cached in the tag.
        if (convertView == null){
            holder = new UnitViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_province_city_county,null,false);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        }else {
            holder = (UnitViewHolder) convertView.getTag();
        }
        if (units != null){
            final RenriTiaUnitEntity unit  = units.get(position);
            if (holder.textView != null){
                //首项“请选择”以提示文字显示
                if (position == 0){
                    // The text is cleared first because a recycled row may still show a unit name,
                    // and that name would hide the hint.
                    holder.textView.setText("");
                    holder.textView.setHint(unit.getUnitName());
                }else {
                    holder.textView.setText(unit.getUnitName());
                }
            }
        }
        return convertView;
    }

    public class UnitViewHolder{
        public TextView textView;
    }

    public class UnitSortComparator implements Comparator<RenriTiaUnitEntity> {
        @Override
        public int compare(RenriTiaUnitEntity left, RenriTiaUnitEntity right) {
            // Sorts ascending by sortId. For example, comparing -100 with 5 gives -105, which is
            // not above 0, and the ids differ, so the result is -1 and the placeholder comes
            // first.
            return left.getSortId() - right.getSortId() > 0?1: (left.getSortId() == right.getSortId()?0:-1);
        }
    }

}
