/*
 * Wires RecordCensusFragment to its layout. The constructor finds each required view in the source
 * view, stores the typed ones on the fragment's fields, and gives the clickable ones a debouncing
 * listener that forwards to onClick. References to the clickable views are kept so unbind can
 * detach their listeners. unbind may run only once after binding, and it clears the fragment's
 * view fields so later callbacks see null.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.recordcensus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class RecordCensusFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public RecordCensusFragment target;
    /**
     * These view references are kept only so unbind can remove their click listeners.
     */
    public View llNoMoreNoticeView;
    public View startTimeView;
    public View endTimeView;
    public View resetView;
    public View searchView;

    @UiThread
    public RecordCensusFragment_ViewBinding(RecordCensusFragment target, View source) {
        this.target = target;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so each id here must exist in it.
        View llNoMoreNoticeView = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
        target.mLinearLayoutNoMore = Utils.castView(llNoMoreNoticeView, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
        this.llNoMoreNoticeView = llNoMoreNoticeView;
        // The debouncing listener drops rapid repeat clicks before calling doClick, which routes
        // the view to the fragment's onClick switch.
        llNoMoreNoticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View startTimeView = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTextStartTime' and method 'onClick'");
        target.mTextStartTime = Utils.castView(startTimeView, R.id.tv_start_time, "field 'mTextStartTime'", TextView.class);
        this.startTimeView = startTimeView;
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View endTimeView = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTextEndTime' and method 'onClick'");
        target.mTextEndTime = Utils.castView(endTimeView, R.id.tv_end_time, "field 'mTextEndTime'", TextView.class);
        this.endTimeView = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The spinner only gets a field; its selection events are handled in setupSpinner, not
        // onClick.
        target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'mSpinnerType'", Spinner.class);
        // Search and reset have no fields on the fragment, only click routing to onClick.
        View searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        this.searchView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View resetView = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        this.resetView = resetView;
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordCensusFragment target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling these lets the fragment's null checks, such as the one in clearList, skip work
        // after unbind.
        target.mLinearLayoutNoMore = null;
        target.mTextStartTime = null;
        target.mTextEndTime = null;
        target.mSpinnerType = null;
        // Detaching listeners stops late clicks from reaching a fragment whose view fields are now
        // null.
        this.llNoMoreNoticeView.setOnClickListener(null);
        this.llNoMoreNoticeView = null;
        this.startTimeView.setOnClickListener(null);
        this.startTimeView = null;
        this.endTimeView.setOnClickListener(null);
        this.endTimeView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.resetView.setOnClickListener(null);
        this.resetView = null;
    }
}
