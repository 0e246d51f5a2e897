/*
 * Binds each QualaVioRequestAddRecordTwoEntity.DataBean record to its own row of text views.
 * Missing fields read "(空)", and the coded state, source and verification values become Chinese
 * labels. onCreateItemViewHolder inflates the row layout, and RecordViewHolder looks up its views
 * once. bindItemData fills them, and bindButtons gives the row's operation list plus the stored
 * listener to ItemButtonUtil. The extra view type gets an EmptyViewHolder over the inherited
 * placeholderView, and its bind hook is empty.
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

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordTwoEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.util.ItemButtonUtil;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 说明：处罚列表Adapter
 */
public class QualaVioRequestSelectContentTwoAdapter extends BaseRecyclerAdapter<QualaVioRequestAddRecordTwoEntity.DataBean> implements BaseRecyclerAdapter.ExtraViewTypeCallback {

    /**
     * Given to ItemButtonUtil for each row in bindButtons; stored exactly as received, null
     * included.
     */
    public OnItemClickListener clickListener;

    /**
     * Passes layoutType and a fixed true to BaseRecyclerAdapter, then registers itself as the
     * ExtraViewTypeCallback so the extra view type is built and bound by the two methods below.
     */
    public QualaVioRequestSelectContentTwoAdapter(Context context, int layoutType, OnItemClickListener listener) {
        super(context, layoutType, true);
        this.clickListener = listener;
        this.setExtraViewTypeCallback(this);
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // Reuses the inherited placeholderView instead of inflating from parent, which this method
        // ignores.
        return new EmptyViewHolder(placeholderView);
    }

    /**
     * No binding needed; the placeholder holder exposes no views to fill.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself; this layout must contain
        // every ID RecordViewHolder searches for.
        return new RecordViewHolder(inflater.inflate(R.layout.item_credit_repair_add_request_select_content_two_list, parent, false));
    }

    @Override
    public void bindButtons(RecyclerView.ViewHolder holder, QualaVioRequestAddRecordTwoEntity.DataBean data, int position) {
        RecordViewHolder recordHolder = (RecordViewHolder) holder;
        // Storing the holder as the operation list's tag before ItemButtonUtil runs lets the row's
        // holder be read back from that view.
        recordHolder.operationList.setTag(holder);
        ItemButtonUtil.setupSelectOperationTwo(recordHolder.operationList, clickListener);
    }

    @Override
    public void bindItemData(RecyclerView.ViewHolder holder, QualaVioRequestAddRecordTwoEntity.DataBean data, int position) {
        RecordViewHolder recordHolder = (RecordViewHolder) holder;

        // The document number alone is parsed by Html.fromHtml, so tags in it are rendered; the
        // other fields are set as plain strings. Both null and "" count as empty under
        // TextUtils.isEmpty.
        String documentNumberText = data.getCf_wsh();
        if (TextUtils.isEmpty(documentNumberText)) {
            recordHolder.documentNumberView.setText("(空)");
        } else {
            recordHolder.documentNumberView.setText(Html.fromHtml(documentNumberText));
        }


        String punishNameText = data.getCf_cfmc();
        if (TextUtils.isEmpty(punishNameText)) {
            recordHolder.punishNameView.setText("(空)");
        } else {
            recordHolder.punishNameView.setText(punishNameText);
        }

        String punishTypeText = data.getCf_cflb1();
        if (TextUtils.isEmpty(punishTypeText)) {
            recordHolder.punishTypeView.setText("(空)");
        } else {
            recordHolder.punishTypeView.setText(punishTypeText);
        }

        String adminNameText = data.getCf_xdr_mc();
        if (TextUtils.isEmpty(adminNameText)) {
            recordHolder.adminNameView.setText("(空)");
        } else {
            recordHolder.adminNameView.setText(adminNameText);
        }

        String punishTimeText = data.getCf_jdrq();
        if (TextUtils.isEmpty(punishTimeText)) {
            recordHolder.punishTimeView.setText("(空)");
        } else {
            recordHolder.punishTimeView.setText(punishTimeText);
        }

        String punishOrganText = data.getCf_cfjg();
        if (TextUtils.isEmpty(punishOrganText)) {
            recordHolder.punishOrganView.setText("(空)");
        } else {
            recordHolder.punishOrganView.setText(punishOrganText);
        }

        String currentStateText = data.getCf_zt();
        // With the literal on the left a null state does not throw and ends at "其他", as does any
        // code besides "0", "1" and "2".
        if ("0".equals(currentStateText)) {
            recordHolder.currentStateView.setText("正常");
        } else if ("1".equals(currentStateText)) {
            recordHolder.currentStateView.setText("撤销");
        } else if ("2".equals(currentStateText)) {
            recordHolder.currentStateView.setText("异议");
        } else {
            recordHolder.currentStateView.setText("其他");
        }

        String placeCodeText = data.getDfbm();
        if (TextUtils.isEmpty(placeCodeText)) {
            recordHolder.placeCodeView.setText("(空)");
        } else {
            recordHolder.placeCodeView.setText(placeCodeText);
        }

        String publishTimeText = data.getFbsj();
        if (TextUtils.isEmpty(publishTimeText)) {
            recordHolder.publishTimeView.setText("(空)");
        } else {
            recordHolder.publishTimeView.setText(publishTimeText);
        }

        // Two passes decide the source label: the numeric test sets "WS" or "(空)", then an exact
        // "0" or "2" overwrites it.
        String dataFromText = data.getImp_id();
        try {
            int i = Integer.parseInt(dataFromText);
            // Any negative value or 1 gives "WS"; 0, 2 and other positive values give "(空)" for
            // now.
            if (i < 0 || i == 1) {
                recordHolder.dataFromView.setText("WS");
            } else {
                recordHolder.dataFromView.setText("(空)");
            }
        } catch (NumberFormatException e) {
            recordHolder.dataFromView.setText("(空)");
            e.printStackTrace();
        }

        // Example: "0" parses to 0 and first gets "(空)", then "填报" here. "02" also parses to 2 but
        // matches neither literal, so it stays "(空)".
        if ("0".equals(dataFromText)) {
            recordHolder.dataFromView.setText("填报");
        } else if ("2".equals(dataFromText)) {
            recordHolder.dataFromView.setText("数据交换");
        }




        // flag and issucc are primitive ints, so only gkfw can be null.
        int flag = data.getFlag();
        String gkfw = data.getGkfw();
        int issucc = data.getIssucc();

        // gkfw matters only when flag is 0 and issucc only when flag is 1; any other flag, e.g. 3,
        // shows "(空)".
        if (flag == 0) {
            // With flag 0, a gkfw of "1", "2" or "3" gets its own label, and null or any other
            // value shows "未设置".
            if ("1".equals(gkfw)) {
                recordHolder.dataVerifyView.setText("待验证");
            } else if ("2".equals(gkfw)) {
                recordHolder.dataVerifyView.setText("政务共享");
            } else if ("3".equals(gkfw)) {
                recordHolder.dataVerifyView.setText("授权查看");
            } else {
                recordHolder.dataVerifyView.setText("未设置");
            }
        } else if (flag == 1) {
            // Example: flag 1 with issucc 1 shows "正常", and flag 1 with issucc -1 shows "(空)".
            if (issucc == 1) {
                recordHolder.dataVerifyView.setText("正常");
            } else if (issucc == 0) {
                recordHolder.dataVerifyView.setText("异常");
            } else {
                recordHolder.dataVerifyView.setText("(空)");
            }
        } else {
            recordHolder.dataVerifyView.setText("(空)");
        }


    }

    /**
     * The listener type ItemButtonUtil receives; it passes only a position.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position);
    }

    /**
     * Finds each child view once per holder and keeps the reference for later binds. A missing ID
     * leaves its field null, so the matching setText in bindItemData throws NullPointerException.
     */
    public static final class RecordViewHolder extends RecyclerView.ViewHolder {

        public TextView documentNumberView;
        public TextView punishNameView;
        public TextView punishTypeView;
        public TextView adminNameView;
        public TextView punishTimeView;
        public TextView punishOrganView;
        public TextView currentStateView;
        public TextView placeCodeView;
        public TextView publishTimeView;
        public TextView dataFromView;
        public TextView dataVerifyView;
        public LinearLayout topLayout;
        public RecyclerView operationList;

        public RecordViewHolder(View root) {
            super(root);
            documentNumberView = (TextView) root.findViewById(R.id.tv_punish_document_number);
            punishNameView = (TextView) root.findViewById(R.id.tv_punish_name);
            punishTypeView = (TextView) root.findViewById(R.id.tv_punish_type);
            adminNameView = (TextView) root.findViewById(R.id.tv_admin_name);
            punishTimeView = (TextView) root.findViewById(R.id.tv_punish_time);
            punishOrganView = (TextView) root.findViewById(R.id.tv_punish_organ);
            currentStateView = (TextView) root.findViewById(R.id.tv_current_state);
            placeCodeView = (TextView) root.findViewById(R.id.tv_place_code);
            publishTimeView = (TextView) root.findViewById(R.id.tv_publish_time);
            dataFromView = (TextView) root.findViewById(R.id.tv_data_from);
            dataVerifyView = (TextView) root.findViewById(R.id.tv_data_verify);
            topLayout = (LinearLayout) root.findViewById(R.id.ll_top);
            operationList = (RecyclerView) root.findViewById(R.id.rl_operation);
        }
    }

    /**
     * Has no view fields and serves only the extra view type.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View root) {
            super(root);
        }
    }

}
