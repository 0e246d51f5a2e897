/*
 * Holds one record as 29 public String fields with plain getters and setters, with no validation
 * or conversion. XingZhengXuKeContentFragment.showContent reads every field through its getter
 * into the TextView whose id is tv_ plus the field name in lower case, for example XK_XDR_MC into
 * tv_xk_xdr_mc. Implementing Serializable lets an instance be put into a Bundle or Intent extra.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke.content;

import java.io.Serializable;

/**
 * Any field may be null because nothing here fills defaults, and TextView.setText(null) then shows
 * empty text.
 */
public class XingZhengXuKeContentEntity implements Serializable {

    /**
     * Fields are declared in the order showContent writes them. A new field needs a matching
     * TextView id in the layout, a bound field in the fragment, one lookup and one clear in its
     * binding, and one line in showContent.
     */
    public String XK_XDR_MC;
    public String XK_XDR_LB;
    public String XK_XDR_SHXYM;
    public String XK_XDR_GSZC;
    public String XK_XDR_ZZJG;
    public String XK_XDR_SWDJ;
    public String XK_XDR_SYDW;
    public String XK_XDR_SHZZ;
    public String XK_FRDB;
    /**
     * XK_FR_ZJLX/XK_FR_ZJHM and XK_XDR_ZJLX/XK_XDR_ZJHM are separate pairs with separate
     * TextViews. Mixing them up would still compile, since every field is a String.
     */
    public String XK_FR_ZJLX;
    public String XK_FR_ZJHM;
    public String XK_XDR_ZJLX;
    public String XK_XDR_ZJHM;
    public String XK_XKWS;
    public String XK_WSH;
    public String XK_XKLB;
    public String XK_XKZS;
    public String XK_XKBH;
    public String XK_NR;
    public String XK_JDRQ;
    /**
     * XK_YXQZ and XK_YXQZI differ by one letter and go to tv_xk_yxqz and tv_xk_yxqzi, so keep them
     * apart when editing.
     */
    public String XK_YXQZ;
    public String XK_YXQZI;
    public String XK_XKJG;
    public String XK_XKJGDM;
    public String XK_ZT;
    public String XK_LYDW;
    public String XK_LYDWDM;
    public String BZ;
    public String SJ;

    /**
     * Getters return the field as stored, null included. The fragment reads values only through
     * them.
     */
    public String getXK_XDR_MC() {
        return XK_XDR_MC;
    }

    /**
     * Setters store the argument unchanged. The fields are also public, so direct writes bypass
     * these methods.
     */
    public void setXK_XDR_MC(String XK_XDR_MC) {
        this.XK_XDR_MC = XK_XDR_MC;
    }

    public String getXK_XDR_LB() {
        return XK_XDR_LB;
    }

    public void setXK_XDR_LB(String XK_XDR_LB) {
        this.XK_XDR_LB = XK_XDR_LB;
    }

    public String getXK_XDR_SHXYM() {
        return XK_XDR_SHXYM;
    }

    public void setXK_XDR_SHXYM(String XK_XDR_SHXYM) {
        this.XK_XDR_SHXYM = XK_XDR_SHXYM;
    }

    public String getXK_XDR_GSZC() {
        return XK_XDR_GSZC;
    }

    public void setXK_XDR_GSZC(String XK_XDR_GSZC) {
        this.XK_XDR_GSZC = XK_XDR_GSZC;
    }

    public String getXK_XDR_ZZJG() {
        return XK_XDR_ZZJG;
    }

    public void setXK_XDR_ZZJG(String XK_XDR_ZZJG) {
        this.XK_XDR_ZZJG = XK_XDR_ZZJG;
    }

    public String getXK_XDR_SWDJ() {
        return XK_XDR_SWDJ;
    }

    public void setXK_XDR_SWDJ(String XK_XDR_SWDJ) {
        this.XK_XDR_SWDJ = XK_XDR_SWDJ;
    }

    public String getXK_XDR_SYDW() {
        return XK_XDR_SYDW;
    }

    public void setXK_XDR_SYDW(String XK_XDR_SYDW) {
        this.XK_XDR_SYDW = XK_XDR_SYDW;
    }

    public String getXK_XDR_SHZZ() {
        return XK_XDR_SHZZ;
    }

    public void setXK_XDR_SHZZ(String XK_XDR_SHZZ) {
        this.XK_XDR_SHZZ = XK_XDR_SHZZ;
    }

    public String getXK_FRDB() {
        return XK_FRDB;
    }

    public void setXK_FRDB(String XK_FRDB) {
        this.XK_FRDB = XK_FRDB;
    }

    public String getXK_FR_ZJLX() {
        return XK_FR_ZJLX;
    }

    public void setXK_FR_ZJLX(String XK_FR_ZJLX) {
        this.XK_FR_ZJLX = XK_FR_ZJLX;
    }

    public String getXK_FR_ZJHM() {
        return XK_FR_ZJHM;
    }

    public void setXK_FR_ZJHM(String XK_FR_ZJHM) {
        this.XK_FR_ZJHM = XK_FR_ZJHM;
    }

    public String getXK_XDR_ZJLX() {
        return XK_XDR_ZJLX;
    }

    public void setXK_XDR_ZJLX(String XK_XDR_ZJLX) {
        this.XK_XDR_ZJLX = XK_XDR_ZJLX;
    }

    public String getXK_XDR_ZJHM() {
        return XK_XDR_ZJHM;
    }

    public void setXK_XDR_ZJHM(String XK_XDR_ZJHM) {
        this.XK_XDR_ZJHM = XK_XDR_ZJHM;
    }

    public String getXK_XKWS() {
        return XK_XKWS;
    }

    public void setXK_XKWS(String XK_XKWS) {
        this.XK_XKWS = XK_XKWS;
    }

    public String getXK_WSH() {
        return XK_WSH;
    }

    public void setXK_WSH(String XK_WSH) {
        this.XK_WSH = XK_WSH;
    }

    public String getXK_XKLB() {
        return XK_XKLB;
    }

    public void setXK_XKLB(String XK_XKLB) {
        this.XK_XKLB = XK_XKLB;
    }

    public String getXK_XKZS() {
        return XK_XKZS;
    }

    public void setXK_XKZS(String XK_XKZS) {
        this.XK_XKZS = XK_XKZS;
    }

    public String getXK_XKBH() {
        return XK_XKBH;
    }

    public void setXK_XKBH(String XK_XKBH) {
        this.XK_XKBH = XK_XKBH;
    }

    public String getXK_NR() {
        return XK_NR;
    }

    public void setXK_NR(String XK_NR) {
        this.XK_NR = XK_NR;
    }

    public String getXK_JDRQ() {
        return XK_JDRQ;
    }

    public void setXK_JDRQ(String XK_JDRQ) {
        this.XK_JDRQ = XK_JDRQ;
    }

    public String getXK_YXQZ() {
        return XK_YXQZ;
    }

    public void setXK_YXQZ(String XK_YXQZ) {
        this.XK_YXQZ = XK_YXQZ;
    }

    public String getXK_YXQZI() {
        return XK_YXQZI;
    }

    public void setXK_YXQZI(String XK_YXQZI) {
        this.XK_YXQZI = XK_YXQZI;
    }

    public String getXK_XKJG() {
        return XK_XKJG;
    }

    public void setXK_XKJG(String XK_XKJG) {
        this.XK_XKJG = XK_XKJG;
    }

    public String getXK_XKJGDM() {
        return XK_XKJGDM;
    }

    public void setXK_XKJGDM(String XK_XKJGDM) {
        this.XK_XKJGDM = XK_XKJGDM;
    }

    public String getXK_ZT() {
        return XK_ZT;
    }

    public void setXK_ZT(String XK_ZT) {
        this.XK_ZT = XK_ZT;
    }

    public String getXK_LYDW() {
        return XK_LYDW;
    }

    public void setXK_LYDW(String XK_LYDW) {
        this.XK_LYDW = XK_LYDW;
    }

    public String getXK_LYDWDM() {
        return XK_LYDWDM;
    }

    public void setXK_LYDWDM(String XK_LYDWDM) {
        this.XK_LYDWDM = XK_LYDWDM;
    }

    /**
     * BZ and SJ have no XK_ prefix, and their TextViews are tv_bz and tv_sj.
     */
    public String getBZ() {
        return BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public String getSJ() {
        return SJ;
    }

    /**
     * No field is transient, so serialization carries all 29 values, including ones set only
     * through direct field writes.
     */
    public void setSJ(String SJ) {
        this.SJ = SJ;
    }
}
