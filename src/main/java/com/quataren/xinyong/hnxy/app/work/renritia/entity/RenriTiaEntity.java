/*
 * Holds one page of records with paging counters, as a mutable bean. The outer object carries
 * startIndex, totalPage, totalSize and the row list. Each DataBean row carries appeal, check,
 * acceptance and feed values as Strings plus an int id. Data goes in only through setters and
 * comes out through getters, with no validation, conversion or derived value anywhere, so a reader
 * sees exactly what was last stored. The list is kept by reference, so changes made through
 * getData or to the list passed to setData act on the same rows.
 */
package com.quataren.xinyong.hnxy.app.work.renritia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only ints and a List, so the whole page, rows included, can be written by default Java
 * serialization, provided the List given to setData is itself serializable. If it is not, writing
 * fails with NotSerializableException.
 */
public class RenriTiaEntity implements Serializable {
    /**
     * All three counters default to 0, so a freshly built object reports zero pages and zero rows
     * in total rather than an unknown count.
     */
    private int startIndex;
    private int totalPage;
    /**
     * Not checked against the size of data. A page holding 10 rows may report a totalSize of 300
     * or of 0, whichever was set.
     */
    private int totalSize;
    /**
     * Null until setData runs, so code that loops over getData must handle null as well as an
     * empty list.
     */
    private List<DataBean> data;

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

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

    /**
     * Hands out the stored list itself. Sorting or clearing the result reorders or empties this
     * object's rows.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list without copying it. A later add on that list makes the new row
     * visible through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Row type for data. It is static nested, so a row needs no enclosing RenriTiaEntity and
     * serializes on its own. It is a separate type from DissentProcessEntity.DataBean even though
     * the fields match. Code written for one will not accept the other, and a field added here is
     * not added there.
     */
    public static class DataBean implements Serializable {
        /**
         * All identifiers here are Strings except id. For example, "007" and "7" are different
         * unitid values, and no numeric normalisation happens.
         */
        private String unitid;
        private String unittableid;
        private String appeal_attr;
        private String appeal_name;
        private String appeal_cardno;
        private String appeal_mobilephone;
        private String appeal_fixedphone;
        private String appeal_email;
        private String appeal_addr_province;
        private String appeal_addr_city;
        private String appeal_addr_county_area;
        private String appeal_addr_detail;
        private String appeal_title;
        /**
         * A String rather than a date type. Comparing two such values as text only follows time
         * order when they share one fixed-width format.
         */
        private String appeal_dt;
        private String appeal_stationname;
        private String appeal_content;
        /**
         * check_state and check_state_name are stored independently. Setting one never updates the
         * other, so both must be set to keep a row consistent.
         */
        private String check_state;
        private String check_userid;
        private String check_userrealname;
        private String check_state_name;
        private String check_dt;
        /**
         * Compare states with equals. Two equal state strings from different sources may be
         * distinct objects, and == would then return false.
         */
        private String acceptance_state;
        private String acceptance_userid;
        private String acceptance_userrealname;
        private String acceptance_state_name;
        private String acceptance_stationname;
        private String acceptance_dt;

        /**
         * These accessors appear before acceptance_result is declared. Field scope covers the
         * whole class body, so the order is legal and has no effect.
         */
        public String getAcceptance_dt() {
            return acceptance_dt;
        }

        public String getAcceptance_userrealname() {
            return acceptance_userrealname;
        }

        public String getAcceptance_state_name() {
            return acceptance_state_name;
        }

        public String getAcceptance_result() {
            return acceptance_result;
        }

        public String getAcceptance_userid() {
            return acceptance_userid;
        }

        public void setAcceptance_userrealname(String acceptance_userrealname) {
            this.acceptance_userrealname = acceptance_userrealname;
        }

        public void setAcceptance_state_name(String acceptance_state_name) {
            this.acceptance_state_name = acceptance_state_name;
        }

        public void setAcceptance_result(String acceptance_result) {
            this.acceptance_result = acceptance_result;
        }

        public void setAcceptance_userid(String acceptance_userid) {
            this.acceptance_userid = acceptance_userid;
        }

        public void setAcceptance_dt(String acceptance_dt) {
            this.acceptance_dt = acceptance_dt;
        }

        /**
         * Field position among methods does not matter for default serialization, which orders
         * fields by kind and name. Moving these lines leaves the written form unchanged.
         */
        private String acceptance_result;
        private String feed_state;

        public String getAcceptance_state() {
            return acceptance_state;
        }

        public void setAcceptance_state(String acceptance_state) {
            this.acceptance_state = acceptance_state;
        }

        /**
         * Feed state and feed time are separate fields. Setting one records nothing about the
         * other.
         */
        public String getFeed_state() {
            return feed_state;
        }

        public void setFeed_state(String feed_state) {
            this.feed_state = feed_state;
        }

        public String getFeed_dt() {
            return feed_dt;
        }

        public void setFeed_dt(String feed_dt) {
            this.feed_dt = feed_dt;
        }

        private String feed_dt;
        /**
         * record_content has no length limit here. Whatever text is stored is kept and serialized
         * whole.
         */
        private String record_content;
        private String unitname;
        private String fromidfield;
        private String fromidvalue;
        private String source_pk_id;
        /**
         * An int that defaults to 0. A row whose id was never set is indistinguishable from one
         * with id 0, unlike the String identifiers, which stay null.
         */
        private int id;

        public String getUnitid() {
            return unitid;
        }

        public void setUnitid(String unitid) {
            this.unitid = unitid;
        }

        public String getUnittableid() {
            return unittableid;
        }

        public void setUnittableid(String unittableid) {
            this.unittableid = unittableid;
        }

        public String getAppeal_attr() {
            return appeal_attr;
        }

        public void setAppeal_attr(String appeal_attr) {
            this.appeal_attr = appeal_attr;
        }

        public String getAppeal_name() {
            return appeal_name;
        }

        public void setAppeal_name(String appeal_name) {
            this.appeal_name = appeal_name;
        }

        public String getAppeal_cardno() {
            return appeal_cardno;
        }

        public void setAppeal_cardno(String appeal_cardno) {
            this.appeal_cardno = appeal_cardno;
        }

        public String getAppeal_mobilephone() {
            return appeal_mobilephone;
        }

        public void setAppeal_mobilephone(String appeal_mobilephone) {
            this.appeal_mobilephone = appeal_mobilephone;
        }

        public String getAppeal_fixedphone() {
            return appeal_fixedphone;
        }

        public void setAppeal_fixedphone(String appeal_fixedphone) {
            this.appeal_fixedphone = appeal_fixedphone;
        }

        public String getAppeal_email() {
            return appeal_email;
        }

        public void setAppeal_email(String appeal_email) {
            this.appeal_email = appeal_email;
        }

        public String getAppeal_addr_province() {
            return appeal_addr_province;
        }

        public void setAppeal_addr_province(String appeal_addr_province) {
            this.appeal_addr_province = appeal_addr_province;
        }

        public String getAppeal_addr_city() {
            return appeal_addr_city;
        }

        public void setAppeal_addr_city(String appeal_addr_city) {
            this.appeal_addr_city = appeal_addr_city;
        }

        public String getAppeal_addr_county_area() {
            return appeal_addr_county_area;
        }

        public void setAppeal_addr_county_area(String appeal_addr_county_area) {
            this.appeal_addr_county_area = appeal_addr_county_area;
        }

        public String getAppeal_addr_detail() {
            return appeal_addr_detail;
        }

        public void setAppeal_addr_detail(String appeal_addr_detail) {
            this.appeal_addr_detail = appeal_addr_detail;
        }

        public String getAppeal_title() {
            return appeal_title;
        }

        public void setAppeal_title(String appeal_title) {
            this.appeal_title = appeal_title;
        }

        public String getAppeal_dt() {
            return appeal_dt;
        }

        public void setAppeal_dt(String appeal_dt) {
            this.appeal_dt = appeal_dt;
        }

        public String getAppeal_stationname() {
            return appeal_stationname;
        }

        public void setAppeal_stationname(String appeal_stationname) {
            this.appeal_stationname = appeal_stationname;
        }

        public String getAppeal_content() {
            return appeal_content;
        }

        public void setAppeal_content(String appeal_content) {
            this.appeal_content = appeal_content;
        }

        public String getCheck_state() {
            return check_state;
        }

        public void setCheck_state(String check_state) {
            this.check_state = check_state;
        }

        public String getCheck_userid() {
            return check_userid;
        }

        public void setCheck_userid(String check_userid) {
            this.check_userid = check_userid;
        }

        public String getCheck_userrealname() {
            return check_userrealname;
        }

        public void setCheck_userrealname(String check_userrealname) {
            this.check_userrealname = check_userrealname;
        }

        public String getCheck_state_name() {
            return check_state_name;
        }

        public void setCheck_state_name(String check_state_name) {
            this.check_state_name = check_state_name;
        }

        public String getCheck_dt() {
            return check_dt;
        }

        public void setCheck_dt(String check_dt) {
            this.check_dt = check_dt;
        }

        /**
         * Kept apart from the other acceptance accessors. It still reads and writes only
         * acceptance_stationname, with no tie to acceptance_state.
         */
        public String getAcceptance_stationname() {
            return acceptance_stationname;
        }

        public void setAcceptance_stationname(String acceptance_stationname) {
            this.acceptance_stationname = acceptance_stationname;
        }

        public String getRecord_content() {
            return record_content;
        }

        public void setRecord_content(String record_content) {
            this.record_content = record_content;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getFromidfield() {
            return fromidfield;
        }

        public void setFromidfield(String fromidfield) {
            this.fromidfield = fromidfield;
        }

        public String getFromidvalue() {
            return fromidvalue;
        }

        public void setFromidvalue(String fromidvalue) {
            this.fromidvalue = fromidvalue;
        }

        public String getSource_pk_id() {
            return source_pk_id;
        }

        public void setSource_pk_id(String source_pk_id) {
            this.source_pk_id = source_pk_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
