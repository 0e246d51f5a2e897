/*
 * Callbacks the submit presenter uses to report network or other errors.
 */
package login.stub;

import app.mvp.base.MvpView;

public interface StubLoginView extends MvpView<StubLoginPresenter> {
    void showNetworkError();
    void showError(String message);
}
