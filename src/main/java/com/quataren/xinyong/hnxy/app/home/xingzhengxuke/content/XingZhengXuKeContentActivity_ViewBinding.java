/*
 * Looks up the activity's status-bar view and title TextView under a given root, stores them in
 * its fields, and clears them again on unbind.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke.content;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class XingZhengXuKeContentActivity_ViewBinding implements Unbinder {

	public XingZhengXuKeContentActivity activity;

	public XingZhengXuKeContentActivity_ViewBinding(XingZhengXuKeContentActivity activity, View view) {
		this.activity = activity;

		activity.mViewStatusBar = Utils.findRequiredView(view, R.id.v_status_bar, "field 'mViewStatusBar'");
		activity.mTextTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTextTitle'", TextView.class);

	}

	@Override
	public void unbind() {
		XingZhengXuKeContentActivity target = activity;
		// Nulling activity first makes a second unbind throw instead of clearing the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		activity = null;

		target.mViewStatusBar = null;
		target.mTextTitle = null;

	}
}
