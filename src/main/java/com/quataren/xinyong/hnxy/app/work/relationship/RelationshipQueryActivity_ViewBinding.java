/*
 * Connects RelationshipQueryActivity to its layout. The constructor looks up each id in the source
 * view, assigns the activity's public view fields and sets click listeners on the two search
 * buttons; these listeners forward to the activity's onClick. ButterKnife.bind in
 * BaseActivity.onCreate builds it after setContentView. BaseActivity.onDestroy calls unbind, which
 * clears those fields and listeners and makes any second unbind throw.
 */
package com.quataren.xinyong.hnxy.app.work.relationship;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class RelationshipQueryActivity_ViewBinding implements Unbinder {
  public RelationshipQueryActivity target;

  public View viewSingleSearch;

  public View viewDoubleSearch;

  @UiThread
  public RelationshipQueryActivity_ViewBinding(final RelationshipQueryActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is absent from the layout, and the AsType form
    // also throws when the view has the wrong type. The quoted text names the field or method in
    // that message.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mEditSingleName = Utils.findRequiredViewAsType(source, R.id.et_single_name, "field 'mEditSingleName'", EditText.class);
    target.mRadioGroupOne = Utils.findRequiredViewAsType(source, R.id.rg_group_one, "field 'mRadioGroupOne'", RadioGroup.class);
    target.mEditDoubleNameOne = Utils.findRequiredViewAsType(source, R.id.et_double_name_one, "field 'mEditDoubleNameOne'", EditText.class);
    target.mRadioGroupTwo = Utils.findRequiredViewAsType(source, R.id.rg_group_two, "field 'mRadioGroupTwo'", RadioGroup.class);
    target.mEditDoubleNameTwo = Utils.findRequiredViewAsType(source, R.id.et_double_name_two, "field 'mEditDoubleNameTwo'", EditText.class);
    target.mRadioGroupLevel = Utils.findRequiredViewAsType(source, R.id.rg_group_level, "field 'mRadioGroupLevel'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_single_search, "method 'onClick'");
    viewSingleSearch = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick runs,
    // ahead of the activity's own ClickDebouncer check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double_search, "method 'onClick'");
    viewDoubleSearch = view;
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
    RelationshipQueryActivity target = this.target;
    // target is nulled before the fields are cleared, so the first call does the work and any
    // later call throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mEditSingleName = null;
    target.mRadioGroupOne = null;
    target.mEditDoubleNameOne = null;
    target.mRadioGroupTwo = null;
    target.mEditDoubleNameTwo = null;
    target.mRadioGroupLevel = null;

    // Removing the listeners drops their references to target, so the buttons no longer hold the
    // activity after unbind.
    viewSingleSearch.setOnClickListener(null);
    viewSingleSearch = null;
    viewDoubleSearch.setOnClickListener(null);
    viewDoubleSearch = null;
  }
}
