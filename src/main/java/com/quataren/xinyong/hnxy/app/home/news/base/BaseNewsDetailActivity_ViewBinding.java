/*
 * Adds the detail activity's top bar binding on top of the list activity's bindings. The
 * constructor finds fl_top_bar in the given root view after the parent binds its own views, and
 * unbind clears that field before handing over to the parent unbind.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class BaseNewsDetailActivity_ViewBinding extends BaseNewsListActivity_ViewBinding {
    public BaseNewsDetailActivity target2;

    @UiThread
    public BaseNewsDetailActivity_ViewBinding(BaseNewsDetailActivity target, View source) {
        super(target, source);

        this.target2 = target;

        // Butter Knife's required lookup throws if the layout has no fl_top_bar view of this type.
        target.mFrameTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'mFrameTopBar'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseNewsDetailActivity target = target2;
        // target2 is cleared on the first unbind, so a second call fails here instead of clearing
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target2 = null;

        target.mFrameTopBar = null;

        super.unbind();
    }
}
