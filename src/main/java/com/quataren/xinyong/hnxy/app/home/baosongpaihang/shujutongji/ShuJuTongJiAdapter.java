/*
 * Binds the per-unit data count list, reusing the ranking row layout. Each row shows rank, unit
 * name and total from one ShuJuTongJiEntity.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang.shujutongji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

/**
 * Rows of units with their total record count.
 */
public class ShuJuTongJiAdapter extends BaseRecyclerAdapter<ShuJuTongJiEntity> {

    public ShuJuTongJiAdapter(Context context, int layoutType) {
        super(context, layoutType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The ranking row layout is shared, and views are looked up by id on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_bao_song_pai_hang, parent, false)) {
        };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, ShuJuTongJiEntity item, int position) {
        // The rank is the position passed in plus one, so the first row reads 1.
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_rank)).setText(String.valueOf(position + 1));
        ((TextView) v.findViewById(R.id.tv_title)).setText(item.getUnit_name());
        // The shared layout's content line holds per-kind counts that this list has no data for,
        // so it is hidden on every bind.
        v.findViewById(R.id.tv_content).setVisibility(View.GONE);
        ((TextView) v.findViewById(R.id.tv_count)).setText(item.getAllcount());
    }
}
