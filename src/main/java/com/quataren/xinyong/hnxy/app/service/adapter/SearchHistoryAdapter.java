/*
 * Feeds SearchHistoryEntity items into a RecyclerView through BaseRecyclerAdapter, drawing entries
 * of type 0 as history rows and all other entries with the clear-search layout. getItemViewType
 * turns an entry's type into a view type, onCreateItemViewHolder picks the layout from that view
 * type, and onBindViewHolder2 writes the search text only into history rows.
 */
package com.quataren.xinyong.hnxy.app.service.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.service.entity.SearchHistoryEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistoryEntity> {
    @Override
    public int getItemViewType(int position) {
        // Type 0 keeps the base class's view type; any other type, such as 1, maps to view type 3,
        // which onCreateItemViewHolder and onBindViewHolder2 both test for.
        if (items.get(position).getType() == 0) {
            return super.getItemViewType(position);
        }
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3)
            return (new ClearSearchViewHolder(inflater.inflate(R.layout.item_list_clear_search, null)));
        return (new SearchHistoryViewHolder(inflater.inflate(R.layout.item_list_search_history, null)));
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, SearchHistoryEntity searchHistoryEntity, int position) {
        // Rows of view type 3 get no text here, so they show whatever the clear-search layout
        // holds; the cast below relies on every other view type having been built as a
        // SearchHistoryViewHolder.
        if (holder.getItemViewType() != 3) {
            ((SearchHistoryViewHolder)holder).textView.setText(searchHistoryEntity.getSearchText());
        }
    }

    protected SearchHistoryAdapter() {
        super(null, 0);
    }

    public class ClearSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ClearSearchViewHolder(View view) {
            super(view);
            this.textView = (TextView)view.findViewById(R.id.tv_search);
        }
    }

    public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public SearchHistoryViewHolder(View view) {
            super(view);
            this.textView = (TextView)view.findViewById(R.id.tv_search);
        }
    }
}
