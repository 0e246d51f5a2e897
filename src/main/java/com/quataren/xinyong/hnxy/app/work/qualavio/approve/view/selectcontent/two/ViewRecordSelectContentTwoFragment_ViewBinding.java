/*
 * Connects the penalty-record fragment to its inflated layout. The constructor looks up each view
 * id in source, checks its type, and stores it in the matching public field of the fragment. It
 * also attaches a debounced click listener to tv_close that forwards to the fragment's onClick.
 * unbind undoes all of this, nulling every field and detaching the listener, and may be called
 * only once.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.approve.view.selectcontent.two;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class ViewRecordSelectContentTwoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public ViewRecordSelectContentTwoFragment target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  public View viewClose;

  @UiThread
  public ViewRecordSelectContentTwoFragment_ViewBinding(
      final ViewRecordSelectContentTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not a TextView. The quoted description names the field in that error message.
    target.mEditPunishDocumentNumber = Utils.findRequiredViewAsType(source, R.id.et_punish_document_number, "field 'mEditPunishDocumentNumber'", TextView.class);
    target.mEditPunishName = Utils.findRequiredViewAsType(source, R.id.et_punish_name, "field 'mEditPunishName'", TextView.class);
    target.mEditPunishType1 = Utils.findRequiredViewAsType(source, R.id.et_punish_type1, "field 'mEditPunishType1'", TextView.class);
    target.mEditPunishType2 = Utils.findRequiredViewAsType(source, R.id.et_punish_type2, "field 'mEditPunishType2'", TextView.class);
    target.mEditPunishReason = Utils.findRequiredViewAsType(source, R.id.et_punish_reason, "field 'mEditPunishReason'", TextView.class);
    target.mTextPunishAccord = Utils.findRequiredViewAsType(source, R.id.et_punish_accord, "field 'mTextPunishAccord'", TextView.class);
    target.mTextRelativePerson = Utils.findRequiredViewAsType(source, R.id.et_relative_person, "field 'mTextRelativePerson'", TextView.class);
    target.mTextCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'mTextCreditCode'", TextView.class);
    target.mTextOrganCode = Utils.findRequiredViewAsType(source, R.id.et_organ_code, "field 'mTextOrganCode'", TextView.class);
    target.mTextRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mTextRegisterCode'", TextView.class);
    target.mTextTaxCode = Utils.findRequiredViewAsType(source, R.id.et_tax_code, "field 'mTextTaxCode'", TextView.class);
    target.mTextIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'mTextIdcardNumber'", TextView.class);
    target.mTextLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'mTextLegalPerson'", TextView.class);
    target.mTextPunishOrgan = Utils.findRequiredViewAsType(source, R.id.et_punish_organ, "field 'mTextPunishOrgan'", TextView.class);
    target.mTextPunishOrganCreditCode = Utils.findRequiredViewAsType(source, R.id.et_punish_organ_credit_code, "field 'mTextPunishOrganCreditCode'", TextView.class);
    target.mTextPunishResult = Utils.findRequiredViewAsType(source, R.id.et_punish_result, "field 'mTextPunishResult'", TextView.class);
    target.mTextPunishDecideTime = Utils.findRequiredViewAsType(source, R.id.et_punish_decide_time, "field 'mTextPunishDecideTime'", TextView.class);
    target.mTextPublicShowDuration = Utils.findRequiredViewAsType(source, R.id.et_public_show_duration, "field 'mTextPublicShowDuration'", TextView.class);
    target.mTextPlaceCode = Utils.findRequiredViewAsType(source, R.id.et_place_code, "field 'mTextPlaceCode'", TextView.class);
    target.mTextUpdateTime = Utils.findRequiredViewAsType(source, R.id.et_update_time, "field 'mTextUpdateTime'", TextView.class);
    // Both radio groups are cast to RadioGroup, so a layout that uses another view type for these
    // ids fails here when the fragment is bound.
    target.mRadioGroupCurrentState = Utils.findRequiredViewAsType(source, R.id.rg_group_current_state, "field 'mRadioGroupCurrentState'", RadioGroup.class);
    target.mRadioGroupPublicRange = Utils.findRequiredViewAsType(source, R.id.rg_group_public_range, "field 'mRadioGroupPublicRange'", RadioGroup.class);
    target.mTextRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mTextRemark'", TextView.class);
    // The close view is looked up without a type check because only setOnClickListener is needed.
    // The description names the handler method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewClose = view;
    // The DebouncingOnClickListener drops clicks that arrive in rapid succession before
    // forwarding, so the fragment's own ClickDebouncer is a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the final target parameter, so the view keeps a reference
        // to the fragment until unbind detaches it.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewRecordSelectContentTwoFragment target = this.target;
    // A repeated unbind fails loudly here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the fragment even though the
    // local copy is used below.
    this.target = null;

    target.mEditPunishDocumentNumber = null;
    target.mEditPunishName = null;
    target.mEditPunishType1 = null;
    target.mEditPunishType2 = null;
    target.mEditPunishReason = null;
    target.mTextPunishAccord = null;
    target.mTextRelativePerson = null;
    target.mTextCreditCode = null;
    target.mTextOrganCode = null;
    target.mTextRegisterCode = null;
    target.mTextTaxCode = null;
    target.mTextIdcardNumber = null;
    target.mTextLegalPerson = null;
    target.mTextPunishOrgan = null;
    target.mTextPunishOrganCreditCode = null;
    target.mTextPunishResult = null;
    target.mTextPunishDecideTime = null;
    target.mTextPublicShowDuration = null;
    target.mTextPlaceCode = null;
    target.mTextUpdateTime = null;
    target.mRadioGroupCurrentState = null;
    target.mRadioGroupPublicRange = null;
    target.mTextRemark = null;

    // Removing the listener lets viewClose stop referencing the fragment through the captured
    // target, and nulling the field releases the view itself.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
