/*
 * Connects XingZhengXuKeContentFragment to its layout. The constructor finds each of 29 TextViews
 * by id under the given root and stores it in the matching public field, and unbind sets them all
 * back to null. The fragment reference is held between the two calls and cleared by unbind, so a
 * binding can be unbound only once.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke.content;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class XingZhengXuKeContentFragment_ViewBinding implements Unbinder {

	public XingZhengXuKeContentFragment fragment;

	/**
	 * Utils.findRequiredViewAsType throws if an id is absent or its view is not a TextView, and
	 * the quoted field name goes into that error message. A missing id stops binding partway and
	 * leaves the later fields unset, so the layout must define all 29 ids.
	 */
	public XingZhengXuKeContentFragment_ViewBinding(XingZhengXuKeContentFragment fragment, View view) {
		this.fragment = fragment;
		
		// Lookups follow the fragment's field order. Adding a field means adding one lookup here
		// and one null assignment in unbind.
		fragment.mTexttv_xk_xdr_mc = Utils.findRequiredViewAsType(view, R.id.tv_xk_xdr_mc, "field 'mTexttv_xk_xdr_mc'", TextView.class);
		fragment.mTexttv_xk_xdr_lb = Utils.findRequiredViewAsType(view, R.id.tv_xk_xdr_lb, "field 'mTexttv_xk_xdr_lb'", TextView.class);
		fragment.mTexttv_xk_xdr_shxym = Utils.findRequiredViewAsType(view, R.id.tv_xk_xdr_shxym, "field 'mTexttv_xk_xdr_shxym'", TextView.class);
		fragment.mTexttv_xk_xdr_gszc = Utils.findRequiredViewAsType(view, R.id.tv_xk_xdr_gszc, "field 'mTexttv_xk_xdr_gszc'", TextView.class);
		fragment.mTexttv_xk_xdr_zzjg = Utils.findRequiredViewAsType(view, R.id.tv_xk_xdr_zzjg, "field 'mTexttv_xk_xdr_zzjg'", TextView.class);
		fragment.mTexttv_xk_xdr_swdj = Utils.findRequiredViewAsType(view, R.id.tv_xk_xdr_swdj, "field 'mTexttv_xk_xdr_swdj'", TextView.class);
		fragment.mTexttv_xk_xdr_sydw = Utils.findRequiredViewAsType(view, R.id.tv_xk_xdr_sydw, "field 'mTexttv_xk_xdr_sydw'", TextView.class);
		fragment.mTexttv_xk_xdr_shzz = Utils.findRequiredViewAsType(view, R.id.tv_xk_xdr_shzz, "field 'mTexttv_xk_xdr_shzz'", TextView.class);
		fragment.mTexttv_xk_frdb = Utils.findRequiredViewAsType(view, R.id.tv_xk_frdb, "field 'mTexttv_xk_frdb'", TextView.class);
		fragment.mTexttv_xk_fr_zjlx = Utils.findRequiredViewAsType(view, R.id.tv_xk_fr_zjlx, "field 'mTexttv_xk_fr_zjlx'", TextView.class);
		fragment.mTexttv_xk_fr_zjhm = Utils.findRequiredViewAsType(view, R.id.tv_xk_fr_zjhm, "field 'mTexttv_xk_fr_zjhm'", TextView.class);
		fragment.mTexttv_xk_xdr_zjlx = Utils.findRequiredViewAsType(view, R.id.tv_xk_xdr_zjlx, "field 'mTexttv_xk_xdr_zjlx'", TextView.class);
		fragment.mTexttv_xk_xdr_zjhm = Utils.findRequiredViewAsType(view, R.id.tv_xk_xdr_zjhm, "field 'mTexttv_xk_xdr_zjhm'", TextView.class);
		fragment.mTexttv_xk_xkws = Utils.findRequiredViewAsType(view, R.id.tv_xk_xkws, "field 'mTexttv_xk_xkws'", TextView.class);
		fragment.mTexttv_xk_wsh = Utils.findRequiredViewAsType(view, R.id.tv_xk_wsh, "field 'mTexttv_xk_wsh'", TextView.class);
		fragment.mTexttv_xk_xklb = Utils.findRequiredViewAsType(view, R.id.tv_xk_xklb, "field 'mTexttv_xk_xklb'", TextView.class);
		fragment.mTexttv_xk_xkzs = Utils.findRequiredViewAsType(view, R.id.tv_xk_xkzs, "field 'mTexttv_xk_xkzs'", TextView.class);
		fragment.mTexttv_xk_xkbh = Utils.findRequiredViewAsType(view, R.id.tv_xk_xkbh, "field 'mTexttv_xk_xkbh'", TextView.class);
		fragment.mTexttv_xk_nr = Utils.findRequiredViewAsType(view, R.id.tv_xk_nr, "field 'mTexttv_xk_nr'", TextView.class);
		fragment.mTexttv_xk_jdrq = Utils.findRequiredViewAsType(view, R.id.tv_xk_jdrq, "field 'mTexttv_xk_jdrq'", TextView.class);
		fragment.mTexttv_xk_yxqz = Utils.findRequiredViewAsType(view, R.id.tv_xk_yxqz, "field 'mTexttv_xk_yxqz'", TextView.class);
		fragment.mTexttv_xk_yxqzi = Utils.findRequiredViewAsType(view, R.id.tv_xk_yxqzi, "field 'mTexttv_xk_yxqzi'", TextView.class);
		fragment.mTexttv_xk_xkjg = Utils.findRequiredViewAsType(view, R.id.tv_xk_xkjg, "field 'mTexttv_xk_xkjg'", TextView.class);
		fragment.mTexttv_xk_xkjgdm = Utils.findRequiredViewAsType(view, R.id.tv_xk_xkjgdm, "field 'mTexttv_xk_xkjgdm'", TextView.class);
		fragment.mTexttv_xk_zt = Utils.findRequiredViewAsType(view, R.id.tv_xk_zt, "field 'mTexttv_xk_zt'", TextView.class);
		fragment.mTexttv_xk_lydw = Utils.findRequiredViewAsType(view, R.id.tv_xk_lydw, "field 'mTexttv_xk_lydw'", TextView.class);
		fragment.mTexttv_xk_lydwdm = Utils.findRequiredViewAsType(view, R.id.tv_xk_lydwdm, "field 'mTexttv_xk_lydwdm'", TextView.class);
		fragment.mTexttv_bz = Utils.findRequiredViewAsType(view, R.id.tv_bz, "field 'mTexttv_bz'", TextView.class);
		fragment.mTexttv_sj = Utils.findRequiredViewAsType(view, R.id.tv_sj, "field 'mTexttv_sj'", TextView.class);

	}

	@Override
	public void unbind() {
		// The local copy keeps the target reachable after the field is cleared below.
		XingZhengXuKeContentFragment target = fragment;
		// This is reached on a second unbind, because the first one set fragment to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		fragment = null;

		// After this, every view field on the fragment is null. Code such as showContent must not
		// run for this view until a new binding assigns the fields again.
		target.mTexttv_xk_xdr_mc = null;
		target.mTexttv_xk_xdr_lb = null;
		target.mTexttv_xk_xdr_shxym = null;
		target.mTexttv_xk_xdr_gszc = null;
		target.mTexttv_xk_xdr_zzjg = null;
		target.mTexttv_xk_xdr_swdj = null;
		target.mTexttv_xk_xdr_sydw = null;
		target.mTexttv_xk_xdr_shzz = null;
		target.mTexttv_xk_frdb = null;
		target.mTexttv_xk_fr_zjlx = null;
		target.mTexttv_xk_fr_zjhm = null;
		target.mTexttv_xk_xdr_zjlx = null;
		target.mTexttv_xk_xdr_zjhm = null;
		target.mTexttv_xk_xkws = null;
		target.mTexttv_xk_wsh = null;
		target.mTexttv_xk_xklb = null;
		target.mTexttv_xk_xkzs = null;
		target.mTexttv_xk_xkbh = null;
		target.mTexttv_xk_nr = null;
		target.mTexttv_xk_jdrq = null;
		target.mTexttv_xk_yxqz = null;
		target.mTexttv_xk_yxqzi = null;
		target.mTexttv_xk_xkjg = null;
		target.mTexttv_xk_xkjgdm = null;
		target.mTexttv_xk_zt = null;
		target.mTexttv_xk_lydw = null;
		target.mTexttv_xk_lydwdm = null;
		target.mTexttv_bz = null;
		// This is the last of the 29 assignments, so every field set in the constructor is cleared
		// here.
		target.mTexttv_sj = null;

	}
}
