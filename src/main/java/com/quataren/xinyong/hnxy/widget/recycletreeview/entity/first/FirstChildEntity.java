/*
 * Holds one leaf entry of the tree list: the child's content string, which FirstChildItem parses
 * as HTML table markup, and a selection flag.
 */
package com.quataren.xinyong.hnxy.widget.recycletreeview.entity.first;

import com.quataren.xinyong.hnxy.widget.recycletreeview.LayoutItemType;
import com.rjsoft.hncredit.xyhn.R;

import java.io.Serializable;

public class FirstChildEntity implements LayoutItemType, Serializable
{

    private String childContent;
    private boolean isSelect;

    public String getChildContent()
    {
        return childContent;
    }

    public boolean isSelect()
    {
        return isSelect;
    }

    public void setChildContent(String childContent)
    {
        this.childContent = childContent;
    }

    public void setSelect(boolean select)
    {
        isSelect = select;
    }

    @Override
    public int getLayoutId()
    {
        // Matches FirstChildItem.getLayoutId, which ties this entity to that binder's row layout.
        return R.layout.item_first_child_item;
    }
}
