/*
 * Binds a group tree node: it shows the entity's heading text, paints the row with the entity's
 * color int, and either mirrors the node's checked state in the checkbox or hides and unchecks it,
 * depending on the flag fixed at construction. The arrow is rotated to match expansion and then
 * hidden.
 */
package com.quataren.xinyong.hnxy.widget.recycletreeview.item.first;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataren.xinyong.hnxy.widget.recycletreeview.TreeNode;
import com.quataren.xinyong.hnxy.widget.recycletreeview.TreeViewBinder;
import com.quataren.xinyong.hnxy.widget.recycletreeview.entity.first.FirstParentEntity;
import com.rjsoft.hncredit.xyhn.R;

public class FirstParentItem extends TreeViewBinder<FirstParentItem.ViewHolder> {

    private boolean mIsHideParentCheckBox;

    /**
     * Static, unlike FirstChildItem's holder, so it keeps no reference to the binder; views are
     * looked up once per inflated row.
     */
    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private ImageView ivArrow;
        private TextView tvContent;
        private CheckBox cbBox;
        private LinearLayout llRoot;

        public ViewHolder(View rootView) {
            super(rootView);
            this.llRoot = (LinearLayout) rootView.findViewById(R.id.ll_root);
            this.ivArrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
            this.tvContent = (TextView) rootView.findViewById(R.id.tv_content);
            this.cbBox = (CheckBox) rootView.findViewById(R.id.cb_select);
        }

        public CheckBox getCbBox() {
            return cbBox;
        }

        public ImageView getIvArrow() {
            return ivArrow;
        }

        public LinearLayout getLlRoot() {
            return llRoot;
        }

        public TextView getTvName() {
            return tvContent;
        }
    }

    public FirstParentItem() {

    }

    public FirstParentItem(boolean isHideParentCheckBox) {
        mIsHideParentCheckBox = isHideParentCheckBox;
    }

    @Override
    public void bindView(FirstParentItem.ViewHolder holder, int position, TreeNode node) {
        // Resetting first gives a recycled view a known angle. An expanded node turns the arrow 90
        // degrees; a collapsed one leaves it at 0.
        holder.ivArrow.setRotation(0);
        float rotation = node.isExpand() ? 90f : 0;
        holder.ivArrow.setRotation(rotation);

        final FirstParentEntity firstParentEntity = (FirstParentEntity) node.getContent();
        holder.tvContent.setText(firstParentEntity.getParentContent());
        // Used directly as a color int; an entity whose color was never set has 0, which draws a
        // transparent background.
        holder.llRoot.setBackgroundColor(firstParentEntity.getBackgroundColor());

        // A hidden box is also unchecked, so a recycled view keeps no stale check mark. The
        // no-argument constructor leaves the flag false and the box shown.
        if (mIsHideParentCheckBox) {
            holder.cbBox.setChecked(false);
            holder.cbBox.setVisibility(View.GONE);
        } else {
            holder.cbBox.setChecked(node.isChecked());
            holder.cbBox.setVisibility(View.VISIBLE);
        }

        holder.ivArrow.setVisibility(View.GONE);
    }

    @Override
    public FirstParentItem.ViewHolder provideViewHolder(View itemView) {
        return new FirstParentItem.ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_first_parent_item;
    }
}
