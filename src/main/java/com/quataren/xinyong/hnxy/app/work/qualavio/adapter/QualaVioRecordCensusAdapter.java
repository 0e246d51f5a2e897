/*
 * Turns QualaVioRecordCensusEntity.DataBean records into per-unit count rows: unit number, a type
 * label decoded from unit_type, unit name, record count, and an operation view whose visibility
 * depends on the name. onCreateItemViewHolder inflates the row, CensusItemHolder caches its five
 * TextViews, and bindItem writes every one of them on each bind. The constructor registers the
 * adapter as its own ExtraViewTypeCallback, so the extra-row holder comes from
 * createExtraViewHolder.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRecordCensusEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 信用修复--记录统计列表
 */

public class QualaVioRecordCensusAdapter extends BaseRecyclerAdapter<QualaVioRecordCensusEntity.DataBean> implements BaseRecyclerAdapter.ExtraViewTypeCallback {


    public QualaVioRecordCensusAdapter(Context mContext, int layoutType) {
        super(mContext, layoutType);
        // Called after super so placeholderView and inflater, both from the base class, are ready
        // when the callback is used.
        setExtraViewTypeCallback(this);
    }


    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // Reuses the base class's placeholderView. It is one View with one parent, so it backs at
        // most one attached placeholder row.
        return new QualaVioRecordCensusAdapter.CensusPlaceholderHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_credit_repair_record_census_list, parent, false);
        return new QualaVioRecordCensusAdapter.CensusItemHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, QualaVioRecordCensusEntity.DataBean data, int position) {
        // 单位编号
        QualaVioRecordCensusAdapter.CensusItemHolder gridItemHolder = (QualaVioRecordCensusAdapter.CensusItemHolder) holder;
        // An empty or null sort_id shows a single space instead of clearing the cell.
        String sort_id = data.getSort_id();
        if (TextUtils.isEmpty(sort_id)) {
            gridItemHolder.unitNumber.setText(" ");
        } else {
            gridItemHolder.unitNumber.setText(sort_id);
        }

        // 类型
        String unit_type = data.getUnit_type();
        // Codes "1" to "4" map to fixed labels; null or any other code, such as "5", clears the
        // cell so a recycled row loses its old label.
        if ("1".equals(unit_type)) {
            gridItemHolder.type.setText("省直单位");
        } else if ("2".equals(unit_type)) {
            gridItemHolder.type.setText("省辖市");
        } else if ("3".equals(unit_type)) {
            gridItemHolder.type.setText("省辖县");
        } else if ("4".equals(unit_type)) {
            gridItemHolder.type.setText("驻豫单位");
        } else {
            gridItemHolder.type.setText("");
        }

        // 单位
        String apply_unit_name = data.getApply_unit_name();
        // Every branch sets operator visibility because a recycled holder may still carry
        // INVISIBLE from a previous total row.
        if ((TextUtils.isEmpty(apply_unit_name))) {
            gridItemHolder.unit.setText("");
            gridItemHolder.operator.setVisibility(View.VISIBLE);
        } else {
            gridItemHolder.unit.setText(apply_unit_name);
            if ("合计".equals(apply_unit_name)) {      // 合计行不显示操作
                // INVISIBLE rather than GONE keeps the cell's space, so the total row's columns
                // stay aligned with the rows above.
                gridItemHolder.operator.setVisibility(View.INVISIBLE);
            } else {
                gridItemHolder.operator.setVisibility(View.VISIBLE);
            }
        }

        // 记录数
        int sum = data.getSum();
        // Negative counts display as "0"; for example -3 shows "0" and 12 shows "12".
        if (sum < 0) {
            gridItemHolder.recordCount.setText("0");
        } else {
            gridItemHolder.recordCount.setText(String.valueOf(sum));
        }

    }

    /**
     * The placeholder row needs no per-position data.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * 空布局viewHolder
     */
    public static final class CensusPlaceholderHolder extends RecyclerView.ViewHolder {

        public CensusPlaceholderHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 列表子布局viewHolder
     */
    public static final class CensusItemHolder extends RecyclerView.ViewHolder {

        public TextView unitNumber;
        public TextView type;
        public TextView unit;
        public TextView recordCount;
        public TextView operator;

        /**
         * Ids are resolved once per holder; each must exist in
         * item_credit_repair_record_census_list, because bindItem uses all five fields without
         * null checks.
         */
        public CensusItemHolder(View itemView) {
            super(itemView);

            unitNumber = (TextView) itemView.findViewById(R.id.tv_unit_number);
            type = (TextView) itemView.findViewById(R.id.tv_type);
            unit = (TextView) itemView.findViewById(R.id.tv_unit);
            recordCount = (TextView) itemView.findViewById(R.id.tv_record_count);
            operator = (TextView) itemView.findViewById(R.id.tv_operator);

        }
    }

}
