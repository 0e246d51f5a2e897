// Binding for layout dialog_default_progress, in the form the databinding compiler generates (its views by id).
package com.quataren.xinyong.hnxy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogDefaultProgressBinding extends ViewDataBinding {
    public final TextView progressContent;
    protected String mMessage;

    protected DialogDefaultProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView progressContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressContent = progressContent;
    }

    public abstract void setMessage(String message);

    public String getMessage() {
        return mMessage;
    }
}
