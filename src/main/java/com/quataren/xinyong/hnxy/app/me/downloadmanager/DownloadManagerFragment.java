/*
 * Shows the downloaded files in a searchable list whose rows open, share or delete their file. The
 * text on the bar button is the only record of mode: "编辑" means browse mode and "完成" means edit
 * mode, where taps toggle a row's selection and the bottom bar is shown. Deletes show a progress
 * dialog and then call the presenter, and showToast5 dismisses that dialog and refreshes the list.
 * Select-all disables its button and posts two tasks to refreshLayout: one shows the spinner, the
 * other sets the flags. onLoadComplete then re-enables the button and ends the refresh.
 */
package com.quataren.xinyong.hnxy.app.me.downloadmanager;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import app.download.files.DownloadPresenter;
import app.download.files.DownloadPresenterImpl;
import app.download.files.DownloadView;
import app.download.files.IndexedItemCallback;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.ProgressDialogHelper;
import app.executor.AppExecutors;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter is the DownloadPresenter created in initWidget, and rows are DownloadFileEntity items
 * held by the adapter from createAdapter.
 */
public class DownloadManagerFragment extends BaseRecyclerFragment<DownloadPresenter, DownloadFileEntity> implements DownloadView, View.OnClickListener {
    @BindView(R.id.tv_bar_title)
    public TextView mTextBarTitle;
    /**
     * Besides labelling the button, its trimmed text is compared with "完成" and "编辑" to decide the
     * mode, so any new label must match those comparisons.
     */
    @BindView(R.id.tv_bar_button)
    public TextView mTextBarButton;
    @BindView(R.id.ll_bottom_bar)
    public LinearLayout mLinearBottomBar;
    @BindView(R.id.bt_select_all)
    public Button mButtonSelectAll;
    @BindView(R.id.sv_search_view)
    public SearchView mSearchView;
    @BindView(R.id.search_src_text)
    public EditText mViewSearchEditor;

    /**
     * 下载管理器
     */
    public static DownloadManagerFragment newInstance() {
        return new DownloadManagerFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_manager;
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initWidget(View contentView) {
        super.initWidget(contentView);

        mTextBarTitle.setText("下载管理");
        mTextBarButton.setText("编辑");

        // Returning true marks the close as handled, so SearchView skips its own close action.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting a query only refreshes the list. It reads no query here, so the
                // presenter must read the text through getKeyword.
                refreshWithToast("正在更新列表，请稍后...");
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Sets the editor text to 16 dip.
        mViewSearchEditor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        // the presenter attaches itself to this view
        new DownloadPresenterImpl(this);
    }

    @Override
    public BaseRecyclerAdapter<DownloadFileEntity> createAdapter() {
        // Every row callback first applies the same guards in order: drop a tap that
        // ClickDebouncer calls fast, reject a null item, refuse while refreshing, and remove the
        // row if its file is gone. Only then does it act.
        return new DownloadManagerAdapter(context, BaseRecyclerAdapter.LOAD_MORE, new IndexedItemCallback<DownloadFileEntity>() {
            @Override
            public void onItemRemoved(int index, DownloadFileEntity item) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                if (item == null) {
                    BaseApplication.showToast("获取文件失败，请刷新后再试");
                    return;
                }

                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }

                // A file deleted outside the app is handled by dropping its stale row instead of
                // failing in open, share or delete.
                File file = item.getFile();
                if (file == null || !file.exists()) {
                    removeItemAt(index);
                    BaseApplication.showToast("文件已删除");
                    return;
                }

                // In edit mode the tap toggles the row's selection and redraws just that row;
                // otherwise it opens the file.
                if ("完成".equals(mTextBarButton.getText().toString().trim())) {
                    item.setSelect(!item.isSelect());
                    if (adapter != null) {
                        adapter.refreshItem(index);
                    }
                } else {
                    FileUtils.openFile(context, file);
                }
            }

            @Override
            public void onItemAdded(int index, DownloadFileEntity item) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                if (item == null) {
                    BaseApplication.showToast("获取文件失败，请刷新后再试");
                    return;
                }

                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }

                File file = item.getFile();
                if (file == null || !file.exists()) {
                    removeItemAt(index);
                    BaseApplication.showToast("文件已删除");
                    return;
                }

                if ("完成".equals(mTextBarButton.getText().toString().trim())) {
                    item.setSelect(!item.isSelect());
                    if (adapter != null) {
                        adapter.refreshItem(index);
                    }
                } else {
                    FileUtils.shareFile(context, file);
                }
            }

            // Deletes one file with no edit-mode check. The open progress dialog serves as the
            // busy flag, so a second delete is refused until showToast5 dismisses it.
            @Override
            public void onItemMoved(int index, DownloadFileEntity item) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                if (item == null) {
                    BaseApplication.showToast("获取文件失败，请刷新后再试");
                    return;
                }

                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }

                File file = item.getFile();
                if (file == null || !file.exists()) {
                    removeItemAt(index);
                    BaseApplication.showToast("文件已删除");
                    return;
                }

                if (ProgressDialogHelper.isProgressShowing()) {
                    BaseApplication.showToast("正在处理，请稍后...");
                    return;
                }

                // With no presenter, nothing is shown and nothing is deleted.
                if (presenter != null) {
                    ProgressDialogHelper.showProgress(context, "删除中...", true);
                    presenter.deleteFile(item);
                }
            }

            // Routes to the share path above.
            @Override
            public void onItemChanged(int index, DownloadFileEntity item) {
                onItemAdded(index, item);
            }

            // Routes to the open path above.
            @Override
            public void onItemRangeChanged(int index, DownloadFileEntity item) {
                onItemRemoved(index, item);
            }
        });
    }

    /**
     * Redraws every row so the new flags show, and re-enables the button that startSelectAll
     * disabled. Must run on the main thread, since it touches views.
     */
    private void onLoadComplete() {

        //刷新完成后恢复选中全部
        adapter.notifyDataSetChanged();
        mButtonSelectAll.setClickable(true);
        mButtonSelectAll.setEnabled(true);
        refreshLayout.onComplete();
    }

    private void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    /**
     * Only "全选" selects; any other action string clears every flag. Example: the button reads "全选"
     * → onClick passes "全选" → all true. It reads "取消选中" → onClick passes "取消选中" → all false.
     */
    private void selectAllItems(String action) {
        if (adapter != null) {
            List<DownloadFileEntity> items = adapter.getItems();
            if ("全选".equals(action)) {
                for (DownloadFileEntity entity : items) {
                    entity.setSelect(true);
                }
            } else {
                for (DownloadFileEntity entity : items) {
                    entity.setSelect(false);
                }
            }

            // Adapter notification and view updates run on the main thread after the flags are
            // set.
            AppExecutors.runOnMainThread(() -> onLoadComplete());
        }
    }

    /**
     * Gives up when detached. Otherwise it shows the message, closes the progress dialog opened by
     * the delete paths, and refreshes so removed files drop out.
     */
    @Override
    public void showToast5(String message) {
        if (this.getActivity() == null || this.getActivity().isDestroyed() || context == null) {
            // 已经被销毁的Activity中不需要弹窗
            return;
        }
        showToast(message);
        ProgressDialogHelper.dismissProgress();

        refreshWithToast("正在更新列表，请稍后...");
    }

    /**
     * Unlike showToast5, it leaves the progress dialog and the list as they are, and it skips null
     * or empty messages.
     */
    @Override
    public void showError(String message) {
        if (this.getActivity() == null || this.getActivity().isDestroyed() || context == null) {
            // 已经被销毁的Activity中不需要弹窗
            return;
        }

        if (!TextUtils.isEmpty(message)) {
            BaseApplication.showToast(message);
        }
    }

    /**
     * Any exception from removeItem, such as one from a stale index, is printed and dropped rather
     * than crashing the tap handler.
     */
    public void removeItemAt(int index) {
        if (adapter != null) {
            try {
                adapter.removeItem(index);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Returns null once the fragment is detached; otherwise the query text, which may be empty.
     */
    @Override
    public String getKeyword() {
        if (this.getActivity() == null || this.getActivity().isDestroyed() || context == null) {
            return null;
        }
        return mSearchView.getQuery().toString();
    }

    @Override
    @OnClick({R.id.iv_bar_back, R.id.tv_bar_button, R.id.bt_select_all, R.id.fl_search, R.id.bt_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bar_back:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                back();
                break;
            // Switches mode by label: "编辑" becomes "完成" with adapter mode 1 and the bottom bar
            // shown; any other label goes back to "编辑", mode 0 and a hidden bar.
            case R.id.tv_bar_button:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }

                if (adapter instanceof DownloadManagerAdapter) {
                    DownloadManagerAdapter adapter = (DownloadManagerAdapter) this.adapter;
                    if ("编辑".equals(mTextBarButton.getText().toString().trim())) {
                        mTextBarButton.setText("完成");
                        adapter.setMode(1);
                        mLinearBottomBar.setVisibility(View.VISIBLE);
                    } else {
                        mTextBarButton.setText("编辑");
                        adapter.setMode(0);
                        mLinearBottomBar.setVisibility(View.GONE);
                    }
                }
                // Whatever the adapter type, the select-all label resets to "全选" and the list
                // refreshes.
                mButtonSelectAll.setText("全选");
                refreshWithToast("正在更新列表，请稍后...");
                break;
            // Has no ClickDebouncer check; startSelectAll disables the button until onLoadComplete
            // runs.
            case R.id.bt_select_all:
                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }

                // The label flips to the opposite action, while the action passed on is the one
                // the label showed before the tap.
                String action = mButtonSelectAll.getText().toString().trim();
                if ("全选".equals(action)) {
                    mButtonSelectAll.setText("取消选中");
                } else {
                    mButtonSelectAll.setText("全选");
                    action = "取消选中";
                }

                startSelectAll(action);
                break;
            case R.id.bt_delete:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }

                // Only rows flagged in edit mode are deleted. An empty list is refused before any
                // dialog opens.
                List<DownloadFileEntity> list = getSelectedItems();
                if (list == null || list.size() <= 0) {
                    BaseApplication.showToast("请至少选择一个文件");
                    return;
                }

                if (ProgressDialogHelper.isProgressShowing()) {
                    BaseApplication.showToast("正在处理，请稍后...");
                    return;
                }

                if (presenter != null) {
                    ProgressDialogHelper.showProgress(context, "删除中...", true);
                    presenter.deleteFiles(list);
                }
                break;
            case R.id.fl_search:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                refreshWithToast("正在更新列表，请稍后...");
                // Hides the keyboard after starting the refresh.
                CommonUtils.hideKeyboard(mViewSearchEditor);
                break;
            default:
                break;
        }
    }

    /**
     * Both posts go to the same view queue, so the spinner is set before selectAllItems runs. The
     * button stays disabled until onLoadComplete, which blocks overlapping runs.
     */
    public final void startSelectAll(String action) {
        refreshLayout.post(() -> showRefreshing());
        mButtonSelectAll.setClickable(false);
        mButtonSelectAll.setEnabled(false);

        // The flags are flipped on the main thread after the refreshing state is shown. The view
        // work after it is handed back through runOnMainThread.
        refreshLayout.post(() -> selectAllItems(action));
    }

    /**
     * Builds a new list of flagged items on each call, in adapter order. It is empty, never null,
     * when nothing is selected, and it expects adapter to be set.
     */
    public final List<DownloadFileEntity> getSelectedItems() {
        List<DownloadFileEntity> list = new ArrayList<>();
        for (DownloadFileEntity entity : this.adapter.getItems()) {
            if (entity.isSelect()) {
                list.add(entity);
            }
        }
        return list;
    }

}
