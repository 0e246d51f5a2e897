/*
 * Declares the password change call: mobile, the new password twice, and two captchas.
 */
package password.change;

import app.mvp.base.BasePresenter;

public interface PasswordPresenter extends BasePresenter {
    void changePassword(String cookie, String forgetType, String mobile, String password, String confirmPassword, String imgCaptcha, String captcha);
}
