/*
 * Connects BaseNewsDetailFragment's public view fields to the views of an inflated layout and
 * disconnects them again. The constructor looks up six required views by id and casts each to its
 * field type. unbind clears the target reference first and then every field, so a second unbind
 * throws IllegalStateException.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class BaseNewsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  public BaseNewsDetailFragment target;

  @UiThread
  public BaseNewsDetailFragment_ViewBinding(BaseNewsDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewOrigin = Utils.findRequiredViewAsType(source, R.id.tv_news_origin, "field 'mTextViewOrigin'", TextView.class);
    target.mTextViewAuthor = Utils.findRequiredViewAsType(source, R.id.tv_news_author, "field 'mTextViewAuthor'", TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'mTextViewTime'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, which is why the fragment's WebView callbacks check
    // mProgressBar for null.
    target.mTextViewTitle = null;
    target.mTextViewOrigin = null;
    target.mTextViewAuthor = null;
    target.mTextViewTime = null;
    target.mProgressBar = null;
    target.mWebView = null;
  }
}
