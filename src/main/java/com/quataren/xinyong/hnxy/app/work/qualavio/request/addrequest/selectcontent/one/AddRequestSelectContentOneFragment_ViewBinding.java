/*
 * Connects the fragment's annotated fields and its click handler to the views of an inflated
 * layout, and undoes that link. The constructor looks up each required id in source, casts it to
 * the field type and stores it on the target. Seven clickable views also get a
 * DebouncingOnClickListener that forwards to target.onClick, and those views are kept in fields so
 * unbind can detach them. unbind may run only once: it drops the target reference, nulls every
 * bound field and removes the listeners.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.request.addrequest.selectcontent.one;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * @see AddRequestSelectContentOneFragment
 */

public class AddRequestSelectContentOneFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared first in unbind; a null value marks the binding as
     * already released.
     */
    public AddRequestSelectContentOneFragment target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; the back, search, reset
     * and search-condition views have no field on the fragment at all.
     */
    public View viewReset;
    public View viewNoMoreNotice;
    public View viewSearch;
    public View viewEndTime;
    public View viewSearchCondition;
    public View viewStartTime;
    public View viewBack;

    @UiThread
    public AddRequestSelectContentOneFragment_ViewBinding(final AddRequestSelectContentOneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field or method in that error.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        // The bottom notice is both a field and a click target, so it is looked up once, cast for
        // the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
        target.mLinearLayoutNoMore = Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
        viewNoMoreNotice = view;
        // Each listener filters repeated clicks before forwarding the clicked view to the
        // fragment's single onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_search, "field 'mScrollView'", NestedScrollView.class);
        target.mEditPunishDocumentNumber = Utils.findRequiredViewAsType(source, R.id.et_punish_document_number, "field 'mEditPunishDocumentNumber'", EditText.class);
        target.mEditPunishName = Utils.findRequiredViewAsType(source, R.id.et_punish_name, "field 'mEditPunishName'", EditText.class);
        target.mEditAdminPerson = Utils.findRequiredViewAsType(source, R.id.et_admin_person, "field 'mEditAdminPerson'", EditText.class);
        target.mEditPunishOrgan = Utils.findRequiredViewAsType(source, R.id.et_punish_organ, "field 'mEditPunishOrgan'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTextStartTime' and method 'onClick'");
        target.mTextStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTextStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTextEndTime' and method 'onClick'");
        target.mTextEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTextEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mSpinnerIsPass = Utils.findRequiredViewAsType(source, R.id.spinner_is_pass, "field 'mSpinnerIsPass'", Spinner.class);
        target.mSpinnerPublicRange = Utils.findRequiredViewAsType(source, R.id.spinner_public_range, "field 'mSpinnerPublicRange'", Spinner.class);
        target.mSpinnerDataFrom = Utils.findRequiredViewAsType(source, R.id.spinner_data_from, "field 'mSpinnerDataFrom'", Spinner.class);

        // Views bound only for onClick use the uncast lookup, since no field receives them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_search_condition, "method 'onClick'");
        viewSearchCondition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRequestSelectContentOneFragment target = this.target;
        // A second unbind throws here instead of failing later on view fields that are already
        // null.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before anything else makes any later unbind hit the check above.
        this.target = null;

        target.mViewStatusBar = null;
        target.mTextTitle = null;
        target.mLinearLayoutNoMore = null;
        target.mScrollView = null;
        target.mEditPunishDocumentNumber = null;
        target.mEditPunishName = null;
        target.mEditAdminPerson = null;
        target.mEditPunishOrgan = null;
        target.mTextStartTime = null;
        target.mTextEndTime = null;
        target.mSpinnerIsPass = null;
        target.mSpinnerPublicRange = null;
        target.mSpinnerDataFrom = null;

        // Removing the listeners stops these views from holding the anonymous classes, which
        // capture the fragment.
        viewNoMoreNotice.setOnClickListener(null);
        viewNoMoreNotice = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearchCondition.setOnClickListener(null);
        viewSearchCondition = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
    }
}
