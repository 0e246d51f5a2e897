/*
 * Turns QualaVioRecordCensusDetailEntity.DataBean records into detail rows for one census entry,
 * showing applicant and reviewer fields with their times. onCreateItemViewHolder inflates
 * item_credit_repair_record_census_detail_list, CensusDetailItemHolder looks up the row's
 * TextViews once, and bindItem writes the text for each position. The constructor registers the
 * adapter as its own ExtraViewTypeCallback, so the base class obtains the extra-row holder from
 * createExtraViewHolder, which wraps the shared placeholderView.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRecordCensusDetailEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 信用修复--记录明细
 */

public class QualaVioRecordCensusDetailAdapter extends BaseRecyclerAdapter<QualaVioRecordCensusDetailEntity.DataBean> implements BaseRecyclerAdapter.ExtraViewTypeCallback {


    /**
     * layoutType is only forwarded to the base class.
     */
    public QualaVioRecordCensusDetailAdapter(Context mContext, int layoutType) {
        super(mContext, layoutType);
        // Registered after super, once the base class has set up placeholderView and inflater.
        setExtraViewTypeCallback(this);
    }


    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // Wraps the base class's placeholderView rather than inflating one. A View takes only one
        // parent, so only one placeholder row can be attached at once.
        return new QualaVioRecordCensusDetailAdapter.CensusDetailPlaceholderHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // passed so the root gets matching layout parameters.
        View view = inflater.inflate(R.layout.item_credit_repair_record_census_detail_list, parent, false);
        return new QualaVioRecordCensusDetailAdapter.CensusDetailItemHolder(view);
    }

    /**
     * Nothing is bound on the placeholder row; it shows placeholderView unchanged.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Each field gets text on every bind, even when empty, because recycled holders otherwise keep
     * the prior record's values.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, QualaVioRecordCensusDetailEntity.DataBean data, int position) {
        // 申请单位
        QualaVioRecordCensusDetailAdapter.CensusDetailItemHolder gridItemHolder = (QualaVioRecordCensusDetailAdapter.CensusDetailItemHolder) holder;
        String apply_unit_name = data.getApply_unit_name();
        // isEmpty treats null and "" alike; this field alone falls back to one space, the rest to
        // "".
        if (TextUtils.isEmpty(apply_unit_name)) {
            gridItemHolder.requestUnit.setText(" ");
        } else {
            // The unit name is parsed as HTML, so tags and entities in it render, for example
            // "&lt;" shows "<".
            gridItemHolder.requestUnit.setText(Html.fromHtml(apply_unit_name));
        }

        // 申请表名称
        String apply_table_name = data.getApply_table_name();
        // The remaining fields follow the same pattern: plain text when present, "" when null or
        // empty.
        if (TextUtils.isEmpty(apply_table_name)) {
            gridItemHolder.requestTableName.setText("");
        } else {
            gridItemHolder.requestTableName.setText(apply_table_name);
        }

        // 文书号
        String wsh = data.getWsh();
        if (TextUtils.isEmpty(wsh)) {
            gridItemHolder.documentNumber.setText("");
        } else {
            gridItemHolder.documentNumber.setText(wsh);
        }

        // 行政相对人
        String xdr = data.getXdr();
        if (TextUtils.isEmpty(xdr)) {
            gridItemHolder.relativePerson.setText("");
        } else {
            gridItemHolder.relativePerson.setText(xdr);
        }

        // 申请人
        String apply_realusername = data.getApply_realusername();
        if (TextUtils.isEmpty(apply_realusername)) {
            gridItemHolder.requestPerson.setText("");
        } else {
            gridItemHolder.requestPerson.setText(apply_realusername);
        }

        // 申请人登陆名
        String apply_username = data.getApply_username();
        if (TextUtils.isEmpty(apply_username)) {
            gridItemHolder.requestLoginName.setText("");
        } else {
            gridItemHolder.requestLoginName.setText(apply_username);
        }

        // 申请时间
        String apply_dt = data.getApply_dt();
        if (TextUtils.isEmpty(apply_dt)) {
            gridItemHolder.requestTime.setText("");
        } else {
            gridItemHolder.requestTime.setText(apply_dt);
        }

        // 审核人
        String check_realusername = data.getCheck_realusername();
        if (TextUtils.isEmpty(check_realusername)) {
            gridItemHolder.approvePerson.setText("");
        } else {
            gridItemHolder.approvePerson.setText(check_realusername);
        }

        // 审核人登陆名
        String check_username = data.getCheck_username();
        if (TextUtils.isEmpty(check_username)) {
            gridItemHolder.approveLoginName.setText("");
        } else {
            gridItemHolder.approveLoginName.setText(check_username);
        }

        // 审核时间
        String check_dt = data.getCheck_dt();
        // The review time is empty for records with no review time, which leaves the cell blank.
        if (TextUtils.isEmpty(check_dt)) {
            gridItemHolder.approveTime.setText("");
        } else {
            gridItemHolder.approveTime.setText(check_dt);
        }

    }

    /**
     * 空布局viewHolder
     */
    public static final class CensusDetailPlaceholderHolder extends RecyclerView.ViewHolder {

        /**
         * The placeholder holder only carries the view; there is nothing to look up.
         */
        public CensusDetailPlaceholderHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 列表子布局viewHolder
     */
    public static final class CensusDetailItemHolder extends RecyclerView.ViewHolder {

        public TextView requestUnit;
        public TextView requestTableName;
        public TextView documentNumber;
        public TextView relativePerson;
        public TextView requestPerson;
        public TextView requestLoginName;
        public TextView requestTime;
        public TextView approvePerson;
        public TextView approveLoginName;
        public TextView approveTime;
        public TextView operator;

        /**
         * Lookups run once per inflated row; bindItem relies on every id it uses being present in
         * the layout, as it calls setText without null checks.
         */
        public CensusDetailItemHolder(View itemView) {
            super(itemView);

            requestUnit = (TextView) itemView.findViewById(R.id.tv_request_unit);
            requestTableName = (TextView) itemView.findViewById(R.id.tv_request_table_name);
            documentNumber = (TextView) itemView.findViewById(R.id.tv_document_number);
            relativePerson = (TextView) itemView.findViewById(R.id.tv_relative_person);
            requestPerson = (TextView) itemView.findViewById(R.id.tv_request_person);
            requestLoginName = (TextView) itemView.findViewById(R.id.tv_request_login_name);
            requestTime = (TextView) itemView.findViewById(R.id.tv_request_time);
            approvePerson = (TextView) itemView.findViewById(R.id.tv_approve_person);
            approveLoginName = (TextView) itemView.findViewById(R.id.tv_approve_login_name);
            approveTime = (TextView) itemView.findViewById(R.id.tv_approve_time);
            operator = (TextView) itemView.findViewById(R.id.tv_operator);

        }
    }
}
