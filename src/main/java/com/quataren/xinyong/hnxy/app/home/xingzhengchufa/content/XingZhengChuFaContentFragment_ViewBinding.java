/*
 * Connects a fragment's detail-screen text fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up 31 views by resource id and assigns each one, typed
 * as TextView, to a field of the target. unbind clears the same 31 fields and the stored target.
 * The two methods must run in that order, and unbind only once per binding, because a second call
 * finds target already null and throws. The two lists must stay in step: a field that is bound but
 * never cleared keeps its view reachable after the layout is gone.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa.content;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class XingZhengChuFaContentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Afterwards it is null, which is how a repeated unbind is
   * detected.
   */
  public XingZhengChuFaContentFragment target;

  /**
   * source is the root view to search. Every id below must exist in it, because
   * findRequiredViewAsType throws IllegalStateException rather than returning null when a view is
   * missing. It also fails when the found view is not a TextView.
   */
  public XingZhengChuFaContentFragment_ViewBinding(XingZhengChuFaContentFragment target,
      View source) {
    this.target = target;

    // The quoted string only feeds the error message, naming the field that could not be bound, so
    // it should name the same field as the assignment. This field's name does not follow the
    // mTexttv_ pattern of the others, while its id still starts with tv_.
    target.mTextcf_xdr_mc = Utils.findRequiredViewAsType(source, R.id.tv_cf_xdr_mc, "field 'mTextcf_xdr_mc'", TextView.class);
    target.mTexttv_cf_xdr_lb = Utils.findRequiredViewAsType(source, R.id.tv_cf_xdr_lb, "field 'mTexttv_cf_xdr_lb'", TextView.class);
    target.mTexttv_cf_xdr_shxym = Utils.findRequiredViewAsType(source, R.id.tv_cf_xdr_shxym, "field 'mTexttv_cf_xdr_shxym'", TextView.class);
    target.mTexttv_cf_xdr_gszc = Utils.findRequiredViewAsType(source, R.id.tv_cf_xdr_gszc, "field 'mTexttv_cf_xdr_gszc'", TextView.class);
    target.mTexttv_cf_xdr_zzjg = Utils.findRequiredViewAsType(source, R.id.tv_cf_xdr_zzjg, "field 'mTexttv_cf_xdr_zzjg'", TextView.class);
    target.mTexttv_cf_xdr_swdj = Utils.findRequiredViewAsType(source, R.id.tv_cf_xdr_swdj, "field 'mTexttv_cf_xdr_swdj'", TextView.class);
    target.mTexttv_cf_xdr_sydw = Utils.findRequiredViewAsType(source, R.id.tv_cf_xdr_sydw, "field 'mTexttv_cf_xdr_sydw'", TextView.class);
    target.mTexttv_cf_xdr_shzz = Utils.findRequiredViewAsType(source, R.id.tv_cf_xdr_shzz, "field 'mTexttv_cf_xdr_shzz'", TextView.class);
    target.mTexttv_cf_frdb = Utils.findRequiredViewAsType(source, R.id.tv_cf_frdb, "field 'mTexttv_cf_frdb'", TextView.class);
    target.mTexttv_cf_fr_zjlx = Utils.findRequiredViewAsType(source, R.id.tv_cf_fr_zjlx, "field 'mTexttv_cf_fr_zjlx'", TextView.class);
    target.mTexttv_cf_fr_zjhm = Utils.findRequiredViewAsType(source, R.id.tv_cf_fr_zjhm, "field 'mTexttv_cf_fr_zjhm'", TextView.class);
    target.mTexttv_cf_xdr_zjlx = Utils.findRequiredViewAsType(source, R.id.tv_cf_xdr_zjlx, "field 'mTexttv_cf_xdr_zjlx'", TextView.class);
    target.mTexttv_cf_xdr_zjhm = Utils.findRequiredViewAsType(source, R.id.tv_cf_xdr_zjhm, "field 'mTexttv_cf_xdr_zjhm'", TextView.class);
    target.mTexttv_cf_wsh = Utils.findRequiredViewAsType(source, R.id.tv_cf_wsh, "field 'mTexttv_cf_wsh'", TextView.class);
    target.mTexttv_cf_wfxw = Utils.findRequiredViewAsType(source, R.id.tv_cf_wfxw, "field 'mTexttv_cf_wfxw'", TextView.class);
    target.mTexttv_cf_sy = Utils.findRequiredViewAsType(source, R.id.tv_cf_sy, "field 'mTexttv_cf_sy'", TextView.class);
    target.mTexttv_cf_yj = Utils.findRequiredViewAsType(source, R.id.tv_cf_yj, "field 'mTexttv_cf_yj'", TextView.class);
    target.mTexttv_cf_cflb = Utils.findRequiredViewAsType(source, R.id.tv_cf_cflb, "field 'mTexttv_cf_cflb'", TextView.class);
    target.mTexttv_cf_nr = Utils.findRequiredViewAsType(source, R.id.tv_cf_nr, "field 'mTexttv_cf_nr'", TextView.class);
    target.mTexttv_cf_nr_fk = Utils.findRequiredViewAsType(source, R.id.tv_cf_nr_fk, "field 'mTexttv_cf_nr_fk'", TextView.class);
    target.mTexttv_cf_nr_wfff = Utils.findRequiredViewAsType(source, R.id.tv_cf_nr_wfff, "field 'mTexttv_cf_nr_wfff'", TextView.class);
    target.mTexttv_cf_nr_zkdx = Utils.findRequiredViewAsType(source, R.id.tv_cf_nr_zkdx, "field 'mTexttv_cf_nr_zkdx'", TextView.class);
    target.mTexttv_cf_jdrq = Utils.findRequiredViewAsType(source, R.id.tv_cf_jdrq, "field 'mTexttv_cf_jdrq'", TextView.class);
    target.mTexttv_cf_yxq = Utils.findRequiredViewAsType(source, R.id.tv_cf_yxq, "field 'mTexttv_cf_yxq'", TextView.class);
    target.mTexttv_cf_gsjzq = Utils.findRequiredViewAsType(source, R.id.tv_cf_gsjzq, "field 'mTexttv_cf_gsjzq'", TextView.class);
    target.mTexttv_cf_cfjg = Utils.findRequiredViewAsType(source, R.id.tv_cf_cfjg, "field 'mTexttv_cf_cfjg'", TextView.class);
    target.mTexttv_cf_cfjgdm = Utils.findRequiredViewAsType(source, R.id.tv_cf_cfjgdm, "field 'mTexttv_cf_cfjgdm'", TextView.class);
    target.mTexttv_cf_sjly = Utils.findRequiredViewAsType(source, R.id.tv_cf_sjly, "field 'mTexttv_cf_sjly'", TextView.class);
    target.mTexttv_cf_sjlydm = Utils.findRequiredViewAsType(source, R.id.tv_cf_sjlydm, "field 'mTexttv_cf_sjlydm'", TextView.class);
    target.mTexttv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mTexttv_bz'", TextView.class);
    target.mTexttv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'mTexttv_sj'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the fields can still be cleared after the member is nulled two
    // lines below.
    XingZhengChuFaContentFragment target = this.target;
    // A repeated call lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the old view tree be garbage collected while the fragment
    // instance lives on. Any later access to these fields from the fragment sees null.
    target.mTextcf_xdr_mc = null;
    target.mTexttv_cf_xdr_lb = null;
    target.mTexttv_cf_xdr_shxym = null;
    target.mTexttv_cf_xdr_gszc = null;
    target.mTexttv_cf_xdr_zzjg = null;
    target.mTexttv_cf_xdr_swdj = null;
    target.mTexttv_cf_xdr_sydw = null;
    target.mTexttv_cf_xdr_shzz = null;
    target.mTexttv_cf_frdb = null;
    target.mTexttv_cf_fr_zjlx = null;
    target.mTexttv_cf_fr_zjhm = null;
    target.mTexttv_cf_xdr_zjlx = null;
    target.mTexttv_cf_xdr_zjhm = null;
    target.mTexttv_cf_wsh = null;
    target.mTexttv_cf_wfxw = null;
    target.mTexttv_cf_sy = null;
    target.mTexttv_cf_yj = null;
    target.mTexttv_cf_cflb = null;
    target.mTexttv_cf_nr = null;
    target.mTexttv_cf_nr_fk = null;
    target.mTexttv_cf_nr_wfff = null;
    target.mTexttv_cf_nr_zkdx = null;
    target.mTexttv_cf_jdrq = null;
    target.mTexttv_cf_yxq = null;
    target.mTexttv_cf_gsjzq = null;
    target.mTexttv_cf_cfjg = null;
    target.mTexttv_cf_cfjgdm = null;
    target.mTexttv_cf_sjly = null;
    target.mTexttv_cf_sjlydm = null;
    target.mTexttv_bz = null;
    target.mTexttv_sj = null;
  }
}
