/*
 * Binds a list of RenriTiaEntity.DataBean records into RecyclerView rows, with BaseRecyclerAdapter
 * holding the data and handling view types. The base calls onCreateItemViewHolder and
 * onBindItemViewHolder for ordinary rows. Through the ExtraViewTypeCallback registered in the
 * constructor, it also calls createExtraViewHolder and bindExtraViewHolder for the extra
 * placeholder row. Each ordinary row copies eight record fields into TextViews that ItemViewHolder
 * looks up once, when the holder is created.
 */
package com.quataren.xinyong.hnxy.app.work.renritia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

public class RenriTiaAdapter extends BaseRecyclerAdapter<RenriTiaEntity.DataBean>
        implements BaseRecyclerAdapter.ExtraViewTypeCallback {

    /**
     * layoutType goes straight to the base class. Registering this adapter as its own callback is
     * what lets the base build the extra row through createExtraViewHolder.
     */
    public RenriTiaAdapter(Context context, int layoutType) {
        super(context, layoutType);
        setExtraViewTypeCallback(this);

    }

    /**
     * Returns a holder around the placeholderView held by the base class, instead of inflating a
     * new view from parent.
     */
    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        return new BlankViewHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder
            (ViewGroup parent, int viewType) {
        return new RenriTiaAdapter.ItemViewHolder
                (inflater.inflate(R.layout.item_dissent_approve_list, parent, false));
    }

    @Override
    public void onBindItemViewHolder
            (RecyclerView.ViewHolder holder, RenriTiaEntity.DataBean item, int position) {
        // The cast holds because onCreateItemViewHolder only builds ItemViewHolder for item rows.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        int id = item.getId();
        // Every field is set in both branches, even to an empty string, because holders are
        // recycled and a row would otherwise keep the previous record's text. An id of 0 or below
        // shows blank; an id of 17 shows as "17".
        if (id <= 0) {
            itemViewHolder.searchNumber.setText("");
        } else {
            itemViewHolder.searchNumber.setText(String.valueOf(id));
        }
        String unitname = item.getUnitname();
        if (TextUtils.isEmpty(unitname)) {
            itemViewHolder.dataFrom.setText("");
        } else {
            itemViewHolder.dataFrom.setText(unitname);
        }
        String appeal_stationname = item.getAppeal_stationname();
        if (TextUtils.isEmpty(appeal_stationname)) {
            itemViewHolder.unitName.setText("");
        } else {
            itemViewHolder.unitName.setText(appeal_stationname);
        }
        String appeal_title = item.getAppeal_title();
        if (TextUtils.isEmpty(appeal_title)) {
            itemViewHolder.appealTopic.setText("");
        } else {
            itemViewHolder.appealTopic.setText(appeal_title);
        }
        String appeal_name = item.getAppeal_name();
        if (TextUtils.isEmpty(appeal_name)) {
            itemViewHolder.appealPerson.setText("");
        } else {
            itemViewHolder.appealPerson.setText(appeal_name);
        }
        String acceptance_state_name = item.getAcceptance_state_name();
        if (TextUtils.isEmpty(acceptance_state_name)) {
            itemViewHolder.processState.setText("");
        } else {
            itemViewHolder.processState.setText(acceptance_state_name);
        }
        String check_state_name = item.getCheck_state_name();
        if (TextUtils.isEmpty(check_state_name)) {
            itemViewHolder.approveState.setText("");
        } else {
            itemViewHolder.approveState.setText(check_state_name);
        }

        // Only a feed_state of exactly "0" shows the fixed feedback text. Null, empty or any other
        // value, such as "1", leaves the cell blank.
        String feed_state = item.getFeed_state();
        if (!TextUtils.isEmpty(feed_state)) {
            if ("0".equals(feed_state)) {
                itemViewHolder.feedbackState.setText("反馈成功");
            } else {
                itemViewHolder.feedbackState.setText("");
            }
        } else {
            itemViewHolder.feedbackState.setText("");
        }

    }

    /**
     * The placeholder row carries no record, so there is nothing to bind.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public static final class BlankViewHolder extends RecyclerView.ViewHolder {

        public BlankViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views are found once per holder and kept in public fields, so binding does not search the
     * layout again for each row.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView searchNumber;
        public TextView dataFrom;
        public TextView unitName;
        public TextView appealTopic;
        public TextView appealPerson;
        public TextView processState;
        public TextView approveState;
        public TextView feedbackState;

        public ItemViewHolder(View itemView) {
            super(itemView);
            searchNumber = itemView.findViewById(R.id.tv_search_number);
            dataFrom = itemView.findViewById(R.id.tv_data_from);
            unitName = itemView.findViewById(R.id.tv_unit_name);
            appealTopic = itemView.findViewById(R.id.tv_appeal_topic);
            appealPerson = itemView.findViewById(R.id.tv_appeal_person);
            processState = itemView.findViewById(R.id.tv_process_state);
            approveState = itemView.findViewById(R.id.tv_approve_state);
            feedbackState = itemView.findViewById(R.id.tv_feedback_state);
        }
    }

}
