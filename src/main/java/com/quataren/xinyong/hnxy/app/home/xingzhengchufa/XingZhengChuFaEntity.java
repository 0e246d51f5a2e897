/*
 * Holds one page of list results: paging figures plus a list of DataBean rows, each a flat set of
 * string fields. Both classes are Serializable, and the nested class must be too, because
 * serializing the outer object also serializes every row in data. Fields are public and also have
 * plain getters and setters, so either path reads the same value.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa;

import java.io.Serializable;
import java.util.List;

/**
 * 描述 ${行政处罚实体类}
 */

public class XingZhengChuFaEntity implements Serializable {

    public int totalPage;//总页数
    public int totalSize;//符合条件的记录总数
    public int startIndex;//起始位置序号
    /**
     * Left null unless set, since it has no initializer.
     */
    public List<DataBean> data;

    /**
     * The getters and setters below only read or write the matching public field, with no checks.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through data.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One result row; XingZhengChuFaFragment.onItemClick reads XYBSM and SUBJECT_ID from it to
     * open the detail screen.
     */
    public static class DataBean implements Serializable{

        public String CRED_CODE;//统一社会信用代码
        public String NAME;
        public String FR_NAME;
        /**
         * Preferred identifier for the detail screen; when null or empty, onItemClick falls back
         * to SUBJECT_ID.
         */
        public String XYBSM;
        public String REG_STATE;
        public String GSDJM;
        public String ORG_CODE;//组织机构代码
        public String SWDJH;
        public String REG_DATE;//颁证日期
        public String REG_ADDRESS;//注册地址
        public String XDR_MC;
        /**
         * Fallback identifier, used by onItemClick only when XYBSM is empty.
         */
        public String SUBJECT_ID;

        /**
         * Each accessor returns or assigns its field directly; a null argument is stored as null.
         */
        public String getCRED_CODE() {
            return CRED_CODE;
        }

        public void setCRED_CODE(String CRED_CODE) {
            this.CRED_CODE = CRED_CODE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getFR_NAME() {
            return FR_NAME;
        }

        public void setFR_NAME(String FR_NAME) {
            this.FR_NAME = FR_NAME;
        }

        public String getXYBSM() {
            return XYBSM;
        }

        public void setXYBSM(String XYBSM) {
            this.XYBSM = XYBSM;
        }

        public String getREG_STATE() {
            return REG_STATE;
        }

        public void setREG_STATE(String REG_STATE) {
            this.REG_STATE = REG_STATE;
        }

        public String getGSDJM() {
            return GSDJM;
        }

        public void setGSDJM(String GSDJM) {
            this.GSDJM = GSDJM;
        }

        public String getORG_CODE() {
            return ORG_CODE;
        }

        public void setORG_CODE(String ORG_CODE) {
            this.ORG_CODE = ORG_CODE;
        }

        public String getSWDJH() {
            return SWDJH;
        }

        public void setSWDJH(String SWDJH) {
            this.SWDJH = SWDJH;
        }

        public String getREG_DATE() {
            return REG_DATE;
        }

        public void setREG_DATE(String REG_DATE) {
            this.REG_DATE = REG_DATE;
        }

        public String getREG_ADDRESS() {
            return REG_ADDRESS;
        }

        public void setREG_ADDRESS(String REG_ADDRESS) {
            this.REG_ADDRESS = REG_ADDRESS;
        }

        public String getXDR_MC() {
            return XDR_MC;
        }

        public void setXDR_MC(String XDR_MC) {
            this.XDR_MC = XDR_MC;
        }

        public String getSUBJECT_ID() {
            return SUBJECT_ID;
        }

        public void setSUBJECT_ID(String SUBJECT_ID) {
            this.SUBJECT_ID = SUBJECT_ID;
        }
    }
}
