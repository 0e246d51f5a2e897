/*
 * Holds a list of DataBean rows together with three int counters named for paging, and defines
 * DataBean as the row type. Neither class computes anything: every getter returns its field as
 * stored and every setter overwrites it without checks. The code that fills an instance therefore
 * alone decides whether the counters agree with the list. Both classes implement Serializable, so
 * an outer object and the rows in its list can be written as one serialized graph.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it, and earlier serialized forms will then no longer read
 * back.
 */
public class QualaVioApproveEntity implements Serializable
{
    /**
     * startIndex, totalPage and totalSize read 0 until set, so a value never supplied cannot be
     * told apart from a real 0.
     */
    private int startIndex;
    private int totalPage;
    /**
     * Nothing here ties totalSize or totalPage to the size of data. For example, totalSize 25 with
     * a data list of 10 rows is stored exactly as given.
     */
    private int totalSize;
    /**
     * data is null until setData is called, so callers of getData have to handle null as well as
     * an empty list.
     */
    private List<DataBean> data;

    public int getStartIndex()
    {
        return startIndex;
    }

    public int getTotalPage()
    {
        return totalPage;
    }

    public int getTotalSize()
    {
        return totalSize;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * object.
     */
    public List<DataBean> getData()
    {
        return data;
    }

    public void setStartIndex(int startIndex)
    {
        this.startIndex = startIndex;
    }

    public void setTotalPage(int totalPage)
    {
        this.totalPage = totalPage;
    }

    public void setTotalSize(int totalSize)
    {
        this.totalSize = totalSize;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setData(List<DataBean> data)
    {
        this.data = data;
    }

    /**
     * Static, so a row needs no outer instance. It implements Serializable because rows in data
     * are written along with the outer object, and serialization fails on an element that is not
     * serializable.
     */
    public static class DataBean implements Serializable
    {
        /**
         * Each String field is null until its setter runs. The field names keep their underscores
         * and the accessors follow them, so under the JavaBeans naming rule getApply_dt maps to
         * property apply_dt, the same name as the field.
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
         * sum is the only int in the row, so an unset sum reads 0 while every other unset field
         * reads null.
         */
        private int sum;
        private String tel;
        private String wsh;
        private String xdr;

        public String getApply_dt()
        {
            return apply_dt;
        }

        public String getApply_realusername()
        {
            return apply_realusername;
        }

        public String getApply_table_id()
        {
            return apply_table_id;
        }

        public String getApply_table_name()
        {
            return apply_table_name;
        }

        public String getApply_unit_id()
        {
            return apply_unit_id;
        }

        public String getApply_unit_name()
        {
            return apply_unit_name;
        }

        public String getApply_userid()
        {
            return apply_userid;
        }

        public String getApply_username()
        {
            return apply_username;
        }

        public String getAtta_path()
        {
            return atta_path;
        }

        public String getCheck_dt()
        {
            return check_dt;
        }

        public String getCheck_realusername()
        {
            return check_realusername;
        }

        public String getCheck_state()
        {
            return check_state;
        }

        public String getCheck_userid()
        {
            return check_userid;
        }

        public String getCheck_username()
        {
            return check_username;
        }

        public String getDeal_with_type()
        {
            return deal_with_type;
        }

        public String getPk_id()
        {
            return pk_id;
        }

        public String getRecord_content()
        {
            return record_content;
        }

        public String getRecord_pkfield()
        {
            return record_pkfield;
        }

        public String getRecord_pkvalue()
        {
            return record_pkvalue;
        }

        public String getRepair_content()
        {
            return repair_content;
        }

        public String getRepair_reason()
        {
            return repair_reason;
        }

        public String getSubmit_dt()
        {
            return submit_dt;
        }

        public int getSum()
        {
            return sum;
        }

        public String getTel()
        {
            return tel;
        }

        public String getWsh()
        {
            return wsh;
        }

        public String getXdr()
        {
            return xdr;
        }

        /**
         * Setters store the value as given, including null or an empty string, with no trimming or
         * validation.
         */
        public void setApply_dt(String apply_dt)
        {
            this.apply_dt = apply_dt;
        }

        public void setApply_realusername(String apply_realusername)
        {
            this.apply_realusername = apply_realusername;
        }

        public void setApply_table_id(String apply_table_id)
        {
            this.apply_table_id = apply_table_id;
        }

        public void setApply_table_name(String apply_table_name)
        {
            this.apply_table_name = apply_table_name;
        }

        public void setApply_unit_id(String apply_unit_id)
        {
            this.apply_unit_id = apply_unit_id;
        }

        public void setApply_unit_name(String apply_unit_name)
        {
            this.apply_unit_name = apply_unit_name;
        }

        public void setApply_userid(String apply_userid)
        {
            this.apply_userid = apply_userid;
        }

        public void setApply_username(String apply_username)
        {
            this.apply_username = apply_username;
        }

        public void setAtta_path(String atta_path)
        {
            this.atta_path = atta_path;
        }

        public void setCheck_dt(String check_dt)
        {
            this.check_dt = check_dt;
        }

        public void setCheck_realusername(String check_realusername)
        {
            this.check_realusername = check_realusername;
        }

        public void setCheck_state(String check_state)
        {
            this.check_state = check_state;
        }

        public void setCheck_userid(String check_userid)
        {
            this.check_userid = check_userid;
        }

        public void setCheck_username(String check_username)
        {
            this.check_username = check_username;
        }

        public void setDeal_with_type(String deal_with_type)
        {
            this.deal_with_type = deal_with_type;
        }

        public void setPk_id(String pk_id)
        {
            this.pk_id = pk_id;
        }

        public void setRecord_content(String record_content)
        {
            this.record_content = record_content;
        }

        public void setRecord_pkfield(String record_pkfield)
        {
            this.record_pkfield = record_pkfield;
        }

        public void setRecord_pkvalue(String record_pkvalue)
        {
            this.record_pkvalue = record_pkvalue;
        }

        public void setRepair_content(String repair_content)
        {
            this.repair_content = repair_content;
        }

        public void setRepair_reason(String repair_reason)
        {
            this.repair_reason = repair_reason;
        }

        public void setSubmit_dt(String submit_dt)
        {
            this.submit_dt = submit_dt;
        }

        /**
         * setSum takes an int, so any text value for sum has to be converted before this call.
         */
        public void setSum(int sum)
        {
            this.sum = sum;
        }

        public void setTel(String tel)
        {
            this.tel = tel;
        }

        public void setWsh(String wsh)
        {
            this.wsh = wsh;
        }

        public void setXdr(String xdr)
        {
            this.xdr = xdr;
        }
    }
}
