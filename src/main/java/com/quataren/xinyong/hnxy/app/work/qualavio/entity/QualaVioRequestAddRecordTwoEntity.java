/*
 * Holds one page of result rows as a plain serializable value object. The outer class carries
 * three paging counters and a list of DataBean rows, and DataBean carries one row's fields as
 * strings and ints. Every method is a bare getter or setter, so there is no validation, no derived
 * value and no required call order: an object is filled field by field through its setters (or by
 * reflection) and then read back. Neither class declares a serialVersionUID, so Java computes one
 * from the class shape, and adding, removing or retyping a field makes previously serialized
 * instances fail to deserialize.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 行政处罚json 返回类
 */

@SuppressWarnings("WeakerAccess")
public class QualaVioRequestAddRecordTwoEntity implements Serializable {

    /**
     * Null until setData is called. The list's elements must be serializable for the whole object
     * to serialize, which is why DataBean implements Serializable.
     */
    private List<DataBean> data;
    /**
     * The three paging ints start at 0, and this class never checks them against each other or
     * against the size of data, so any "is there another page" logic depends entirely on the
     * values the source supplied.
     */
    private int startIndex;
    private int totalPage;
    private int totalSize;

    /**
     * Returns the stored reference, which can be null or empty; code that loops over rows needs to
     * handle both cases.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getData; null is accepted and simply clears the rows.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Static, so a row can be constructed through its default constructor without an outer
     * instance. Its fields mirror input key names, underscores included, so under any name-based
     * mapping, renaming a field or accessor changes which key fills it.
     */
    public static class DataBean implements Serializable {
        /**
         * String fields stay null when never set, so display code cannot assume a non-null value
         * for any of them.
         */
        private String cf_cfjg;
        private String cf_cflb;
        private String cf_cflb1;
        private String cf_cflb2;
        private String cf_cfmc;
        private String cf_fr;
        private String cf_fr_zjhm;
        private String cf_frdb;
        /**
         * One of the five int fields in the row; each defaults to 0, so a missing value and a real
         * 0 look the same to callers.
         */
        private int cf_gsqx;
        private String cf_jdrq;
        private String cf_wsh;
        private String cf_wsh_uk;
        private String cf_xdr_mc;
        private String cf_xdr_sfz;
        private String cf_xdr_shxym;
        private String cf_xdr_zdm;
        private String cf_xdr_zzjg;
        private String cf_xzjg;
        private String cf_zt;
        private String cmscontentstatus;
        private String deleteflag;
        private String dfbm;
        private String fbsj;
        /**
         * flag and issucc are plain ints with no set of allowed constants here, so any integer the
         * source sends is kept as is.
         */
        private int flag;
        private String gkfw;
        private String id;
        private String imp_id;
        private int issucc;
        private String jdrq7;
        /**
         * rowno is stored as given; nothing here ties it to the row's position in data or to
         * startIndex.
         */
        private int rowno;
        private String sj;
        private String sjc;
        private String stationid;
        private String tableid;
        private String tablename;
        private String unitid;
        private String userid;
        private int ydcs;

        /**
         * Getters hand back stored values unchanged, with no trimming, formatting or null
         * substitution.
         */
        public String getCf_cfjg() {
            return cf_cfjg;
        }

        public String getCf_cflb() {
            return cf_cflb;
        }

        public String getCf_cflb1() {
            return cf_cflb1;
        }

        public String getCf_cflb2() {
            return cf_cflb2;
        }

        public String getCf_cfmc() {
            return cf_cfmc;
        }

        public String getCf_fr() {
            return cf_fr;
        }

        public String getCf_fr_zjhm() {
            return cf_fr_zjhm;
        }

        public String getCf_frdb() {
            return cf_frdb;
        }

        /**
         * Returns 0 when the value was never set, the same as an explicit 0.
         */
        public int getCf_gsqx() {
            return cf_gsqx;
        }

        public String getCf_jdrq() {
            return cf_jdrq;
        }

        public String getCf_wsh() {
            return cf_wsh;
        }

        public String getCf_wsh_uk() {
            return cf_wsh_uk;
        }

        public String getCf_xdr_mc() {
            return cf_xdr_mc;
        }

        public String getCf_xdr_sfz() {
            return cf_xdr_sfz;
        }

        public String getCf_xdr_shxym() {
            return cf_xdr_shxym;
        }

        public String getCf_xdr_zdm() {
            return cf_xdr_zdm;
        }

        public String getCf_xdr_zzjg() {
            return cf_xdr_zzjg;
        }

        public String getCf_xzjg() {
            return cf_xzjg;
        }

        public String getCf_zt() {
            return cf_zt;
        }

        public String getCmscontentstatus() {
            return cmscontentstatus;
        }

        public String getDeleteflag() {
            return deleteflag;
        }

        public String getDfbm() {
            return dfbm;
        }

        public String getFbsj() {
            return fbsj;
        }

        public int getFlag() {
            return flag;
        }

        public String getGkfw() {
            return gkfw;
        }

        public String getId() {
            return id;
        }

        public String getImp_id() {
            return imp_id;
        }

        public int getIssucc() {
            return issucc;
        }

        public String getJdrq7() {
            return jdrq7;
        }

        public int getRowno() {
            return rowno;
        }

        public String getSj() {
            return sj;
        }

        public String getSjc() {
            return sjc;
        }

        public String getStationid() {
            return stationid;
        }

        public String getTableid() {
            return tableid;
        }

        public String getTablename() {
            return tablename;
        }

        public String getUnitid() {
            return unitid;
        }

        public String getUserid() {
            return userid;
        }

        public int getYdcs() {
            return ydcs;
        }

        /**
         * Setters take any value, including null or an empty string, overwrite the previous value,
         * and never touch another field.
         */
        public void setCf_cfjg(String cf_cfjg) {
            this.cf_cfjg = cf_cfjg;
        }

        public void setCf_cflb(String cf_cflb) {
            this.cf_cflb = cf_cflb;
        }

        public void setCf_cflb1(String cf_cflb1) {
            this.cf_cflb1 = cf_cflb1;
        }

        public void setCf_cflb2(String cf_cflb2) {
            this.cf_cflb2 = cf_cflb2;
        }

        public void setCf_cfmc(String cf_cfmc) {
            this.cf_cfmc = cf_cfmc;
        }

        public void setCf_fr(String cf_fr) {
            this.cf_fr = cf_fr;
        }

        public void setCf_fr_zjhm(String cf_fr_zjhm) {
            this.cf_fr_zjhm = cf_fr_zjhm;
        }

        public void setCf_frdb(String cf_frdb) {
            this.cf_frdb = cf_frdb;
        }

        public void setCf_gsqx(int cf_gsqx) {
            this.cf_gsqx = cf_gsqx;
        }

        public void setCf_jdrq(String cf_jdrq) {
            this.cf_jdrq = cf_jdrq;
        }

        public void setCf_wsh(String cf_wsh) {
            this.cf_wsh = cf_wsh;
        }

        public void setCf_wsh_uk(String cf_wsh_uk) {
            this.cf_wsh_uk = cf_wsh_uk;
        }

        public void setCf_xdr_mc(String cf_xdr_mc) {
            this.cf_xdr_mc = cf_xdr_mc;
        }

        public void setCf_xdr_sfz(String cf_xdr_sfz) {
            this.cf_xdr_sfz = cf_xdr_sfz;
        }

        public void setCf_xdr_shxym(String cf_xdr_shxym) {
            this.cf_xdr_shxym = cf_xdr_shxym;
        }

        public void setCf_xdr_zdm(String cf_xdr_zdm) {
            this.cf_xdr_zdm = cf_xdr_zdm;
        }

        public void setCf_xdr_zzjg(String cf_xdr_zzjg) {
            this.cf_xdr_zzjg = cf_xdr_zzjg;
        }

        public void setCf_xzjg(String cf_xzjg) {
            this.cf_xzjg = cf_xzjg;
        }

        public void setCf_zt(String cf_zt) {
            this.cf_zt = cf_zt;
        }

        public void setCmscontentstatus(String cmscontentstatus) {
            this.cmscontentstatus = cmscontentstatus;
        }

        public void setDeleteflag(String deleteflag) {
            this.deleteflag = deleteflag;
        }

        public void setDfbm(String dfbm) {
            this.dfbm = dfbm;
        }

        public void setFbsj(String fbsj) {
            this.fbsj = fbsj;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setGkfw(String gkfw) {
            this.gkfw = gkfw;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImp_id(String imp_id) {
            this.imp_id = imp_id;
        }

        public void setIssucc(int issucc) {
            this.issucc = issucc;
        }

        public void setJdrq7(String jdrq7) {
            this.jdrq7 = jdrq7;
        }

        public void setRowno(int rowno) {
            this.rowno = rowno;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public void setSjc(String sjc) {
            this.sjc = sjc;
        }

        public void setStationid(String stationid) {
            this.stationid = stationid;
        }

        public void setTableid(String tableid) {
            this.tableid = tableid;
        }

        public void setTablename(String tablename) {
            this.tablename = tablename;
        }

        public void setUnitid(String unitid) {
            this.unitid = unitid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Last setter of the row; like the other int setters it accepts negative numbers without
         * complaint.
         */
        public void setYdcs(int ydcs) {
            this.ydcs = ydcs;
        }
    }
}
