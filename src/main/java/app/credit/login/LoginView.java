/*
 * Callbacks the login screen implements for LoginPresenterImpl. They show profile, credit and
 * legal-person data, report errors as message strings, and signal logout and password-change
 * outcomes. List refresh, completion and presenter attachment come from PagedListView, typed here
 * with LoginPresenter and Object items.
 */
package app.credit.login;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.login.admin.AdminLoginEntity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailBottomEntity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailTopEntity;

public interface LoginView extends PagedListView<LoginPresenter, Object> {
    void showPersonName(String name);

    void showCreditError(String msg);

    void showLegalError(String msg);

    void showCreditDetailError(String msg);

    void showCreditBottomInfo(CreditDetailBottomEntity creditDetailBottomEntity);

    void showLegalInfo(String organizationname, String organizationcode, String fatiaohao, String faren, String registertime, String juridicalpersoncardid, String registplace);

    /**
     * Called after the local session is cleared, whether or not the server's logout call
     * succeeded.
     */
    void onLogoutSuccess();

    void showLoading();

    void showCreditTopInfo(CreditDetailTopEntity creditDetailTopEntity);

    void showPersonInfo(String situation1, String situation3, String situation4, String situation5, String situation6, String situation11, String situation7);

    void setLegalName(String s);

    void showEnterpriseError(String errorMessage);

    void showPasswordError(String errorMessage);

    void onPasswordChanged();

    void showAdminInfo(AdminLoginEntity adminLoginEntity);
}
