/*
 * Shows a paged list of records awaiting approval, filtered by an applying unit chosen in a
 * spinner and by three text fields. initViews builds the spinner and creates an
 * ApprovePresenterImpl bound to this fragment, and initData asks the presenter for the unit list.
 * showUnits fills the spinner and runs the first search. search() copies the inputs into fields
 * that the presenter reads back through the getters, then starts a refresh. A long press on a row
 * opens an action dialog whose approve action calls checkApprove, and a successful approval
 * searches again. Every presenter callback returns early once the host activity is gone.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.approve;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import app.repair.directory.UnitAdapter;
import app.repair.approve.ApprovePresenter;
import app.repair.approve.ApprovePresenterImpl;
import app.repair.approve.ApproveView;
import app.util.ClickDebouncer;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.qualavio.adapter.QualaVioApproveAdapter;
import com.quataren.xinyong.hnxy.app.work.qualavio.approve.view.QualaVioApproveViewActivity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioApproveEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioUnitEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

/**
 * <pre>
 * desc   : 信用修复审核列表
 * </pre>
 */
public class QualaVioApproveFragment extends
        BaseRecyclerFragment<ApprovePresenter, QualaVioApproveEntity.DataBean> implements ApproveView,
        View.OnClickListener {

    /**
     * 空布局
     */
    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;
    @BindView(R.id.et_search_table)
    public EditText mEditSearchTable;
    @BindView(R.id.et_search_number)
    public EditText mEditSearchNumber;
    @BindView(R.id.et_search_person)
    public EditText mEditSearchPerson;
    @BindView(R.id.spinner_type)
    public Spinner mSpinnerType;

    /**
     * Becomes true on the first showUnits callback, even when that list is empty, so onStart
     * re-runs the search only after the first unit load has answered.
     */
    public boolean loaded = false;
    public UnitAdapter spinnerAdapter;

    /**
     * 查询条件
     */
    public String searchTable;
    /**
     * Together with searchTable, these hold the trimmed field text captured by the last search().
     * The getters return these values, so text typed since the last search is not sent.
     */
    public String searchNumber;
    public String searchPerson;

    /**
     * 申请单位
     */
    public QualaVioUnitEntity selectedUnit;

    /**
     * Created lazily by showProgress and reused for every later message.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds at most one open action dialog; showActionDialog dismisses any earlier one before it
     * builds a new one.
     */
    public AlertDialog actionDialog = null;


    public static QualaVioApproveFragment newInstance() {
        QualaVioApproveFragment fragment = new QualaVioApproveFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_credit_repair_approve_list;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new QualaVioApproveAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public void initData() {
        refreshLayout.setBottomCount(2);
        // The presenter should exist from initViews; if it is null, the user gets a toast and the
        // host activity is closed.
        if (presenter != null) {
            showProgress("正在获取...");
            presenter.loadUnits();
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            getActivity().finish();
        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // The created instance is not stored here; code below reads the inherited presenter field
        // and handles null.
        new ApprovePresenterImpl(this);
        initSpinner();
    }

    public final void initSpinner() {
        spinnerAdapter = new UnitAdapter(context, null);
        mSpinnerType.setAdapter(spinnerAdapter);
        // Both handlers are empty, so changing the unit does not search by itself; the selection
        // is read only when search(false) runs.
        mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the current inputs each time the fragment becomes visible again, but not
        // before the first unit load has answered.
        if (loaded) {
            // 刷新
            search(false);
        }
    }

    @Override
    public String getSearchName() {
        // Returns null once the fragment is detached or its activity is destroyed, so a late
        // presenter call gets no filter value.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        return searchTable;
    }

    @Override
    public String getSearchCode() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        return searchNumber;
    }

    /**
     * Returns the value captured from the et_search_person field, not a separate status input.
     */
    @Override
    public String getSearchStatus() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        return searchPerson;
    }

    @Override
    public QualaVioUnitEntity getSelectedUnit() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        return selectedUnit;
    }

    @Override
    public void showError(String message) {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        // Dismisses the spinner before any toast; an empty or null message shows no toast.
        dismissProgress();
        if (!TextUtils.isEmpty(message)) {
            BaseApplication.showToast(message);
        }
    }

    @Override
    public void showApproveSuccess() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        dismissProgress();
        BaseApplication.showToast("操作成功");
        // Reloads the list with the unit currently in the spinner so the approved row shows its
        // new state.
        search(false);
    }

    @Override
    public void showUnits(List<QualaVioUnitEntity> unitEntities) {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        loaded = true;
        dismissProgress();
        // On an empty or null list the spinner keeps its old items and no search runs.
        if (unitEntities == null || unitEntities.size() <= 0) {
            BaseApplication.showToast("获取申请单位列表失败，请重试");
            return;
        }
        if (spinnerAdapter != null) {
            spinnerAdapter.replaceData(unitEntities);
            // Selecting position 0 makes getSelectedItem return the first unit when search(false)
            // reads it just below.
            mSpinnerType.setSelection(0);
        }
        search(false);
    }

    @Override
    public void showUnitError(String message) {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        dismissProgress();
        if (!TextUtils.isEmpty(message)) {
            BaseApplication.showToast(message);
        }
    }

    @Override
    public void resetList() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        // Shows the empty-state layout, which is also clickable to search again; notifyDataChanged
        // hides it.
        if (mLinearLayoutNoMore != null) {
            mLinearLayoutNoMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyDataChanged() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        if (mLinearLayoutNoMore != null) {
            mLinearLayoutNoMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLongItemSelected(QualaVioApproveEntity.DataBean item, int position) {
        if (item == null) {
            BaseApplication.showToast("获取详细信息失败");
            return;
        }
        // Maps check_state to the dialog flags: "1" gives (true, false, false) and shows the
        // approve button; "2" gives (false, true, false) and shows the already-approved label; any
        // other value, null included, gives (false, false, true) and shows the not-submitted
        // label.
        boolean checkState = true;
        boolean alreadyCheckState = false;
        boolean notSubmitState;
        String status = item.getCheck_state();
        if ("1".equals(status)) {
            notSubmitState = false;
        } else if ("2".equals(status)) {
            notSubmitState = false;
            checkState = false;
            alreadyCheckState = true;
        } else {
            notSubmitState = true;
            checkState = false;
        }
        showActionDialog(item.getPk_id(), checkState, alreadyCheckState, notSubmitState);
    }

    @Override
    @OnClick({R.id.tv_search, R.id.tv_search_all, R.id.ll_no_more_notice, R.id.iv_refresh_type})
    public void onClick(View v) {
        // Each branch first asks ClickDebouncer, so a second tap in quick succession is ignored.
        if (v.getId() == R.id.tv_search) {
            if (ClickDebouncer.isFastClick()) {
                return;
            }// 查询
            search(false);
        } else if (v.getId() == R.id.ll_no_more_notice) {
            if (ClickDebouncer.isFastClick()) {
                return;
            }// 刷新
            search(false);
        } else if (v.getId() == R.id.tv_search_all) {
            if (ClickDebouncer.isFastClick()) {
                return;
            }// 获取全部
            // search(true) ignores the spinner and uses a unit whose pk is "0".
            search(true);
        } else if (v.getId() == R.id.iv_refresh_type) {
            if (ClickDebouncer.isFastClick()) {
                return;
            }
            // Reloads the unit list; on success showUnits resets the spinner to its first item and
            // searches again.
            if (presenter != null) {
                showProgress("正在获取...");
                presenter.loadUnits();
            } else {
                BaseApplication.showToast("网络信号不佳，请重试");
                getActivity().finish();
            }
        }
    }

    /**
     * 操作窗口
     *
     * @param pkId 记录主键
     * @param b1   是否显示审核按钮
     * @param b2   是否显示已审核
     * @param b3   是否显示未提交
     */
    public final void showActionDialog(String pkId, boolean b1, boolean b2, boolean b3) {
        // The view action is always shown. The approve action is shown only when b1 is true. The
        // two status labels are always disabled and are shown according to b2 and b3.
        View inflate = View.inflate(context, R.layout.dialog_button3_view, null);
        TextView view = inflate.findViewById(R.id.tv_view);
        TextView check = inflate.findViewById(R.id.tv_check);
        TextView already_check = inflate.findViewById(R.id.tv_already_check);
        TextView not_submit = inflate.findViewById(R.id.tv_not_submit);
        if (b1) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }
        if (b2) {
            already_check.setEnabled(false);
            already_check.setVisibility(View.VISIBLE);
        } else {
            already_check.setEnabled(false);
            already_check.setVisibility(View.GONE);
        }
        if (b3) {
            not_submit.setEnabled(false);
            not_submit.setVisibility(View.VISIBLE);
        } else {
            not_submit.setEnabled(false);
            not_submit.setVisibility(View.GONE);
        }
        view.setOnClickListener(v -> viewDetail(pkId, v));
        check.setOnClickListener(v -> approveItem(pkId, v));

        // Closes an earlier dialog first so that repeated long presses never stack dialogs.
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
        actionDialog = DialogHelper.getCustomerDialog(context, inflate, true).create();
        if (actionDialog != null) {
            actionDialog.show();
        }
    }

    private void viewDetail(String pkId, View v) {
        // 详情界面
        openViewActivity(pkId);
        // The dialog closes after the detail screen has been started.
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }

    private void approveItem(String pkId, View v) {
        // 审核
        approve(pkId);
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }


    public void showProgress(String message) {
        // The dialog is built once; later calls only replace the message and show it again.
        if (progressDialog == null) {
            progressDialog = DialogHelper.getProgressDialog(context, true);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing if showProgress has never been called.
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

    /**
     * 审核当前选中的计划
     */
    public final void approve(String pkId) {
        // Shows progress first; the result arrives through showApproveSuccess or showError, and
        // both dismiss it.
        if (presenter != null) {
            showProgress("正在审核...");
            presenter.checkApprove(pkId);
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            getActivity().finish();
        }
    }

    /**
     * 查询
     *
     * @param isAll 是否查询全部申请单位
     */
    public final void search(boolean isAll) {
        // Reads and trims all three fields before the keyboard is hidden; only when the search
        // completes do the values replace the stored ones.
        String tableName = mEditSearchTable.getText().toString().trim();
        String applyCode = mEditSearchNumber.getText().toString().trim();
        String status = mEditSearchPerson.getText().toString().trim();
        CommonUtils.hideKeyboard(mEditSearchTable);
        CommonUtils.hideKeyboard(mEditSearchNumber);
        CommonUtils.hideKeyboard(mEditSearchPerson);
        // 设置申请单位
        if (isAll) {
            // The "all units" case uses a new entity with only pkId set to "0"; its other fields
            // are left unset.
            QualaVioUnitEntity allItem = new QualaVioUnitEntity();
            allItem.setPkId("0");
            selectedUnit = allItem;
        } else {
            // This is null if the spinner has no items, for example after a failed unit load.
            selectedUnit = (QualaVioUnitEntity) mSpinnerType.getSelectedItem();
        }
        // 设置查询条件
        searchTable = tableName;
        searchNumber = applyCode;
        searchPerson = status;
        // 刷新
        refreshLayout.post(() -> refreshList());
    }

    /**
     * 主线程刷新
     */
    private void refreshList() {
        // Runs through refreshLayout.post, so it executes after the current click or callback has
        // returned. The refresh indicator turns on even when there is no presenter.
        refreshLayout.setRefreshing(true);
        if (presenter == null) {
            return;
        }
        // The presenter reads the stored filters back through the getters above.
        presenter.onRefreshing();// 刷新
    }

    public final void openViewActivity(String pkId) {
        // Opens the detail screen for the given record key.
        QualaVioApproveViewActivity.start(context, pkId);
    }
}
