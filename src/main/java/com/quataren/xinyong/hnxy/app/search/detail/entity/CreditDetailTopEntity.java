/*
 * Holds a response carrying code and error strings and a list of groups, where each group is a
 * list of cnColumnName/columnValue pairs. The class has no logic beyond getters and setters.
 */
package com.quataren.xinyong.hnxy.app.search.detail.entity;

import java.io.Serializable;
import java.util.List;

public class CreditDetailTopEntity implements Serializable {

    private String code;
    private String error;
    /**
     * The outer index picks a group and the inner index a pair, so data.get(0).get(2) is the third
     * pair of the first group. Either level may be null or empty.
     */
    private List<List<DataBean>> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String cnColumnName;
        private String columnValue;

        public String getCnColumnName() {
            return cnColumnName;
        }

        public void setCnColumnName(String cnColumnName) {
            this.cnColumnName = cnColumnName;
        }

        public String getColumnValue() {
            return columnValue;
        }

        public void setColumnValue(String columnValue) {
            this.columnValue = columnValue;
        }
    }
}
