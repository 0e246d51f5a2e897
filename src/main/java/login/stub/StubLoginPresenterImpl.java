/*
 * submit checks connectivity and then shows a fixed error message. It sends no request and does
 * not use any of its arguments.
 */
package login.stub;

import app.util.CommonUtils;

public class StubLoginPresenterImpl implements StubLoginPresenter {

    public final StubLoginView view;

    public StubLoginPresenterImpl(StubLoginView view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void submit(String usercode, String stubName, String idcard, String username, String password) {
        if (!CommonUtils.isNetworkAvailable()) {
            // Shown directly on the calling thread, not posted to the main thread.
            view.showNetworkError();
            return;
        }
        view.showError("接口暂未开放");
    }

}
