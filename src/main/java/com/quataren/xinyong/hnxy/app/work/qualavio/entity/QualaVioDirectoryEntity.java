/*
 * Holds one flat record of table and unit attributes as plain mutable properties, with no
 * behaviour beyond storing and returning each value. Every setter assigns its argument straight to
 * its field and every getter hands that value back unchanged, so an instance keeps exactly what
 * the last setter call wrote, and nothing checks one field against another. The class is
 * Serializable but declares no serialVersionUID, so the runtime derives one from the class shape.
 * Adding, removing or retyping a field therefore stops older serialized instances from being read
 * back.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.entity;

import java.io.Serializable;

public class QualaVioDirectoryEntity implements Serializable {

    /**
     * The six int fields (this one, fromCount, recordCount, scringoutCount, tablePubLimited and
     * tosuccessCount) start at 0 and stay 0 when never set. A caller therefore cannot tell an
     * unset count from a real zero.
     */
    private int compareoutCount;
    /**
     * The String fields start as null. No setter replaces null or blank input, so code reading
     * them through the getters must handle null.
     */
    private String dataType;
    private String dataTypeName;
    private int fromCount;
    private String jobRun;
    private String openType;
    /**
     * Nothing here makes this field required or unique. Because equals and hashCode are inherited
     * from Object, two instances with the same pkId are still unequal, and both stay in a HashSet.
     */
    private String pkId;
    private String pubOtherlimited;
    private int recordCount;
    private int scringoutCount;
    private String tableFrom;
    private String tableFromPk;
    private String tableName;
    private String tablePubBeginField;
    /**
     * This is an int, while pubOtherlimited is a String, so input for the two must arrive in
     * different forms.
     */
    private int tablePubLimited;
    private String tableTo;
    private String tableUpdateFileld;
    private String tablemarkDxp;
    private int tosuccessCount;
    private String unitCode;
    private String unitId;
    private String unitName;
    /**
     * The time is kept as raw text with no parsing or format check. Ordering or comparing times
     * needs the caller to parse it first.
     */
    private String updateTime;

    public int getCompareoutCount() {
        return compareoutCount;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public int getFromCount() {
        return fromCount;
    }

    public String getJobRun() {
        return jobRun;
    }

    public String getOpenType() {
        return openType;
    }

    public String getPkId() {
        return pkId;
    }

    public String getPubOtherlimited() {
        return pubOtherlimited;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getScringoutCount() {
        return scringoutCount;
    }

    public String getTableFrom() {
        return tableFrom;
    }

    public String getTableFromPk() {
        return tableFromPk;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTablePubBeginField() {
        return tablePubBeginField;
    }

    public int getTablePubLimited() {
        return tablePubLimited;
    }

    public String getTableTo() {
        return tableTo;
    }

    public String getTableUpdateFileld() {
        return tableUpdateFileld;
    }

    public String getTablemarkDxp() {
        return tablemarkDxp;
    }

    public int getTosuccessCount() {
        return tosuccessCount;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * No range check is made, so any int is stored as given. For example, setCompareoutCount(-1)
     * makes getCompareoutCount() return -1. The other int setters behave the same way.
     */
    public void setCompareoutCount(int compareoutCount) {
        this.compareoutCount = compareoutCount;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public void setFromCount(int fromCount) {
        this.fromCount = fromCount;
    }

    public void setJobRun(String jobRun) {
        this.jobRun = jobRun;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setPubOtherlimited(String pubOtherlimited) {
        this.pubOtherlimited = pubOtherlimited;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setScringoutCount(int scringoutCount) {
        this.scringoutCount = scringoutCount;
    }

    public void setTableFrom(String tableFrom) {
        this.tableFrom = tableFrom;
    }

    public void setTableFromPk(String tableFromPk) {
        this.tableFromPk = tableFromPk;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTablePubBeginField(String tablePubBeginField) {
        this.tablePubBeginField = tablePubBeginField;
    }

    public void setTablePubLimited(int tablePubLimited) {
        this.tablePubLimited = tablePubLimited;
    }

    public void setTableTo(String tableTo) {
        this.tableTo = tableTo;
    }

    public void setTableUpdateFileld(String tableUpdateFileld) {
        this.tableUpdateFileld = tableUpdateFileld;
    }

    public void setTablemarkDxp(String tablemarkDxp) {
        this.tablemarkDxp = tablemarkDxp;
    }

    public void setTosuccessCount(int tosuccessCount) {
        this.tosuccessCount = tosuccessCount;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
