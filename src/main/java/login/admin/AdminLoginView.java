/*
 * Callbacks the admin login presenter uses to report an error or success.
 */
package login.admin;

import app.mvp.base.MvpView;

public interface AdminLoginView extends MvpView<AdminLoginPresenter> {
    void showError(String message);
    void onLoginSuccess();
}
