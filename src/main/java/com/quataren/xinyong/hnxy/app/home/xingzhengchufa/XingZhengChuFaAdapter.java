/*
 * Binds administrative penalty search results into the keyword-search row layout, one DataBean per
 * row. Each field gets a label and a placeholder when its value is missing.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

/**
 * Rows of subjects with penalty records: name, credit code, legal person, date, address, state.
 */
public class XingZhengChuFaAdapter extends BaseRecyclerAdapter<XingZhengChuFaEntity.DataBean> {

    public XingZhengChuFaAdapter(Context context, int layoutType) {
        super(context, layoutType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as the keyword search list; views are found by id on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_search_keyword, parent, false)) {
        };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, XingZhengChuFaEntity.DataBean item, int position) {
        // The title is NAME, or XDR_MC when NAME is null or empty. Every other field falls back to
        // 未知 under the same test, so an empty CRED_CODE shows "信用代码: 未知". The title has no such
        // placeholder, so it stays blank when both names are empty.
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(item.getNAME()) ? item.getXDR_MC() : item.getNAME());
        ((TextView) v.findViewById(R.id.tv_code)).setText("信用代码: " + (TextUtils.isEmpty(item.getCRED_CODE()) ? "未知" : item.getCRED_CODE()));
        ((TextView) v.findViewById(R.id.tv_person)).setText("法定代表人: " + (TextUtils.isEmpty(item.getFR_NAME()) ? "未知" : item.getFR_NAME()));
        ((TextView) v.findViewById(R.id.tv_time)).setText("成立日期: " + (TextUtils.isEmpty(item.getREG_DATE()) ? "未知" : item.getREG_DATE()));
        ((TextView) v.findViewById(R.id.tv_address)).setText("地址: " + (TextUtils.isEmpty(item.getREG_ADDRESS()) ? "未知" : item.getREG_ADDRESS()));
        ((TextView) v.findViewById(R.id.tv_state)).setText("登记状态: " + (TextUtils.isEmpty(item.getREG_STATE()) ? "未知" : item.getREG_STATE()));
        // The layout's red and black list tags don't apply to these rows, so they are hidden on
        // every bind.
        v.findViewById(R.id.tv_red).setVisibility(View.GONE);
        v.findViewById(R.id.tv_black).setVisibility(View.GONE);
    }
}
