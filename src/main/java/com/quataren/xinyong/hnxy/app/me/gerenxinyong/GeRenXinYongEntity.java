/*
 * Holds one section of a credit result: an id and name, plus a list of WorksBean subsections. Each
 * subsection has a workid, a workname and a list of DatalistBean entries, and each entry carries
 * one HTML table string. GeRenXinYongFragment uses the names as titles and parses each HTML string
 * into table rows. It also builds a WorksBean of its own. Every level implements Serializable.
 */
package com.quataren.xinyong.hnxy.app.me.gerenxinyong;

import java.io.Serializable;
import java.util.List;

public class GeRenXinYongEntity implements Serializable {

    private String id;
    private String name;
    private List<WorksBean> works;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<WorksBean> getWorks() {
        return works;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorks(List<WorksBean> works) {
        this.works = works;
    }

    public static class WorksBean implements Serializable {

        private String workid;
        private String workname;
        private List<DatalistBean> datalist;

        public String getWorkid() {
            return workid;
        }

        public String getWorkname() {
            return workname;
        }

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setWorkid(String workid) {
            this.workid = workid;
        }

        public void setWorkname(String workname) {
            this.workname = workname;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        public static class DatalistBean implements Serializable{

            /**
             * GeRenXinYongFragment reads this as <tr><td>label</td><td>value</td></tr> rows and
             * splits on those tags.
             */
            private String HTML;

            public String getHTML() {
                return HTML;
            }

            public void setHTML(String HTML) {
                this.HTML = HTML;
            }
        }
    }
}
