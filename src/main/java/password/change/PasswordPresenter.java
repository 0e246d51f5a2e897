package password.change;

import app.mvp.base.BasePresenter;

public interface PasswordPresenter extends BasePresenter {
    void changePassword(String username, String oldPassword, String newPassword, String confirmedPassword, String modUserIdcard, String modPhoneNum, String modEmail);
}
