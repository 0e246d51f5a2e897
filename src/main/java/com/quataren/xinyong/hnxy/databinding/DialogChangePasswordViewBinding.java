// Binding for layout dialog_change_password_view, in the form the databinding compiler generates (its views by id).
package com.quataren.xinyong.hnxy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that keeps direct references to the eight views of the change-password dialog; a
 * subclass looks each one up and passes it in through the constructor.
 */
public abstract class DialogChangePasswordViewBinding extends ViewDataBinding {
    public final EditText oldPassword;
    public final EditText newPassword;
    public final EditText newPasswordAgain;
    public final TextView passwordRuleText;
    public final EditText verifyCodeEdit;
    public final Button sendMessageButton;
    public final Button okButton;
    public final Button cancelButton;

    /**
     * The arguments are assigned by position, so the caller must pass the views in exactly this
     * order; swapping two EditText arguments still compiles but wires the fields to the wrong
     * inputs.
     */
    protected DialogChangePasswordViewBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText oldPassword, EditText newPassword, EditText newPasswordAgain, TextView passwordRuleText, EditText verifyCodeEdit, Button sendMessageButton, Button okButton, Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.newPasswordAgain = newPasswordAgain;
        this.passwordRuleText = passwordRuleText;
        this.verifyCodeEdit = verifyCodeEdit;
        this.sendMessageButton = sendMessageButton;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }
}
