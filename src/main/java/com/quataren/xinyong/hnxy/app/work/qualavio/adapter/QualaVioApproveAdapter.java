/*
 * Turns a list of QualaVioApproveEntity.DataBean records into RecyclerView rows, each showing the
 * applying unit, form name, document number, party, applicant, reviewer and times, plus an
 * operation label chosen from check_state. Rows are built by the BaseRecyclerAdapter subclass
 * hooks: onCreateItemViewHolder inflates a row and ApproveItemHolder caches its TextViews once,
 * then bindItem fills them for each position. The constructor registers this adapter as its own
 * ExtraViewTypeCallback, so the base class's extra view type gets its holder from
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

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioApproveEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 信用修复--审核列表
 */

public class QualaVioApproveAdapter extends BaseRecyclerAdapter<QualaVioApproveEntity.DataBean> implements BaseRecyclerAdapter.ExtraViewTypeCallback {


    /**
     * layoutType is handed straight to the base class; this adapter does not read it.
     */
    public QualaVioApproveAdapter(Context mContext, int layoutType) {
        super(mContext, layoutType);
        // Registration happens after super so the base class's placeholderView and inflater
        // already exist before any extra-row holder is requested from this object.
        setExtraViewTypeCallback(this);
    }


    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // Wraps the base class's placeholderView instead of inflating a new one. A
        // View can have only one parent, so only one placeholder row can be attached at a time.
        return new QualaVioApproveAdapter.ApprovePlaceholderHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the inflated root the parent's layout parameters.
        View view = inflater.inflate(R.layout.item_credit_repair_approve_list, parent, false);
        return new QualaVioApproveAdapter.ApproveItemHolder(view);
    }

    /**
     * The placeholder row shows the base class's view as is, so there is nothing per position to
     * bind.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Every field is set on every call, including empty ones, because holders are recycled and a
     * skipped setText would leave the previous record's text on screen.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, QualaVioApproveEntity.DataBean data, int position) {
        // 申请单位
        QualaVioApproveAdapter.ApproveItemHolder gridItemHolder = (QualaVioApproveAdapter.ApproveItemHolder) holder;
        String apply_unit_name = data.getApply_unit_name();
        // TextUtils.isEmpty covers both null and "", and this field falls back to a single space
        // while the other fields use "".
        if (TextUtils.isEmpty(apply_unit_name)) {
            gridItemHolder.requestUnit.setText(" ");
        } else {
            // Only the unit name goes through Html.fromHtml, so markup or entities in it are
            // rendered, for example "A&amp;B" shows as "A&B".
            gridItemHolder.requestUnit.setText(Html.fromHtml(apply_unit_name));
        }

        // 申请表名称
        String apply_table_name = data.getApply_table_name();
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
        if (TextUtils.isEmpty(check_dt)) {
            gridItemHolder.approveTime.setText("");
        } else {
            gridItemHolder.approveTime.setText(check_dt);
        }

        // 查看  操作
        String check_state = data.getCheck_state();
        String operator;
        // Comparing with the literal first keeps a null state from throwing; for example "1" gives
        // "查看  |  审核", "2" gives "查看  |  已审核", and null, "0" or any other value gives "查看  |
        // 未提交".
        if ("1".equals(check_state)) {
            operator = "查看  |  " + "审核";
        } else if ("2".equals(check_state)) {
            operator = "查看  |  " + "已审核";
        } else {
            operator = "查看  |  " + "未提交";
        }
        // The label is written unconditionally, so a recycled row never keeps another record's
        // state text.
        gridItemHolder.operator.setText(operator);

    }

    /**
     * 空布局viewHolder
     */
    public static final class ApprovePlaceholderHolder extends RecyclerView.ViewHolder {

        /**
         * Holds only the placeholder view; it has no child views to look up.
         */
        public ApprovePlaceholderHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 列表子布局viewHolder
     */
    public static final class ApproveItemHolder extends RecyclerView.ViewHolder {

        /**
         * These references are filled once in the constructor so bindItem can set text without
         * repeating findViewById on each bind.
         */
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
         * Each id must exist in item_credit_repair_approve_list, since bindItem calls setText on
         * every field without a null check.
         */
        public ApproveItemHolder(View itemView) {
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
