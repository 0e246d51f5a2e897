/*
 * Shows one record, passed in as a JSON string, in a read-only form. newInstance stores the string
 * in the arguments Bundle under "content", and initViews reads it back into the content field
 * before calling fillFormFields. fillFormFields parses the string with Gson into an entity, copies
 * each text value into its bound view and turns the two status codes into radio-group selections.
 * When the string is empty, fails to parse or parses to null, a failure message is shown and the
 * hosting activity is finished instead. The close button also finishes the activity, and fast
 * repeat clicks are ignored.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.approve.view.selectcontent.one;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClickDebouncer;
import app.util.GsonHelper;

import com.google.gson.JsonSyntaxException;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioApproveViewSelectContentOneEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.rjsoft.hncredit.xyhn.R;

public class ViewRecordSelectContentOneFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Every view field below is assigned by the matching ViewBinding constructor and set back to
     * null by its unbind, so the fields can only be used between those two calls.
     */
    @BindView(R.id.et_allow_document_number)
    public TextView mEditPunishDocumentNumber;

    @BindView(R.id.et_allow_type)
    public TextView mEditAllowType;

    @BindView(R.id.et_item_name)
    public TextView mEditItemName;

    @BindView(R.id.et_allow_content)
    public TextView mEditAllowContent;

    @BindView(R.id.et_relative_person)
    public TextView mTextRelativePerson;

    @BindView(R.id.et_credit_code)
    public TextView mTextCreditCode;

    @BindView(R.id.et_organ_code)
    public TextView mTextOrganCode;

    @BindView(R.id.et_register_code)
    public TextView mTextRegisterCode;

    @BindView(R.id.et_tax_code)
    public TextView mTextTaxCode;

    @BindView(R.id.et_idcard_number)
    public TextView mTextIdcardNumber;

    @BindView(R.id.et_legal_person)
    public TextView mTextLegalPerson;

    @BindView(R.id.et_punish_organ)
    public TextView mTextPunishOrgan;

    @BindView(R.id.et_punish_organ_credit_code)
    public TextView mTextPunishOrganCreditCode;

    @BindView(R.id.et_punish_decide_time)
    public TextView mTextPunishDecideTime;

    @BindView(R.id.et_allow_dead_time)
    public TextView mTextAllowDeadTime;

    @BindView(R.id.et_place_code)
    public TextView mTextPlaceCode;

    @BindView(R.id.et_update_time)
    public TextView mTextUpdateTime;

    @BindView(R.id.rg_group_current_state)
    public RadioGroup mRadioGroupCurrentState;

    @BindView(R.id.rg_group_public_range)
    public RadioGroup mRadioGroupPublicRange;

    @BindView(R.id.et_remark)
    public TextView mTextRemark;


    /**
     * Raw JSON for the record; it stays null when there is no arguments Bundle, and
     * TextUtils.isEmpty treats that the same as an empty string.
     */
    public String content;

    /**
     * Passing the JSON through setArguments rather than a constructor lets Android restore it when
     * it recreates the fragment.
     */
    public static ViewRecordSelectContentOneFragment newInstance(String content) {
        ViewRecordSelectContentOneFragment viewRecordSelectContentOneFragment = new ViewRecordSelectContentOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        viewRecordSelectContentOneFragment.setArguments(bundle);
        return viewRecordSelectContentOneFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_view_record_select_content_one;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The "" default covers a Bundle that has no "content" key.
        Bundle bundle = getArguments();
        if(bundle != null) {
            content = bundle.getString("content","");
        }
        // 信息为空，则关闭
        if(TextUtils.isEmpty(content)) {
            BaseApplication.showMessage("打开信用修复功能失败，请稍后重试");
            // The return keeps fillFormFields from running when there is no record to parse.
            getActivity().finish();
            return;
        }

        // fillFormFields reads content and writes the bound views, so it must run only after both
        // are set, which is why it is called here.
        fillFormFields();
    }

    /**
     * 填充数据
     */
    public final void fillFormFields() {
        // Only JsonSyntaxException is caught; any other exception from parsing or from the views
        // propagates to the caller.
        try {
            QualaVioApproveViewSelectContentOneEntity entity = GsonHelper.getGson().fromJson(content, QualaVioApproveViewSelectContentOneEntity.class);
            // Gson can return null, for example for the JSON literal null, and a null entity falls
            // through to the failure path below.
            if(entity != null) {
                String XK_WSH = entity.getXK_WSH();
                // Every text field uses the same pattern: a key missing from the JSON gives a null
                // getter value, which is shown as an empty string.
                mEditPunishDocumentNumber.setText(XK_WSH == null ? "" : XK_WSH);

                String XK_SPLB = entity.getXK_SPLB();
                mEditAllowType.setText(XK_SPLB == null ? "" : XK_SPLB);

                String XK_XMMC = entity.getXK_XMMC();
                mEditItemName.setText(XK_XMMC == null ? "" : XK_XMMC);

                String XK_NR = entity.getXK_NR();
                mEditAllowContent.setText(XK_NR == null ? "" : XK_NR);

                String XK_XDR = entity.getXK_XDR();
                mTextRelativePerson.setText(XK_XDR == null ? "" : XK_XDR);

                String XK_XDR_SHXYM = entity.getXK_XDR_SHXYM();
                mTextCreditCode.setText(XK_XDR_SHXYM == null ? "" : XK_XDR_SHXYM);

                String XK_XDR_ZDM = entity.getXK_XDR_ZDM();
                mTextOrganCode.setText(XK_XDR_ZDM == null ? "" : XK_XDR_ZDM);

                String XK_XDR_GSDJ = entity.getXK_XDR_GSDJ();
                mTextRegisterCode.setText(XK_XDR_GSDJ == null ? "" : XK_XDR_GSDJ);

                String XK_XDR_SWDJ = entity.getXK_XDR_SWDJ();
                mTextTaxCode.setText(XK_XDR_SWDJ == null ? "" : XK_XDR_SWDJ);

                String XK_XDR_SFZ = entity.getXK_XDR_SFZ();
                mTextIdcardNumber.setText(XK_XDR_SFZ == null ? "" : XK_XDR_SFZ);

                String XK_FR = entity.getXK_FR();
                mTextLegalPerson.setText(XK_FR == null ? "" : XK_FR);

                String XK_XZJG = entity.getXK_XZJG();
                mTextPunishOrgan.setText(XK_XZJG == null ? "" : XK_XZJG);

                String XK_XZJG_SHXYM = entity.getXK_XZJG_SHXYM();
                mTextPunishOrganCreditCode.setText(XK_XZJG_SHXYM == null ? "" : XK_XZJG_SHXYM);

                String XK_JDRQ = entity.getXK_JDRQ();
                mTextPunishDecideTime.setText(XK_JDRQ == null ? "" : XK_JDRQ);

                String XK_JZQ = entity.getXK_JZQ();
                mTextAllowDeadTime.setText(XK_JZQ == null ? "" : XK_JZQ);

                String DFBM = entity.getDFBM();
                mTextPlaceCode.setText(DFBM == null ? "" : DFBM);

                String SJC = entity.getSJC();
                mTextUpdateTime.setText(SJC == null ? "" : SJC);

                //信用信息：0正常1撤销2异议
                String XK_ZT = entity.getXK_ZT();
                // The constant.equals(value) form is null-safe, so a null or unrecognised status
                // falls to the last branch and checks rb_other.
                if("0".equals(XK_ZT)) {
                    mRadioGroupCurrentState.check(R.id.rb_normal);
                } else if("1".equals(XK_ZT)) {
                    mRadioGroupCurrentState.check(R.id.rb_che_xiao);
                } else if("2".equals(XK_ZT)) {
                    mRadioGroupCurrentState.check(R.id.rb_yi_yi);
                } else {
                    mRadioGroupCurrentState.check(R.id.rb_other);
                }

                String GKFW = entity.getGKFW();
                // Unlike the status group, this chain has no else branch, so a null or
                // unrecognised GKFW leaves the group's current selection unchanged.
                if("1".equals(GKFW)) {
                    mRadioGroupPublicRange.check(R.id.rb_public);
                } else if("2".equals(GKFW)){
                    mRadioGroupPublicRange.check(R.id.rb_share);
                } else if("3".equals(GKFW)) {
                    mRadioGroupPublicRange.check(R.id.rb_search);
                }

                String BZ = entity.getBZ();
                mTextRemark.setText(BZ == null ? "" : BZ);

                entity.getFJ();
                // The early return skips the failure handling below, which is reached only on a
                // parse error or a null entity.
                return;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // 解析失败，则关闭
        BaseApplication.showMessage("打开信用修复功能失败，请稍后重试");
        getActivity().finish();
    }

    @Override
    @OnClick({R.id.tv_close})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_close:
                // This check filters clicks inside the fragment itself, on top of the
                // DebouncingOnClickListener that the binding wraps around this method.
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                getActivity().finish();
                break;
        }
    }
}
