/*
 * Connects PersonAuthenticationDetailActivity to its layout: the constructor finds each view by
 * id, stores it in the activity's public fields and attaches click listeners to the two buttons,
 * and unbind undoes all of that. The constructor runs once and unbind once, since a second unbind
 * finds target already null and throws.
 */
package com.quataren.xinyong.hnxy.app.work.authentication.detail.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class PersonAuthenticationDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, and that null also marks the bindings as
     * cleared.
     */
    public PersonAuthenticationDetailActivity target;

    /**
     * Both buttons are kept so that unbind can remove the listeners set on them.
     */
    public View leftButton;
    public View rightButton;

    @UiThread
    public PersonAuthenticationDetailActivity_ViewBinding(
            PersonAuthenticationDetailActivity target, View source) {
        this.target = target;

        // The required-view lookups fail when an id is missing or has another view type; the
        // quoted text names the field or method in that error.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTextUserName'", TextView.class);
        target.mTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTextPhoneNumber'", TextView.class);
        target.mTextEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTextEmail'", TextView.class);
        target.mImageRealFace = Utils.findRequiredViewAsType(source, R.id.iv_real_face, "field 'mImageRealFace'", ImageView.class);
        target.mImageOne = Utils.findRequiredViewAsType(source, R.id.iv_image_one, "field 'mImageOne'", ImageView.class);
        target.mImageTwo = Utils.findRequiredViewAsType(source, R.id.iv_image_two, "field 'mImageTwo'", ImageView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mEditResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'mEditResult'", EditText.class);

        View view;
        // Both buttons call the same target.onClick, which tells them apart by view id; each
        // listener is a DebouncingOnClickListener, so rapid repeat taps are dropped.
        view = Utils.findRequiredView(source, R.id.tv_left_button, "method 'onClick'");
        leftButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
        rightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonAuthenticationDetailActivity target = this.target;
        // A second call throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatusBar = null;
        target.mTextTitle = null;
        target.mTextUserName = null;
        target.mTextPhoneNumber = null;
        target.mTextEmail = null;
        target.mImageRealFace = null;
        target.mImageOne = null;
        target.mImageTwo = null;
        target.mRadioGroup = null;
        target.mEditResult = null;

        // Removing the listeners drops their references to the activity before the fields are
        // cleared.
        leftButton.setOnClickListener(null);
        leftButton = null;
        rightButton.setOnClickListener(null);
        rightButton = null;
    }
}
