/*
 * Binds the views of XinYongFenFragment and its back-button click once the layout is inflated, and
 * releases them again in unbind. The constructor looks up each view by id in source and writes it
 * straight into the fragment's fields. The back icon is the one view kept here, so that unbind can
 * detach its listener. unbind nulls target before anything else, so the bindings can be cleared
 * only once.
 */
package com.quataren.xinyong.hnxy.app.me.xinyongfen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataren.xinyong.hnxy.widget.DashboardView;
import com.quataren.xinyong.hnxy.widget.view.CustomRadarChartView;
import com.quataren.xinyong.hnxy.widget.waveprogress.WaveProgressView;
import com.rjsoft.hncredit.xyhn.R;

public class XinYongFenFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared" and throws.
   */
  public XinYongFenFragment target;

  /**
   * Kept only so that unbind can remove the click listener it installs.
   */
  public View viewBarBack;

  @UiThread
  public XinYongFenFragment_ViewBinding(final XinYongFenFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used to name the field in the error ButterKnife raises when
    // the id is missing or the view has another type.
    target.mTextBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTextBarTitle'", TextView.class);
    target.mTextBarButton = Utils.findRequiredViewAsType(source, R.id.tv_bar_button, "field 'mTextBarButton'", TextView.class);
    target.mLinearContainerRoot = Utils.findRequiredViewAsType(source, R.id.ll_container_root, "field 'mLinearContainerRoot'", LinearLayout.class);
    target.mTextZhuTiLeiXing = Utils.findRequiredViewAsType(source, R.id.tv_zhutileixing, "field 'mTextZhuTiLeiXing'", TextView.class);
    target.mTextPingJiaDengJi = Utils.findRequiredViewAsType(source, R.id.tv_pingjiadengji, "field 'mTextPingJiaDengJi'", TextView.class);
    target.mDashBoardView = Utils.findRequiredViewAsType(source, R.id.dash_board, "field 'mDashBoardView'", DashboardView.class);
    target.mTextFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'mTextFen'", TextView.class);
    target.mWaveProgressView = Utils.findRequiredViewAsType(source, R.id.wave_progressBar, "field 'mWaveProgressView'", WaveProgressView.class);
    target.mLinearLayoutTopRoot = Utils.findRequiredViewAsType(source, R.id.ll_top_layout_root, "field 'mLinearLayoutTopRoot'", LinearLayout.class);
    target.mTableLayoutBottomRoot = Utils.findRequiredViewAsType(source, R.id.tl_bottom_layout_root, "field 'mTableLayoutBottomRoot'", TableLayout.class);
    target.mCustomRadarChartView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'mCustomRadarChartView'", CustomRadarChartView.class);
    // The back icon is only needed as a click source, so it is looked up untyped.
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'onClick'");
    viewBarBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // produces a single target.onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XinYongFenFragment target = this.target;
    // A second unbind call fails here, because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the guard above trips even if a later step throws.
    this.target = null;

    target.mTextBarTitle = null;
    target.mTextBarButton = null;
    target.mLinearContainerRoot = null;
    target.mTextZhuTiLeiXing = null;
    target.mTextPingJiaDengJi = null;
    target.mDashBoardView = null;
    target.mTextFen = null;
    target.mWaveProgressView = null;
    target.mLinearLayoutTopRoot = null;
    target.mTableLayoutBottomRoot = null;
    target.mCustomRadarChartView = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // keep the fragment reachable from the view.
    viewBarBack.setOnClickListener(null);
    viewBarBack = null;
  }
}
