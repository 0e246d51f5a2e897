/*
 * Holds one page of enterprise authentication results: paging counters plus a list of DataBean
 * rows. The list fragment is typed on DataBean, and its openDetail passes a single row on to the
 * detail screen. All members are plain fields with getters and setters. Nothing validates or
 * derives values, so strings that are never set stay null and ints stay 0.
 */
package com.quataren.xinyong.hnxy.app.work.authentication.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 注释：企业认证列表实体类
 */
public class EnterpriseAuthenticationEntity implements Serializable {

    /**
     * The paging counters are stored as given; no method checks that startIndex and totalPage
     * agree with totalSize or with the size of data.
     */
    private int totalSize;
    private int startIndex;
    private int totalPage;
    /**
     * The list may be null if it was never set. getData returns this same list, so a caller that
     * changes it also changes this object.
     */
    private List<DataBean> data;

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

    public int getTotalPage() {

        return totalPage;
    }

    public void setTotalPage(int totalPage) {

        this.totalPage = totalPage;
    }

    public List<DataBean> getData() {

        return data;
    }

    public void setData(List<DataBean> data) {

        this.data = data;
    }

    /**
     * DataBean is one enterprise record. It is Serializable as well, because serializing the outer
     * class with a list of non-serializable rows would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * cer_result and cer_status are raw strings. The list fragment only compares cer_status
         * with "0" and ignores taps on rows that match.
         */
        private String cer_result;

        private String cer_status;

        private String cms_user_id;
        private String file_head_photo; // 头像
        private String credit_code; // 信用代码（统一社会信用代码）
        private String xybsm; // 信用标识码
        private String legal_person; // 法人

        private String cer_time; // 认证时间
        private String name; // 机构名称
        private String id;

        /**
         * Both counts are ints, so a missing value reads as 0 and cannot be told apart from a real
         * zero.
         */
        private int employee_amount;
        private String file_frZz; // 法人证照
        private String file_yeZz;
        private String if_credit_model;
        private String legal_person_idcard_no; // 法人证件号码
        private int technical_employee_amount;

        /**
         * Accessors are plain reads and writes. The setters for cer_result, cer_status,
         * file_head_photo and cer_time sit at the end of the class.
         */
        public String getCer_result() {
            return cer_result;
        }

        /**
         * Returned unchanged. The fragment's "0".equals check tolerates null, so a row with a null
         * status counts as not "0" and still opens the detail screen.
         */
        public String getCer_status() {
            return cer_status;
        }

        public String getCer_time() {
            return cer_time;
        }

        public String getCms_user_id() {
            return cms_user_id;
        }

        public void setCms_user_id(String cms_user_id) {
            this.cms_user_id = cms_user_id;
        }

        public String getCredit_code() {
            return credit_code;
        }

        public void setCredit_code(String credit_code) {
            this.credit_code = credit_code;
        }

        public int getEmployee_amount() {
            return employee_amount;
        }

        public void setEmployee_amount(int employee_amount) {
            this.employee_amount = employee_amount;
        }

        public String getFile_frZz() {
            return file_frZz;
        }

        public void setFile_frZz(String file_frZz) {
            this.file_frZz = file_frZz;
        }

        public String getFile_head_photo() {
            return file_head_photo;
        }

        public String getFile_yeZz() {
            return file_yeZz;
        }

        public void setFile_yeZz(String file_yeZz) {
            this.file_yeZz = file_yeZz;
        }

        /**
         * Nothing here checks id for uniqueness or for being non-null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIf_credit_model() {
            return if_credit_model;
        }

        public void setIf_credit_model(String if_credit_model) {
            this.if_credit_model = if_credit_model;
        }

        public String getLegal_person() {
            return legal_person;
        }

        public void setLegal_person(String legal_person) {
            this.legal_person = legal_person;
        }

        public String getLegal_person_idcard_no() {
            return legal_person_idcard_no;
        }

        public void setLegal_person_idcard_no(String legal_person_idcard_no) {
            this.legal_person_idcard_no = legal_person_idcard_no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTechnical_employee_amount() {
            return technical_employee_amount;
        }

        public void setTechnical_employee_amount(int technical_employee_amount) {
            this.technical_employee_amount = technical_employee_amount;
        }

        public String getXybsm() {
            return xybsm;
        }

        public void setXybsm(String xybsm) {
            this.xybsm = xybsm;
        }

        public void setCer_result(String cer_result) {
            this.cer_result = cer_result;
        }

        public void setCer_status(String cer_status) {
            this.cer_status = cer_status;
        }

        public void setFile_head_photo(String file_head_photo) {
            this.file_head_photo = file_head_photo;
        }

        public void setCer_time(String cer_time) {
            this.cer_time = cer_time;
        }
    }
}
