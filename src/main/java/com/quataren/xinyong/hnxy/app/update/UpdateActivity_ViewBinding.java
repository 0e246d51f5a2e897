/*
 * Binds an UpdateActivity's views to its fields and sends clicks on three buttons to its onClick,
 * then undoes that in unbind. The constructor looks up each view by id inside the given source
 * view. It stores the text view and button on the activity and keeps the three clickable views in
 * its own fields so unbind can detach their listeners later. unbind clears target first, so a
 * second call throws instead of running again.
 */
package com.quataren.xinyong.hnxy.app.update;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  public UpdateActivity target;

  public View btnNotShow;

  public View btnUpdate;

  public View btnClose;

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    target.mTextUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'mTextUpdateInfo'", TextView.class);
    // One lookup serves both the mButtonIsUpdate field and the click binding, so the view is found
    // once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_not_show, "field 'mButtonIsUpdate' and method 'onClick'");
    target.mButtonIsUpdate = Utils.castView(view, R.id.btn_not_show, "field 'mButtonIsUpdate'", Button.class);
    btnNotShow = view;
    // Each button gets ButterKnife's debouncing listener, which forwards the click to the
    // activity's single onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    btnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnClose = view;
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
    UpdateActivity target = this.target;
    // Null target means unbind already ran; failing here stops listeners and fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextUpdateInfo = null;
    target.mButtonIsUpdate = null;

    // Listeners are detached before the references are dropped, so these views no longer call back
    // into the activity after unbinding.
    btnNotShow.setOnClickListener(null);
    btnNotShow = null;
    btnUpdate.setOnClickListener(null);
    btnUpdate = null;
    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
