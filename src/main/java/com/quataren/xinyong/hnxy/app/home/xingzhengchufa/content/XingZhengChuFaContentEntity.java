/*
 * Holds one penalty record as plain strings for the detail fragment, whose showEntity copies each
 * getter into a TextView without parsing or formatting. Every field is a String, so the object
 * serializes through the standard Serializable mechanism with no custom logic. Fields are public
 * and also have matching getters and setters, so either path reads and writes the same value.
 * Nothing here checks for null or empty values.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa.content;

import java.io.Serializable;

public class XingZhengChuFaContentEntity implements Serializable {


    /**
     * The first two fields fill the top TextViews tv_cf_xdr_mc and tv_cf_xdr_lb. A null value
     * reaches setText as null, which a TextView shows as empty.
     */
    public String CF_XDR_MC;
    public String CF_XDR_LB;
    /**
     * The six identifier fields from here through CF_XDR_SHZZ are independent of each other. The
     * fragment shows all six together, so any that a record lacks simply appear blank.
     */
    public String CF_XDR_SHXYM; // 统一社会信用代码
    public String CF_XDR_GSZC; // 工商注册号
    public String CF_XDR_ZZJG; // 组织机构代码
    public String CF_XDR_SWDJ; // 税务登记号

    public String CF_XDR_SYDW; // 事业单位证书号
    public String CF_XDR_SHZZ; // 社会组织法人证书号

    /**
     * CF_FRDB, CF_FR_ZJLX and CF_FR_ZJHM feed the fragment's tv_cf_frdb, tv_cf_fr_zjlx and
     * tv_cf_fr_zjhm views in this same order.
     */
    public String CF_FRDB;
    public String CF_FR_ZJLX;
    public String CF_FR_ZJHM;

    /**
     * CF_XDR_ZJLX and CF_XDR_ZJHM are stored apart from the CF_FR_ pair above and go to
     * tv_cf_xdr_zjlx and tv_cf_xdr_zjhm.
     */
    public String CF_XDR_ZJLX;
    public String CF_XDR_ZJHM;

    /**
     * CF_WSH through CF_JDRQ make up the fragment's second block of views. Each maps one to one
     * onto a TextView with the same lower-case name.
     */
    public String CF_WSH;
    public String CF_WFXW;
    public String CF_SY;

    public String CF_YJ;
    public String CF_CFLB;
    public String CF_NR;
    public String CF_NR_FK;
    public String CF_NR_WFFF;

    public String CF_NR_ZKDX;
    /**
     * CF_JDRQ is kept as text, so its date format is whatever the source supplied. Sorting or
     * comparing it would need parsing first.
     */
    public String CF_JDRQ;

    /**
     * CF_YXQ and CF_GSJZQ are also raw strings, and no code here compares them with the current
     * date.
     */
    public String CF_YXQ; // 有效期
    public String CF_GSJZQ; //公示截止期

    public String CF_CFJG; // 处罚机构
    public String CF_CFJGDM; // 处罚机构代码

    /**
     * Each name field in this group sits next to its code field (CF_CFJGDM, CF_SJLYDM). The two
     * are stored and shown independently, so nothing checks them against each other.
     */
    public String CF_SJLY; // 数据来源
    public String CF_SJLYDM; // 数据来源代码

    public String BZ; // 备注
    public String SJ; // 时间



    /**
     * Getters return the field as stored, with no defaulting. showEntity reads the record only
     * through these getters, not the public fields.
     */
    public String getCF_XDR_MC() {
        return CF_XDR_MC;
    }

    public String getCF_XDR_LB() {
        return CF_XDR_LB;
    }

    public String getCF_XDR_SHXYM() {
        return CF_XDR_SHXYM;
    }

    public String getCF_XDR_GSZC() {
        return CF_XDR_GSZC;
    }

    public String getCF_XDR_ZZJG() {
        return CF_XDR_ZZJG;
    }

    public String getCF_XDR_SWDJ() {
        return CF_XDR_SWDJ;
    }

    public String getCF_XDR_SYDW() {
        return CF_XDR_SYDW;
    }

    public String getCF_XDR_SHZZ() {
        return CF_XDR_SHZZ;
    }

    public String getCF_FRDB() {
        return CF_FRDB;
    }

    public String getCF_FR_ZJLX() {
        return CF_FR_ZJLX;
    }

    public String getCF_FR_ZJHM() {
        return CF_FR_ZJHM;
    }

    public String getCF_XDR_ZJLX() {
        return CF_XDR_ZJLX;
    }

    public String getCF_XDR_ZJHM() {
        return CF_XDR_ZJHM;
    }

    public String getCF_WSH() {
        return CF_WSH;
    }

    public String getCF_WFXW() {
        return CF_WFXW;
    }

    public String getCF_SY() {
        return CF_SY;
    }

    public String getCF_YJ() {
        return CF_YJ;
    }

    public String getCF_CFLB() {
        return CF_CFLB;
    }

    public String getCF_NR() {
        return CF_NR;
    }

    public String getCF_NR_FK() {
        return CF_NR_FK;
    }

    public String getCF_NR_WFFF() {
        return CF_NR_WFFF;
    }

    public String getCF_NR_ZKDX() {
        return CF_NR_ZKDX;
    }

    public String getCF_JDRQ() {
        return CF_JDRQ;
    }

    public String getCF_YXQ() {
        return CF_YXQ;
    }

    public String getCF_GSJZQ() {
        return CF_GSJZQ;
    }

    public String getCF_CFJG() {
        return CF_CFJG;
    }

    public String getCF_CFJGDM() {
        return CF_CFJGDM;
    }

    public String getCF_SJLY() {
        return CF_SJLY;
    }

    public String getCF_SJLYDM() {
        return CF_SJLYDM;
    }

    public String getBZ() {
        return BZ;
    }

    public String getSJ() {
        return SJ;
    }

    /**
     * Setters assign without validation, so passing null clears a field.
     */
    public void setCF_XDR_MC(String CF_XDR_MC) {
        this.CF_XDR_MC = CF_XDR_MC;
    }

    public void setCF_XDR_LB(String CF_XDR_LB) {
        this.CF_XDR_LB = CF_XDR_LB;
    }

    public void setCF_XDR_SHXYM(String CF_XDR_SHXYM) {
        this.CF_XDR_SHXYM = CF_XDR_SHXYM;
    }

    public void setCF_XDR_GSZC(String CF_XDR_GSZC) {
        this.CF_XDR_GSZC = CF_XDR_GSZC;
    }

    public void setCF_XDR_ZZJG(String CF_XDR_ZZJG) {
        this.CF_XDR_ZZJG = CF_XDR_ZZJG;
    }

    public void setCF_XDR_SWDJ(String CF_XDR_SWDJ) {
        this.CF_XDR_SWDJ = CF_XDR_SWDJ;
    }

    public void setCF_XDR_SYDW(String CF_XDR_SYDW) {
        this.CF_XDR_SYDW = CF_XDR_SYDW;
    }

    public void setCF_XDR_SHZZ(String CF_XDR_SHZZ) {
        this.CF_XDR_SHZZ = CF_XDR_SHZZ;
    }

    public void setCF_FRDB(String CF_FRDB) {
        this.CF_FRDB = CF_FRDB;
    }

    public void setCF_FR_ZJLX(String CF_FR_ZJLX) {
        this.CF_FR_ZJLX = CF_FR_ZJLX;
    }

    public void setCF_FR_ZJHM(String CF_FR_ZJHM) {
        this.CF_FR_ZJHM = CF_FR_ZJHM;
    }

    public void setCF_XDR_ZJLX(String CF_XDR_ZJLX) {
        this.CF_XDR_ZJLX = CF_XDR_ZJLX;
    }

    public void setCF_XDR_ZJHM(String CF_XDR_ZJHM) {
        this.CF_XDR_ZJHM = CF_XDR_ZJHM;
    }

    public void setCF_WSH(String CF_WSH) {
        this.CF_WSH = CF_WSH;
    }

    public void setCF_WFXW(String CF_WFXW) {
        this.CF_WFXW = CF_WFXW;
    }

    public void setCF_SY(String CF_SY) {
        this.CF_SY = CF_SY;
    }

    public void setCF_YJ(String CF_YJ) {
        this.CF_YJ = CF_YJ;
    }

    public void setCF_CFLB(String CF_CFLB) {
        this.CF_CFLB = CF_CFLB;
    }

    public void setCF_NR(String CF_NR) {
        this.CF_NR = CF_NR;
    }

    public void setCF_NR_FK(String CF_NR_FK) {
        this.CF_NR_FK = CF_NR_FK;
    }

    public void setCF_NR_WFFF(String CF_NR_WFFF) {
        this.CF_NR_WFFF = CF_NR_WFFF;
    }

    public void setCF_NR_ZKDX(String CF_NR_ZKDX) {
        this.CF_NR_ZKDX = CF_NR_ZKDX;
    }

    public void setCF_JDRQ(String CF_JDRQ) {
        this.CF_JDRQ = CF_JDRQ;
    }

    public void setCF_YXQ(String CF_YXQ) {
        this.CF_YXQ = CF_YXQ;
    }

    public void setCF_GSJZQ(String CF_GSJZQ) {
        this.CF_GSJZQ = CF_GSJZQ;
    }

    public void setCF_CFJG(String CF_CFJG) {
        this.CF_CFJG = CF_CFJG;
    }

    public void setCF_CFJGDM(String CF_CFJGDM) {
        this.CF_CFJGDM = CF_CFJGDM;
    }

    public void setCF_SJLY(String CF_SJLY) {
        this.CF_SJLY = CF_SJLY;
    }

    public void setCF_SJLYDM(String CF_SJLYDM) {
        this.CF_SJLYDM = CF_SJLYDM;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public void setSJ(String SJ) {
        this.SJ = SJ;
    }
}
