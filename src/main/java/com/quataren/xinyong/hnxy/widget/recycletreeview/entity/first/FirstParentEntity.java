/*
 * Holds one group entry of the tree list: its heading text, a row background color, a selection
 * flag, and lists of nested groups and of leaf children. It reports the parent row layout as its
 * layout id.
 */
package com.quataren.xinyong.hnxy.widget.recycletreeview.entity.first;

import com.quataren.xinyong.hnxy.widget.recycletreeview.LayoutItemType;
import com.rjsoft.hncredit.xyhn.R;

import java.io.Serializable;
import java.util.List;

public class FirstParentEntity implements LayoutItemType, Serializable
{

    private String parentContent;
    /**
     * A packed ARGB color int, not a resource id: FirstParentItem passes it straight to
     * setBackgroundColor, so a value left at 0 draws a transparent row.
     */
    private int backgroundColor;
    private boolean isSelect;
    /**
     * Nested groups of this same type, kept alongside the leaf entries in childEntities.
     */
    private List<FirstParentEntity> parentEntities;
    private List<FirstChildEntity> childEntities;

    public int getBackgroundColor()
    {
        return backgroundColor;
    }

    public List<FirstChildEntity> getChildEntities()
    {
        return childEntities;
    }

    public String getParentContent()
    {
        return parentContent;
    }

    public List<FirstParentEntity> getParentEntities()
    {
        return parentEntities;
    }

    public boolean isSelect()
    {
        return isSelect;
    }

    public void setBackgroundColor(int backgroundColor)
    {
        this.backgroundColor = backgroundColor;
    }

    public void setChildEntities(List<FirstChildEntity> childEntities)
    {
        this.childEntities = childEntities;
    }

    public void setParentContent(String parentContent)
    {
        this.parentContent = parentContent;
    }

    public void setParentEntities(List<FirstParentEntity> parentEntities)
    {
        this.parentEntities = parentEntities;
    }

    public void setSelect(boolean select)
    {
        isSelect = select;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_first_parent_item;
    }
}
