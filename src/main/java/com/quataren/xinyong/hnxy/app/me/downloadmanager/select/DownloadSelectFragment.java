/*
 * Lets the user pick downloaded files of one type, holding the selection in each entity's select
 * flag. The type goes through the arguments bundle into fileType. It is served to
 * SuffixDownloadPresenterImpl through getFileSuffix, and showMessage is the presenter's route to
 * toasts. A tap toggles a row, a long press opens the file, and the bar button runs select-all
 * through toggleSelectAll, applySelectAll and onLoadFinished, all posted to refreshLayout. The
 * confirm button passes the selected entities to the static selectCallback and goes back;
 * onDestroy clears that callback.
 */
package com.quataren.xinyong.hnxy.app.me.downloadmanager.select;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.download.files.suffix.SuffixDownloadPresenterImpl;
import app.download.files.suffix.SuffixDownloadView;
import app.executor.AppExecutors;
import app.util.ClickDebouncer;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.quataren.xinyong.hnxy.app.me.downloadmanager.DownloadFileEntity;
import com.quataren.xinyong.hnxy.app.me.downloadmanager.DownloadManagerActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 内部文件选择器
 */
public class DownloadSelectFragment extends BaseRecyclerFragment
    implements SuffixDownloadView, View.OnClickListener {

  @BindView(R.id.tv_bar_title) public TextView mTextBarTitle;
  @BindView(R.id.tv_bar_button) public TextView mTextBarButton;

  /**
   * Static, so it is shared by every instance and must be set before confirm is pressed. onDestroy
   * clears it, so each new selection needs it set again.
   */
  public static SelectCallback selectCallback;

  public interface SelectCallback{
    void onEntitiesSelected(List<DownloadFileEntity> entities);
  }

  /**
   * Stays null when the arguments lack EXTRA_FILE_TYPE.
   */
  public String fileType;

  /**
   * 获取实例
   */
  public static DownloadSelectFragment newInstance(String fileType) {
    DownloadSelectFragment fragment = new DownloadSelectFragment();
    Bundle bundle = new Bundle();
    bundle.putString(DownloadManagerActivity.EXTRA_FILE_TYPE, fileType);
    // The file type travels in the arguments bundle under EXTRA_FILE_TYPE and is read back in
    // initArguments.
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void initArguments(Bundle bundle) {
    if (bundle != null) {
      fileType = bundle.getString(DownloadManagerActivity.EXTRA_FILE_TYPE);
    }
  }

  @Override public void initData() {
    super.initData();
    refreshLayout.setBottomCount(2);
  }

  @Override public void initViews(View view) {
    super.initViews(view);
    mTextBarTitle.setText("内部文件选择器");
    mTextBarButton.setText("全选");
    // The presenter gets this fragment as its SuffixDownloadView; no reference to it is kept here.
    new SuffixDownloadPresenterImpl(this);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_select_manager;
  }

  @Override public BaseRecyclerAdapter<DownloadFileEntity> createAdapter() {
    return new DownloadSelectAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
  }

  @Override public String getFileSuffix() {
    // Returns null once the activity is gone or destroyed, so a late call gets no suffix.
    if (getActivity() == null || getActivity().isDestroyed() || context == null) {
      return null;
    }
    return this.fileType;
  }

  @Override public void showMessage(String message) {
    if (message == null || getActivity() == null || getActivity().isDestroyed() || context == null) {
      return;
    }
    // Null was filtered above; this also skips empty text so no blank toast appears.
    if (!TextUtils.isEmpty(message)) {
      BaseApplication.showToast(message);
    }
  }

  /**
   * 全选或取消全选
   * @param message 操作类型
   */
  private void applySelectAll(String message) {
    // Runs on the main thread, posted from toggleSelectAll. Only the text "全选" selects; any other
    // text clears every flag.
    if (adapter != null) {
      List<DownloadFileEntity> items = adapter.getItems();
      if ("全选".equals(message)) {
        for (DownloadFileEntity entity : items) {
          entity.setSelect(true);
        }
      } else {
        for (DownloadFileEntity entity : items) {
          entity.setSelect(false);
        }
      }
      // The list refresh and button re-enable run on the main thread after the flags are set.
      AppExecutors.runOnMainThread(() -> DownloadSelectFragment.this.onLoadFinished());
    }
  }

  /**
   * 获取选中列表
   * @return List
   */
  public final List<DownloadFileEntity> getSelectedEntities(){
    // The result holds the adapter's own entity objects and is empty when nothing is selected.
    List<DownloadFileEntity> result = new ArrayList<>();
    List<DownloadFileEntity> items = this.adapter.getItems();
    for (DownloadFileEntity entity : items) {
      if (entity.isSelect()) {
        result.add(entity);
      }
    }
    return result;
  }

  @Override public void onItemSelected(Object item, int position) {
    onItemToggle((DownloadFileEntity) item, position);
  }

  @Override public void onLongItemSelected(Object item, int position) {
    onItemOpen((DownloadFileEntity) item, position);
  }

  public void onItemToggle(DownloadFileEntity entity, int position) {
    // The debounce check comes first, so a fast repeat is dropped before any toast.
    if (ClickDebouncer.isFastClick()) {
      return;
    }
    if (entity == null) {
      BaseApplication.showToast("获取文件失败，请刷新后再试");
      return;
    }
    // Blocks taps while the list refreshes, including the select-all pass that shows the spinner.
    if (refreshLayout.isRefreshing()) {
      BaseApplication.showToast("正在更新列表，请稍后...");
      return;
    }
    File file = entity.getFile();
    if (file != null && file.exists()) {
      // refreshItem redraws just this row so its checkbox matches the flipped flag.
      entity.setSelect(!entity.isSelect());
      if (adapter != null) {
        adapter.refreshItem(position);
      }
    } else {
      // A file deleted since listing is dropped from the list instead of being toggled or opened.
      DownloadSelectFragment.this.removeItem(position);
      BaseApplication.showToast("文件已删除");
    }
  }

  public void onItemOpen(DownloadFileEntity entity, int position) {
    if (ClickDebouncer.isFastClick()) {
      return;
    }
    if (entity == null) {
      BaseApplication.showToast("获取文件失败，请刷新后再试");
      return;
    }
    if (refreshLayout.isRefreshing()) {
      BaseApplication.showToast("正在更新列表，请稍后...");
      return;
    }
    File file = entity.getFile();
    if (file != null && file.exists()) {
      FileUtils.openFile(context, file);
    } else {
      DownloadSelectFragment.this.removeItem(position);
      BaseApplication.showToast("文件已删除");
    }
  }

  @OnClick({R.id.iv_bar_back, R.id.tv_bar_button, R.id.bt_select_ok}) @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_bar_back:
        if (ClickDebouncer.isFastClick()) {
          return;
        }
        back();
        break;

      case R.id.bt_select_ok:
        if (ClickDebouncer.isFastClick()) {
          return;
        }
        if (refreshLayout.isRefreshing()) {
          BaseApplication.showToast("正在更新列表，请稍后...");
          return;
        }
        List<DownloadFileEntity> result = getSelectedEntities();
        if (selectCallback != null) {
          selectCallback.onEntitiesSelected(result);
        }
        back();
        break;

      case R.id.tv_bar_button:
        if (refreshLayout.isRefreshing()) {
          BaseApplication.showToast("正在更新列表，请稍后...");
          return;
        }
        // Example: with the text "全选", the button becomes "取消" and passes "全选", so all rows are
        // selected. With "取消", it becomes "全选" and passes "取消选中", which clears every flag.
        String barButton = this.mTextBarButton.getText().toString().trim();
        if ("全选".equals(barButton)) {
          this.mTextBarButton.setText("取消");
        } else {
          this.mTextBarButton.setText("全选");
          barButton = "取消选中";
        }
        DownloadSelectFragment.this.toggleSelectAll(barButton);
        break;

      default:
        break;
    }
  }

  @Override public void onDestroy() {
    if (selectCallback != null) {
      selectCallback = null;
    }
    super.onDestroy();
  }

  /**
   * 移除指定位置的元素
   */
  public void removeItem(int index) {
    if (adapter != null) {
      // An exception from the adapter, such as one from a stale index, is printed and swallowed.
      try {
        adapter.removeItem(index);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 全选或取消全选所有的文件
   */
  public final void toggleSelectAll(String message) {
    // Order matters: the spinner shows, the button locks, then the flags are flipped on the main
    // thread. onLoadFinished undoes the lock.
    refreshLayout.post(() -> DownloadSelectFragment.this.showRefreshing());
    mTextBarButton.setClickable(false);
    mTextBarButton.setEnabled(false);
    // Posted after the spinner post, so the flags change only once the spinner is showing.
    refreshLayout.post(() -> DownloadSelectFragment.this.applySelectAll(message));
  }

  private void onLoadFinished() {
    // Every flag may have changed, so all rows are redrawn rather than one.
    adapter.notifyDataSetChanged();
    mTextBarButton.setClickable(true);
    mTextBarButton.setEnabled(true);
    refreshLayout.onComplete();
  }

  private void showRefreshing() {
    refreshLayout.setRefreshing(true);
  }
}
