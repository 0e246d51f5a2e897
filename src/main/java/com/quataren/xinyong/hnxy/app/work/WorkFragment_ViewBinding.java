/*
 * Binds WorkFragment's view fields to views in its layout and clears them again, following the
 * ButterKnife Unbinder pattern. The constructor looks up each id in source and assigns it to the
 * matching field of target. unbind nulls the same fields and drops target, so each binding can be
 * unbound only once.
 */
package com.quataren.xinyong.hnxy.app.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class WorkFragment_ViewBinding implements Unbinder {
    public WorkFragment target;

    @UiThread
    public WorkFragment_ViewBinding(WorkFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted field name appears in that error message.
        target.mLinearTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'mLinearTopBar'", LinearLayout.class);
        // No class is passed here, so the view is assigned as found, with no type check.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mImageScanQrcode = Utils.findRequiredViewAsType(source, R.id.iv_scan_qrcode, "field 'mImageScanQrcode'", ImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mRecyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'mRecyclerViewNews'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkFragment target = this.target;
        // A second unbind call fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field means the fragment no longer holds references to these views.
        target.mLinearTopBar = null;
        target.mViewStatusBar = null;
        target.mImageScanQrcode = null;
        target.mScrollView = null;
        target.mRecyclerViewNews = null;
    }
}
