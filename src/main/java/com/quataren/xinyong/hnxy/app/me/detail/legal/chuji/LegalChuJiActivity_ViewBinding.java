/*
 * Wires the activity's layout to its fields and clicks. The constructor looks up each required
 * view in source and assigns it to the matching field of target. It also gives each of the seven
 * clickable views a DebouncingOnClickListener that forwards to target.onClick. unbind reverses
 * this by clearing the activity's view fields and the listeners, and it may be called only once.
 * Binding must happen after the layout exists, because findRequiredView raises an error when an id
 * is missing.
 */
package com.quataren.xinyong.hnxy.app.me.detail.legal.chuji;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class LegalChuJiActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    public LegalChuJiActivity target;

    /**
     * Each view that carries a click listener is kept here so that unbind can remove its listener.
     */
    public View viewButton;
    public View viewUpRenZhengLevel;
    public View viewRenZhengStatus;
    public View viewOrganizeCode;
    public View viewRealName;
    public View viewIdCard;
    public View viewBack;

    @UiThread
    public LegalChuJiActivity_ViewBinding(final LegalChuJiActivity target, View source) {
        this.target = target;

        View view;
        // Views with no click handler are just found and assigned. The message string names the
        // field in the error raised if the id is missing.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        target.mEditOrganizeName = Utils.findRequiredViewAsType(source, R.id.et_organize_name, "field 'mEditOrganizeName'", EditText.class);
        // Each clickable view is found once, cast into its target field, stored here and given a
        // listener. Every click reaches the same onClick switch, which branches on the view id.
        view = Utils.findRequiredView(source, R.id.tv_organize_code, "field 'mTextOrganizeCode' and method 'onClick'");
        target.mTextOrganizeCode = Utils.castView(view, R.id.tv_organize_code, "field 'mTextOrganizeCode'", TextView.class);
        viewOrganizeCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_renzheng_status, "field 'mTextRenZhengStatus' and method 'onClick'");
        target.mTextRenZhengStatus = Utils.castView(view, R.id.tv_renzheng_status, "field 'mTextRenZhengStatus'", TextView.class);
        viewRenZhengStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up_renzheng_level, "field 'mTextUpRenZhengLevel' and method 'onClick'");
        target.mTextUpRenZhengLevel = Utils.castView(view, R.id.tv_up_renzheng_level, "field 'mTextUpRenZhengLevel'", TextView.class);
        viewUpRenZhengLevel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'mLinearRealName' and method 'onClick'");
        target.mLinearRealName = Utils.castView(view, R.id.ll_real_name, "field 'mLinearRealName'", LinearLayout.class);
        viewRealName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_id_card, "field 'mLinearIdCard' and method 'onClick'");
        target.mLinearIdCard = Utils.castView(view, R.id.ll_id_card, "field 'mLinearIdCard'", LinearLayout.class);
        viewIdCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTextRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTextRealName'", TextView.class);
        target.mTextIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTextIdCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTextButton' and method 'onClick'");
        target.mTextButton = Utils.castView(view, R.id.tv_button, "field 'mTextButton'", TextView.class);
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back icon has no field on the activity, so it is looked up only to attach its click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LegalChuJiActivity target = this.target;
        // target is nulled before anything is cleared, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatusBar = null;
        target.mTextTitle = null;
        target.mEditOrganizeName = null;
        target.mTextOrganizeCode = null;
        target.mTextRenZhengStatus = null;
        target.mTextUpRenZhengLevel = null;
        target.mLinearRealName = null;
        target.mLinearIdCard = null;
        target.mTextRealName = null;
        target.mTextIdCard = null;
        target.mTextButton = null;

        // Removing the listeners drops the anonymous classes that reference target, so the views
        // no longer hold on to the activity.
        viewOrganizeCode.setOnClickListener(null);
        viewOrganizeCode = null;
        viewRenZhengStatus.setOnClickListener(null);
        viewRenZhengStatus = null;
        viewUpRenZhengLevel.setOnClickListener(null);
        viewUpRenZhengLevel = null;
        viewRealName.setOnClickListener(null);
        viewRealName = null;
        viewIdCard.setOnClickListener(null);
        viewIdCard = null;
        viewButton.setOnClickListener(null);
        viewButton = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
