/*
 * Declares the single registration call a presenter offers to its view.
 */
package login.account;

import app.mvp.base.BasePresenter;

public interface AccountPresenter extends BasePresenter {
    void register(String cookie, String userType, String name, String mobile, String password, String password2, String captcha);
}
