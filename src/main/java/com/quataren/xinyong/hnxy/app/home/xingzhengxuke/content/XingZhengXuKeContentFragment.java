/*
 * Shows one record's fields in 29 TextViews. newInstance stores the id under "id_content" in the
 * arguments, and initArguments copies it into contentId. initWidget then closes the page with a
 * toast if the id is empty; otherwise it creates a ContentPresenterImpl with this fragment as its
 * ContentView. getContentId, showMessage and showContent implement ContentView. Each is guarded to
 * return null or do nothing once the activity is gone or destroyed or context is null.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke.content;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.adapter.CustomNoneAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

/**
 * Provides UI for the view with content.
 */
public class XingZhengXuKeContentFragment extends BaseRecyclerFragment<ContentPresenter, Object> implements ContentView {

    /**
     * Each TextView shows the entity field whose name matches its id. The binding class assigns
     * all of them once the view exists.
     */
    @BindView(R.id.tv_xk_xdr_mc)
    public TextView mTexttv_xk_xdr_mc;
    @BindView(R.id.tv_xk_xdr_lb)
    public TextView mTexttv_xk_xdr_lb;
    @BindView(R.id.tv_xk_xdr_shxym)
    public TextView mTexttv_xk_xdr_shxym;
    @BindView(R.id.tv_xk_xdr_gszc)
    public TextView mTexttv_xk_xdr_gszc;
    @BindView(R.id.tv_xk_xdr_zzjg)
    public TextView mTexttv_xk_xdr_zzjg;
    @BindView(R.id.tv_xk_xdr_swdj)
    public TextView mTexttv_xk_xdr_swdj;
    @BindView(R.id.tv_xk_xdr_sydw)
    public TextView mTexttv_xk_xdr_sydw;
    @BindView(R.id.tv_xk_xdr_shzz)
    public TextView mTexttv_xk_xdr_shzz;
    @BindView(R.id.tv_xk_frdb)
    public TextView mTexttv_xk_frdb;
    @BindView(R.id.tv_xk_fr_zjlx)
    public TextView mTexttv_xk_fr_zjlx;
    @BindView(R.id.tv_xk_fr_zjhm)
    public TextView mTexttv_xk_fr_zjhm;
    @BindView(R.id.tv_xk_xdr_zjlx)
    public TextView mTexttv_xk_xdr_zjlx;
    @BindView(R.id.tv_xk_xdr_zjhm)
    public TextView mTexttv_xk_xdr_zjhm;
    @BindView(R.id.tv_xk_xkws)
    public TextView mTexttv_xk_xkws;
    @BindView(R.id.tv_xk_wsh)
    public TextView mTexttv_xk_wsh;
    @BindView(R.id.tv_xk_xklb)
    public TextView mTexttv_xk_xklb;
    @BindView(R.id.tv_xk_xkzs)
    public TextView mTexttv_xk_xkzs;
    @BindView(R.id.tv_xk_xkbh)
    public TextView mTexttv_xk_xkbh;
    @BindView(R.id.tv_xk_nr)
    public TextView mTexttv_xk_nr;
    @BindView(R.id.tv_xk_jdrq)
    public TextView mTexttv_xk_jdrq;
    @BindView(R.id.tv_xk_yxqz)
    public TextView mTexttv_xk_yxqz;
    @BindView(R.id.tv_xk_yxqzi)
    public TextView mTexttv_xk_yxqzi;
    @BindView(R.id.tv_xk_xkjg)
    public TextView mTexttv_xk_xkjg;
    @BindView(R.id.tv_xk_xkjgdm)
    public TextView mTexttv_xk_xkjgdm;
    @BindView(R.id.tv_xk_zt)
    public TextView mTexttv_xk_zt;
    @BindView(R.id.tv_xk_lydw)
    public TextView mTexttv_xk_lydw;
    @BindView(R.id.tv_xk_lydwdm)
    public TextView mTexttv_xk_lydwdm;
    @BindView(R.id.tv_bz)
    public TextView mTexttv_bz;
    @BindView(R.id.tv_sj)
    public TextView mTexttv_sj;


    /**
     * This is set only from the "id_content" argument in initArguments. It stays null when arguments
     * are absent.
     */
    public String contentId;

    /**
     * A null contentId is stored as null, so the fragment later closes itself in initWidget.
     */
    public static XingZhengXuKeContentFragment newInstance(String contentId) {
        XingZhengXuKeContentFragment fragment = new XingZhengXuKeContentFragment();
        Bundle args = new Bundle();
        args.putString("id_content", contentId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initArguments(Bundle bundle) {
        // Without arguments, contentId keeps its previous value, which is null for a new instance.
        if (null != bundle) {
            contentId = bundle.getString("id_content");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // This runs after super.initData(), and refreshLayout must already be set by then because it is
        // dereferenced here.
        refreshLayout.setBottomCount(2);
    }

    @Override
    public BaseRecyclerAdapter<Object> createAdapter() {
        return new CustomNoneAdapter(context);
    }

    @Override
    public String getContentId() {
        // Returns null while the host activity is absent or destroyed or context is null, so a
        // caller must handle null even when an id was given.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context != null) {
                return contentId;
            }
        }
        return null;
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        // Example: an intent without "id_content" gives newInstance(null), so contentId is null
        // and isEmpty is true. A toast shows, back() runs, and no presenter is created. An empty
        // string takes the same path.
        if (TextUtils.isEmpty(contentId)) {
            BaseApplication.showToast("记录ID获取失败，请重试");
            back();
            return;
        }

        // The presenter is not kept in a field here; its constructor receives this fragment as the
        // ContentView.
        new ContentPresenterImpl(this);
    }

    @Override
    public void showMessage(String msg) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context != null) {
                // Null or empty messages are dropped without a toast.
                if (!TextUtils.isEmpty(msg)) {
                    BaseApplication.showToast(msg);
                }
            }
        }
    }

    @Override
    public void showContent(XingZhengXuKeContentEntity entity) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context != null) {
                // A null entity leaves whatever the TextViews showed before unchanged.
                if (null != entity) {

                    // Each line copies one field, and null values show as empty text.
                    mTexttv_xk_xdr_mc.setText(entity.getXK_XDR_MC());
                    mTexttv_xk_xdr_lb.setText(entity.getXK_XDR_LB());
                    mTexttv_xk_xdr_shxym.setText(entity.getXK_XDR_SHXYM());
                    mTexttv_xk_xdr_gszc.setText(entity.getXK_XDR_GSZC());
                    mTexttv_xk_xdr_zzjg.setText(entity.getXK_XDR_ZZJG());
                    mTexttv_xk_xdr_swdj.setText(entity.getXK_XDR_SWDJ());
                    mTexttv_xk_xdr_sydw.setText(entity.getXK_XDR_SYDW());
                    mTexttv_xk_xdr_shzz.setText(entity.getXK_XDR_SHZZ());
                    mTexttv_xk_frdb.setText(entity.getXK_FRDB());
                    mTexttv_xk_fr_zjlx.setText(entity.getXK_FR_ZJLX());
                    mTexttv_xk_fr_zjhm.setText(entity.getXK_FR_ZJHM());
                    mTexttv_xk_xdr_zjlx.setText(entity.getXK_XDR_ZJLX());
                    mTexttv_xk_xdr_zjhm.setText(entity.getXK_XDR_ZJHM());
                    mTexttv_xk_xkws.setText(entity.getXK_XKWS());
                    mTexttv_xk_wsh.setText(entity.getXK_WSH());
                    mTexttv_xk_xklb.setText(entity.getXK_XKLB());
                    mTexttv_xk_xkzs.setText(entity.getXK_XKZS());
                    mTexttv_xk_xkbh.setText(entity.getXK_XKBH());
                    mTexttv_xk_nr.setText(entity.getXK_NR());
                    mTexttv_xk_jdrq.setText(entity.getXK_JDRQ());
                    mTexttv_xk_yxqz.setText(entity.getXK_YXQZ());
                    mTexttv_xk_yxqzi.setText(entity.getXK_YXQZI());
                    mTexttv_xk_xkjg.setText(entity.getXK_XKJG());
                    mTexttv_xk_xkjgdm.setText(entity.getXK_XKJGDM());
                    mTexttv_xk_zt.setText(entity.getXK_ZT());
                    mTexttv_xk_lydw.setText(entity.getXK_LYDW());
                    mTexttv_xk_lydwdm.setText(entity.getXK_LYDWDM());
                    mTexttv_bz.setText(entity.getBZ());
                    mTexttv_sj.setText(entity.getSJ());
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xing_zheng_xu_ke_content;
    }
}
