/*
 * Carries one page of detail rows: three paging counters plus a list of DataBean rows, each row a
 * flat set of text values and one int sum. The outer object stores the list reference handed to
 * setData and returns that same reference from getData. Code that changes the list after setting
 * it, or changes the list it got back, therefore changes what this object holds. Nothing ties
 * startIndex, totalPage or totalSize to the size of data; they hold whatever the caller set. Both
 * classes are Serializable, so serializing a page also writes every row, which works only if the
 * list object itself is serializable.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 信用记录修复申报详细统计数据类
 */

public class QualaVioRecordCensusDetailEntity implements Serializable {

    /**
     * startIndex, totalPage and totalSize default to 0. An object whose counters were never set
     * therefore reports zero pages and zero size even when data holds rows.
     */
    private int startIndex;
    private int totalPage;
    private int totalSize;
    /**
     * This is null until setData is called, and getData then returns null rather than an empty
     * list. Check for null before iterating.
     */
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

    /**
     * The reference is stored, not a copy. Passing a list and then adding two rows to it makes
     * those two rows appear through getData as well.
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
     * Static nested class, so a row can be built without an outer instance, as new
     * QualaVioRecordCensusDetailEntity.DataBean(). The simple name DataBean is also used inside
     * the other page classes in this package, so imports and references must name the right outer
     * class.
     */
    public static class DataBean implements Serializable {

        /**
         * The fields use snake_case names, and the accessors follow them exactly (getApply_dt,
         * setApply_dt). Under JavaBeans naming the property is therefore apply_dt, not applyDt.
         * The time fields apply_dt, check_dt and submit_dt are plain Strings with no parsing.
         */
        private String apply_dt;
        private String apply_realusername;
        private String apply_table_id;
        private String apply_table_name;
        private String apply_unit_id;
        private String apply_unit_name;
        private String apply_userid;
        private String apply_username;
        private String atta_path;
        private String check_dt;
        private String check_realusername;
        /**
         * This is free text, and no set of allowed values is enforced here. Compare it with
         * equals, not ==.
         */
        private String check_state;
        private String check_userid;
        private String check_username;
        private String deal_with_type;
        private String pk_id;
        private String record_content;
        private String record_pkfield;
        private String record_pkvalue;
        private String repair_content;
        private String repair_reason;
        private String submit_dt;
        /**
         * This is the only int in a row. It reads 0 when unset, while every String field here
         * reads null.
         */
        private int sum;
        /**
         * The value is stored without any length, digit or format check.
         */
        private String tel;
        private String wsh;
        private String xdr;

        public String getApply_dt() {
            return apply_dt;
        }

        public String getApply_realusername() {
            return apply_realusername;
        }

        public String getApply_table_id() {
            return apply_table_id;
        }

        public String getApply_table_name() {
            return apply_table_name;
        }

        public String getApply_unit_id() {
            return apply_unit_id;
        }

        public String getApply_unit_name() {
            return apply_unit_name;
        }

        public String getApply_userid() {
            return apply_userid;
        }

        public String getApply_username() {
            return apply_username;
        }

        public String getAtta_path() {
            return atta_path;
        }

        public String getCheck_dt() {
            return check_dt;
        }

        public String getCheck_realusername() {
            return check_realusername;
        }

        public String getCheck_state() {
            return check_state;
        }

        public String getCheck_userid() {
            return check_userid;
        }

        public String getCheck_username() {
            return check_username;
        }

        public String getDeal_with_type() {
            return deal_with_type;
        }

        public String getPk_id() {
            return pk_id;
        }

        public String getRecord_content() {
            return record_content;
        }

        public String getRecord_pkfield() {
            return record_pkfield;
        }

        public String getRecord_pkvalue() {
            return record_pkvalue;
        }

        public String getRepair_content() {
            return repair_content;
        }

        public String getRepair_reason() {
            return repair_reason;
        }

        public String getSubmit_dt() {
            return submit_dt;
        }

        public int getSum() {
            return sum;
        }

        public String getTel() {
            return tel;
        }

        public String getWsh() {
            return wsh;
        }

        public String getXdr() {
            return xdr;
        }

        /**
         * The row setters, like the outer ones, store each argument as given, with no trimming,
         * null check or format check. Setting the same field twice keeps only the second value.
         */
        public void setApply_dt(String apply_dt) {
            this.apply_dt = apply_dt;
        }

        public void setApply_realusername(String apply_realusername) {
            this.apply_realusername = apply_realusername;
        }

        public void setApply_table_id(String apply_table_id) {
            this.apply_table_id = apply_table_id;
        }

        public void setApply_table_name(String apply_table_name) {
            this.apply_table_name = apply_table_name;
        }

        public void setApply_unit_id(String apply_unit_id) {
            this.apply_unit_id = apply_unit_id;
        }

        public void setApply_unit_name(String apply_unit_name) {
            this.apply_unit_name = apply_unit_name;
        }

        public void setApply_userid(String apply_userid) {
            this.apply_userid = apply_userid;
        }

        public void setApply_username(String apply_username) {
            this.apply_username = apply_username;
        }

        public void setAtta_path(String atta_path) {
            this.atta_path = atta_path;
        }

        public void setCheck_dt(String check_dt) {
            this.check_dt = check_dt;
        }

        public void setCheck_realusername(String check_realusername) {
            this.check_realusername = check_realusername;
        }

        public void setCheck_state(String check_state) {
            this.check_state = check_state;
        }

        public void setCheck_userid(String check_userid) {
            this.check_userid = check_userid;
        }

        public void setCheck_username(String check_username) {
            this.check_username = check_username;
        }

        public void setDeal_with_type(String deal_with_type) {
            this.deal_with_type = deal_with_type;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
        }

        public void setRecord_content(String record_content) {
            this.record_content = record_content;
        }

        public void setRecord_pkfield(String record_pkfield) {
            this.record_pkfield = record_pkfield;
        }

        public void setRecord_pkvalue(String record_pkvalue) {
            this.record_pkvalue = record_pkvalue;
        }

        public void setRepair_content(String repair_content) {
            this.repair_content = repair_content;
        }

        public void setRepair_reason(String repair_reason) {
            this.repair_reason = repair_reason;
        }

        public void setSubmit_dt(String submit_dt) {
            this.submit_dt = submit_dt;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setWsh(String wsh) {
            this.wsh = wsh;
        }

        public void setXdr(String xdr) {
            this.xdr = xdr;
        }
    }
}
