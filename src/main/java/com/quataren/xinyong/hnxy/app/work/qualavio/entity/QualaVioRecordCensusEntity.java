/*
 * Carries one page of per-unit summary rows. It has the same three paging counters and list holder
 * as the detail page, but each DataBean row keeps only a unit id and name, a sort_id, a unit_type
 * and an int sum. Values pass through the setters and getters unchanged, and the data list is kept
 * by reference, so later edits to that list show up here.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 信用记录修复申报统计数据类
 */

public class QualaVioRecordCensusEntity implements Serializable {

    private int startIndex;
    private int totalPage;
    private int totalSize;
    private List<DataBean> data;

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

    public static class DataBean implements Serializable {

        private String apply_unit_id;
        private String apply_unit_name;
        /**
         * sort_id is a String, so sorting rows on it orders them as text, with "10" before "9",
         * unless the caller converts it to a number first.
         */
        private String sort_id;
        /**
         * This reads 0 when unset.
         */
        private int sum;
        private String unit_type;

        public String getApply_unit_id() {
            return apply_unit_id;
        }

        public String getApply_unit_name() {
            return apply_unit_name;
        }

        public String getSort_id() {
            return sort_id;
        }

        public int getSum() {
            return sum;
        }

        public String getUnit_type() {
            return unit_type;
        }

        public void setApply_unit_id(String apply_unit_id) {
            this.apply_unit_id = apply_unit_id;
        }

        public void setApply_unit_name(String apply_unit_name) {
            this.apply_unit_name = apply_unit_name;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public void setUnit_type(String unit_type) {
            this.unit_type = unit_type;
        }
    }
}
