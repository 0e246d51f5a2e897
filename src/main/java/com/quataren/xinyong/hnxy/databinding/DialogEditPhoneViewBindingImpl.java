// Binding implementation for layout dialog_edit_phone_view, in the form the databinding compiler generates.
package com.quataren.xinyong.hnxy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.rjsoft.hncredit.xyhn.R;

public class DialogEditPhoneViewBindingImpl extends DialogEditPhoneViewBinding {
    /**
     * Finds each of the seven views by id under root and passes them in the base constructor's
     * order; an id missing from the layout leaves that field null.
     */
    public DialogEditPhoneViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.new_phone_edit), root.findViewById(R.id.image_code_edit), root.findViewById(R.id.image_verify_code_view), root.findViewById(R.id.verify_code_edit), root.findViewById(R.id.send_message_button), root.findViewById(R.id.ok_button), root.findViewById(R.id.cancel_button));
        root.setTag(null);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }
}
