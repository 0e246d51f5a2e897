// Binding for layout dialog_edit_phone_view, in the form the databinding compiler generates (its views by id).
package com.quataren.xinyong.hnxy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding the seven views of the edit-phone dialog: the phone, picture-code and
 * SMS-code inputs, the image view for the picture code, and three buttons.
 */
public abstract class DialogEditPhoneViewBinding extends ViewDataBinding {
    public final EditText newPhoneEdit;
    public final EditText imageCodeEdit;
    public final ImageView imageVerifyCodeView;
    public final EditText verifyCodeEdit;
    public final Button sendMessageButton;
    public final Button okButton;
    public final Button cancelButton;

    /**
     * The views are assigned strictly by position, so the subclass must pass them in this order;
     * the fields are final and are set only here.
     */
    protected DialogEditPhoneViewBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText newPhoneEdit, EditText imageCodeEdit, ImageView imageVerifyCodeView, EditText verifyCodeEdit, Button sendMessageButton, Button okButton, Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newPhoneEdit = newPhoneEdit;
        this.imageCodeEdit = imageCodeEdit;
        this.imageVerifyCodeView = imageVerifyCodeView;
        this.verifyCodeEdit = verifyCodeEdit;
        this.sendMessageButton = sendMessageButton;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }
}
