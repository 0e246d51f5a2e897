/*
 * A RecyclerView adapter that shows a list of file path strings, one per row, in the tv_content
 * TextView of item_add_file. addItems and removeItem change the backing list and send the matching
 * insert or remove notice. Row clicks go to the listener set through setOnItemClickListener. The
 * listener is read when the row is clicked, so it can be set after rows are bound.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.createnew;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

public class AddFileAdapter extends RecyclerView.Adapter<AddFileAdapter.ItemHolder> {
    public List<String> items;
    public OnItemClickListener listener;
    public LayoutInflater inflater;

    /**
     * A null list becomes an empty ArrayList. Otherwise the caller's list is kept as is, so later
     * adds and removes change it, and it must support addAll and remove.
     */
    public AddFileAdapter(Context context, List<String> items) {
        this.inflater = LayoutInflater.from(context);
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    public void addItems(List<String> items) {
        if (items != null) {
            // The old size is where new rows start: 3 items plus 2 new ones notifies positions 3
            // and 4.
            int start = this.items.size();
            int count = items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, count);
        }
    }

    public final void removeItem(String item) {
        if (items.contains(item)) {
            // The index is taken before removal. remove(Object) drops the first equal entry, the
            // same one indexOf finds, so with duplicates only the first goes.
            int index = items.indexOf(item);
            items.remove(item);
            notifyItemRemoved(index);
        }
    }

    public final List<String> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        String item = items.get(i);
        if (TextUtils.isEmpty(item)) {
            // The text is cleared so a recycled row shows the hint, not an old path.
            itemHolder.contentText.setText(null);
            itemHolder.contentText.setHint("读取文件地址失败");
        } else {
            itemHolder.contentText.setText(item);
        }
        // The item is captured at bind time, so the click reports the path this row showed.
        itemHolder.itemView.setOnClickListener(v -> {
            dispatchItemClick(itemHolder, item, v);
        });
    }

    private void dispatchItemClick(ItemHolder holder, String item, View v) {
        OnItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(holder.itemView, item);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = inflater.inflate(R.layout.item_add_file, viewGroup, false);
        return new ItemHolder(convertView);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View item, String data);
    }

    public final static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView contentText;

        public ItemHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
