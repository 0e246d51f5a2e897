/*
 * Wires the splash layout to SplashActivity: the constructor looks up the pager, counter and skip
 * view by id and routes skip clicks to onClick, and unbind reverses this so the views no longer
 * reach the activity.
 */
package com.quataren.xinyong.hnxy.app.splash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public View skipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_introduce, "field 'mViewPager'", ViewPager.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTextCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_skip, "method 'onClick'");
    skipView = view;
    // The debouncing listener drops clicks that arrive too soon after another, on top of the check
    // inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTextCount = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
