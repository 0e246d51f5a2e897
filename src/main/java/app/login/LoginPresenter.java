/*
 * Contract for starting a login with a user, a password and a login type.
 */
package app.login;

import app.mvp.base.BasePresenter;

/**
 * Login Presenter Interface
 */
public interface LoginPresenter extends BasePresenter {

  public void login(String user, String pwd, String type);
}
