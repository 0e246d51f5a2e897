/*
 * Declares one submit call taking five form fields, credentials included.
 */
package login.stub;

import app.mvp.base.BasePresenter;

public interface StubLoginPresenter extends BasePresenter {
    void submit(String usercode, String stubName, String idcard, String username, String password);
}
