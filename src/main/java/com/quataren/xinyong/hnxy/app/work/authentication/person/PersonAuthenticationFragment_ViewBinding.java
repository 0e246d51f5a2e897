/*
 * Binds the fragment's layout to its fields and click handler for ButterKnife. The constructor
 * looks up four required views by id, assigns them to the target and gives three of them a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this and can run only
 * once; a second call throws IllegalStateException.
 */
package com.quataren.xinyong.hnxy.app.work.authentication.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class PersonAuthenticationFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, and also used to tell whether the bindings were
   * already cleared.
   */
  public PersonAuthenticationFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners; the search icon has no field
   * in the fragment and is held only here.
   */
  public View viewNoMoreNotice;

  public View viewKeywordDel;

  public View viewKeywordSearch;

  @UiThread
  public PersonAuthenticationFragment_ViewBinding(final PersonAuthenticationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and the description names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
    target.mLinearLayoutNoMore = Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
    viewNoMoreNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEditSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEditSearchView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_keyword_del, "field 'mImageKeywordDel' and method 'onClick'");
    target.mImageKeywordDel = Utils.castView(view, R.id.iv_keyword_del, "field 'mImageKeywordDel'", ImageView.class);
    viewKeywordDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'mSpinnerType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.iv_keyword_search, "method 'onClick'");
    viewKeywordSearch = view;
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
    PersonAuthenticationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.mLinearLayoutNoMore = null;
    target.mEditSearchView = null;
    target.mImageKeywordDel = null;
    target.mSpinnerType = null;

    // Removing the listeners stops these views from holding the fragment through their anonymous
    // listener classes.
    viewNoMoreNotice.setOnClickListener(null);
    viewNoMoreNotice = null;
    viewKeywordDel.setOnClickListener(null);
    viewKeywordDel = null;
    viewKeywordSearch.setOnClickListener(null);
    viewKeywordSearch = null;
  }
}
