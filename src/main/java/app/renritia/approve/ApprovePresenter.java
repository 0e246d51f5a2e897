/*
 * Presenter contract for loading one record's detail and submitting a decision on it.
 */
package app.renritia.approve;

import app.mvp.base.BasePresenter;

public interface ApprovePresenter extends BasePresenter {
    void loadDetail(String pkId);
    void submitApproval(String id, String status, String remark);
}
