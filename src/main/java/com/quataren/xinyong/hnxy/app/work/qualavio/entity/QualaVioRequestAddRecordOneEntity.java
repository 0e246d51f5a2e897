/*
 * Carries one page of rows, each row a wide flat record of text fields plus four int fields. The
 * rows sit behind the same startIndex, totalPage, totalSize and data holder used by the census
 * pages. The class adds no logic: setters write straight into fields, getters return them, and the
 * list stays the caller's own reference. Nothing checks that data.size() agrees with totalSize or
 * that totalPage matches it. Neither the outer class nor DataBean declares a serialVersionUID, so
 * changing either field list alters the computed serial version and stops pages serialized earlier
 * from being read back.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer shape matches QualaVioRecordCensusEntity and QualaVioRecordCensusDetailEntity, but the
 * nested DataBean differs. A page of one type therefore cannot be assigned to or cast as another.
 */
public class QualaVioRequestAddRecordOneEntity implements Serializable {

    /**
     * The paging counters default to 0 and take any int, including negatives, without any check.
     * For example, totalSize 0 alongside three rows in data is a state this class allows.
     */
    private int startIndex;
    private int totalPage;
    private int totalSize;
    private List<DataBean> data;

    /**
     * This returns the stored reference itself, or null if setData was never called. Edits made
     * through the returned list change this page.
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
     * Static nested row type that can be created on its own. It implements Serializable so that
     * rows inside data can be written with the page.
     */
    public static class DataBean implements Serializable {

        /**
         * Most row fields are Strings and start as null. The ints flag, issucc, rowno and ydcs
         * start at 0, so an unset int cannot be told apart from a real 0.
         */
        private String cmscontentstatus;
        /**
         * deleteflag is a String while flag is an int, so the two are read and compared
         * differently. Comparing deleteflag needs equals, not ==.
         */
        private String deleteflag;
        private String dfbm;
        private String fbsj;
        private int flag;
        private String gkfw;
        /**
         * No field is treated as a key, and equals and hashCode come from Object. Two rows with
         * the same id are still unequal, and both stay in a Set.
         */
        private String id;
        private String imp_id;
        private int issucc;
        private String jdrq7;
        /**
         * This is stored as set. Nothing renumbers rows when the list is sorted or filtered, so
         * rowno can disagree with a row's position in data.
         */
        private int rowno;
        private String sj;
        private String sjc;
        private String stationid;
        private String tableid;
        private String tablename;
        private String unitid;
        private String userid;
        private String xk_jdrq;
        private String xk_splb;
        private String xk_wsh;
        /**
         * This is held separately from xk_wsh, and nothing here keeps the two in step. Setting one
         * leaves the other unchanged.
         */
        private String xk_wsh_uk;
        private String xk_xdr;
        private String xk_xdr_mc;
        private String xk_xdr_shxym;
        private String xk_xkjg;
        private String xk_xklb;
        private String xk_xkws;
        private String xk_xmmc;
        private String xk_xzjg;
        private String xk_yxqz;
        private String xk_zt;
        private int ydcs;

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

        public String getXk_jdrq() {
            return xk_jdrq;
        }

        public String getXk_splb() {
            return xk_splb;
        }

        public String getXk_wsh() {
            return xk_wsh;
        }

        public String getXk_wsh_uk() {
            return xk_wsh_uk;
        }

        public String getXk_xdr() {
            return xk_xdr;
        }

        public String getXk_xdr_mc() {
            return xk_xdr_mc;
        }

        public String getXk_xdr_shxym() {
            return xk_xdr_shxym;
        }

        public String getXk_xkjg() {
            return xk_xkjg;
        }

        public String getXk_xklb() {
            return xk_xklb;
        }

        public String getXk_xkws() {
            return xk_xkws;
        }

        public String getXk_xmmc() {
            return xk_xmmc;
        }

        public String getXk_xzjg() {
            return xk_xzjg;
        }

        public String getXk_yxqz() {
            return xk_yxqz;
        }

        public String getXk_zt() {
            return xk_zt;
        }

        public int getYdcs() {
            return ydcs;
        }

        /**
         * Each row setter assigns its argument directly, with no null, blank or format check. The
         * int setters likewise accept any value, including negatives.
         */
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

        public void setXk_jdrq(String xk_jdrq) {
            this.xk_jdrq = xk_jdrq;
        }

        public void setXk_splb(String xk_splb) {
            this.xk_splb = xk_splb;
        }

        public void setXk_wsh(String xk_wsh) {
            this.xk_wsh = xk_wsh;
        }

        public void setXk_wsh_uk(String xk_wsh_uk) {
            this.xk_wsh_uk = xk_wsh_uk;
        }

        public void setXk_xdr(String xk_xdr) {
            this.xk_xdr = xk_xdr;
        }

        public void setXk_xdr_mc(String xk_xdr_mc) {
            this.xk_xdr_mc = xk_xdr_mc;
        }

        public void setXk_xdr_shxym(String xk_xdr_shxym) {
            this.xk_xdr_shxym = xk_xdr_shxym;
        }

        public void setXk_xkjg(String xk_xkjg) {
            this.xk_xkjg = xk_xkjg;
        }

        public void setXk_xklb(String xk_xklb) {
            this.xk_xklb = xk_xklb;
        }

        public void setXk_xkws(String xk_xkws) {
            this.xk_xkws = xk_xkws;
        }

        public void setXk_xmmc(String xk_xmmc) {
            this.xk_xmmc = xk_xmmc;
        }

        public void setXk_xzjg(String xk_xzjg) {
            this.xk_xzjg = xk_xzjg;
        }

        public void setXk_yxqz(String xk_yxqz) {
            this.xk_yxqz = xk_yxqz;
        }

        public void setXk_zt(String xk_zt) {
            this.xk_zt = xk_zt;
        }

        public void setYdcs(int ydcs) {
            this.ydcs = ydcs;
        }
    }
}
