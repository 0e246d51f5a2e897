/*
 * Declares two credit detail requests, top and bottom, each taking subject id, business license
 * and account.
 */
package app.credit.detail.mvp;

import app.mvp.base.BasePresenter;

public interface CreditDetailPresenter extends BasePresenter {
    void requestCreditTopInfo(String subjectId, String businessLicense, String account);
    void requestCreditBottomInfo(String subjectId, String businessLicense, String account);
}
