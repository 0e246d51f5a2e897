package com.quataren.xinyong.hnxy.widget.recycletreeview;

/**
 * A tree row's content names the layout it is shown with; the binder for that layout binds it.
 */
public interface LayoutItemType {
    int getLayoutId();
}
