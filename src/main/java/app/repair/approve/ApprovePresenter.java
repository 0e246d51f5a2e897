/*
 * Paged presenter for credit-repair review that also loads units and submits reviews.
 */
package app.repair.approve;

import app.mvp.base.ListPresenter;

/**
 * 信用修复 审核 presenter
 */
public interface ApprovePresenter extends ListPresenter {
    void loadUnits();

    void checkApprove(String repairId);
}
