/*
 * Shows one penalty record. newInstance stores the record id in the arguments, initArguments reads
 * it back, and initViews either closes the page when the id is empty or creates the presenter. The
 * presenter later asks getContentId for the id and pushes results through showEntity or
 * showMessage. Each of those first checks that the activity is alive and a presenter is attached,
 * so late callbacks after the page is gone do nothing.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa.content;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.adapter.CustomNoneAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.rjsoft.hncredit.xyhn.R;

/**
 * Shows one record in fixed TextViews rather than list rows. The Object item type and
 * CustomNoneAdapter satisfy BaseRecyclerFragment. The presenter is only created once initViews has
 * a non-empty contentId.
 */
public class XingZhengChuFaContentFragment extends BaseRecyclerFragment<IXingZhengChuFaContentPresenter, Object> implements IXingZhengChuFaContentView {


    @BindView(R.id.tv_cf_xdr_mc)
    public TextView mTextcf_xdr_mc; // 处罚对象名称
    @BindView(R.id.tv_cf_xdr_lb)
    public TextView mTexttv_cf_xdr_lb; // 处罚对象类别

    // 处罚对象 ---------------------------------
    @BindView(R.id.tv_cf_xdr_shxym)
    public TextView mTexttv_cf_xdr_shxym; // 处罚对象 统一社会信用代码
    @BindView(R.id.tv_cf_xdr_gszc)
    public TextView mTexttv_cf_xdr_gszc; // 处罚对象 工商注册号
    @BindView(R.id.tv_cf_xdr_zzjg)
    public TextView mTexttv_cf_xdr_zzjg; // 处罚对象 组织机构代码
    @BindView(R.id.tv_cf_xdr_swdj)
    public TextView mTexttv_cf_xdr_swdj; // 处罚对象 税务登记号
    @BindView(R.id.tv_cf_xdr_sydw)
    public TextView mTexttv_cf_xdr_sydw; // 处罚对象 事业单位证书号
    @BindView(R.id.tv_cf_xdr_shzz)
    public TextView mTexttv_cf_xdr_shzz; // 处罚对象 社会组织法人证书号
    @BindView(R.id.tv_cf_frdb)
    public TextView mTexttv_cf_frdb; // 处罚对象 法定代表人
    @BindView(R.id.tv_cf_fr_zjlx)
    public TextView mTexttv_cf_fr_zjlx; // 处罚对象 法人证件类型
    @BindView(R.id.tv_cf_fr_zjhm)
    public TextView mTexttv_cf_fr_zjhm; // 处罚对象 法人证件号码
    @BindView(R.id.tv_cf_xdr_zjlx)
    public TextView mTexttv_cf_xdr_zjlx; // 处罚对象 证件类型
    @BindView(R.id.tv_cf_xdr_zjhm)
    public TextView mTexttv_cf_xdr_zjhm; // 处罚对象 证件号码

    // 处罚信息 ---------------------------------
    @BindView(R.id.tv_cf_wsh)
    public TextView mTexttv_cf_wsh; // 处罚文书号
    @BindView(R.id.tv_cf_wfxw)
    public TextView mTexttv_cf_wfxw; // 处罚违法行为
    @BindView(R.id.tv_cf_sy)
    public TextView mTexttv_cf_sy; // 处罚事由
    @BindView(R.id.tv_cf_yj)
    public TextView mTexttv_cf_yj; // 处罚依据
    @BindView(R.id.tv_cf_cflb)
    public TextView mTexttv_cf_cflb; // 行政处罚种类
    @BindView(R.id.tv_cf_nr)
    public TextView mTexttv_cf_nr; // 处罚内容
    @BindView(R.id.tv_cf_nr_fk)
    public TextView mTexttv_cf_nr_fk; // 内容_罚款
    @BindView(R.id.tv_cf_nr_wfff)
    public TextView mTexttv_cf_nr_wfff; // 内容_没收违法所得
    @BindView(R.id.tv_cf_nr_zkdx)
    public TextView mTexttv_cf_nr_zkdx; // 内容_暂扣或吊销证照
    @BindView(R.id.tv_cf_jdrq)
    public TextView mTexttv_cf_jdrq; // 决定日期

    // 公示信息 ---------------------
    @BindView(R.id.tv_cf_yxq)
    public TextView mTexttv_cf_yxq; // 有效期
    @BindView(R.id.tv_cf_gsjzq)
    public TextView mTexttv_cf_gsjzq; // 公示截止期

    // 其它信息 -----------------------
    @BindView(R.id.tv_cf_cfjg)
    public TextView mTexttv_cf_cfjg; // 处罚机构
    @BindView(R.id.tv_cf_cfjgdm)
    public TextView mTexttv_cf_cfjgdm; // 处罚机构代码
    @BindView(R.id.tv_cf_sjly)
    public TextView mTexttv_cf_sjly; // 数据来源
    @BindView(R.id.tv_cf_sjlydm)
    public TextView mTexttv_cf_sjlydm; // 数据来源代码
    @BindView(R.id.tv_bz)
    public TextView mTexttv_bz; // 备注
    @BindView(R.id.tv_sj)
    public TextView mTexttv_sj; // 时间

    /**
     * Set only by initArguments, and initViews relies on that read having happened first.
     * getContentId returns it only once a presenter exists.
     */
    public String contentId;

    /**
     * contentId may be null. The key "id_content" must match the one read in initArguments.
     */
    public static XingZhengChuFaContentFragment newInstance(String contentId) {
        // The id goes into the arguments Bundle rather than straight into a field, so the fragment
        // framework restores it when it recreates the fragment.
        XingZhengChuFaContentFragment fragment = new XingZhengChuFaContentFragment();
        Bundle args = new Bundle();
        args.putString("id_content", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xing_zheng_chu_fa_content;
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public BaseRecyclerAdapter<Object> createAdapter() {
        return new CustomNoneAdapter(context);
    }

    @Override
    public void initArguments(Bundle arguments) {
        // Null arguments leave contentId null, and initViews then closes the page.
        if (arguments != null) {
            contentId = arguments.getString("id_content");
        }
    }


    @Override
    public String getContentId() {
        // Returns null while the activity is missing or destroyed, or before a presenter is
        // attached. A presenter reading the id after teardown therefore gets null instead of a
        // stale value.
        if (getActivity() == null
                || getActivity().isDestroyed()
                || presenter == null) {
            return null;
        }
        return contentId;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // TextUtils.isEmpty treats null and "" alike. In either case no presenter is created, so
        // presenter stays null and the guarded callbacks below return early.
        if (TextUtils.isEmpty(contentId)) {
            BaseApplication.showToast("记录ID获取失败，请重试");
            back();
        } else {
            // the presenter attaches itself to this view
            new XingZhengChuFaContentPresenter(this);
        }
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message is dropped. So is any message that arrives after the activity is
        // destroyed or before the presenter is set.
        if (getActivity() == null
                || getActivity().isDestroyed()
                || presenter == null
                || TextUtils.isEmpty(message)) {
            return;
        }
        BaseApplication.showToast(message);
    }

    @Override
    public void showEntity(XingZhengChuFaContentEntity entity) {
        // The same liveness checks as showMessage keep setText off the views of a destroyed
        // activity. A null entity leaves the earlier text in place.
        if (getActivity() == null
                || getActivity().isDestroyed()
                || presenter == null
                || entity == null) {
            return;
        }
        // Each TextView takes the getter of the matching entity field, in the same grouping as the
        // bound view declarations above. Null fields display as empty text.
        mTextcf_xdr_mc.setText(entity.getCF_XDR_MC());
        mTexttv_cf_xdr_lb.setText(entity.getCF_XDR_LB());

        mTexttv_cf_xdr_shxym.setText(entity.getCF_XDR_SHXYM());
        mTexttv_cf_xdr_gszc.setText(entity.getCF_XDR_GSZC());
        mTexttv_cf_xdr_zzjg.setText(entity.getCF_XDR_ZZJG());
        mTexttv_cf_xdr_swdj.setText(entity.getCF_XDR_SWDJ());
        mTexttv_cf_xdr_sydw.setText(entity.getCF_XDR_SYDW());
        mTexttv_cf_xdr_shzz.setText(entity.getCF_XDR_SHZZ());
        mTexttv_cf_frdb.setText(entity.getCF_FRDB());
        mTexttv_cf_fr_zjlx.setText(entity.getCF_FR_ZJLX());
        mTexttv_cf_fr_zjhm.setText(entity.getCF_FR_ZJHM());
        mTexttv_cf_xdr_zjlx.setText(entity.getCF_XDR_ZJLX());
        mTexttv_cf_xdr_zjhm.setText(entity.getCF_XDR_ZJHM());

        // Second group, CF_WSH through CF_JDRQ, uses one call per field with no reformatting of
        // amounts or dates.
        mTexttv_cf_wsh.setText(entity.getCF_WSH());
        mTexttv_cf_wfxw.setText(entity.getCF_WFXW());
        mTexttv_cf_sy.setText(entity.getCF_SY());
        mTexttv_cf_yj.setText(entity.getCF_YJ());
        mTexttv_cf_cflb.setText(entity.getCF_CFLB());
        mTexttv_cf_nr.setText(entity.getCF_NR());
        mTexttv_cf_nr_fk.setText(entity.getCF_NR_FK());
        mTexttv_cf_nr_wfff.setText(entity.getCF_NR_WFFF());
        mTexttv_cf_nr_zkdx.setText(entity.getCF_NR_ZKDX());
        mTexttv_cf_jdrq.setText(entity.getCF_JDRQ());

        // In the last two groups, CF_YXQ and CF_GSJZQ are shown as received, without any check on
        // whether the period has passed.
        mTexttv_cf_yxq.setText(entity.getCF_YXQ());
        mTexttv_cf_gsjzq.setText(entity.getCF_GSJZQ());
        mTexttv_cf_cfjg.setText(entity.getCF_CFJG());
        mTexttv_cf_cfjgdm.setText(entity.getCF_CFJGDM());
        mTexttv_cf_sjly.setText(entity.getCF_SJLY());
        mTexttv_cf_sjlydm.setText(entity.getCF_SJLYDM());
        mTexttv_bz.setText(entity.getBZ());
        mTexttv_sj.setText(entity.getSJ());
    }
}
