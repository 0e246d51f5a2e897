/*
 * Declares one login call whose loginType selects the account kind.
 */
package login.general;

import app.mvp.base.BasePresenter;

public interface LoginPresenter extends BasePresenter {
    void login(String username, String password, String loginType);
}
