/*
 * Binds views from a home fragment's layout into fields of HomePullDownFragment, sends clicks on
 * eighteen of those views to the fragment's single onClick(View) method, and undoes both in
 * unbind. The constructor looks up each view by resource id under the given source view. It fills
 * fourteen of the fragment's fields and attaches a debouncing click listener to each clickable
 * view. Each clickable view is also kept in a field of this class so that unbind can later detach
 * its listener. The constructor must run on the UI thread after the layout has been inflated, and
 * unbind may run only once.
 */
package com.quataren.xinyong.hnxy.app.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataren.xinyong.hnxy.widget.view.PullToRefreshLinearLayout;
import com.quataren.xinyong.hnxy.widget.view.VerticalViewPager;
import com.rjsoft.hncredit.xyhn.R;

public class HomePullDownFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  public HomePullDownFragment target;

  /**
   * Each of these fields holds a view whose click listener was set in the constructor, so that
   * unbind can detach it. Three of these views (keyword delete, info bar, info report) are also
   * stored in the fragment's own fields; for the rest, this class keeps the only reference.
   */
  public View keywordDelView;
  public View infoBarView;
  public View infoReportView;
  public View scanQrcodeView;
  public View keywordSearchView;
  public View creditTrendView;
  public View searchDeadbeatView;
  public View draleZaView;
  public View relationshipView;
  public View creditReportDownloadView;
  public View xinyongXiufuView;
  public View personAuthenticationInfoView;
  public View enterpriseAuthenticationInfoView;
  public View dissentCheckView;
  public View dissentProcessView;
  public View qualaVioRequestView;
  public View qualaVioCheckView;
  public View qualaVioRecordCensusView;

  /**
   * Looks up every view under source and stops at once if an id is missing: Butter Knife's
   * findRequired helpers throw IllegalStateException, with the quoted field or method description
   * in the message. A layout change that drops an id therefore fails here rather than later as a
   * null field.
   */
  @UiThread
  public HomePullDownFragment_ViewBinding(final HomePullDownFragment target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mLinearSearchRoot = Utils.findRequiredViewAsType(source, R.id.ll_search_root, "field 'mLinearSearchRoot'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", PullToRefreshLinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mEditSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEditSearchView'", EditText.class);
    // The view is fetched untyped first so it can act as the click source and also, after castView
    // checks its class, fill the typed ImageView field. A layout that puts a different widget type
    // at this id fails in castView.
    view = Utils.findRequiredView(source, R.id.iv_keyword_del, "field 'mImageKeywordDel' and method 'onClick'");
    target.mImageKeywordDel = Utils.castView(view, R.id.iv_keyword_del, "field 'mImageKeywordDel'", ImageView.class);
    keywordDelView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled in the same main-loop pass, so a rapid double tap does not run onClick twice.
    // Every listener forwards the clicked view, so onClick has to tell the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPagerImage = Utils.findRequiredViewAsType(source, R.id.view_pager_img, "field 'mViewPagerImage'", ViewPager.class);
    target.mViewPagerMessage = Utils.findRequiredViewAsType(source, R.id.view_pager_msg, "field 'mViewPagerMessage'", VerticalViewPager.class);
    // This view is stored as a plain View, so no cast or type check is made for it.
    view = Utils.findRequiredView(source, R.id.layout_info_bar, "field 'mViewInfoBar' and method 'onClick'");
    target.mViewInfoBar = view;
    infoBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewWhiteBar = Utils.findRequiredView(source, R.id.view_white_bar, "field 'mViewWhiteBar'");
    target.mRecyclerSearchType = Utils.findRequiredViewAsType(source, R.id.rv_search_type, "field 'mRecyclerSearchType'", RecyclerView.class);
    target.mRecyclerViewHeader = Utils.findRequiredViewAsType(source, R.id.rv_header_content, "field 'mRecyclerViewHeader'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_info_report, "field 'mLinearInfoReport' and method 'onClick'");
    target.mLinearInfoReport = Utils.castView(view, R.id.ll_info_report, "field 'mLinearInfoReport'", LinearLayout.class);
    infoReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinearAdminUser = Utils.findRequiredViewAsType(source, R.id.ll_admin_user, "field 'mLinearAdminUser'", LinearLayout.class);
    // From here on the views are bound for clicks only. The fragment has no field for them, so the
    // field kept in this class is the only reference.
    view = Utils.findRequiredView(source, R.id.iv_scan_qrcode, "method 'onClick'");
    scanQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keyword_search, "method 'onClick'");
    keywordSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_trend, "method 'onClick'");
    creditTrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_deadbeat, "method 'onClick'");
    searchDeadbeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is kept under the field draleZaView while its layout id is ll_dissent_appeal;
    // unbind clears it by that field name.
    view = Utils.findRequiredView(source, R.id.ll_dissent_appeal, "method 'onClick'");
    draleZaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_relationship, "method 'onClick'");
    relationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_report_download, "method 'onClick'");
    creditReportDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xinyong_xiufu, "method 'onClick'");
    xinyongXiufuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_authentication_info, "method 'onClick'");
    personAuthenticationInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_authentication_info, "method 'onClick'");
    enterpriseAuthenticationInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dissent_check, "method 'onClick'");
    dissentCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dissent_process, "method 'onClick'");
    dissentProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_repair_request, "method 'onClick'");
    qualaVioRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_repair_check, "method 'onClick'");
    qualaVioCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_repair_record_census, "method 'onClick'");
    qualaVioRecordCensusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePullDownFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the old view tree be garbage-collected while
    // the fragment instance stays alive.
    target.mViewStatusBar = null;
    target.mLinearSearchRoot = null;
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.mEditSearchView = null;
    target.mImageKeywordDel = null;
    target.mViewPagerImage = null;
    target.mViewPagerMessage = null;
    target.mViewInfoBar = null;
    target.mViewWhiteBar = null;
    target.mRecyclerSearchType = null;
    target.mRecyclerViewHeader = null;
    target.mLinearInfoReport = null;
    target.mLinearAdminUser = null;

    // Each listener must be detached because the anonymous listeners capture target. A view that
    // outlives this binding would otherwise keep the fragment reachable and could still call
    // onClick on it.
    keywordDelView.setOnClickListener(null);
    keywordDelView = null;
    infoBarView.setOnClickListener(null);
    infoBarView = null;
    infoReportView.setOnClickListener(null);
    infoReportView = null;
    scanQrcodeView.setOnClickListener(null);
    scanQrcodeView = null;
    keywordSearchView.setOnClickListener(null);
    keywordSearchView = null;
    creditTrendView.setOnClickListener(null);
    creditTrendView = null;
    searchDeadbeatView.setOnClickListener(null);
    searchDeadbeatView = null;
    draleZaView.setOnClickListener(null);
    draleZaView = null;
    relationshipView.setOnClickListener(null);
    relationshipView = null;
    creditReportDownloadView.setOnClickListener(null);
    creditReportDownloadView = null;
    xinyongXiufuView.setOnClickListener(null);
    xinyongXiufuView = null;
    personAuthenticationInfoView.setOnClickListener(null);
    personAuthenticationInfoView = null;
    enterpriseAuthenticationInfoView.setOnClickListener(null);
    enterpriseAuthenticationInfoView = null;
    dissentCheckView.setOnClickListener(null);
    dissentCheckView = null;
    dissentProcessView.setOnClickListener(null);
    dissentProcessView = null;
    qualaVioRequestView.setOnClickListener(null);
    qualaVioRequestView = null;
    qualaVioCheckView.setOnClickListener(null);
    qualaVioCheckView = null;
    qualaVioRecordCensusView.setOnClickListener(null);
    qualaVioRecordCensusView = null;
  }
}
