// Binding implementation for layout layout_custom_tool_bar, in the form the databinding compiler generates.
package com.quataren.xinyong.hnxy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.rjsoft.hncredit.xyhn.R;

public class LayoutCustomToolBarBindingImpl extends LayoutCustomToolBarBinding {
    /**
     * Finds the back image and the title text under root by id and passes them to the base in that
     * order; a missing id leaves that field null.
     */
    public LayoutCustomToolBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.toolbar_back), root.findViewById(R.id.toolbar_title));
        root.setTag(null);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }
}
