/*
 * Binds the detail activity's views by id into its public fields and routes taps on the four
 * action views to its onClick, each through a DebouncingOnClickListener. The constructor must run
 * before the activity reads any bound field. unbind reverses the binding by nulling those fields
 * and removing the listeners, and a second unbind throws. A required lookup fails when its id is
 * missing from the layout, and the failure message names the field or method.
 */
package com.quataren.xinyong.hnxy.app.work.authentication.detail.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class EnterpriseAuthenticationDetailActivity_ViewBinding implements Unbinder {

    // -----------------------------------------------------------------------------------
    // fields

    public EnterpriseAuthenticationDetailActivity activity;
    /**
     * The four action views are kept so that unbind can detach their listeners, while the activity
     * reference serves as the bound flag that unbind checks.
     */
    public View leftButton;
    public View middleButton;
    public View rightButton;
    public View detailButton;

    // -----------------------------------------------------------------------------------
    // implement

    @UiThread
    public EnterpriseAuthenticationDetailActivity_ViewBinding(
            EnterpriseAuthenticationDetailActivity target,
            View source) {
        this.activity = target;
        // Only the status bar spacer is bound as a plain View; the rest are cast to their widget
        // types and fail if the layout declares another type.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        target.mTextUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'mTextUnitName'", TextView.class);
        target.mTextUnitCode = Utils.findRequiredViewAsType(source, R.id.tv_unit_code, "field 'mTextUnitCode'", TextView.class);
        target.mTextLegalName = Utils.findRequiredViewAsType(source, R.id.tv_legal_name, "field 'mTextLegalName'", TextView.class);
        target.mTextLegalIdcard = Utils.findRequiredViewAsType(source, R.id.tv_legal_idcard, "field 'mTextLegalIdcard'", TextView.class);
        target.mImageRealFace = Utils.findRequiredViewAsType(source, R.id.iv_real_face, "field 'mImageRealFace'", ImageView.class);
        target.mImageOne = Utils.findRequiredViewAsType(source, R.id.iv_image_one, "field 'mImageOne'", ImageView.class);
        target.mImageTwo = Utils.findRequiredViewAsType(source, R.id.iv_image_two, "field 'mImageTwo'", ImageView.class);
        target.mTextState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTextState'", TextView.class);
        target.mEditResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'mEditResult'", EditText.class);
        // evt is reused for each action view: it is stored in that view's field and given a
        // listener that forwards the tapped view, so onClick can switch on its id.
        View evt;
        leftButton = evt = Utils.findRequiredView(source, R.id.tv_left_button, "method 'onClick'");
        evt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        middleButton = evt = Utils.findRequiredView(source, R.id.tv_middle_button, "method 'onClick'");
        evt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        rightButton = evt = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
        evt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        detailButton = evt = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
        evt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // activity is null after the first unbind, so a repeated call is rejected.
        EnterpriseAuthenticationDetailActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        /*start clear*/
        activity = null;
        /*fields*/
        target.mViewStatusBar = null;
        target.mTextTitle = null;
        target.mTextUnitName = null;
        target.mTextUnitCode = null;
        target.mTextLegalName = null;
        target.mTextLegalIdcard = null;
        target.mImageRealFace = null;
        target.mImageOne = null;
        target.mImageTwo = null;
        target.mTextState = null;
        target.mEditResult = null;
        /*callback*/
        leftButton.setOnClickListener(null);
        leftButton = null;
        middleButton.setOnClickListener(null);
        middleButton = null;
        rightButton.setOnClickListener(null);
        rightButton = null;
        detailButton.setOnClickListener(null);
        detailButton = null;
    }

}
