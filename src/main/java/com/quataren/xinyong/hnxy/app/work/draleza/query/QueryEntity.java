/*
 * Holds a query response made of a code, a message and a list of DataBean records. Each record
 * describes one dissent appeal with its query code, title, submit time, status text, handling
 * time, result and id. Both classes are plain getter and setter holders and implement
 * Serializable. This lets a single DataBean travel as an Intent extra to the detail screen.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.query;

import java.io.Serializable;
import java.util.List;

public class QueryEntity implements Serializable{

    private String code;
    private String msg;
    /**
     * May be null when never set; getData returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because DraleZaQueryResultDetailActivity passes it with putExtra and
     * reads it with getSerializableExtra; any field added here needs a serializable type as well.
     */
    public static class DataBean implements Serializable{

        private String complainResult;
        /**
         * Its text is shown directly as the status in both the list row and the detail screen.
         */
        private String complainStatusIdTest;
        private String complainTime;
        private String complainTitle;
        private String id;
        private String queryCode;
        private String submitTime;

        public String getComplainResult() {
            return complainResult;
        }

        public void setComplainResult(String complainResult) {
            this.complainResult = complainResult;
        }

        public String getComplainStatusIdTest() {
            return complainStatusIdTest;
        }

        public void setComplainStatusIdTest(String complainStatusIdTest) {
            this.complainStatusIdTest = complainStatusIdTest;
        }

        public String getComplainTime() {
            return complainTime;
        }

        public void setComplainTime(String complainTime) {
            this.complainTime = complainTime;
        }

        public String getComplainTitle() {
            return complainTitle;
        }

        public void setComplainTitle(String complainTitle) {
            this.complainTitle = complainTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQueryCode() {
            return queryCode;
        }

        public void setQueryCode(String queryCode) {
            this.queryCode = queryCode;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }
    }
}
