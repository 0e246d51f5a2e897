/*
 * Connects MessageLoginActivity's view fields to views in the inflated layout and sends clicks on
 * nine views to its single onClick(View) method, then undoes all of it in unbind. The constructor
 * looks up each view by resource id, casts it where the target field has a concrete type, and
 * installs a DebouncingOnClickListener that forwards to target.onClick. The nine view fields keep
 * those clickable views so unbind can detach their listeners later. unbind is meant to run once
 * after construction: it nulls the target's fields and the listeners, and a second call throws
 * because target is already null.
 */
package com.quataren.xinyong.hnxy.app.login.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class MessageLoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared, which is what the guard in
     * unbind tests.
     */
    public MessageLoginActivity target;
    /**
     * Clickable views are kept here only so unbind can remove their click listeners. The last four
     * have no matching field on the target and are referenced only from this class.
     */
    public View viewUserClear;
    public View viewImageCodeClear;
    public View viewImageVerifyCode;
    public View viewMobileCodeClear;
    public View viewSendMessage;
    public View viewBack;
    public View viewPersonal;
    public View viewLegalPersonal;
    public View viewLoginSubmit;

    @UiThread
    public MessageLoginActivity_ViewBinding(final MessageLoginActivity target, View source) {
        this.target = target;

        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        target.mViewPersonalBottom = Utils.findRequiredView(source, R.id.view_personal_bottom, "field 'mViewPersonalBottom'");
        target.mViewLegalPersonBottom = Utils.findRequiredView(source, R.id.view_legal_personal_bottom, "field 'mViewLegalPersonBottom'");
        target.mEditTextUser = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'mEditTextUser'", EditText.class);
        // One view serves both a field and a click handler, so it is found once, cast for the
        // field and reused for the listener. The local view variable is then reassigned for each
        // later clickable view.
        View view = Utils.findRequiredView(source, R.id.iv_login_username_del, "field 'mImageViewUserClear' and method 'onClick'");
        target.mImageViewUserClear = Utils.castView(view, R.id.iv_login_username_del, "field 'mImageViewUserClear'", ImageView.class);
        viewUserClear = view;
        // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself, so
        // a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEditTextImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'mEditTextImageCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_image_code_del, "field 'mImageViewImageCodeClear' and method 'onClick'");
        target.mImageViewImageCodeClear = Utils.castView(view, R.id.iv_image_code_del, "field 'mImageViewImageCodeClear'", ImageView.class);
        viewImageCodeClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image_verify_code, "field 'mImageVerifyCode' and method 'onClick'");
        target.mImageVerifyCode = Utils.castView(view, R.id.iv_image_verify_code, "field 'mImageVerifyCode'", ImageView.class);
        viewImageVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEditTextMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mEditTextMobileCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_mobile_code_del, "field 'mImageViewMobileCodeClear' and method 'onClick'");
        target.mImageViewMobileCodeClear = Utils.castView(view, R.id.iv_mobile_code_del, "field 'mImageViewMobileCodeClear'", ImageView.class);
        viewMobileCodeClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_send_message, "field 'mButtonSendMessage' and method 'onClick'");
        target.mButtonSendMessage = Utils.castView(view, R.id.bt_send_message, "field 'mButtonSendMessage'", Button.class);
        viewSendMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Back, the two role tabs and the submit button bind only a click handler. The activity
        // has no field for them, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal, "method 'onClick'");
        viewPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_legal_personal, "method 'onClick'");
        viewLegalPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_submit, "method 'onClick'");
        viewLoginSubmit = view;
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
        // Copying target into a local and clearing the field first makes a repeated unbind fail
        // fast at the guard, instead of touching views that are already nulled.
        MessageLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields lets the views be collected even if the activity object
        // outlives its layout.
        target.mViewStatusBar = null;
        target.mTextTitle = null;
        target.mViewPersonalBottom = null;
        target.mViewLegalPersonBottom = null;
        target.mEditTextUser = null;
        target.mImageViewUserClear = null;
        target.mEditTextImageCode = null;
        target.mImageViewImageCodeClear = null;
        target.mImageVerifyCode = null;
        target.mEditTextMobileCode = null;
        target.mImageViewMobileCodeClear = null;
        target.mButtonSendMessage = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would otherwise keep the activity reachable from the view.
        viewUserClear.setOnClickListener(null);
        viewUserClear = null;
        viewImageCodeClear.setOnClickListener(null);
        viewImageCodeClear = null;
        viewImageVerifyCode.setOnClickListener(null);
        viewImageVerifyCode = null;
        viewMobileCodeClear.setOnClickListener(null);
        viewMobileCodeClear = null;
        viewSendMessage.setOnClickListener(null);
        viewSendMessage = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPersonal.setOnClickListener(null);
        viewPersonal = null;
        viewLegalPersonal.setOnClickListener(null);
        viewLegalPersonal = null;
        viewLoginSubmit.setOnClickListener(null);
        viewLoginSubmit = null;
    }
}
