/*
 * Plain data holder for a paged search response, in three nested levels: an outer envelope with
 * code, data and error, a DataBean with paging counters and a row list, and DataListBean rows made
 * of string fields. It has no logic of its own, so every value is whatever the setters were last
 * given. An unset int reads as 0 and an unset object reads as null. All three classes implement
 * Serializable so the whole tree can be serialized together, because one non-serializable nested
 * object would make the outer object's serialization fail with NotSerializableException.
 */
package com.quataren.xinyong.hnxy.app.search.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here checks code, data and error against each other, so an instance can carry a null
 * data alongside a non-null error, or both at once; callers decide which combination they accept.
 */
public class SearchKeywordEntity implements Serializable {

    private String code;
    /**
     * Null until setData runs, so callers must check it before reading paging values or rows.
     */
    private DataBean data;
    private String error;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {

        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Static nested class, so its instances keep no reference to an outer SearchKeywordEntity and
     * can be created and serialized on their own.
     */
    public static class DataBean implements Serializable {

        /**
         * The four counters are independent ints defaulting to 0; nothing enforces pageNum <=
         * pageCount or that dataList.size() matches pageSize or rowCount.
         */
        private int pageCount;
        private int pageNum;
        private int pageSize;
        private int rowCount;
        /**
         * Null until set, not an empty list, so iterating getDataList() on a fresh object throws
         * NullPointerException.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getRowCount() {
            return rowCount;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through getDataList().
         */
        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        /**
         * One result row of fifteen String fields, each null until set; setters store values
         * unchanged, so empty or padded strings are kept as given.
         */
        public static class DataListBean implements Serializable {

            private String ADD;
            private String BLACK;
            private String CLRQ;
            private String DJZT;
            private String FDDBR;
            private String GSDJM;
            private String QYLB;
            private String QYMC;
            private String RECEIVEDATE;
            private String RED;
            private String TYSHXYDM;
            private String XYBSM;
            private String YYZZZCH;
            private String ZZJGDM;
            /**
             * The only camelCase field in the row; its getter and setter follow ordinary bean
             * naming (getSessionId), while the uppercase fields keep their exact case (getADD).
             */
            private String sessionId;

            public String getADD() {
                return ADD;
            }

            public String getBLACK() {
                return BLACK;
            }

            public String getCLRQ() {
                return CLRQ;
            }

            public String getDJZT() {
                return DJZT;
            }

            public String getFDDBR() {
                return FDDBR;
            }

            public String getGSDJM() {
                return GSDJM;
            }

            public String getQYLB() {
                return QYLB;
            }

            public String getQYMC() {
                return QYMC;
            }

            public String getRECEIVEDATE() {
                return RECEIVEDATE;
            }

            public String getRED() {
                return RED;
            }

            public String getSessionId() {
                return sessionId;
            }

            public String getTYSHXYDM() {
                return TYSHXYDM;
            }

            public String getXYBSM() {
                return XYBSM;
            }

            public String getYYZZZCH() {
                return YYZZZCH;
            }

            public String getZZJGDM() {
                return ZZJGDM;
            }

            public void setADD(String ADD) {
                this.ADD = ADD;
            }

            public void setBLACK(String BLACK) {
                this.BLACK = BLACK;
            }

            public void setCLRQ(String CLRQ) {
                this.CLRQ = CLRQ;
            }

            public void setDJZT(String DJZT) {
                this.DJZT = DJZT;
            }

            public void setFDDBR(String FDDBR) {
                this.FDDBR = FDDBR;
            }

            public void setGSDJM(String GSDJM) {
                this.GSDJM = GSDJM;
            }

            public void setQYLB(String QYLB) {
                this.QYLB = QYLB;
            }

            public void setQYMC(String QYMC) {
                this.QYMC = QYMC;
            }

            public void setRECEIVEDATE(String RECEIVEDATE) {
                this.RECEIVEDATE = RECEIVEDATE;
            }

            public void setRED(String RED) {
                this.RED = RED;
            }

            public void setSessionId(String sessionId) {
                this.sessionId = sessionId;
            }

            public void setTYSHXYDM(String TYSHXYDM) {
                this.TYSHXYDM = TYSHXYDM;
            }

            public void setXYBSM(String XYBSM) {
                this.XYBSM = XYBSM;
            }

            public void setYYZZZCH(String YYZZZCH) {
                this.YYZZZCH = YYZZZCH;
            }

            public void setZZJGDM(String ZZJGDM) {
                this.ZZJGDM = ZZJGDM;
            }
        }
    }
}
