/*
 * Connects MainActivity's view fields and click handler to the inflated layout and undoes this on
 * unbind. The constructor looks up each required view in source, stores it on the target and wires
 * the four title-bar buttons to target.onClick through DebouncingOnClickListener. The button views
 * are also kept in fields so unbind can detach their listeners. unbind nulls the target's fields
 * and listeners; a second call throws.
 */
package com.quataren.xinyong.hnxy.app.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * butterknife 自动生成 代码
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    public MainActivity target;

    public View view7f080052; // iv_back
    public View view7f08006c; // iv_scan_qrcode
    public View view7f08007b; // iv_menu
    public View view7f08007c; // iv_my_qrcode

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredView fails, naming the quoted field, if the id is missing from the layout.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mFrameTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'mFrameTopBar'", FrameLayout.class);

        // One view fills both the mImageBack field and the click binding; the local variable is
        // reused later for iv_menu.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mImageBack' and method 'onClick'");
        target.mImageBack = Utils.castView(view, R.id.iv_back, "field 'mImageBack'", ImageView.class);
        view7f080052 = view;
        // DebouncingOnClickListener drops clicks that come too close together before forwarding;
        // MainActivity.onClick adds its own ClickDebouncer check for three of the buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);

        View view1 = Utils.findRequiredView(source, R.id.iv_scan_qrcode, "field 'mImageScanQrcode' and method 'onClick'");
        target.mImageScanQrcode = Utils.castView(view1, R.id.iv_scan_qrcode, "field 'mImageScanQrcode'", ImageView.class);
        view7f08006c = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.iv_my_qrcode, "field 'mImageMyQrcode' and method 'onClick'");
        target.mImageMyQrcode = Utils.castView(view2, R.id.iv_my_qrcode, "field 'mImageMyQrcode'", ImageView.class);
        view7f08007c = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLinearLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLinearLoading'", LinearLayout.class);
        target.mTextLoadContent = Utils.findRequiredViewAsType(source, R.id.tv_load_content, "field 'mTextLoadContent'", TextView.class);

        // iv_menu has no field on the activity, only the click binding.
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClick'");
        view7f08007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is nulled right after this check, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatusBar = null;
        target.mFrameTopBar = null;
        target.mImageBack = null;
        target.mTextTitle = null;
        target.mImageScanQrcode = null;
        target.mImageMyQrcode = null;
        target.mLinearLoading = null;
        target.mTextLoadContent = null;

        // Removes listeners from the kept views so clicks no longer reach the released activity.
        view7f080052.setOnClickListener(null);
        view7f080052 = null;

        view7f08006c.setOnClickListener(null);
        view7f08006c = null;

        view7f08007c.setOnClickListener(null);
        view7f08007c = null;

        view7f08007b.setOnClickListener(null);
        view7f08007b = null;
    }
}
