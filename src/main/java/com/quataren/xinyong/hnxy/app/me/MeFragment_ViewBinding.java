/*
 * Binds MeFragment's views from an inflated root and sends their clicks back to it, as a
 * ButterKnife Unbinder. The constructor looks up each view id in source and stores the typed views
 * in the fragment's fields. It also attaches a DebouncingOnClickListener to each clickable view,
 * and every listener forwards to the single MeFragment.onClick, so that method must tell clicks
 * apart by view id. The clickable views are also kept in this object's own fields because unbind()
 * needs them to detach the listeners. The constructor runs first and unbind() may run only once; a
 * second call throws.
 */
package com.quataren.xinyong.hnxy.app.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.quataren.xinyong.hnxy.widget.view.CircleImageView;
import com.rjsoft.hncredit.xyhn.R;

/**
 * Holds the fragment and the clickable views from construction until unbind(). Every field here is
 * non-null in that window and null afterward.
 */
public class MeFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. unbind() uses null here to detect that the bindings were already
     * cleared.
     */
    public MeFragment target;
    
    /**
     * Kept only so unbind() can remove its listener. The same view instance is also stored in the
     * fragment as mLinearRenZhengStatus.
     */
    public View renZhengStatusLayout;

    public View startLoginLayout;

    public View infoEditView;
    public View qiYeXinYongFenLayout;
    public View geRenXinYongLayout;
    public View logoutView;
    /**
     * From baseInfoView on, the views have no fragment field and are bound only for their click,
     * so this object holds the only reference used to detach them.
     */
    public View baseInfoView;
    public View yiyiShensuView;
    public View xiufuZhinanView;

    public View xinxiShangbaoView;

    public View xinYongBaoGaoXiaZaiView;
    public View goodInfoParentView;
    public View badInfoParentView;
    public View nfcTouchView;
    public View downloadManagerView;
    public View modifyPasswordView;
    public View fenXiangView;
    public View checkUpdateView;
    public View yijianFankuiView;
    public View clearCacheView;
    public View aboutUsView;


    @UiThread
    public MeFragment_ViewBinding(MeFragment target, View source) {
        // Stored before any listener is attached. The listeners capture the constructor parameter,
        // not this field, so nulling this field in unbind() does not release them; only removing
        // the listeners does.
        this.target = target;
        
        target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.civ_people_avatar, "field 'mCircleImageView'", CircleImageView.class);
        target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTextUserName'", TextView.class);

        // For a view that is both a field and a click target, findRequiredView fetches the untyped
        // view once. castView then checks its type for the fragment field, and the same instance
        // is kept here for the listener.
        View complete = Utils.findRequiredView(source, R.id.ll_renzheng_status, "field 'mLinearRenZhengStatus' and method 'onClick'");
        target.mLinearRenZhengStatus = Utils.castView(complete, R.id.ll_renzheng_status, "field 'mLinearRenZhengStatus'", LinearLayout.class);
        renZhengStatusLayout = complete;
        // The debouncing base class ignores repeated clicks that land before the previous one has
        // been handled, so a rapid double tap reaches onClick once.
        complete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the click to MeFragment.onClick
                target.onClick(p0);
            }
        });

        target.mTextRenZhengStatus = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_status, "field 'mTextRenZhengStatus'", TextView.class);

        View info = Utils.findRequiredView(source, R.id.ll_start_login, "field 'mLinearStartLogin' and method 'onClick'");
        target.mLinearStartLogin = Utils.castView(info, R.id.ll_start_login, "field 'mLinearStartLogin'", LinearLayout.class);
        startLoginLayout = info;
        info.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same field-and-click pattern as the status layout. The TextView cast fails if
        // tv_info_edit holds another view class.
        View edit = Utils.findRequiredView(source, R.id.tv_info_edit, "field 'mTextInfoEdit' and method 'onClick'");
        target.mTextInfoEdit = Utils.castView(edit, R.id.tv_info_edit, "field 'mTextInfoEdit'", TextView.class);
        infoEditView = edit;
        edit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View qy = Utils.findRequiredView(source, R.id.ll_qiye_xinyongfen, "field 'mLinearQiYeXinYongFen' and method 'onClick'");
        target.mLinearQiYeXinYongFen = Utils.castView(qy, R.id.ll_qiye_xinyongfen, "field 'mLinearQiYeXinYongFen'", LinearLayout.class);
        qiYeXinYongFenLayout = qy;
        qy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View gr = Utils.findRequiredView(source, R.id.ll_geren_xinyong, "field 'mLinearGeRenXinYong' and method 'onClick'");
        target.mLinearGeRenXinYong = Utils.castView(gr, R.id.ll_geren_xinyong, "field 'mLinearGeRenXinYong'", LinearLayout.class);
        geRenXinYongLayout = gr;
        gr.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        
        
        // These views are only displayed. They are assigned to the fragment with a type check but
        // get no listener, so unbind() only nulls them.
        target.mLinearChartRoot = Utils.findRequiredViewAsType(source, R.id.ll_chart_root, "field 'mLinearChartRoot'", LinearLayout.class);
        // BarChart is the MPAndroidChart widget. The cast fails if the layout holds a different
        // view class at bc_chart.
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bc_chart, "field 'mBarChart'", BarChart.class);
        target.mLinearPanRoot = Utils.findRequiredViewAsType(source, R.id.ll_pan_root, "field 'mLinearPanRoot'", LinearLayout.class);
        target.mGoodRotateView = Utils.findRequiredViewAsType(source, R.id.iv_good_info_arrow, "field 'mGoodRotateView'", ImageView.class);
        target.mBadRotateView = Utils.findRequiredViewAsType(source, R.id.iv_bad_info_arrow, "field 'mBadRotateView'", ImageView.class);
        target.mTextGoodPercent = Utils.findRequiredViewAsType(source, R.id.tv_good_percent, "field 'mTextGoodPercent'", TextView.class);
        target.mTextBadPercent = Utils.findRequiredViewAsType(source, R.id.tv_bad_percent, "field 'mTextBadPercent'", TextView.class);
        target.mLinearModifyPasswordRoot = Utils.findRequiredViewAsType(source, R.id.ll_modify_password_root, "field 'mLinearModifyPasswordRoot'", LinearLayout.class);
        target.mTextCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTextCacheSize'", TextView.class);
        target.mTextAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTextAppVersion'", TextView.class);
        View log = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTextLogout' and method 'onClick'");
        target.mTextLogout = Utils.castView(log, R.id.tv_logout, "field 'mTextLogout'", TextView.class);
        logoutView = log;
        log.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description here mentions only the method, because no fragment field receives this
        // view; only its click is wired.
        View base = Utils.findRequiredView(source, R.id.tv_base_info, "method 'onClick'");
        baseInfoView = base;
        base.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View yi = Utils.findRequiredView(source, R.id.ll_yiyishensu, "method 'onClick'");
        yiyiShensuView = yi;
        yi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View xiu = Utils.findRequiredView(source, R.id.ll_xiufuzhinan, "method 'onClick'");
        xiufuZhinanView = xiu;
        xiu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View xinxi = Utils.findRequiredView(source, R.id.ll_xinxishangbao, "method 'onClick'");
        xinxiShangbaoView = xinxi;
        xinxi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View xin = Utils.findRequiredView(source, R.id.ll_xinyongbaogaoxiazai, "method 'onClick'");
        xinYongBaoGaoXiaZaiView = xin;
        xin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View good = Utils.findRequiredView(source, R.id.ll_good_info_parent, "method 'onClick'");
        goodInfoParentView = good;
        good.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View bad = Utils.findRequiredView(source, R.id.ll_bad_info_parent, "method 'onClick'");
        badInfoParentView = bad;
        bad.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        // All these listeners call the same onClick. Adding a clickable view therefore means
        // handling its id in the fragment and detaching it in unbind().
        View complete2 = Utils.findRequiredView(source, R.id.ll_nfc_touch, "method 'onClick'");
        nfcTouchView = complete2;
        complete2.setOnClickListener(new DebouncingOnClickListener() {
            @Override 
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        View downloadManager = Utils.findRequiredView(source, R.id.ll_download_manager, "method 'onClick'");
        downloadManagerView = downloadManager;
        downloadManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        View modify = Utils.findRequiredView(source, R.id.ll_modify_password, "method 'onClick'");
        modifyPasswordView = modify;
        modify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        View share = Utils.findRequiredView(source, R.id.ll_fen_xiang, "method 'onClick'");
        fenXiangView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        View update = Utils.findRequiredView(source, R.id.ll_check_update, "method 'onClick'");
        checkUpdateView = update;
        update.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        View feed = Utils.findRequiredView(source, R.id.ll_yijian_fankui, "method 'onClick'");
        yijianFankuiView = feed;
        feed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        View clear = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
        clearCacheView = clear;
        clear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        View about = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
        aboutUsView = about;
        about.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is read into a local and the field is cleared first. A second unbind() then
        // fails fast with IllegalStateException instead of hitting the already-nulled view fields
        // below.
        MeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each fragment field assigned in the constructor is nulled here. A new binding added
        // above needs a matching line, or the fragment keeps a stale view after unbind.
        target.mCircleImageView = null;
        target.mTextUserName = null;
        target.mLinearRenZhengStatus = null;
        target.mTextRenZhengStatus = null;
        target.mLinearStartLogin = null;
        target.mTextInfoEdit = null;
        target.mLinearQiYeXinYongFen = null;
        target.mLinearGeRenXinYong = null;
        target.mLinearChartRoot = null;
        target.mBarChart = null;
        target.mLinearPanRoot = null;
        target.mGoodRotateView = null;
        target.mBadRotateView = null;
        target.mTextGoodPercent = null;
        target.mTextBadPercent = null;
        target.mLinearModifyPasswordRoot = null;
        target.mTextCacheSize = null;
        target.mTextAppVersion = null;
        target.mTextLogout = null;
        // Removing the listener drops the anonymous listener, which captured the fragment, from
        // the view. The field is then nulled so this object no longer holds the view.
        this.renZhengStatusLayout.setOnClickListener(null);
        this.renZhengStatusLayout = null;
        this.startLoginLayout.setOnClickListener(null);
        this.startLoginLayout = null;
        this.infoEditView.setOnClickListener(null);
        this.infoEditView = null;
        this.qiYeXinYongFenLayout.setOnClickListener(null);
        this.qiYeXinYongFenLayout = null;
        this.geRenXinYongLayout.setOnClickListener(null);
        this.geRenXinYongLayout = null;
        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
        this.baseInfoView.setOnClickListener(null);
        this.baseInfoView = null;
        this.yiyiShensuView.setOnClickListener(null);
        this.yiyiShensuView = null;
        this.xiufuZhinanView.setOnClickListener(null);
        this.xiufuZhinanView = null;
        this.xinxiShangbaoView.setOnClickListener(null);
        this.xinxiShangbaoView = null;
        this.xinYongBaoGaoXiaZaiView.setOnClickListener(null);
        this.xinYongBaoGaoXiaZaiView = null;
        this.goodInfoParentView.setOnClickListener(null);
        this.goodInfoParentView = null;
        this.badInfoParentView.setOnClickListener(null);
        this.badInfoParentView = null;
        this.nfcTouchView.setOnClickListener(null);
        this.nfcTouchView = null;
        this.downloadManagerView.setOnClickListener(null);
        this.downloadManagerView = null;
        this.modifyPasswordView.setOnClickListener(null);
        this.modifyPasswordView = null;
        this.fenXiangView.setOnClickListener(null);
        this.fenXiangView = null;
        this.checkUpdateView.setOnClickListener(null);
        this.checkUpdateView = null;
        this.yijianFankuiView.setOnClickListener(null);
        this.yijianFankuiView = null;
        this.clearCacheView.setOnClickListener(null);
        this.clearCacheView = null;
        this.aboutUsView.setOnClickListener(null);
        this.aboutUsView = null;
    }
}
