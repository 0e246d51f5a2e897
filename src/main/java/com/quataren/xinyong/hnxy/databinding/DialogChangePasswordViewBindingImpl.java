// Binding implementation for layout dialog_change_password_view, in the form the databinding compiler generates.
package com.quataren.xinyong.hnxy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.rjsoft.hncredit.xyhn.R;

public class DialogChangePasswordViewBindingImpl extends DialogChangePasswordViewBinding {
    /**
     * Looks up each view by id under root and passes them on in the order the base constructor
     * declares; findViewById returns null for an id absent from the layout, and that null is
     * stored in the field.
     */
    public DialogChangePasswordViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.old_password), root.findViewById(R.id.new_password), root.findViewById(R.id.new_password_again), root.findViewById(R.id.password_rule_text), root.findViewById(R.id.verify_code_edit), root.findViewById(R.id.send_message_button), root.findViewById(R.id.ok_button), root.findViewById(R.id.cancel_button));
        root.setTag(null);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }
}
