/*
 * Binds the search fragment's four views from its inflated layout into the fragment's public
 * fields, and sets them back to null on unbind. The fragment's listeners depend on these fields
 * being filled in before initViews runs.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rjsoft.hncredit.xyhn.R;

public class BaseNewsListRecyclerViewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a non-null value means the bindings are still live.
     */
    public BaseNewsListRecyclerViewFragment target;

    @UiThread
    public BaseNewsListRecyclerViewFragment_ViewBinding(BaseNewsListRecyclerViewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has a different view type, so
        // a layout change fails here rather than later.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mEditSearchTitle = Utils.findRequiredViewAsType(source, R.id.et_search_title, "field 'mEditSearchTitle'", EditText.class);
        target.mEditSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEditSearchContent'", EditText.class);
        target.mTextSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTextSearch'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BaseNewsListRecyclerViewFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.mEditSearchTitle = null;
        target.mEditSearchContent = null;
        target.mTextSearch = null;

    }
}
