/*
 * Binds three views of the list fragment and routes their clicks to its onClick, then undoes both
 * in unbind. Each clickable view is kept in a field of its own because unbind must remove the
 * listener from that exact view. unbind throws if it is called twice.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class XingZhengXuKeFragment_ViewBinding implements Unbinder {
  public XingZhengXuKeFragment target;

  public View noMoreView;

  public View deleteView;

  /**
   * The search icon gets no fragment field, so this is the only reference to it.
   */
  public View searchView;

  public XingZhengXuKeFragment_ViewBinding(final XingZhengXuKeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
    target.mLinearLayoutNoMore = Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
    noMoreView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another click handled by
    // such a listener. This comes on top of the fragment's own ClickDebouncer check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEditSearchView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_keyword_del, "field 'mImageKeywordDel' and method 'onClick'");
    target.mImageKeywordDel = Utils.castView(view, R.id.iv_keyword_del, "field 'mImageKeywordDel'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keyword_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XingZhengXuKeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutNoMore = null;
    target.mEditSearchView = null;
    target.mImageKeywordDel = null;

    // Listeners are removed before the references are dropped. Each listener captures target, so a
    // view that outlives this binding would otherwise keep the fragment reachable and still call
    // its onClick.
    noMoreView.setOnClickListener(null);
    noMoreView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
