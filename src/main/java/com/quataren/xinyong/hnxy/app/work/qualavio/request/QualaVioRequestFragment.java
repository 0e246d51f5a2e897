/*
 * Lists requests and lets the user filter them by unit and keyword, then edit, delete, submit or
 * cancel single entries. At startup the presenter is asked for units with no picker; showUnits
 * then adopts the first unit, and loadList starts the inherited refresh. The filter is held in
 * selectedUnit and keyword and is exposed through getCurrentUnit and getSearchText. Row actions
 * and most toolbar clicks check in the same order: debounce, then null item, then refuse while a
 * refresh runs. The filter inputs sit in an end-side drawer that is closed on stop or from
 * isReady.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.request;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.repair.directory.UnitAdapter;
import app.qualavio.request.QualaVioRequestPresenter;
import app.qualavio.request.QualaVioRequestPresenterImpl;
import app.qualavio.request.QualaVioRequestView;
import app.callback.StatusCheck;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DensityUtil;
import app.util.ProgressDialogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.android.material.appbar.AppBarLayout;
import com.quataren.xinyong.hnxy.app.work.qualavio.adapter.QualaVioRequestAdapter;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioUnitEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.request.addrequest.QualaVioAddRequestActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseActivity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.widget.CommonItemDecoration;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

/**
 * 类描述： 申请单列表[Fragment]
 */
public class QualaVioRequestFragment extends BaseRecyclerFragment<
        QualaVioRequestPresenter, QualaVioRequestEntity.DataBean>
        implements QualaVioRequestView, View.OnClickListener, StatusCheck {

    //region View
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;

    /**
     * Filter drawer opened at Gravity.END; tv_filter toggles it, while onStop and isReady only
     * close it.
     */
    @BindView(R.id.drawer_filter)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.tv_unit)
    public TextView mTextUnit;

    @BindView(R.id.et_keyword)
    public EditText mEditKeyword;
    //endregion

    //region 业务变量
    public String keyword;
    /**
     * Created with no data in initViews and filled by showUnits; the popup built by
     * createUnitPopup reads its rows from this same instance.
     */
    public UnitAdapter unitAdapter;
    /**
     * Unit that filters the list: the first returned unit at startup, the unit picked in the
     * popup, or a placeholder with pk id "0" after loadList(true). It stays null until one of
     * these runs.
     */
    public QualaVioUnitEntity selectedUnit;
    /**
     * Created on the first showUnits call with isListAll true, then reused by later calls instead
     * of being rebuilt.
     */
    public ListPopupWindow unitPopup;
    //endregion

    public static QualaVioRequestFragment newInstance() {
        return new QualaVioRequestFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_credit_repair_request_list;
    }

    /**
     * 创建条目选择器
     *
     * @return ListPopupWindow
     */
    public ListPopupWindow createUnitPopup(Context context, OnUnitSelectedListener listener) {
        // Reads the unitAdapter field, so it has to run after initViews has created that adapter;
        // the popup is modal and anchored to the unit label.
        ListPopupWindow unitPopup = new ListPopupWindow(context);
        unitPopup.setAdapter(unitAdapter);
        unitPopup.setAnchorView(mTextUnit);
        unitPopup.setModal(true);
        // The clicked row is cast from the adapter at the same position; with a null listener a
        // click does nothing and the popup stays open.
        unitPopup.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onUnitSelected(position, (QualaVioUnitEntity) unitAdapter.getItem(position));
            }
        });
        return unitPopup;
    }

    @Override
    public void initViews(View contentView) {
        super.initViews(contentView);
        // Paired with the unregister in onDestroy; without it onRequestSaved would receive no
        // events.
        EventBus.getDefault().register(this);
        // Four spacing values of 10dp and a final 0, each converted to pixels for the current
        // density.
        recyclerView.addItemDecoration(new CommonItemDecoration(
                DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F),
                DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F),
                DensityUtil.dpToPx(context, 10.0F), 0));

        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0). Any
        // upward offset disables it, except that a refresh already running is left enabled.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    if (!refreshLayout.isRefreshing()) {
                        refreshLayout.setEnabled(false);
                    }
                }
            }

        });

        // The instance is not kept here; later code reads the inherited presenter field, and each
        // caller handles a null presenter by showing a toast and calling back().
        new QualaVioRequestPresenterImpl(this);

        // The keyboard search action applies the typed keyword with the current unit; returning
        // false leaves the editor's default handling in place.
        mEditKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadList(false);
            }
            return false;
        });

        // Starts with null data; showUnits calls replaceData once units arrive.
        unitAdapter = new UnitAdapter(context, null);
    }

    @Override
    public BaseRecyclerAdapter<QualaVioRequestEntity.DataBean> createAdapter() {
        // Each row action resolves its row from the adapter by position and only then acts on that
        // row's pk id.
        return new QualaVioRequestAdapter(context, BaseRecyclerAdapter.LOAD_MORE, new QualaVioRequestAdapter.RequestActionListener<QualaVioRequestEntity.DataBean>() {
            @Override
            public void onViewDetails(int position) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                QualaVioRequestEntity.DataBean item = adapter.getItem(position);
                if (item == null) {
                    BaseApplication.showToast("获取条目详细信息失败，请尝试刷新后再试");
                    return;
                }

                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                }
            }

            @Override
            public void onEdit(int position) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // The adapter can return null for a position it no longer holds; the toast then
                // asks the user to refresh.
                QualaVioRequestEntity.DataBean item = adapter.getItem(position);
                if (item == null) {
                    BaseApplication.showToast("获取条目详细信息失败，请尝试刷新后再试");
                    return;
                }

                // Editing is refused while the list is refreshing, as are delete, submit and
                // cancel.
                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }
                //跳转编辑
                QualaVioAddRequestActivity.launch(context, item.getPk_id());
            }


            /**
             * 删除申请单
             */
            @Override
            public void onDelete(int position) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                QualaVioRequestEntity.DataBean item = adapter.getItem(position);
                if (item == null) {
                    BaseApplication.showToast("获取条目详细信息失败，请尝试刷新后再试");
                    return;
                }

                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }
                // Shows a progress dialog that onDeleteSuccess, or showError, later dismisses.
                deleteRequest(item.getPk_id());
            }

            /**
             * 提交申请
             */
            @Override
            public void onSubmit(int position) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                QualaVioRequestEntity.DataBean item = adapter.getItem(position);
                if (item == null) {
                    BaseApplication.showToast("获取条目详细信息失败，请尝试刷新后再试");
                    return;
                }

                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }
                // Submit and cancel both reach presenter.submitRequest and differ only in the flag
                // passed there.
                submitRequest(item.getPk_id());
            }

            /**
             * 取消申请
             */
            @Override
            public void onCancel(int position) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                QualaVioRequestEntity.DataBean item = adapter.getItem(position);
                if (item == null) {
                    BaseApplication.showToast("获取条目详细信息失败，请尝试刷新后再试");
                    return;
                }

                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }
                cancelRequest(item.getPk_id());
            }

            @Override
            public void onItemClick(int position, QualaVioRequestEntity.DataBean d) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (d == null) {
                    BaseApplication.showToast("获取条目详细信息失败，请尝试刷新后再试");
                    return;
                }

                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                }
            }
        });
    }

    @Override
    public void initData() {
        refreshLayout.setBottomCount(2);
        // Startup path: loadUnits(false) leads to showUnits with isListAll false, which selects
        // the first unit and loads the list. Without a presenter the fragment leaves at once.
        if (presenter != null) {
            ProgressDialogHelper.showProgress(context, "正在获取...", true);
            presenter.loadUnits(false);
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            back();
        }
    }

    @Override
    public void showUnits(List<QualaVioUnitEntity> list, boolean isListAll) {
        // Every view callback starts with this guard, since a reply can arrive after the activity
        // is destroyed or the context is gone; in that case no UI work is done.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }

        // Dismissed before the empty check, so an empty or null reply still closes the dialog
        // opened by the caller.
        ProgressDialogHelper.dismissProgress();
        if (list == null || list.size() <= 0) {
            BaseApplication.showToast("获取申请单位列表失败，请重试");
            return;
        }

        if (unitAdapter != null) {
            unitAdapter.replaceData(list);
            // isListAll is true only on the fl_select_organ path, which shows the picker; the
            // startup path passes false and picks a unit itself.
            if (isListAll) {

                // Three cases: a popup already showing is left as it is; an existing hidden popup
                // is shown again with the data just replaced; otherwise one is created below and
                // shown.
                if (unitPopup != null && unitPopup.isShowing()) {
                    return;
                }

                if (unitPopup != null && !unitPopup.isShowing()) {
                    unitPopup.show();
                    return;
                }

                unitPopup = createUnitPopup(context,
                        new OnUnitSelectedListener() {
                            @Override
                            public void onUnitSelected(int position, QualaVioUnitEntity unit) {
                                if (getActivity() == null || getActivity().isDestroyed() || context == null) {
                                    return;
                                }

                                // A null unit leaves the previous filter and label unchanged, but
                                // the popup is still dismissed.
                                if (unit != null) {
                                    mTextUnit.setText(unit.getUnitName());
                                    selectedUnit = unit;
                                    loadList(false);
                                }

                                if (unitPopup != null && unitPopup.isShowing()) {
                                    unitPopup.dismiss();
                                }
                            }
                        });

                if (unitPopup != null && !unitPopup.isShowing()) {
                    unitPopup.show();
                }
            } else {
                // Example: a reply of [A, B] with isListAll false puts A's name on the label, sets
                // selectedUnit to A and loads the list. A null first entry stops without loading
                // anything.
                QualaVioUnitEntity entity = list.get(0);
                if (entity == null) {
                    return;
                }
                mTextUnit.setText(entity.getUnitName());
                selectedUnit = entity;
                loadList(false);
            }
        }
    }

    @Override
    public void onDeleteSuccess() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }

        ProgressDialogHelper.dismissProgress();
        BaseApplication.showToast("删除成功");
        // A null message refreshes without a toast; the list reloads with the current unit and
        // keyword.
        refreshWithToast(null);
    }

    @Override
    public void onSubmitSuccess() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }

        ProgressDialogHelper.dismissProgress();
        BaseApplication.showToast("操作成功");
        refreshWithToast(null);
    }

    @Override
    public QualaVioUnitEntity getCurrentUnit() {
        // Returns null both when detached and when no unit has been chosen yet.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }

        return selectedUnit;
    }

    @Override
    public String getSearchText() {
        // Returns the keyword saved by the last loadList call, not the text currently in the
        // field.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }

        return keyword;
    }

    @Override
    public void showUnitError(String errorMessage) {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }

        ProgressDialogHelper.dismissProgress();
        if (!TextUtils.isEmpty(errorMessage)) {
            BaseApplication.showToast(errorMessage);
        }
    }

    @Override
    public void showError(String errorMessage) {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }

        ProgressDialogHelper.dismissProgress();
        if (!TextUtils.isEmpty(errorMessage)) {
            BaseApplication.showToast(errorMessage);
        }
    }

    public final void loadList(boolean viewAll) {
        // Example: input "  abc  " becomes "abc". Blank input becomes "", so after the first load
        // the keyword is never null.
        String words = mEditKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(words)) {
            words = "";
        }

        CommonUtils.hideKeyboard(mEditKeyword);

        // View-all swaps in a placeholder unit with pk id "0"; the unit label keeps showing the
        // previous name.
        if (viewAll) {
            QualaVioUnitEntity entity = new QualaVioUnitEntity();
            entity.setPkId("0");
            selectedUnit = entity;
        }
        // The keyword is only updated here, so text typed without a search or apply does not reach
        // getSearchText.
        keyword = words;
        refreshWithToast("正在更新列表，请稍后...");
    }

    public final void submitRequest(String id) {
        if (presenter != null) {
            ProgressDialogHelper.showProgress(context, "提交中...", true);
            // Flag "1" here and "0" in cancelRequest are the only difference between submitting
            // and cancelling.
            presenter.submitRequest(id, "1");
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            back();
        }

    }

    public final void cancelRequest(String id) {
        if (presenter != null) {
            ProgressDialogHelper.showProgress(context, "取消中...", true);
            presenter.submitRequest(id, "0");
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            back();
        }
    }

    public final void deleteRequest(String id) {
        if (presenter != null) {
            ProgressDialogHelper.showProgress(context, "删除中...", true);
            presenter.deleteRequest(id);
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            back();
        }

    }

    @OnClick({R.id.bt_reset, R.id.bt_save, R.id.fl_select_organ, R.id.iv_add_new, R.id.btn_search_all, R.id.tv_filter})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset clears only the text field; the saved keyword and selectedUnit remain until
            // the next load.
            case R.id.bt_reset: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                mEditKeyword.setText("");
                break;
            }
            // Drops the unit filter through loadList(true), but the typed keyword is still
            // applied.
            case R.id.btn_search_all: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }
                loadList(true);
                break;
            }
            case R.id.bt_save: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }
                loadList(false);
                break;
            }
            case R.id.fl_select_organ: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }

                if (presenter != null) {
                    ProgressDialogHelper.showProgress(context, "获取中...", true);
                    // Passing true sends the reply down the popup branch of showUnits.
                    presenter.loadUnits(true);
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    back();
                }
                break;
            }
            // Opens the add screen with an empty id, whereas onEdit passes the row's pk id.
            case R.id.iv_add_new: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                //新增
                QualaVioAddRequestActivity.launch(context, "");
                break;
            }
            // Toggles the filter drawer; unlike the other buttons it is not blocked during a
            // refresh.
            case R.id.tv_filter: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                //筛选
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                } else {
                    mDrawerLayout.openDrawer(Gravity.END, true);
                }
                break;
            }
        }
    }


    @Override
    public void onDestroy() {
        // Must mirror the register in initViews so the bus no longer holds this fragment after
        // destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // A saved request (QualaVioAddRequestActivity) reloads the list with the current filter.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestSaved(QualaVioRequestMessageEvent event) {
        refreshWithToast(null);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered on start and cleared on stop, so the activity routes back clicks to this
        // fragment only while it is started.
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setOnFragmentBackClickListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The drawer is closed on stop, so it does not stay open when the fragment is shown again.
        if (mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
            }
        }

        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setOnFragmentBackClickListener(null);
        }
    }


    @Override
    public boolean isReady() {
        // Returns true only when it has just closed an open drawer; otherwise it returns false and
        // leaves the drawer alone.
        if (mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
                return true;
            }
        }
        return false;
    }

    /**
     * 机构选择监听
     */
    public interface OnUnitSelectedListener {

        /**
         * position is the popup row that was clicked, and unit is the adapter item at that row,
         * which may be null.
         */
        void onUnitSelected(int position, QualaVioUnitEntity unit);
    }
}
