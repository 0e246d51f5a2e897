/*
 * Connects ViewRecordSelectContentOneFragment to its layout. The constructor looks up each
 * required view by id under the given root and assigns it to the fragment's public field of the
 * same name. It also attaches a debouncing click listener to the close view, which forwards clicks
 * to the fragment's onClick. unbind reverses this by nulling every field and detaching the
 * listener, and it can succeed only once for each binding. The constructor is annotated for the UI
 * thread and expects a root view that contains every one of these ids.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.approve.view.selectcontent.one;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * Holds the fragment and the close view from construction until unbind, which clears both.
 */
public class ViewRecordSelectContentOneFragment_ViewBinding implements Unbinder {
    public ViewRecordSelectContentOneFragment target;

    @UiThread
    public ViewRecordSelectContentOneFragment_ViewBinding(ViewRecordSelectContentOneFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the requested
        // type, and the quoted field name identifies which binding failed.
        target.mEditPunishDocumentNumber = Utils.findRequiredViewAsType(source, R.id.et_allow_document_number, "field 'mEditPunishDocumentNumber'", TextView.class);
        target.mEditAllowType = Utils.findRequiredViewAsType(source, R.id.et_allow_type, "field 'mEditAllowType'", TextView.class);
        target.mEditItemName = Utils.findRequiredViewAsType(source, R.id.et_item_name, "field 'mEditItemName'", TextView.class);
        target.mEditAllowContent = Utils.findRequiredViewAsType(source, R.id.et_allow_content, "field 'mEditAllowContent'", TextView.class);
        target.mTextRelativePerson = Utils.findRequiredViewAsType(source, R.id.et_relative_person, "field 'mTextRelativePerson'", TextView.class);
        target.mTextCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'mTextCreditCode'", TextView.class);
        target.mTextOrganCode = Utils.findRequiredViewAsType(source, R.id.et_organ_code, "field 'mTextOrganCode'", TextView.class);
        target.mTextRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mTextRegisterCode'", TextView.class);
        target.mTextTaxCode = Utils.findRequiredViewAsType(source, R.id.et_tax_code, "field 'mTextTaxCode'", TextView.class);
        target.mTextIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'mTextIdcardNumber'", TextView.class);
        target.mTextLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'mTextLegalPerson'", TextView.class);
        target.mTextPunishOrgan = Utils.findRequiredViewAsType(source, R.id.et_punish_organ, "field 'mTextPunishOrgan'", TextView.class);
        target.mTextPunishOrganCreditCode = Utils.findRequiredViewAsType(source, R.id.et_punish_organ_credit_code, "field 'mTextPunishOrganCreditCode'", TextView.class);
        target.mTextPunishDecideTime = Utils.findRequiredViewAsType(source, R.id.et_punish_decide_time, "field 'mTextPunishDecideTime'", TextView.class);
        target.mTextAllowDeadTime = Utils.findRequiredViewAsType(source, R.id.et_allow_dead_time, "field 'mTextAllowDeadTime'", TextView.class);
        target.mTextPlaceCode = Utils.findRequiredViewAsType(source, R.id.et_place_code, "field 'mTextPlaceCode'", TextView.class);
        target.mTextUpdateTime = Utils.findRequiredViewAsType(source, R.id.et_update_time, "field 'mTextUpdateTime'", TextView.class);
        target.mRadioGroupCurrentState = Utils.findRequiredViewAsType(source, R.id.rg_group_current_state, "field 'mRadioGroupCurrentState'", RadioGroup.class);
        target.mRadioGroupPublicRange = Utils.findRequiredViewAsType(source, R.id.rg_group_public_range, "field 'mRadioGroupPublicRange'", RadioGroup.class);
        target.mTextRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mTextRemark'", TextView.class);

        View view;
        // The close view is the only view with a click binding; it is kept in closeView so that
        // unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        this.closeView = view;
        // DebouncingOnClickListener drops a click that arrives right after a previous one before
        // it calls doClick; the fragment's own ClickDebouncer check adds a second filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewRecordSelectContentOneFragment target = this.target;
        // A second call to unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later call sees this binding as already
        // cleared.
        this.target = null;

        target.mEditPunishDocumentNumber = null;
        target.mEditAllowType = null;
        target.mEditItemName = null;
        target.mEditAllowContent = null;
        target.mTextRelativePerson = null;
        target.mTextCreditCode = null;
        target.mTextOrganCode = null;
        target.mTextRegisterCode = null;
        target.mTextTaxCode = null;
        target.mTextIdcardNumber = null;
        target.mTextLegalPerson = null;
        target.mTextPunishOrgan = null;
        target.mTextPunishOrganCreditCode = null;
        target.mTextPunishDecideTime = null;
        target.mTextAllowDeadTime = null;
        target.mTextPlaceCode = null;
        target.mTextUpdateTime = null;
        target.mRadioGroupCurrentState = null;
        target.mRadioGroupPublicRange = null;
        target.mTextRemark = null;

        // Removing the listener stops the close view from keeping a reference to the anonymous
        // listener, which refers to the fragment.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }

    /**
     * Assigned in the constructor and read in unbind; it is null after unbind.
     */
    public View closeView;
}
