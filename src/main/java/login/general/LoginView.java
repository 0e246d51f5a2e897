/*
 * Callbacks the login presenter uses to report an error or success.
 */
package login.general;

import app.mvp.base.MvpView;

public interface LoginView extends MvpView<LoginPresenter> {
    void showError(String message);
    void onLoginSuccess();
}
