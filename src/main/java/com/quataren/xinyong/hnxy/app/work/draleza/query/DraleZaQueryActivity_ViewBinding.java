/*
 * Wires DraleZaQueryActivity's annotated fields and button handler to views found under the given
 * root. The constructor fills the activity's public fields and installs listeners on both buttons.
 * It keeps those two button views so unbind can detach their listeners later. unbind then clears
 * the six fields, both button views and the target.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.query;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * Binds the views of DraleZaQueryActivity and routes both query buttons to its onClick.
 * unbind may be called only once.
 */
public class DraleZaQueryActivity_ViewBinding implements Unbinder {

    public DraleZaQueryActivity target;

    @UiThread
    public DraleZaQueryActivity_ViewBinding(DraleZaQueryActivity target, View source) {

        this.target = target;

        View view;
        // findRequiredView throws an exception naming the quoted field if the id is absent from
        // the layout, so each of these ids must exist in activity_dissent_appeal_query.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        // The AsType variant also casts, so a layout view of the wrong class fails here rather
        // than on first use.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        target.mEditNameOne = Utils.findRequiredViewAsType(source, R.id.et_name_one, "field 'mEditNameOne'", EditText.class);
        target.mEditIdcard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEditIdcard'", EditText.class);
        target.mEditNameTwo = Utils.findRequiredViewAsType(source, R.id.et_name_two, "field 'mEditNameTwo'", EditText.class);
        target.mEditQueryCode = Utils.findRequiredViewAsType(source, R.id.et_query_code, "field 'mEditQueryCode'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_one_button, "method 'onClick'");
        oneButtonView = view;
        // DebouncingOnClickListener drops clicks that follow too closely and forwards the rest to
        // doClick. doClick passes the clicked view to target.onClick, where its id decides which
        // query runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_two_button, "method 'onClick'");
        twoButtonView = view;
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
        DraleZaQueryActivity t = this.target;
        // A null target marks an earlier unbind, because the last step below clears it.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.mViewStatusBar = null;
        t.mTextTitle = null;
        t.mEditNameOne = null;
        t.mEditIdcard = null;
        t.mEditNameTwo = null;
        t.mEditQueryCode = null;

        // Listeners are removed before the references are dropped, so the button views stop
        // calling into the activity.
        oneButtonView.setOnClickListener(null);
        oneButtonView = null;
        twoButtonView.setOnClickListener(null);
        twoButtonView = null;

        this.target = null;
    }

    public View oneButtonView;
    public View twoButtonView;
}
