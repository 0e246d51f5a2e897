/*
 * Fills DraleZaQueryResultDetailActivity's eight public view fields from the given root and clears
 * them again on unbind. No listeners are installed here, because the activity wires its back
 * button in initView. As a result, unbind only has fields and the target to null.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.query;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class DraleZaQueryResultDetailActivity_ViewBinding implements Unbinder {

    public DraleZaQueryResultDetailActivity target;

    @UiThread
    public DraleZaQueryResultDetailActivity_ViewBinding(DraleZaQueryResultDetailActivity target, View source) {

        this.target = target;

        // Each id must be present in activity_dissent_appeal_query_result_detail. A missing id
        // makes findRequiredView throw with the quoted field name in its message, and the typed
        // lookups also fail when the view is not a TextView.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        target.mTextCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTextCode'", TextView.class);
        target.mTextComplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_complain_title, "field 'mTextComplainTitle'", TextView.class);
        target.mTextSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTextSubmitTime'", TextView.class);
        target.mTextState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTextState'", TextView.class);
        target.mTextComplainTime = Utils.findRequiredViewAsType(source, R.id.tv_complain_time, "field 'mTextComplainTime'", TextView.class);
        target.mTextComplainResult = Utils.findRequiredViewAsType(source, R.id.tv_complain_result, "field 'mTextComplainResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DraleZaQueryResultDetailActivity t = this.target;
        // A null target means unbind already ran, because the final step clears it; a second call
        // therefore throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.mViewStatusBar = null;
        t.mTextTitle = null;
        t.mTextCode = null;
        t.mTextComplainTitle = null;
        t.mTextSubmitTime = null;
        t.mTextState = null;
        t.mTextComplainTime = null;
        t.mTextComplainResult = null;

        this.target = null;
    }


}
