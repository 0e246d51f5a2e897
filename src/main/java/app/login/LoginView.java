/*
 * Callbacks a login presenter uses to report a network error, a login failure or success.
 */
package app.login;

import app.mvp.base.MvpView;

public interface LoginView extends MvpView<LoginPresenter> {
  public void showNetworkError();

  public void showLoginError(String msg);

  public void onLoginSuccess();
}
