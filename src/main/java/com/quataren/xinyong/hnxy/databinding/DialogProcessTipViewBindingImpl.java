// Binding implementation for layout dialog_process_tip_view, in the form the databinding compiler generates.
package com.quataren.xinyong.hnxy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.rjsoft.hncredit.xyhn.R;

public class DialogProcessTipViewBindingImpl extends DialogProcessTipViewBinding {
    /**
     * Finds the icon and title views under root by id and passes them to the base in that order; a
     * missing id leaves that field null.
     */
    public DialogProcessTipViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.icon_image), root.findViewById(R.id.title_text));
        root.setTag(null);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }
}
