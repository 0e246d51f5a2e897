// Binding for layout layout_custom_tool_bar, in the form the databinding compiler generates (its views by id).
package com.quataren.xinyong.hnxy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCustomToolBarBinding extends ViewDataBinding {
    public final ImageView toolbarBack;
    public final TextView toolbarTitle;

    protected LayoutCustomToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView toolbarBack, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }
}
