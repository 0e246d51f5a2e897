/*
 * Carries one organization record as eleven nullable strings with plain getters and setters, and
 * implements Serializable so an instance can be written through Java serialization, for instance
 * into an Intent extra, and rebuilt elsewhere.
 */
package com.quataren.xinyong.hnxy.app.me.detail.legal.authentication;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or renaming a field makes previously serialized instances fail to deserialize.
 */
public class OrganizeNameEntity implements Serializable{

    /**
     * Field names are kept exactly as written, upper case included, and each accessor reads or
     * writes its field directly with no validation, so null or empty values pass through
     * unchanged.
     */
    private String ADD;
    private String CLRQ;
    private String DJZT;
    private String FDDBR;
    private String GSDJM;
    private String QYLB;
    private String RECEIVEDATE;
    private String TYSHXYDM;
    private String XYBSM;
    private String YYZZZCH;
    private String labelview;

    public String getADD() {
        return ADD;
    }

    public void setADD(String ADD) {
        this.ADD = ADD;
    }

    public String getCLRQ() {
        return CLRQ;
    }

    public void setCLRQ(String CLRQ) {
        this.CLRQ = CLRQ;
    }

    public String getDJZT() {
        return DJZT;
    }

    public void setDJZT(String DJZT) {
        this.DJZT = DJZT;
    }

    public String getFDDBR() {
        return FDDBR;
    }

    public void setFDDBR(String FDDBR) {
        this.FDDBR = FDDBR;
    }

    public String getGSDJM() {
        return GSDJM;
    }

    public void setGSDJM(String GSDJM) {
        this.GSDJM = GSDJM;
    }

    public String getQYLB() {
        return QYLB;
    }

    public void setQYLB(String QYLB) {
        this.QYLB = QYLB;
    }

    public String getRECEIVEDATE() {
        return RECEIVEDATE;
    }

    public void setRECEIVEDATE(String RECEIVEDATE) {
        this.RECEIVEDATE = RECEIVEDATE;
    }

    public String getTYSHXYDM() {
        return TYSHXYDM;
    }

    public void setTYSHXYDM(String TYSHXYDM) {
        this.TYSHXYDM = TYSHXYDM;
    }

    public String getXYBSM() {
        return XYBSM;
    }

    public void setXYBSM(String XYBSM) {
        this.XYBSM = XYBSM;
    }

    public String getYYZZZCH() {
        return YYZZZCH;
    }

    public void setYYZZZCH(String YYZZZCH) {
        this.YYZZZCH = YYZZZCH;
    }

    public String getLabelview() {
        return labelview;
    }

    public void setLabelview(String labelview) {
        this.labelview = labelview;
    }
}
