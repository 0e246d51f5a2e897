// Binding for layout layout_tool_bar, in the form the databinding compiler generates (its views by id).
package com.quataren.xinyong.hnxy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolBarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    protected LayoutToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
