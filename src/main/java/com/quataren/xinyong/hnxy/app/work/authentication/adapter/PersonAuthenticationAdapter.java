/*
 * Binds PersonAuthenticationEntity.DataBean records to rows of a person authentication list, on
 * top of BaseRecyclerAdapter. It registers itself as the extra-view-type callback. It serves the
 * inherited placeholderView for the extra row and inflates item_person_authentication_list for
 * data rows. In bindItem, a missing mobile or email falls back to "无" (none), other missing fields
 * fall back to "", and the cer_status code becomes a status label.
 */
package com.quataren.xinyong.hnxy.app.work.authentication.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.work.authentication.entity.PersonAuthenticationEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 个人认证列表适配器
 */
public class PersonAuthenticationAdapter extends BaseRecyclerAdapter<PersonAuthenticationEntity.DataBean> implements BaseRecyclerAdapter.ExtraViewTypeCallback {
    public PersonAuthenticationAdapter(Context context, int layoutType) {
        super(context, layoutType);

        // Registering the adapter as its own callback makes it supply the extra-row holder methods
        // below.
        setExtraViewTypeCallback(this);
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // Reuses the inherited placeholderView as the extra row instead of inflating a layout.
        return new EmptyViewHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Every data row inflates item_person_authentication_list, whatever its itemType.
        // attachToRoot is false, leaving attachment to the RecyclerView.
        return new PersonViewHolder(inflater.inflate(R.layout.item_person_authentication_list, parent, false));
    }

    /**
     * Empty, because the placeholder row carries no per-position data.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, PersonAuthenticationEntity.DataBean item, int position) {
        // The cast holds because onCreateItemViewHolder creates only PersonViewHolder for data
        // rows.
        PersonViewHolder mHolder = (PersonViewHolder) holder;

        // Every bound view is written on each bind, even when its value is empty, so recycled rows
        // do not show stale text.
        String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            mHolder.userName.setText("");
        } else {
            mHolder.userName.setText(name);
        }

        // A null or empty mobile shows "无" rather than a blank, and email below does the same.
        String mobile = item.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            mHolder.phoneNumber.setText("无");
        } else {
            mHolder.phoneNumber.setText(mobile);
        }

        String email = item.getEmail();
        if (TextUtils.isEmpty(email)) {
            mHolder.email.setText("无");
        } else {
            mHolder.email.setText(email);
        }

        // Status codes map as follows: "0" to 未认证 (not authenticated), "1" to 人工审核 (manual
        // review), "2" to 认证成功 (succeeded) and "3" to 认证失败 (failed). Any other code shows blank.
        // These meanings differ from the enterprise adapter's, where "0" means passed.
        String cer_status = item.getCer_status();
        if (TextUtils.isEmpty(cer_status)) {
            mHolder.state.setText("");
        } else {
            if ("0".equals(cer_status)) {
                mHolder.state.setText("未认证");
            } else if ("1".equals(cer_status)) {
                mHolder.state.setText("人工审核");
            } else if ("2".equals(cer_status)) {
                mHolder.state.setText("认证成功");
            } else if ("3".equals(cer_status)) {
                mHolder.state.setText("认证失败");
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

        // The cer_username value is shown in the approveName view.
        String cer_username = item.getCer_username();
        if (TextUtils.isEmpty(cer_username)) {
            mHolder.approveName.setText("");
        } else {
            mHolder.approveName.setText(cer_username);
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
    public static final class PersonViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;      // 用户姓名
        public TextView phoneNumber;   // 手机号
        public TextView email;         // 邮箱
        public TextView state;         // 状态
        public TextView result;        // 审批结果
        public TextView approveName;   // 审核人

        /**
         * Finds the row's views once per inflated row for reuse on every bind.
         */
        public PersonViewHolder(View itemView) {
            super(itemView);

            userName = (TextView) itemView.findViewById(R.id.tv_user_name);
            phoneNumber = (TextView) itemView.findViewById(R.id.tv_phone_number);
            email = (TextView) itemView.findViewById(R.id.tv_email);
            state = (TextView) itemView.findViewById(R.id.tv_state);
            result = (TextView) itemView.findViewById(R.id.tv_result);
            approveName = (TextView) itemView.findViewById(R.id.tv_approve_name);
        }
    }
}
