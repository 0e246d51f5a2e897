/*
 * Binds and releases the three views NfcActivity uses. The constructor looks each one up by id in
 * the given root view and stores it on the activity. unbind clears those fields, and it can
 * succeed only once per binding.
 */
package com.quataren.xinyong.hnxy.app.me.nfc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class NfcActivity_ViewBinding implements Unbinder {
  public NfcActivity target;

  @UiThread
  public NfcActivity_ViewBinding(NfcActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextReceiveContent = Utils.findRequiredViewAsType(source, R.id.tv_receive_content, "field 'mTextReceiveContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NfcActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mTextReceiveContent = null;
  }
}
