/*
 * Adapts a list of repair directory entries for an AdapterView, with a placeholder entry at
 * position 0 that has an empty pkId and a prompt as its table name. The constructor and
 * replaceData both insert that placeholder. getView shows it as a hint and shows every other
 * entry's table name as text.
 */
package app.repair.directory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioDirectoryEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 修复目录列表 adapter
 */
public class DirectoryAdapter extends BaseAdapter {

    public Context context;
    /**
     * After the constructor or replaceData, position 0 is the placeholder and real entries start
     * at position 1.
     */
    public List<QualaVioDirectoryEntity> items;

    /**
     * The given list is used directly, not copied, so the placeholder is inserted into the
     * caller's own list; a null list is replaced with a new ArrayList.
     */
    public DirectoryAdapter(Context context, List<QualaVioDirectoryEntity> list) {
        this.context = context;
        if (list == null) {
            items = new ArrayList<>();
        } else {
            items = list;
        }
        //添加第一项空数据
        QualaVioDirectoryEntity headEntity = new QualaVioDirectoryEntity();
        headEntity.setPkId("");
        headEntity.setTableName("请选择");
        items.add(0, headEntity);
    }

    /**
     * Clears and refills the same list object; null data leaves only the placeholder, so getCount
     * returns 1.
     */
    public void replaceData(List<QualaVioDirectoryEntity> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        //添加第一项空数据
        QualaVioDirectoryEntity headEntity = new QualaVioDirectoryEntity();
        headEntity.setPkId("");
        headEntity.setTableName("请选择");
        items.add(0, headEntity);
        notifyDataSetChanged();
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
        // The id is the position, so the same id can point to a different entry after replaceData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DirectoryViewHolder holder;
        // Rows are inflated once and then reused, with the holder kept in the view's tag so
        // findViewById runs only for new rows.
        if (convertView == null) {
            holder = new DirectoryViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_province_city_county, null, false);
            holder.label = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (DirectoryViewHolder) convertView.getTag();
        }
        if (items != null) {
            QualaVioDirectoryEntity entity = items.get(position);
            if (holder.label != null) {
                // The placeholder row sets its text to empty and shows its table name as a hint;
                // clearing the text also removes any label left from a recycled row.
                if (position == 0) {
                    holder.label.setText("");
                    holder.label.setHint(entity.getTableName());
                } else{
                    holder.label.setText(entity.getTableName());
                }
            }
        }
        return convertView;
    }

    public class DirectoryViewHolder {
        public TextView label;
    }
}
