/*
 * Declares what an enterprise authentication screen can ask of its presenter: two loads and one
 * submission of entered details.
 */
package app.me.legal.auth;

import app.mvp.base.BasePresenter;

public interface EnterprisePresenter extends BasePresenter {
    void loadEnterpriseAuth();

    void loadEnterpriseAuthInfo();

    void submitEnterpriseAuth(String enterpriseName, String licenceType, String licenceNumber, String organizationCode);
}
