/*
 * Holds a response as a four-level tree. The top object carries code, two integer counts and a
 * list of departments; each department lists table groups, each group lists tables with their
 * metadata, and each table lists rows. Every level is a plain bean with getters and setters and no
 * logic, so readers walk the tree top-down through the list getters. None of the lists is
 * initialised here, so each may be null.
 */
package com.quataren.xinyong.hnxy.app.search.detail.entity;

import java.io.Serializable;
import java.util.List;

public class CreditDetailBottomEntity implements Serializable {

    private String code;
    /**
     * Primitive counts default to 0 when left unset, so a zero cannot be told apart from a missing
     * value.
     */
    private int heimdsl;
    private int hongmdsl;

    /**
     * List itself is not Serializable. Serializing this entity works only if the list stored here,
     * and each nested list below, is a serializable implementation such as ArrayList.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getHeimdsl() {
        return heimdsl;
    }

    public void setHeimdsl(int heimdsl) {
        this.heimdsl = heimdsl;
    }

    public int getHongmdsl() {
        return hongmdsl;
    }

    public void setHongmdsl(int hongmdsl) {
        this.hongmdsl = hongmdsl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every nested level implements Serializable. If one did not, writing the top object would
     * throw NotSerializableException on reaching that level.
     */
    public static class DataBean implements Serializable {

        private String deptName;
        private List<TableListBean> tableList;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public List<TableListBean> getTableList() {
            return tableList;
        }

        public void setTableList(List<TableListBean> tableList) {
            this.tableList = tableList;
        }

        /**
         * The group id is a String, so comparing ids needs equals rather than ==.
         */
        public static class TableListBean implements Serializable {

            private String dwzTableId;
            private String dwzTableName;
            private List<TablesBean> tables;

            public String getDwzTableId() {
                return dwzTableId;
            }

            public void setDwzTableId(String dwzTableId) {
                this.dwzTableId = dwzTableId;
            }

            public String getDwzTableName() {
                return dwzTableName;
            }

            public void setDwzTableName(String dwzTableName) {
                this.dwzTableName = dwzTableName;
            }

            public List<TablesBean> getTables() {
                return tables;
            }

            public void setTables(List<TablesBean> tables) {
                this.tables = tables;
            }

            public static class TablesBean implements Serializable {

                private String cnShortName;
                private String cnTableName;
                private String enShortName;
                private String enTableName;
                /**
                 * receiveDate is kept as raw text; no parsing or format check happens here.
                 */
                private String receiveDate;
                /**
                 * rowCount is stored apart from rowList, and nothing here keeps the two equal. For
                 * example, a table could report 25 while rowList holds 10 entries.
                 */
                private int rowCount;
                private String tableid;
                private List<RowListBean> rowList;

                public String getCnShortName() {
                    return cnShortName;
                }

                public void setCnShortName(String cnShortName) {
                    this.cnShortName = cnShortName;
                }

                public String getCnTableName() {
                    return cnTableName;
                }

                public void setCnTableName(String cnTableName) {
                    this.cnTableName = cnTableName;
                }

                public String getEnShortName() {
                    return enShortName;
                }

                public void setEnShortName(String enShortName) {
                    this.enShortName = enShortName;
                }

                public String getEnTableName() {
                    return enTableName;
                }

                public void setEnTableName(String enTableName) {
                    this.enTableName = enTableName;
                }

                public String getReceiveDate() {
                    return receiveDate;
                }

                public void setReceiveDate(String receiveDate) {
                    this.receiveDate = receiveDate;
                }

                public int getRowCount() {
                    return rowCount;
                }

                public void setRowCount(int rowCount) {
                    this.rowCount = rowCount;
                }

                public String getTableid() {
                    return tableid;
                }

                public void setTableid(String tableid) {
                    this.tableid = tableid;
                }

                public List<RowListBean> getRowList() {
                    return rowList;
                }

                public void setRowList(List<RowListBean> rowList) {
                    this.rowList = rowList;
                }

                /**
                 * One row of a table. All five fields are Strings, and any of them is null if
                 * never set.
                 */
                public static class RowListBean implements Serializable {

                    /**
                     * Despite its name, columnList is a single String, not a list; this class does
                     * not parse it.
                     */
                    private String columnList;
                    private String dissent;
                    private String md5;
                    private String md5tag;
                    private String rowInfoId;

                    public String getColumnList() {
                        return columnList;
                    }

                    public void setColumnList(String columnList) {
                        this.columnList = columnList;
                    }

                    public String getDissent() {
                        return dissent;
                    }

                    public void setDissent(String dissent) {
                        this.dissent = dissent;
                    }

                    public String getMd5() {
                        return md5;
                    }

                    public void setMd5(String md5) {
                        this.md5 = md5;
                    }

                    public String getMd5tag() {
                        return md5tag;
                    }

                    public void setMd5tag(String md5tag) {
                        this.md5tag = md5tag;
                    }

                    public String getRowInfoId() {
                        return rowInfoId;
                    }

                    public void setRowInfoId(String rowInfoId) {
                        this.rowInfoId = rowInfoId;
                    }
                }
            }
        }
    }
}
