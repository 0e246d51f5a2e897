/*
 * Turns dissent records into list rows for a RecyclerView on top of BaseRecyclerAdapter. The base
 * class decides when an extra row is needed and calls back into createExtraViewHolder and
 * bindExtraViewHolder. Ordinary rows go through onCreateItemViewHolder and onBindViewHolder3
 * instead. Each ordinary row inflates one layout whose ten text views are looked up once in
 * ItemViewHolder and then refilled from a DataBean on every bind. Binding writes every field on
 * every call, so holders recycled by the RecyclerView never show values left over from an earlier
 * record.
 */
package com.quataren.xinyong.hnxy.app.work.dissentprocess.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.DissentProcessEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

/**
 * Lists dissent records. It also serves as its own ExtraViewTypeCallback, so the placeholder row
 * is built here rather than in the base adapter.
 */
public class DissentProcessAdapter extends BaseRecyclerAdapter<DissentProcessEntity.DataBean> implements
        BaseRecyclerAdapter.ExtraViewTypeCallback {
    /**
     * Holder for the extra row; it carries no views of its own and only displays whatever view it
     * wraps.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Caches the row's text views so binding does not repeat findViewById;
     * item_dissent_process_list must define every id looked up here.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView searchNumberView;
        public TextView dataFromView;
        public TextView unitNameView;
        public TextView appealTopicView;
        public TextView appealPersonView;
        public TextView appealTimeView;
        public TextView approveTimeView;
        public TextView processStateView;
        public TextView processPersonView;
        public TextView processTimeView;


        public ItemViewHolder(View itemView) {
            super(itemView);
            searchNumberView = (TextView) itemView.findViewById(R.id.tv_search_number);
            dataFromView = (TextView) itemView.findViewById(R.id.tv_data_from);
            unitNameView = (TextView) itemView.findViewById(R.id.tv_unit_name);
            appealTopicView = (TextView) itemView.findViewById(R.id.tv_appeal_topic);
            appealPersonView = (TextView) itemView.findViewById(R.id.tv_appeal_person);
            appealTimeView = (TextView) itemView.findViewById(R.id.tv_appeal_time);
            approveTimeView = (TextView) itemView.findViewById(R.id.tv_approve_time);
            processStateView = (TextView) itemView.findViewById(R.id.tv_process_state);
            processPersonView = (TextView) itemView.findViewById(R.id.tv_process_person);
            processTimeView = (TextView) itemView.findViewById(R.id.tv_process_time);
        }
    }


    /**
     * Registers itself as the extra-view callback right after the base constructor, so the
     * placeholder row is wired before any rows are created; layoutType goes straight to the base
     * class.
     */
    public DissentProcessAdapter(Context context, int layoutType) {
        super(context, layoutType);
        setExtraViewTypeCallback(this);
    }

    /**
     * Wraps the inherited placeholderView instead of inflating into parent, so the same view
     * object is reused each time an extra holder is created.
     */
    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(placeholderView);
    }

    /**
     * Nothing to bind: the placeholder carries no per-position data.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; parent is still
     * passed so the layout params from the XML are kept.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_dissent_process_list, parent, false));
    }

    /**
     * Column mapping does not follow the names one-to-one: dataFromView receives unitname and
     * unitNameView receives appeal_stationname.
     */
    @Override
    public void onBindViewHolder3(RecyclerView.ViewHolder holder, DissentProcessEntity.DataBean data, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        int id = data.getId();
        // A non-positive id shows a blank number: id 0 or -1 displays nothing, id 42 displays
        // "42".
        if (id <= 0) {
            viewHolder.searchNumberView.setText("");
        } else {
            viewHolder.searchNumberView.setText(String.valueOf(id));
        }

        String unitname = data.getUnitname();
        // Null or empty strings set an explicit empty text so a recycled row does not keep the
        // previous record's value; the same pattern repeats for each field below.
        if (TextUtils.isEmpty(unitname)) {
            viewHolder.dataFromView.setText("");
        } else {
            viewHolder.dataFromView.setText(unitname);
        }

        String appeal_stationname = data.getAppeal_stationname();
        if (TextUtils.isEmpty(appeal_stationname)) {
            viewHolder.unitNameView.setText("");
        } else {
            viewHolder.unitNameView.setText(appeal_stationname);
        }

        String appeal_title = data.getAppeal_title();
        if (TextUtils.isEmpty(appeal_title)) {
            viewHolder.appealTopicView.setText("");
        } else {
            viewHolder.appealTopicView.setText(appeal_title);
        }

        String appeal_name = data.getAppeal_name();
        if (TextUtils.isEmpty(appeal_name)) {
            viewHolder.appealPersonView.setText("");
        } else {
            viewHolder.appealPersonView.setText(appeal_name);
        }

        String appeal_dt = data.getAppeal_dt();
        if (TextUtils.isEmpty(appeal_dt)) {
            viewHolder.appealTimeView.setText("");
        } else {
            viewHolder.appealTimeView.setText(appeal_dt);
        }

        String check_dt = data.getCheck_dt();
        if (TextUtils.isEmpty(check_dt)) {
            viewHolder.approveTimeView.setText("");
        } else {
            viewHolder.approveTimeView.setText(check_dt);
        }

        String acceptance_state_name = data.getAcceptance_state_name();
        if (TextUtils.isEmpty(acceptance_state_name)) {
            viewHolder.processStateView.setText("");
        } else {
            viewHolder.processStateView.setText(acceptance_state_name);
        }

        String acceptance_userrealname = data.getAcceptance_userrealname();
        if (TextUtils.isEmpty(acceptance_userrealname)) {
            viewHolder.processPersonView.setText("");
        } else {
            viewHolder.processPersonView.setText(acceptance_userrealname);
        }

        String acceptance_dt = data.getAcceptance_dt();
        if (TextUtils.isEmpty(acceptance_dt)) {
            viewHolder.processTimeView.setText("");
        } else {
            viewHolder.processTimeView.setText(acceptance_dt);
        }
    }
}
