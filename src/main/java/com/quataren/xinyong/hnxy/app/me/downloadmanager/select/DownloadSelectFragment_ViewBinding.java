/*
 * Connects DownloadSelectFragment to its layout. It fills mTextBarTitle and mTextBarButton from
 * the source view and routes clicks on the bar button, back icon and confirm button to
 * target.onClick through DebouncingOnClickListener. The three view fields keep those views so
 * unbind can detach their listeners. unbind clears the fields and the target and works once; a
 * second call throws.
 */
package com.quataren.xinyong.hnxy.app.me.downloadmanager.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class DownloadSelectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public DownloadSelectFragment target;

  public View view2131297147;

  public View view2131296652;

  public View view2131296371;

  @UiThread
  public DownloadSelectFragment_ViewBinding(final DownloadSelectFragment target, View source) {
    this.target = target;

    // Throws if the view is missing, with the quoted text naming the field in the message.
    target.mTextBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTextBarTitle'", TextView.class);
    View view;
    // The bar button is both a field and a click source, so it is found once, cast, and also kept
    // in view2131297147.
    target.mTextBarButton = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_bar_button, "field 'mTextBarButton' and method 'onClick'"), R.id.tv_bar_button, "field 'mTextBarButton'", TextView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'onClick'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select_ok, "method 'onClick'");
    view2131296371 = view;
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
    DownloadSelectFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBarTitle = null;
    target.mTextBarButton = null;

    // Each listener is removed before its view reference is dropped.
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
