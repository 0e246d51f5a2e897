/*
 * Holds one page of red/black list results: the records, plus the paging counters totalPage,
 * startIndex and totalSize, with plain getters and setters and no logic.
 */
package com.quataren.xinyong.hnxy.app.home.redblack.base;

import java.io.Serializable;
import java.util.List;

public class BaseRedBlackEntity implements Serializable {


    /**
     * Stays null until it is set, and the getter returns the list itself, not a copy.
     */
    private List<DataBean> data;
    private int totalPage;
    private int startIndex;
    private int totalSize;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * One list record. BaseRedBlackAdapter shows mc as the row title, parsed as HTML, and dm as
     * the code, where an empty value or the text "null" means no code. The adapter does not read
     * tableId or id.
     */
    public static class DataBean implements Serializable {

        private String mc;
        private String dm;
        private String tableId;
        private String id;

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public String getDm() {
            return dm;
        }

        public void setDm(String dm) {
            this.dm = dm;
        }

        public String getTableId() {
            return tableId;
        }

        public void setTableId(String tableId) {
            this.tableId = tableId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
