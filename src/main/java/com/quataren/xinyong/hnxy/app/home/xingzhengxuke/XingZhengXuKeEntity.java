/*
 * Carries one page of list results: the rows plus the paging counters that come with them. Each
 * row is a flat set of string fields for one subject. The list fragment reads XYBSM and SUBJECT_ID
 * to decide which detail screen to open. Both classes are Serializable, so a page or a single row
 * can go into a Bundle or Intent extra. That also requires the List implementation held in data to
 * be serializable.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke;

import java.io.Serializable;
import java.util.List;

public class XingZhengXuKeEntity implements Serializable {

    /**
     * Can hold null; nothing here defaults it to an empty list.
     */
    public List<DataBean> data;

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
     * Plain counters with no checks that startIndex, totalPage and totalSize agree with each other
     * or with data. An int field that is never set reads as 0.
     */
    public int startIndex;
    public int totalPage;
    public int totalSize;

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
     * Static, so a row can be created and serialized without an outer page instance.
     */
    public static class DataBean implements Serializable {

        public String REG_ADDRESS;
        public String REG_STATE;
        public String XDR_MC;
        public String SUBJECT_ID;
        public String GSDJM;
        public String ORG_CODE;
        public String CRED_CODE;
        public String FR_NAME;
        public String NAME;
        public String SWDJH;
        public String REG_DATE;
        /**
         * When this is null or empty, the list fragment falls back to SUBJECT_ID to identify the
         * subject for the detail screen.
         */
        public String XYBSM;

        public String getREG_ADDRESS() {
            return REG_ADDRESS;
        }

        public void setREG_ADDRESS(String REG_ADDRESS) {
            this.REG_ADDRESS = REG_ADDRESS;
        }

        public String getREG_STATE() {
            return REG_STATE;
        }

        public void setREG_STATE(String REG_STATE) {
            this.REG_STATE = REG_STATE;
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

        public String getCRED_CODE() {
            return CRED_CODE;
        }

        public void setCRED_CODE(String CRED_CODE) {
            this.CRED_CODE = CRED_CODE;
        }

        public String getFR_NAME() {
            return FR_NAME;
        }

        public void setFR_NAME(String FR_NAME) {
            this.FR_NAME = FR_NAME;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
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

        public String getXYBSM() {
            return XYBSM;
        }

        public void setXYBSM(String XYBSM) {
            this.XYBSM = XYBSM;
        }
    }
}
