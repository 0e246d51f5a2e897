/*
 * Binds EnterpriseAuthenticationEntity.DataBean records to rows of an enterprise authentication
 * list, on top of BaseRecyclerAdapter. It registers itself as the extra-view-type callback. It
 * serves the inherited placeholderView for the extra row and inflates
 * item_enterprise_authentication_list for data rows. bindItem copies each text field of a record
 * into its row, writing "" for null or empty values, and turns the cer_status code into a status
 * label.
 */
package com.quataren.xinyong.hnxy.app.work.authentication.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.work.authentication.entity.EnterpriseAuthenticationEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 企业认证列表适配器
 */
public class EnterpriseAuthenticationAdapter extends BaseRecyclerAdapter<EnterpriseAuthenticationEntity.DataBean> implements BaseRecyclerAdapter.ExtraViewTypeCallback {
    public EnterpriseAuthenticationAdapter(Context context, int layoutType) {
        super(context, layoutType);

        // Registering the adapter as its own callback makes it the source of the extra-row holder
        // methods below.
        setExtraViewTypeCallback(this);
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // Reuses the inherited placeholderView as the extra row instead of inflating a layout.
        return new EmptyViewHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // All data rows share item_enterprise_authentication_list, whatever their itemType.
        // attachToRoot is false, leaving attachment to the RecyclerView.
        return new EnterpriseViewHolder(inflater.inflate(R.layout.item_enterprise_authentication_list, parent, false));
    }

    /**
     * Empty, because the placeholder row has nothing per position to bind.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, EnterpriseAuthenticationEntity.DataBean item, int position) {
        // The cast holds because onCreateItemViewHolder creates only EnterpriseViewHolder for data
        // rows.
        EnterpriseViewHolder mHolder = (EnterpriseViewHolder) holder;

        // Each view is written on every bind, including with "" for missing values. This way a
        // recycled row never keeps text from the record it showed before.
        String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            mHolder.unitName.setText("");
        } else {
            mHolder.unitName.setText(name);
        }

        String credit_code = item.getCredit_code();
        if (TextUtils.isEmpty(credit_code)) {
            mHolder.unitCode.setText("");
        } else {
            mHolder.unitCode.setText(credit_code);
        }

        // The legal_person value is shown in the enterpriseName view.
        String legal_person = item.getLegal_person();
        if (TextUtils.isEmpty(legal_person)) {
            mHolder.enterpriseName.setText("");
        } else {
            mHolder.enterpriseName.setText(legal_person);
        }

        // Status codes map as follows: "0" to 通过 (passed), "1" to 不通过 (not passed) and "2" to 待审核
        // (pending review). Any other code, such as "3", and an empty code both show a blank
        // label.
        String cer_status = item.getCer_status();
        if (TextUtils.isEmpty(cer_status)) {
            mHolder.state.setText("");
        } else {
            if ("0".equals(cer_status)) {
                mHolder.state.setText("通过");
            } else if ("1".equals(cer_status)) {
                mHolder.state.setText("不通过");
            } else if ("2".equals(cer_status)) {
                mHolder.state.setText("待审核");
            } else {
                mHolder.state.setText("");
            }
        }

        String cer_result = item.getCer_result();
        if (TextUtils.isEmpty(cer_result)) {
            mHolder.result.setText("");
        } else {
            mHolder.result.setText(cer_result);
        }

        String cer_time = item.getCer_time();
        if (TextUtils.isEmpty(cer_time)) {
            mHolder.approveTime.setText("");
        } else {
            mHolder.approveTime.setText(cer_time);
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 列表项ViewHolder
     */
    public static final class EnterpriseViewHolder extends RecyclerView.ViewHolder {
        public TextView unitName;      // 单位名称
        public TextView unitCode;      // 信用代码
        public TextView enterpriseName;  // 企业名称
        public TextView state;         // 状态
        public TextView result;        // 审批结果
        public TextView approveName;   // 审核人
        public TextView approveTime;   // 审核时间

        /**
         * Looks up the row's views once per inflated row, so every later bind reuses them.
         */
        public EnterpriseViewHolder(View itemView) {
            super(itemView);

            unitName = (TextView) itemView.findViewById(R.id.tv_unit_name);
            unitCode = (TextView) itemView.findViewById(R.id.tv_unit_code);
            enterpriseName = (TextView) itemView.findViewById(R.id.tv_enterprise_name);
            state = (TextView) itemView.findViewById(R.id.tv_state);
            result = (TextView) itemView.findViewById(R.id.tv_result);
            approveName = (TextView) itemView.findViewById(R.id.tv_approve_name);
            approveTime = (TextView) itemView.findViewById(R.id.tv_approve_time);
        }
    }

}
