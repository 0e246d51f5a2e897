// Binding implementation for layout dialog_default_progress, in the form the databinding compiler generates.
package com.quataren.xinyong.hnxy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.rjsoft.hncredit.xyhn.R;

public class DialogDefaultProgressBindingImpl extends DialogDefaultProgressBinding {
    public DialogDefaultProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.progress_content));
        root.setTag(null);
        invalidateAll();
    }

    @Override
    public void setMessage(String message) {
        this.mMessage = message;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Runs on each rebind and copies the most recently stored message into the text view.
        progressContent.setText(mMessage);
    }
}
