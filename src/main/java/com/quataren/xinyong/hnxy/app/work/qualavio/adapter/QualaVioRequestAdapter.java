/*
 * Turns QualaVioRequestEntity.DataBean records into request rows with a clickable top area and a
 * nested operation list, and forwards user actions to a RequestActionListener.
 * onCreateItemViewHolder inflates the row and RequestItemHolder caches its views; bindItem writes
 * the text fields, with "(空)" for missing values, and bindActions wires clicks and the operation
 * list for the same holder. The top area's click resolves the row's current adapter position from
 * the holder stored as the view tag, then calls onItemClick with that position and its item.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.util.ItemButtonUtil;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 信用修复--申请列表
 */

public class QualaVioRequestAdapter extends BaseRecyclerAdapter<QualaVioRequestEntity.DataBean> implements BaseRecyclerAdapter.ExtraViewTypeCallback {

    /**
     * May be null; the click handler checks it before use.
     */
    public QualaVioRequestAdapter.RequestActionListener listener;


    public QualaVioRequestAdapter(Context mContext, int layoutType, QualaVioRequestAdapter.RequestActionListener listener) {
        // The third argument is passed through to the base class; its effect is defined there.
        super(mContext, layoutType, true);
        this.listener = listener;
        setExtraViewTypeCallback(this);
    }


    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // Reuses the base class's placeholderView, a single View that can have only one parent at
        // a time.
        return new QualaVioRequestAdapter.RequestPlaceholderHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_credit_repair_request_list, parent, false);
        return new QualaVioRequestAdapter.RequestItemHolder(view);
    }

    /**
     * Runs for each bind of a data row, so listeners and tags are replaced whenever a holder is
     * reused for a different record.
     */
    @Override
    public void bindActions(RecyclerView.ViewHolder holder, QualaVioRequestEntity.DataBean data, int position) {
        QualaVioRequestAdapter.RequestItemHolder gridItemHolder = (QualaVioRequestAdapter.RequestItemHolder) holder;
        // Storing the holder as the tag lets the click handler read the position at click time
        // rather than capture the bind-time position, which may be stale after items move.
        gridItemHolder.topLayout.setTag(holder);
        gridItemHolder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    RecyclerView.ViewHolder holder1 = (RecyclerView.ViewHolder) view.getTag();
                    if (holder1 != null) {
                        // getAdapterPosition is read at click time, so the position passed to
                        // onItemClick and getItem is the holder's current one.
                        listener.onItemClick(holder1.getAdapterPosition(), getItem(holder1.getAdapterPosition()));
                    }
                }
            }
        });

        // Both views carry the same holder tag, giving the operation list the same route back to
        // its row as topLayout.
        gridItemHolder.operationList.setTag(holder);
        // The buttons are derived from this record's check_state on every bind, so a recycled row
        // shows the operations for its new record, and they report to the same listener as row
        // clicks.
        ItemButtonUtil.setupStatusOperations(gridItemHolder.operationList, data.getCheck_state(), listener);

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, QualaVioRequestEntity.DataBean data, int position) {
        // 申请单位
        QualaVioRequestAdapter.RequestItemHolder gridItemHolder = (QualaVioRequestAdapter.RequestItemHolder) holder;
        String apply_unit_name = data.getApply_unit_name();
        // Unlike the other adapters, missing values here show "(空)" so an empty field is visible
        // as such; null and "" both take this branch.
        if (TextUtils.isEmpty(apply_unit_name)) {
            gridItemHolder.requestUnit.setText("(空)");
        } else {
            // Only the unit name is parsed as HTML; entities such as "&amp;" render as "&".
            gridItemHolder.requestUnit.setText(Html.fromHtml(apply_unit_name));
        }

        // 申请表名称
        String apply_table_name = data.getApply_table_name();
        if (TextUtils.isEmpty(apply_table_name)) {
            gridItemHolder.requestTableName.setText("(空)");
        } else {
            gridItemHolder.requestTableName.setText(apply_table_name);
        }

        // 主键值
        String record_pkvalue = data.getRecord_pkvalue();
        if (TextUtils.isEmpty(record_pkvalue)) {
            gridItemHolder.mainNumber.setText("(空)");
        } else {
            gridItemHolder.mainNumber.setText(record_pkvalue);
        }

        // 申请人
        String apply_realusername = data.getApply_realusername();
        if (TextUtils.isEmpty(apply_realusername)) {
            gridItemHolder.requestPerson.setText("(空)");
        } else {
            gridItemHolder.requestPerson.setText(apply_realusername);
        }

        // 申请人登陆名
        String apply_username = data.getApply_username();
        if (TextUtils.isEmpty(apply_username)) {
            gridItemHolder.requestLoginName.setText("(空)");
        } else {
            gridItemHolder.requestLoginName.setText(apply_username);
        }

        // 申请时间
        String apply_dt = data.getApply_dt();
        if (TextUtils.isEmpty(apply_dt)) {
            gridItemHolder.requestTime.setText("(空)");
        } else {
            gridItemHolder.requestTime.setText(apply_dt);
        }

    }

    /**
     * The placeholder row shows placeholderView unchanged and binds no data.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * 空布局viewHolder
     */
    public static final class RequestPlaceholderHolder extends RecyclerView.ViewHolder {

        public RequestPlaceholderHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 列表子布局viewHolder
     */
    public static final class RequestItemHolder extends RecyclerView.ViewHolder {

        public TextView requestUnit;
        public TextView requestTableName;
        public TextView mainNumber;
        public TextView requestPerson;
        public TextView requestLoginName;
        public TextView requestTime;

        public LinearLayout topLayout;

        public RecyclerView operationList;

        /**
         * Views are found once per inflated row; the casts require tv_* ids to be TextViews,
         * ll_top a LinearLayout and rl_operation a RecyclerView in
         * item_credit_repair_request_list.
         */
        public RequestItemHolder(View itemView) {
            super(itemView);

            requestUnit = (TextView) itemView.findViewById(R.id.tv_request_unit);
            requestTableName = (TextView) itemView.findViewById(R.id.tv_request_table_name);
            mainNumber = (TextView) itemView.findViewById(R.id.tv_main_number);
            requestPerson = (TextView) itemView.findViewById(R.id.tv_request_person);
            requestLoginName = (TextView) itemView.findViewById(R.id.tv_request_login_name);
            requestTime = (TextView) itemView.findViewById(R.id.tv_request_time);

            topLayout = (LinearLayout) itemView.findViewById(R.id.ll_top);
            operationList = (RecyclerView) itemView.findViewById(R.id.rl_operation);

        }
    }

    /**
     * In this file only onItemClick is called, from the top-area click, with the position and
     * item; the other methods take only a position.
     */
    public interface RequestActionListener<T> {
        void onViewDetails(int position);

        void onEdit(int position);

        void onItemClick(int position, T item);

        void onSubmit(int position);

        void onCancel(int position);

        void onDelete(int position);
    }
}
