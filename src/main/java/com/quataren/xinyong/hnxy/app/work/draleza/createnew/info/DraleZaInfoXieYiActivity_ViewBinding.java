/*
 * Fills DraleZaInfoXieYiActivity's two view fields from the layout. There are no click handlers,
 * so unbind only nulls the fields.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.createnew.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class DraleZaInfoXieYiActivity_ViewBinding implements Unbinder {
  public DraleZaInfoXieYiActivity target;

  @UiThread
  public DraleZaInfoXieYiActivity_ViewBinding(DraleZaInfoXieYiActivity target,
      View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is nulled before the fields are cleared, a second unbind finds null and
    // throws.
    DraleZaInfoXieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
  }
}
