/*
 * Holds one tree node: its content, a parent link set by addChild, its children, and expanded and
 * checked flags that the adapter reads and writes. Depth is not stored; it comes from walking the
 * parent chain.
 */
package com.quataren.xinyong.hnxy.widget.recycletreeview;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {

    public T content;
    public TreeNode parent;
    public final List<TreeNode> childList = new ArrayList<>();
    public boolean isExpand;
    public boolean isChecked;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    /**
     * Returns this node, not the child, so calls chain: root.addChild(a).addChild(b) gives root
     * two children.
     */
    public TreeNode addChild(TreeNode node) {
        node.parent = this;
        childList.add(node);
        return this;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /** Depth below the root nodes: 0 for a root. */
    public int getHeight() {
        // Recursion climbs to a root. For a grandchild of a root that means three calls, returning
        // 2.
        return parent == null ? 0 : parent.getHeight() + 1;
    }
}
