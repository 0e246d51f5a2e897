/*
 * Binds the header views and the PhotoView of ImageScreenActivity's layout to its fields by id,
 * and sets them back to null in unbind. A missing view or a wrong type makes the constructor
 * throw. A second unbind call is rejected.
 */
package com.quataren.xinyong.hnxy.app.me.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quataren.xinyong.hnxy.widget.photoview.PhotoView;
import com.rjsoft.hncredit.xyhn.R;

public class ImageScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as cleared.
   */
  public ImageScreenActivity target;

  @UiThread
  public ImageScreenActivity_ViewBinding(ImageScreenActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mPhotoViewScreen = Utils.findRequiredViewAsType(source, R.id.pv_image_screen, "field 'mPhotoViewScreen'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageScreenActivity target = this.target;
    // Unbinding twice throws here instead of writing to the released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mPhotoViewScreen = null;
  }
}
