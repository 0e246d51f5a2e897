/*
 * Connects AdminLoginActivity to its layout. The constructor finds each required view by ID,
 * writes it into the activity's public fields, and sends clicks from the two clear icons, the back
 * button and the submit button to activity.onClick through DebouncingOnClickListener. It keeps its
 * own references to those four clickable views, so unbind can remove their listeners and then set
 * every field it filled back to null. The constructor has to run before the activity touches any
 * bound field, and unbind can be called only once.
 */
package com.quataren.xinyong.hnxy.app.login.admin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class AdminLoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind uses this to refuse a second call.
     */
    public AdminLoginActivity activity;

    public View usernameClearView;
    public View pwdClearView;
    public View backView;
    public View submitView;


    @UiThread
    public AdminLoginActivity_ViewBinding(AdminLoginActivity activity, View view) {
        this.activity = activity;
        activity.mLinearLoginLogoRoot = Utils.findRequiredViewAsType(view, R.id.ll_login_logo_root, "field 'mLinearLoginLogoRoot'", LinearLayout.class);
        activity.mFrameLoginLogo = Utils.findRequiredViewAsType(view, R.id.fl_login_logo, "field 'mFrameLoginLogo'", FrameLayout.class);
        activity.mLinearLayoutUser = Utils.findRequiredViewAsType(view, R.id.ll_login_username, "field 'mLinearLayoutUser'", LinearLayout.class);
        activity.mEditTextUser = Utils.findRequiredViewAsType(view, R.id.et_login_username, "field 'mEditTextUser'", EditText.class);
        // This view is both a field and a click target, so it is found as a plain View and then
        // cast. If it is missing or has the wrong type, Utils raises an error whose message names
        // the field and method given here.
        View usernameClear = Utils.findRequiredView(view, R.id.iv_login_username_del, "field 'mImageViewUserClear' and method 'onClick'");
        activity.mImageViewUserClear = Utils.castView(usernameClear, R.id.iv_login_username_del, "field 'mImageViewUserClear'", ImageView.class);
        usernameClearView = usernameClear;
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, which adds to the check in the activity's onClick.
        usernameClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mLinearLayoutPwd = Utils.findRequiredViewAsType(view, R.id.ll_login_pwd, "field 'mLinearLayoutPwd'", LinearLayout.class);
        activity.mEditTextPwd = Utils.findRequiredViewAsType(view, R.id.et_login_pwd, "field 'mEditTextPwd'", EditText.class);
        View pwdClear = Utils.findRequiredView(view, R.id.iv_login_pwd_del, "field 'mImageViewPwdClear' and method 'onClick'");
        activity.mImageViewPwdClear = Utils.castView(pwdClear, R.id.iv_login_pwd_del, "field 'mImageViewPwdClear'", ImageView.class);
        pwdClearView = pwdClear;
        pwdClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mRememberCheckBox = Utils.findRequiredViewAsType(view, R.id.iv_login_hold_pwd, "field 'mRememberCheckBox'", CheckBox.class);
        // The back and submit views are only click targets, with no matching field in the
        // activity, so only this binding keeps a reference to them.
        backView = Utils.findRequiredView(view, R.id.ib_navigation_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        submitView = Utils.findRequiredView(view, R.id.bt_login_submit, "method 'onClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is copied to a local variable and the field is cleared first. A second call
        // then finds null and throws instead of clearing the views twice.
        AdminLoginActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mLinearLoginLogoRoot = null;
        activity.mFrameLoginLogo = null;
        activity.mLinearLayoutUser = null;
        activity.mEditTextUser = null;
        activity.mImageViewUserClear = null;
        activity.mLinearLayoutPwd = null;
        activity.mEditTextPwd = null;
        activity.mImageViewPwdClear = null;
        activity.mRememberCheckBox = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // point back to the activity.
        usernameClearView.setOnClickListener(null);
        usernameClearView = null;
        pwdClearView.setOnClickListener(null);
        pwdClearView = null;
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
