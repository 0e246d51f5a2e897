/*
 * Flattens a tree of TreeNode into displayNodes, the currently visible rows, in depth-first order
 * so each node's visible descendants follow it directly. refreshExpand rebuilds that list fully
 * expanded. A row click splices a node's descendants out or back in and notifies only that range.
 * Each content's layout id doubles as the view type, and the binder with the same id creates and
 * fills the holder.
 */
package com.quataren.xinyong.hnxy.widget.recycletreeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree as a list: a tap on a parent row expands or collapses its children (unless the
 * listener's onClick returns true); rows are indented by depth.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        /** @return true when the click is handled and the node must not toggle */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);

        void onCheck(TreeNode node, boolean isChecked);
    }

    public static final int INDENT = 30;
    /**
     * The visible rows in display order; adapter positions index this list.
     */
    public final List<TreeNode> displayNodes = new ArrayList<>();
    public final List<? extends TreeViewBinder> viewBinders;
    public OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) refreshExpand(nodes);
    }

    public void setOnTreeNodeListener(OnTreeNodeListener listener) {
        this.onTreeNodeListener = listener;
    }

    /** Shows the given root nodes with every node expanded. */
    public void refreshExpand(List<TreeNode> roots) {
        displayNodes.clear();
        for (TreeNode root : roots) addExpanded(root, displayNodes);
        // A full rebuild, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    private static void addExpanded(TreeNode node, List<TreeNode> out) {
        out.add(node);
        // Leaves are marked not expanded; every parent is marked expanded.
        node.setExpand(!node.isLeaf());
        for (Object child : node.getChildList()) addExpanded((TreeNode) child, out);
    }

    /** Checks or unchecks the node and all nodes below it. */
    public void setMultipleCheck(TreeNode node, boolean checked) {
        node.setChecked(checked);
        for (Object child : node.getChildList()) setMultipleCheck((TreeNode) child, checked);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout resource id as the view type lets onCreateViewHolder inflate it
        // directly.
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (TreeViewBinder binder : viewBinders) {
            // The first binder whose layout id matches makes the holder.
            if (binder.getLayoutId() == viewType) return binder.provideViewHolder(v);
        }
        // Every layout id used by node content needs a binder in viewBinders, or creating the row
        // throws.
        throw new IllegalStateException("no binder for layout " + viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        // Start padding is depth times 30 px: a node at depth 2 is indented 60.
        holder.itemView.setPaddingRelative(node.getHeight() * INDENT, 3, 3, 3);
        // The position is read when the click happens, because rows above may have been inserted
        // or removed since this row was bound.
        holder.itemView.setOnClickListener(v -> onRowClick(holder));
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == node.getContent().getLayoutId()) binder.bindView(holder, position, node);
        }
    }

    private void onRowClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        TreeNode node = displayNodes.get(position);
        if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) return;
        if (node.isLeaf()) return;
        if (node.isExpand()) {
            int count = 0;
            // Given depth-first order, the node's descendants are exactly the following rows that
            // are deeper than it. Example: a root at position 2 followed by depths 1, 2, 1, 0
            // loses three rows, reported as removed from 3 with count 3.
            while (position + 1 < displayNodes.size() && displayNodes.get(position + 1).getHeight() > node.getHeight()) {
                displayNodes.remove(position + 1);
                count++;
            }
            node.setExpand(false);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            List<TreeNode> shown = new ArrayList<>();
            // Children come back with any subtree whose own flag is still expanded, so reopening
            // restores the layout it had before collapsing.
            for (Object child : node.getChildList()) addShown((TreeNode) child, shown);
            displayNodes.addAll(position + 1, shown);
            node.setExpand(true);
            notifyItemRangeInserted(position + 1, shown.size());
        }
        // Rebinds the clicked row so it can reflect its new expand state.
        notifyItemChanged(position);
    }

    private static void addShown(TreeNode node, List<TreeNode> out) {
        out.add(node);
        if (node.isExpand()) for (Object child : node.getChildList()) addShown((TreeNode) child, out);
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}
