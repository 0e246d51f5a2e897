/*
 * Declares the administrator login call a presenter offers its view.
 */
package login.admin;

import app.mvp.base.BasePresenter;

public interface AdminLoginPresenter extends BasePresenter {
    void login(String sid, String username, String password);
}
