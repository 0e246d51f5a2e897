/*
 * Callbacks the registration presenter uses for network errors, failures and success.
 */
package login.account;

import app.mvp.base.MvpView;

public interface AccountView extends MvpView<AccountPresenter> {
    void showNetworkError();
    void showError(String message);
    void onSuccess();
}
