/*
 * Declares the presenter calls of the credit-repair request form. They load the unit list, a
 * record's detail and directories by primary key, and a record by unit, table and key. They also
 * send an SMS code, upload files, and update a record with sixteen fields, the check code last.
 */
package app.qualavio.request.edit;

import app.mvp.base.BasePresenter;

import java.util.List;

/**
 * Presenter of the credit-repair request form (QualaVioAddRequestActivity).
 */
public interface QualaVioEditPresenter extends BasePresenter {
    void loadUnitList();

    void loadRecordDetail(String pkId);

    void loadDirectories(String pkId);

    void updateRecord(String pkId, String recordPkField, String recordPkValue, String checkState, String recordContentRepaired,
                      String selectedTableId, String applyUnitId, String applyUnitName, String applyTableId, String applyTableName,
                      String recordContent, String repairReason, String attaPath, String dealWithType, String repairContent, String checkCode);

    void sendSmsCode();

    void loadRecord(String applyUnitId, String applyTableId, String pkId);

    void uploadFiles(List<String> paths);
}
