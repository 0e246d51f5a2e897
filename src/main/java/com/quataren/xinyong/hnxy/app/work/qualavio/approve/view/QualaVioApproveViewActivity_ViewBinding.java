/*
 * Connects views in the layout to QualaVioApproveViewActivity's fields and sends clicks on
 * tv_select_content and tv_right_button to its onClick. The constructor fills the fields and
 * installs the listeners. unbind clears the fields and listeners again and can run only once.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.approve.view;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class QualaVioApproveViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  public QualaVioApproveViewActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View selectContentView;

  public View rightButtonView;

  @UiThread
  public QualaVioApproveViewActivity_ViewBinding(final QualaVioApproveViewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field in
    // that error message.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextRequestUnit = Utils.findRequiredViewAsType(source, R.id.tv_request_unit, "field 'mTextRequestUnit'", TextView.class);
    target.mTextRequestDirectory = Utils.findRequiredViewAsType(source, R.id.tv_request_directory, "field 'mTextRequestDirectory'", TextView.class);
    target.mTextRecordContent = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'mTextRecordContent'", TextView.class);
    target.mEditRepairReason = Utils.findRequiredViewAsType(source, R.id.et_repair_reason, "field 'mEditRepairReason'", TextView.class);
    target.mEditRepairContent = Utils.findRequiredViewAsType(source, R.id.et_repair_content, "field 'mEditRepairContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_select_content, "method 'onClick'");
    selectContentView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
    rightButtonView = view;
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
    QualaVioApproveViewActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mTextRequestUnit = null;
    target.mTextRequestDirectory = null;
    target.mTextRecordContent = null;
    target.mEditRepairReason = null;
    target.mEditRepairContent = null;
    target.mRecyclerView = null;
    target.mRadioGroup = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    selectContentView.setOnClickListener(null);
    selectContentView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
