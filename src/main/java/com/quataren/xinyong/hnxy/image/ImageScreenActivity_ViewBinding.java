/*
 * Connects ImageScreenActivity to its inflated layout by looking up the status-bar placeholder,
 * title and PhotoView in the source view and storing them in the activity's public fields. unbind
 * clears those fields and can succeed only once. No click listener is attached here, because the
 * activity wires the back button itself.
 */
package com.quataren.xinyong.hnxy.image;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quataren.xinyong.hnxy.widget.photoview.PhotoView;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 图片查看
 *
 */
public class ImageScreenActivity_ViewBinding implements Unbinder {

    public ImageScreenActivity target;

    public ImageScreenActivity_ViewBinding(final ImageScreenActivity target, View source) {
        this.target = target;

        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        target.mPhotoViewScreen = Utils.findRequiredViewAsType(source, R.id.pv_image_screen, "field 'mPhotoViewScreen'", PhotoView.class);
    }

    @Override
    public void unbind() {
        ImageScreenActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewStatusBar = null;
        target.mTextTitle = null;
        target.mPhotoViewScreen = null;
    }
}
