/*
 * Shows credit details as an expandable tree of parent and child entries. The caller hands over
 * the data through start, which stores the list in a static field and then opens the screen.
 * initData reads that field. initView sets up the header, the back button and the RecyclerView
 * with its tree adapter. showEntities turns the entities into tree nodes through the recursive
 * addNodes. The adapter is created in initRecyclerView, so that method must run before
 * showEntities. A loading overlay is shown when a node is expanded or collapsed, and it is hidden
 * again on the next layout change of the list.
 */
package com.quataren.xinyong.hnxy.app.me.creditdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.widget.recycletreeview.TreeNode;
import com.quataren.xinyong.hnxy.widget.recycletreeview.TreeViewAdapter;
import com.quataren.xinyong.hnxy.widget.recycletreeview.TreeViewBinder;
import com.quataren.xinyong.hnxy.widget.recycletreeview.entity.first.FirstChildEntity;
import com.quataren.xinyong.hnxy.widget.recycletreeview.entity.first.FirstParentEntity;
import com.quataren.xinyong.hnxy.widget.recycletreeview.item.first.FirstChildItem;
import com.quataren.xinyong.hnxy.widget.recycletreeview.item.first.FirstParentItem;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreditInfoDetailActivity extends BaseBackNoToolBarActivity {

  @BindView(R.id.v_status_bar) public View mViewStatusBar;
  @BindView(R.id.tv_title) public TextView mTextTitle;
  @BindView(R.id.ll_loading) public LinearLayout mLinearLoading;
  @BindView(R.id.recyclerView) public RecyclerView mRecycleView;

  /**
   * Created by initRecyclerView. showEntities and the check listener both use it, so it must exist
   * before either of them runs.
   */
  public TreeViewAdapter treeAdapter;

  // 用于跳转用的静态变量
  public static List<FirstParentEntity> pendingEntities;

  public static void start(Context context, List<FirstParentEntity> data) {
    // Any list still waiting from an earlier start call is emptied before it is replaced.
    if (pendingEntities != null) {
      pendingEntities.clear();
    }
    // Only the reference is stored, so the activity later reads and clears the caller's own list
    // object.
    pendingEntities = data;
    context.startActivity(new Intent(context, CreditInfoDetailActivity.class));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_credit_info_detail;
  }

  @Override
  public void initData() {
    super.initData();
    // A null or empty list leaves nothing to show, so the screen closes right away after passing a
    // message to BaseApplication.j.
    if (pendingEntities != null && pendingEntities.size() > 0) {
      showEntities(pendingEntities);
    } else {
      BaseApplication.j("无信用详细信息");
      finish();
    }
  }

  @Override
  public void initView() {
    super.initView();
    // On older platforms the status-bar spacer is hidden. Otherwise it is sized for the status bar
    // by CommonUtils.
    if (!CommonUtils.isKitKatOrLater()) {
      mViewStatusBar.setVisibility(View.GONE);
    } else {
      CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
    }

    mTextTitle.setText("信用详细信息");

    findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

    initRecyclerView();
  }

  @Override
  public void onDestroy() {
    // This also empties the list that was passed to start, because the field holds that same
    // list.
    if (pendingEntities != null) {
      pendingEntities.clear();
      pendingEntities = null;
    }
    super.onDestroy();
  }

  private void onBackClick(View view) {
    finish();
  }

  public final void initRecyclerView() {
    mRecycleView.setLayoutManager(new LinearLayoutManager(this));
    treeAdapter = new TreeViewAdapter(null, Arrays.asList(new TreeViewBinder[]{
        new FirstParentItem(true),
        new FirstChildItem(true)
    }));

    treeAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
      @Override
      public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder holder) {
        // Only nodes with children expand or collapse. Leaf clicks do nothing here.
        boolean toggleCollapse = !treeNode.isLeaf();
        if (toggleCollapse) {
          // The overlay stays visible until onLayoutChange hides it after the list lays out again.
          mLinearLoading.setVisibility(View.VISIBLE);
          // The flag passed on is the opposite of the node's current expanded state.
          onToggle(!treeNode.isExpand(), holder);
        }
        return false;
      }

      @Override
      public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
        // The cast assumes the holder belongs to a parent row. onClick only calls this method for
        // nodes that are not leaves.
        FirstParentItem.ViewHolder dirViewHolder = (FirstParentItem.ViewHolder) holder;
        ImageView ivArrow = dirViewHolder.getIvArrow();
        // The arrow turns 90 degrees clockwise when a node expands and turns back 90 degrees when
        // it collapses. It is rotated by that amount from its current angle, not set to a fixed
        // angle.
        float rotateDegree = isExpand ? 90f : -90f;
        ivArrow.animate().rotationBy(rotateDegree).start();
      }

      @Override
      public void onCheck(TreeNode treeNode, boolean isCheck) {
        // Check changes are passed on to the adapter, which applies them to the node.
        getAdapter(CreditInfoDetailActivity.this).setMultipleCheck(treeNode, isCheck);
      }
    });
    mRecycleView.setAdapter(treeAdapter);
    // Any layout pass of the list, including the one after an expand or collapse, hides the
    // loading overlay.
    mRecycleView.addOnLayoutChangeListener(this::onLayoutChange);
  }

  /**
   * 当 RecycleView 加载完毕后隐藏 Loading 遮罩层
   */
  private void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    mLinearLoading.setVisibility(View.GONE);
  }

  public static TreeViewAdapter getAdapter(CreditInfoDetailActivity acty) {
    return acty.treeAdapter;
  }

  /**
   * Builds the tree recursively. The top-level call passes a flat list and no parent, so each
   * top-level entity becomes a root node. The nested calls pass no list and a parent node, so
   * nested entities are only attached as children. For example, A with nested parent B and
   * children c1 and c2 gives nodes = [A], and A's children are B, c1 and c2 in that order. Nested
   * parents come first because the recursion runs before the loop over child entities.
   */
  public final void addNodes(List<TreeNode> nodes, TreeNode<FirstParentEntity> parentNode, List<FirstParentEntity> parentDatas) {
    for (int i = 0; i < parentDatas.size(); i++) {
      FirstParentEntity currentParentData = parentDatas.get(i);
      TreeNode currentParent = new TreeNode<>(currentParentData);
      if (nodes != null) nodes.add(currentParent);
      if (parentNode != null) parentNode.addChild(currentParent);

      if (currentParentData.getParentEntities() != null && currentParentData.getParentEntities().size() > 0) {
        addNodes(null, currentParent, currentParentData.getParentEntities());
      }

      if (currentParentData.getChildEntities() != null && currentParentData.getChildEntities().size() > 0) {
        for (int j = 0; j < currentParentData.getChildEntities().size(); j++) {
          FirstChildEntity firstChildEntity = currentParentData.getChildEntities().get(j);
          currentParent.addChild(new TreeNode<>(firstChildEntity));
        }
      }
    }
  }

  public void showEntities(List<FirstParentEntity> entities) {
    // A null list is treated as empty, so the adapter is refreshed with no nodes.
    if (entities == null) {
      entities = new ArrayList<>();
    }
    ArrayList<TreeNode> nodes = new ArrayList<>();
    addNodes(nodes, null, entities);
    treeAdapter.refreshExpand(nodes);
  }
}
