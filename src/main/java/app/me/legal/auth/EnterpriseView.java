/*
 * Callbacks a screen implements for EnterprisePresenterImpl: loaded info or auth URL, submit
 * success, and separate error channels for info loading, auth URL loading and everything else.
 */
package app.me.legal.auth;

import app.mvp.base.MvpView;

public interface EnterpriseView extends MvpView<EnterprisePresenter> {
    void showEnterpriseAuthInfo(String userName, String licenceType, String licenceNumber, String enterpriseName, String organizationCode, String listingNumber, String companySign);

    void showError(String errorMessage);

    void showEnterpriseAuthUrl(String authUrl);

    void showEnterpriseAuthFailure(String errorMessage);

    void onSubmitSuccess();

    void showEnterpriseInfoError(String errorMessage);
}
