/*
 * Connects the activity's annotated view fields to the views found by ID under the given root, and
 * clears them again on unbind. The constructor must run before initView uses any field. unbind may
 * run only once, since a second call throws.
 */
package com.quataren.xinyong.hnxy.chart;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class WebViewChartGraphActivity_ViewBinding implements Unbinder {
  public WebViewChartGraphActivity target;

  @UiThread
  public WebViewChartGraphActivity_ViewBinding(WebViewChartGraphActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the layout, and the typed form also throws if
    // the view has another class.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mImageMenuRefresh = Utils.findRequiredViewAsType(source, R.id.iv_menu_refresh, "field 'mImageMenuRefresh'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mTextSelectItem = Utils.findRequiredViewAsType(source, R.id.tv_select_item, "field 'mTextSelectItem'", TextView.class);
    target.mFrameSelectItemRoot = Utils.findRequiredViewAsType(source, R.id.fl_select_item_root, "field 'mFrameSelectItemRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewChartGraphActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field is null, so activity code that runs after unbind, such as the
    // WebView checks, sees null.
    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mImageMenuRefresh = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.mTextSelectItem = null;
    target.mFrameSelectItemRoot = null;
  }
}
