package login.account;

import app.mvp.base.BasePresenter;

public interface AccountPresenter extends BasePresenter {
    void register(String username, String userType, String idCardNo, String password, String idcard, String phoneNum, String email);
}
