/*
 * Backs a Spinner of regions whose first row is a placeholder prompt. Both the constructor and
 * setItems append a placeholder entity with regionOrder -100 and sort the list by regionOrder
 * ascending, which moves it to position 0 as long as no real item has an order of -100 or lower.
 * getView shows that row's name as hint text rather than as a label, and rows are rendered through
 * a recycled ViewHolder.
 */
package app.draleza.region;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity.ProvinceCityCountyEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProvinceCityAdapter extends BaseAdapter {

    public List<ProvinceCityCountyEntity> items;
    public Context context;

    public ProvinceCityAdapter(Context context, List<ProvinceCityCountyEntity> items) {
        this.context = context;
        // A null list is replaced with a new one, while a non-null list is kept by reference, so
        // the placeholder is added to the caller's own list.
        if(items == null){
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }

        ProvinceCityCountyEntity entity = new ProvinceCityCountyEntity();
        entity.setId(-100);
        entity.setName("请选择");
        entity.setRegionOrder(-100);

        this.items.add(entity);
        // Sorting puts the placeholder first: orders 3, 1, 2 plus -100 become -100, 1, 2, 3. The
        // sort is stable, so a real item with order -100 would stay ahead of the placeholder.
        Collections.sort(this.items, new RegionOrderComparator());
    }

    public void setItems(List<ProvinceCityCountyEntity> items) {
        // The adapter's own list is cleared in place and refilled, so a null argument leaves only
        // the placeholder.
        this.items.clear();
        if(items != null){
            this.items.addAll(items);
        }

        //在集合末尾添加一个新的实体，用于设置Spinner的hint
        ProvinceCityCountyEntity entity = new ProvinceCityCountyEntity();
        entity.setId(-100);
        entity.setName("请选择");
        entity.setRegionOrder(-100);
        this.items.add(entity);

        //根据regionOrder属性对集合排序
        Collections.sort(this.items, new RegionOrderComparator());
        this.notifyDataSetChanged();
    }

    public class RegionOrderComparator implements Comparator<ProvinceCityCountyEntity>{
        @Override
        public int compare(ProvinceCityCountyEntity o1, ProvinceCityCountyEntity o2) {
            // Plain comparisons are used instead of subtracting the two orders, so the result
            // cannot overflow for far-apart values.
            if(o1.getRegionOrder() > o2.getRegionOrder()){
                return 1;
            }
            if(o1.getRegionOrder() < o2.getRegionOrder()){
                return -1;
            }
            return 0;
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
        // The row position doubles as the id, so ids change whenever the list is re-sorted or
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if(view == null){
            holder = new ViewHolder();
            // The row is inflated without a parent. The ViewHolder stored as the tag lets recycled
            // rows skip findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.item_province_city_county, null, false);
            holder.label = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if(items != null){
            ProvinceCityCountyEntity entity = items.get(position);
            if(holder.label != null){
                //如果是为了作为Spinner的hint，那么将其text属性置空，并设置hint为预设文字
                //如果是普通列表项，则正常设置text属性
                if(position == 0){
                    holder.label.setText("");
                    holder.label.setHint(entity.getName());
                } else{
                    holder.label.setText(entity.getName());
                }

            }
        }

        return view;
    }

    public class ViewHolder {
        public TextView label;
    }
}
