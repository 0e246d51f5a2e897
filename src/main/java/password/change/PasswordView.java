/*
 * Callbacks the password presenter uses for network errors, failures and success.
 */
package password.change;

import app.mvp.base.MvpView;

public interface PasswordView extends MvpView<PasswordPresenter> {
    void showNetworkError();
    void showError(String message);
    void onPasswordChanged();
}
