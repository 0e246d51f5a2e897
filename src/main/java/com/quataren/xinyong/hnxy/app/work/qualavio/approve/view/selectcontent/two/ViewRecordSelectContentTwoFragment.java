/*
 * Shows one administrative penalty record as a read-only form, built from a JSON string passed in
 * the fragment's arguments. newInstance stores the string under "content", and initViews reads it
 * back and hands it to showEntity. showEntity parses it with Gson into a
 * QualaVioApproveViewSelectContentTwoEntity and copies the fields into the bound text views and
 * two radio groups. An empty string, a JSON syntax error or a null result shows a toast and
 * finishes the host activity. showEntity writes to views that the binding class fills in, so it
 * only works once binding has run.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.approve.view.selectcontent.two;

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
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioApproveViewSelectContentTwoEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 行政处罚
 */
public class ViewRecordSelectContentTwoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.et_punish_document_number)
    public TextView mEditPunishDocumentNumber;
    @BindView(R.id.et_punish_name)
    public TextView mEditPunishName;
    @BindView(R.id.et_punish_type1)
    public TextView mEditPunishType1;
    @BindView(R.id.et_punish_type2)
    public TextView mEditPunishType2;
    @BindView(R.id.et_punish_reason)
    public TextView mEditPunishReason;
    @BindView(R.id.et_punish_accord)
    public TextView mTextPunishAccord;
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
    @BindView(R.id.et_punish_result)
    public TextView mTextPunishResult;
    @BindView(R.id.et_punish_decide_time)
    public TextView mTextPunishDecideTime;
    @BindView(R.id.et_public_show_duration)
    public TextView mTextPublicShowDuration;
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
     * Raw JSON for the record, taken from the "content" argument; it stays null when the fragment
     * has no arguments, and initViews treats that like an empty string.
     */
    public String content;

    /**
     * The key "content" must match the one initViews reads. Passing null or "" still builds the
     * fragment, but the screen closes itself as soon as its views are set up.
     */
    public static ViewRecordSelectContentTwoFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        ViewRecordSelectContentTwoFragment fragment = new ViewRecordSelectContentTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_view_record_select_content_two;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        Bundle bundle = getArguments();
        if (bundle != null){
            //获取传递过来的参数
            content = bundle.getString("content","");
        }
        // Catches both the null left by missing arguments and "", so showEntity is never asked to
        // parse missing input.
        if (TextUtils.isEmpty(content)){
            BaseApplication.showToast("打开信用修复功能失败，请稍后重试");
            getActivity().finish();
            // Without this return, showEntity would still run on a finishing screen and could show
            // the failure toast a second time.
            return;
        }
        showEntity();
    }

    /**
     * Reports success only by returning early after filling every view. Falling through to the end
     * means failure: either Gson threw JsonSyntaxException, or it returned null, as it does for
     * the JSON text null.
     */
    public final void showEntity(){
        try {
            QualaVioApproveViewSelectContentTwoEntity entity = GsonHelper.getGson().fromJson(content,QualaVioApproveViewSelectContentTwoEntity.class);
            if (entity!= null){
                String idCard = entity.getCF_WSH();
                // A getter returns null when its JSON key is absent, and each view then gets ""
                // instead; the same pattern repeats for every text field below.
                mEditPunishDocumentNumber.setText(idCard == null ? "" : idCard);
                String isAgent = entity.getCF_CFMC();
                mEditPunishName.setText(isAgent == null ? "" : isAgent);
                String applyPerson = entity.getCF_CFLB1();
                mEditPunishType1.setText(applyPerson == null ? "" : applyPerson);
                String agentPerson = entity.getCF_CFLB2();
                mEditPunishType2.setText(agentPerson == null ? "" : agentPerson);
                String agentPersonIDCard = entity.getCF_SY();
                mEditPunishReason.setText(agentPersonIDCard == null ? "" : agentPersonIDCard);

                String content_reason = entity.getCF_YJ();
                mTextPunishAccord.setText(content_reason == null ? "" : content_reason);
                String appraisal = entity.getCF_XDR_MC();
                mTextRelativePerson.setText(appraisal == null ? "" : appraisal);
                String source = entity.getCF_XDR_SHXYM();
                mTextCreditCode.setText(source == null ? "" : source);
                String cf_xdr_zdm = entity.getCF_XDR_ZDM();
                mTextOrganCode.setText(cf_xdr_zdm == null ? "" : cf_xdr_zdm);
                String cf_xdr_gsdj = entity.getCF_XDR_GSDJ();
                mTextRegisterCode.setText(cf_xdr_gsdj == null ? "" : cf_xdr_gsdj);

                String cf_xdr_swdj = entity.getCF_XDR_SWDJ();
                mTextTaxCode.setText(cf_xdr_swdj == null ? "" : cf_xdr_swdj);
                String cf_xdr_sfz = entity.getCF_XDR_SFZ();
                mTextIdcardNumber.setText(cf_xdr_sfz == null ? "" : cf_xdr_sfz);
                String cf_fr = entity.getCF_FR();
                mTextLegalPerson.setText(cf_fr == null ? "" : cf_fr);
                String cf_xzjg = entity.getCF_XZJG();
                mTextPunishOrgan.setText(cf_xzjg == null ? "" : cf_xzjg);
                String cf_xzjg_shxym = entity.getCF_XZJG_SHXYM();
                mTextPunishOrganCreditCode.setText(cf_xzjg_shxym == null ? "" : cf_xzjg_shxym);


                String cf_jg = entity.getCF_JG();
                mTextPunishResult.setText(cf_jg == null ? "" : cf_jg);
                String cf_jdrq = entity.getCF_JDRQ();
                mTextPunishDecideTime.setText(cf_jdrq == null ? "" : cf_jdrq);
                String cf_gsqx = entity.getCF_GSQX();
                mTextPublicShowDuration.setText(cf_gsqx == null ? "" : cf_gsqx);
                String dfbm = entity.getDFBM();
                mTextPlaceCode.setText(dfbm == null ? "" : dfbm);
                String sjc = entity.getSJC();
                mTextUpdateTime.setText(sjc == null ? "" : sjc);

                /**
                 * 单选状态
                 * 现状为0正常1撤销2异议，其余为其它
                 */
                String cf_zt = entity.getCF_ZT();
                // Putting the literal first makes a null state safe. For example, null, "3" or "5"
                // all fail these checks and select rb_other.
                if ("0".equals(cf_zt)){
                    mRadioGroupCurrentState.check(R.id.rb_normal);
                }else if ("1".equals(cf_zt)){
                    mRadioGroupCurrentState.check(R.id.rb_che_xiao);
                }else if ("2".equals(cf_zt)){
                    mRadioGroupCurrentState.check(R.id.rb_yi_yi);
                }else {
                    mRadioGroupCurrentState.check(R.id.rb_other);
                }
                /**
                 * 公开范围1公开2共享3查询
                 */
                String gkfw = entity.getGKFW();
                // There is no else branch here, unlike the state group above. A value such as "4"
                // or null leaves whatever the group already had checked.
                if ("1".equals(gkfw)){
                    mRadioGroupPublicRange.check(R.id.rb_public);
                }else if ("2".equals(gkfw)){
                    mRadioGroupPublicRange.check(R.id.rb_share);
                }else if ("3".equals(gkfw)){
                    mRadioGroupPublicRange.check(R.id.rb_search);
                }
                String bz = entity.getBZ();
                mTextRemark.setText(bz == null ? "" : bz);
                //附件不做处理
                entity.getFJ();
                // Skips the failure toast and finish below, which only run when parsing did not
                // yield an entity.
                return;
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        //能走到这一步说明有问题，提示出问题，并关闭当前界面
        BaseApplication.showToast("打开信用修复功能失败，请稍后重试");
        getActivity().finish();
    }

    @Override
    @OnClick(R.id.tv_close)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close){
            // A second, app-level guard on top of the binding's debounce; when ClickDebouncer
            // reports a too-fast repeat, the tap does nothing.
            if (ClickDebouncer.isFastClick()){
                return;
            }
            getActivity().finish();
        }
    }
}
