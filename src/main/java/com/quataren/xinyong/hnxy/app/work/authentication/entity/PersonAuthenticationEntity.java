/*
 * Holds one page of person authentication results in the same shape as the enterprise entity:
 * totalSize, startIndex and totalPage plus a list of DataBean rows. DataBean carries a person's
 * account, certification, identity-document and contact fields, and every one is a String with a
 * matching getter and setter. No method checks, converts or derives values, so fields that are
 * never set stay null and the counters stay 0.
 */
package com.quataren.xinyong.hnxy.app.work.authentication.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 注释：个人认证列表实体类
 */
public class PersonAuthenticationEntity implements Serializable {

    /**
     * The counters are kept exactly as set, and nothing ties them to the length of data.
     */
    private int totalSize;
    private int startIndex;
    private int totalPage;
    /**
     * May be null. getData hands back this same list rather than a copy, so changes made through
     * it affect this object.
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
     * Serializable for the same reason as the outer class, and since no field is transient, every
     * field is written out with the row. All nineteen fields are Strings, including times and
     * statuses, and nothing here parses them.
     */
    public static class DataBean implements Serializable {

        private String account;
        private String cer_result;
        /**
         * cer_status, person_status and enterprise_status are separate raw strings, and no method
         * here relates one to another.
         */
        private String cer_status;
        private String cer_user;
        private String cer_username;
        private String create_time;
        private String email;
        private String enterprise_status;
        private String file_head_photo;
        private String file_idcard_fmz;
        private String file_idcard_zmz;
        private String id;
        private String id_card_no;
        private String mobile;
        private String name;
        private String password;
        private String person_status;
        private String register_type;
        private String sex;

        /**
         * Each getter returns the stored value as is, with no trimming and no default, so a value
         * that was never set reads as null.
         */
        public String getAccount() {

            return account;
        }

        public void setAccount(String account) {

            this.account = account;
        }

        public String getCer_result() {

            return cer_result;
        }

        public void setCer_result(String cer_result) {

            this.cer_result = cer_result;
        }

        public String getCer_status() {

            return cer_status;
        }

        public void setCer_status(String cer_status) {

            this.cer_status = cer_status;
        }

        public String getCer_user() {

            return cer_user;
        }

        public void setCer_user(String cer_user) {

            this.cer_user = cer_user;
        }

        public String getCer_username() {

            return cer_username;
        }

        public void setCer_username(String cer_username) {

            this.cer_username = cer_username;
        }

        /**
         * create_time is kept as text. Comparing two values with String.compareTo orders them by
         * characters, not by time.
         */
        public String getCreate_time() {

            return create_time;
        }

        public void setCreate_time(String create_time) {

            this.create_time = create_time;
        }

        public String getEmail() {

            return email;
        }

        public void setEmail(String email) {

            this.email = email;
        }

        public String getEnterprise_status() {

            return enterprise_status;
        }

        public void setEnterprise_status(String enterprise_status) {

            this.enterprise_status = enterprise_status;
        }

        public String getFile_head_photo() {

            return file_head_photo;
        }

        public void setFile_head_photo(String file_head_photo) {

            this.file_head_photo = file_head_photo;
        }

        public String getFile_idcard_fmz() {

            return file_idcard_fmz;
        }

        public void setFile_idcard_fmz(String file_idcard_fmz) {

            this.file_idcard_fmz = file_idcard_fmz;
        }

        public String getFile_idcard_zmz() {

            return file_idcard_zmz;
        }

        public void setFile_idcard_zmz(String file_idcard_zmz) {

            this.file_idcard_zmz = file_idcard_zmz;
        }

        /**
         * The setters accept null or empty strings without complaint.
         */
        public String getId() {

            return id;
        }

        public void setId(String id) {

            this.id = id;
        }

        public String getId_card_no() {

            return id_card_no;
        }

        public void setId_card_no(String id_card_no) {

            this.id_card_no = id_card_no;
        }

        public String getMobile() {

            return mobile;
        }

        public void setMobile(String mobile) {

            this.mobile = mobile;
        }

        public String getName() {

            return name;
        }

        public void setName(String name) {

            this.name = name;
        }

        public String getPassword() {

            return password;
        }

        public void setPassword(String password) {

            this.password = password;
        }

        public String getPerson_status() {

            return person_status;
        }

        public void setPerson_status(String person_status) {

            this.person_status = person_status;
        }

        public String getRegister_type() {

            return register_type;
        }

        public void setRegister_type(String register_type) {

            this.register_type = register_type;
        }

        public String getSex() {

            return sex;
        }

        /**
         * setSex accepts any string, and no fixed set of values is enforced.
         */
        public void setSex(String sex) {

            this.sex = sex;
        }
    }
}
