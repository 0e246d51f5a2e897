/*
 * Connects DissentProcessDetailActivity's view fields and click handler to its inflated layout.
 * The constructor looks up each id in source, casts the view to the field's type and assigns it on
 * target. It also gives four views a debounced listener that forwards to target.onClick. unbind
 * reverses all of this, nulling every bound field and detaching the four listeners, and only its
 * first call succeeds.
 */
package com.quataren.xinyong.hnxy.app.work.dissentprocess.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class DissentProcessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as cleared.
   */
  public DissentProcessDetailActivity target;
  /**
   * Each of these four references is held only so unbind can remove its listener; tv_view and
   * tv_cancel have no field on the target.
   */
  public View viewView;
  public View agreeChangeView;
  public View noChangeView;
  public View cancelView;

  /**
   * Every lookup is required: the string argument names the field or method in the error raised
   * when the id is missing or, for typed lookups, has the wrong class.
   */
  @UiThread
  public DissentProcessDetailActivity_ViewBinding(DissentProcessDetailActivity target, View source) {
    this.target = target;

    View view;
    // The status bar view is bound as a plain View, so no type check is needed.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextSearchNumber = Utils.findRequiredViewAsType(source, R.id.tv_search_number, "field 'mTextSearchNumber'", TextView.class);
    target.mTextAppealTime = Utils.findRequiredViewAsType(source, R.id.tv_appeal_time, "field 'mTextAppealTime'", TextView.class);
    target.mTextAppealUnitName = Utils.findRequiredViewAsType(source, R.id.tv_appeal_unit_name, "field 'mTextAppealUnitName'", TextView.class);
    target.mTextAppealUserName = Utils.findRequiredViewAsType(source, R.id.tv_appeal_user_name, "field 'mTextAppealUserName'", TextView.class);
    target.mTextAppealUserIdcard = Utils.findRequiredViewAsType(source, R.id.tv_appeal_user_idcard, "field 'mTextAppealUserIdcard'", TextView.class);
    target.mTextEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTextEmail'", TextView.class);
    target.mTextMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTextMobile'", TextView.class);
    target.mTextTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'mTextTelephone'", TextView.class);
    target.mTextProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTextProvince'", TextView.class);
    target.mTextCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTextCity'", TextView.class);
    target.mTextCounty = Utils.findRequiredViewAsType(source, R.id.tv_county, "field 'mTextCounty'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTextAddress'", TextView.class);
    target.mTextAppealTopic = Utils.findRequiredViewAsType(source, R.id.tv_appeal_topic, "field 'mTextAppealTopic'", TextView.class);
    target.mTextAppealContent = Utils.findRequiredViewAsType(source, R.id.tv_appeal_content, "field 'mTextAppealContent'", TextView.class);
    target.mTextRecordContent = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'mTextRecordContent'", TextView.class);
    target.mTextApproveState = Utils.findRequiredViewAsType(source, R.id.tv_approve_state, "field 'mTextApproveState'", TextView.class);
    target.mTextDataFrom = Utils.findRequiredViewAsType(source, R.id.tv_data_from, "field 'mTextDataFrom'", TextView.class);
    target.mTextApprovePerson = Utils.findRequiredViewAsType(source, R.id.tv_approve_person, "field 'mTextApprovePerson'", TextView.class);
    target.mTextApproveTime = Utils.findRequiredViewAsType(source, R.id.tv_approve_time, "field 'mTextApproveTime'", TextView.class);
    target.mEditResultOrSuggest = Utils.findRequiredViewAsType(source, R.id.et_result_or_suggest, "field 'mEditResultOrSuggest'", EditText.class);
    target.mTextProcessState = Utils.findRequiredViewAsType(source, R.id.tv_process_state, "field 'mTextProcessState'", TextView.class);
    target.mTextProcessUnit = Utils.findRequiredViewAsType(source, R.id.tv_process_unit, "field 'mTextProcessUnit'", TextView.class);
    target.mTextProcessUser = Utils.findRequiredViewAsType(source, R.id.tv_process_user, "field 'mTextProcessUser'", TextView.class);
    target.mTextProcessTime = Utils.findRequiredViewAsType(source, R.id.tv_process_time, "field 'mTextProcessTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tv_view only routes clicks to the target and fills no field.
    view = Utils.findRequiredView(source, R.id.tv_view, "method 'onClick'");
    viewView = view;
    // DebouncingOnClickListener drops repeat clicks that come before it re-enables itself, so a
    // fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, which has to tell the views apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    // This view both fills a field and takes a listener, so it is looked up once and then cast
    // with castView for the field.
    view = Utils.findRequiredView(source, R.id.tv_agree_change, "field 'mTextAgreeChange' and method 'onClick'");
    target.mTextAgreeChange = Utils.castView(view, R.id.tv_agree_change, "field 'mTextAgreeChange'", TextView.class);
    agreeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_change, "field 'mTextNoChange' and method 'onClick'");
    target.mTextNoChange = Utils.castView(view, R.id.tv_no_change, "field 'mTextNoChange'", TextView.class);
    noChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cancel, like tv_view, only routes clicks.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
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
    // Copying target to a local and clearing this.target first makes a second unbind call throw
    // below instead of repeating the work.
    DissentProcessDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views from the released layout.
    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mTextSearchNumber = null;
    target.mTextAppealTime = null;
    target.mTextAppealUnitName = null;
    target.mTextAppealUserName = null;
    target.mTextAppealUserIdcard = null;
    target.mTextEmail = null;
    target.mTextMobile = null;
    target.mTextTelephone = null;
    target.mTextProvince = null;
    target.mTextCity = null;
    target.mTextCounty = null;
    target.mTextAddress = null;
    target.mTextAppealTopic = null;
    target.mTextAppealContent = null;
    target.mTextRecordContent = null;
    target.mTextApproveState = null;
    target.mTextDataFrom = null;
    target.mTextApprovePerson = null;
    target.mTextApproveTime = null;
    target.mEditResultOrSuggest = null;
    target.mTextProcessState = null;
    target.mTextProcessUnit = null;
    target.mTextProcessUser = null;
    target.mTextProcessTime = null;
    target.mTextAgreeChange = null;
    target.mTextNoChange = null;
    target.mRecyclerView = null;

    // Listeners are detached through the held views, since two of them have no target field. Each
    // anonymous listener captures target, so leaving one set would keep the activity reachable
    // from that view.
    viewView.setOnClickListener(null);
    viewView = null;
    agreeChangeView.setOnClickListener(null);
    agreeChangeView = null;
    noChangeView.setOnClickListener(null);
    noChangeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
