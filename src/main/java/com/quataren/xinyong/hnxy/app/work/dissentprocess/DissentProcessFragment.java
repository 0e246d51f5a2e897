/*
 * Shows a refreshable list of dissent-process records, filtered by an applicant unit, a state and
 * a keyword, and opens a detail screen to view or process a record. initViews builds the presenter
 * and both spinners. initData then asks the presenter for units, and showUnits fills the unit
 * spinner and runs the first search. search copies the state code, unit and keyword into fields,
 * and the presenter reads them back through getKeyword, getSelectedUnit and getSearchText when
 * reloadList calls onRefreshing. showItemActions opens a dialog offering view and, for records not
 * yet handled, process.
 */
package com.quataren.xinyong.hnxy.app.work.dissentprocess;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import app.renritia.unitpicker.UnitPickerAdapter;
import app.renritia.process.ProcessPresenter;
import app.renritia.process.ProcessView;
import app.renritia.process.ProcessPresenterImpl;
import app.util.ClickDebouncer;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaUnitEntity;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.DissentProcessEntity;
import com.quataren.xinyong.hnxy.app.work.dissentprocess.adapter.DissentProcessAdapter;
import com.quataren.xinyong.hnxy.app.work.dissentprocess.detail.DissentProcessDetailActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 异议处理列表
 */
public class DissentProcessFragment extends BaseRecyclerFragment<ProcessPresenter, DissentProcessEntity.DataBean>
        implements ProcessView, View.OnClickListener {

    /**
     * Made visible by clearList and hidden again by notifyDataChanged; tapping it runs search
     * again, so it doubles as a retry control.
     */
    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;
    @BindView(R.id.et_search_view)
    public EditText mEditSearchView;
    @BindView(R.id.spinner_type)
    public Spinner mSpinnerType;
    @BindView(R.id.spinner_state_type)
    public Spinner mSpinnerStateType;

    /**
     * Same adapter instance that initSpinners sets on mSpinnerType; showUnits refills it with
     * loaded units.
     */
    public UnitPickerAdapter unitTypeAdapter;
    /**
     * Copied from the unit spinner at each search, so a spinner change reaches the presenter only
     * after the next search.
     */
    public RenriTiaUnitEntity selectedUnit;
    //状态类型
    public String stateType;

    /**
     * Trimmed text of the search box at the last search; an input of only spaces becomes an empty
     * string.
     */
    public String searchKeyword;

    /**
     * Created lazily by showProgress and reused afterwards, so this class keeps at most one
     * progress dialog.
     */
    public ProgressDialog progressDialog;

    /**
     * Becomes true on the first units response, even an empty one; from then on onStart runs
     * search each time the fragment starts.
     */
    public boolean dataLoaded = false;
    /**
     * Kept so showActionDialog can dismiss a previous dialog before it shows the next one.
     */
    public AlertDialog actionDialog = null;

    public static DissentProcessFragment newInstance() {
        return new DissentProcessFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dissent_process_list;
    }

    @Override
    public String getKeyword() {
        // Returns the state code chosen at the last search, such as "0" or "-1", not the typed
        // text; returns null once the activity is missing or destroyed.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        return stateType;
    }

    @Override
    public void initData() {
        refreshLayout.setBottomCount(2);
        //初始化数据
        if (presenter != null) {
            // Units are loaded first because the first list search is started from showUnits.
            showProgress("正在获取...");
            presenter.loadUnits();
        } else {
            // Without a presenter nothing can be loaded, so a message is shown and the hosting
            // activity is closed.
            BaseApplication.j("网络信号不佳，请重试");
            getActivity().finish();
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The created instance is not stored here; the presenter field used elsewhere is
        // inherited.
        new ProcessPresenterImpl(this);

        initSpinners();
        // Only the keyboard's search action starts a search. Returning false leaves the editor's
        // default handling of the action in place.
        mEditSearchView.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new DissentProcessAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public void showLoadMoreError(String error) {
        // Each presenter callback in this class returns early when the activity is missing or
        // destroyed or context is null, so nothing is shown on a dead screen.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        if (!TextUtils.isEmpty(error)) {
            BaseApplication.j(error);
        }
    }

    @Override
    public void clearList() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        if (mLinearLayoutNoMore != null) {
            // Only reveals the notice view; the adapter's data is not touched here.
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
    public RenriTiaUnitEntity getSelectedUnit() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        return selectedUnit;
    }

    @Override
    public String getSearchText() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        return searchKeyword;
    }

    public void dismissProgress() {
        // Safe to call before any progress dialog has been created.
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

    @Override
    public void showError(String error) {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        // The progress dialog is closed before the message so a failed load does not leave it on
        // screen.
        dismissProgress();
        if (!TextUtils.isEmpty(error)) {
            BaseApplication.j(error);
        }
    }

    /**
     * 初始化下拉列表
     */
    public final void initSpinners() {
        // Labels come from the string array; the getCount override only delegates to the parent.
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.work_dissent_process_states)) {
            @Override
            public int getCount() {
                return super.getCount();
            }

            @Override
            @NonNull
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // In the closed spinner, entry 0 appears as grey hint text instead of a selected
                // value, so the first array entry works as the prompt.
                if (position == 0) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(0));
                }
                return v;
            }
        };
        stateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mSpinnerStateType.setAdapter(stateAdapter);
        mSpinnerStateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Restyles the selected view on every selection; the cast relies on
                // simple_spinner_item being a TextView.
                TextView tv = (TextView) view;//设置字体颜色
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv.setGravity(Gravity.CENTER);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Starts at entry 0, the hint entry.
        mSpinnerStateType.setSelection(0);

        // Created with no units; showUnits fills it later. The empty listener means a new unit
        // takes effect only at the next search.
        UnitPickerAdapter adapter = new UnitPickerAdapter(context, null);
        mSpinnerType.setAdapter(unitTypeAdapter = adapter);
        mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 搜索动作
     *
     * @param v        Editor
     * @param actionId ActionId
     * @param event    Event
     * @return boolean
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Any other action id, for example a plain done or enter action, does nothing here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        return false;
    }

    @Override
    public void showUnits(List<RenriTiaUnitEntity> units) {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        // Set before the empty check, so even a failed unit load turns on the refresh in onStart.
        dataLoaded = true;
        dismissProgress();
        if (units == null || units.size() <= 0) {
            BaseApplication.j("获取申请单位列表失败，请重试");
            return;
        }
        if (unitTypeAdapter != null) {
            unitTypeAdapter.replaceUnits(units);
            // After a refill the selection moves to entry 1, and the search below uses that unit.
            mSpinnerType.setSelection(1);
        }
        search();
    }

    /**
     * 按钮点击动作
     *
     * @param v View
     */
    @OnClick({R.id.tv_search, R.id.iv_refresh_type, R.id.ll_no_more_notice})
    @Override
    public void onClick(View v) {
        // Each of the three clickable views is passed through ClickDebouncer, and a tap inside its
        // fast-click window is dropped.
        switch (v.getId()) {
            case R.id.tv_search: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                search();
                break;
            }
            case R.id.ll_no_more_notice: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                search();
                break;
            }
            // Reloads the unit list; the response returns through showUnits, which runs another
            // search.
            case R.id.iv_refresh_type: {
                //刷新申请单位
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (presenter != null) {
                    showProgress("正在获取...");
                    presenter.loadUnits();
                } else {
                    BaseApplication.j("网络信号不佳，请重试");
                    getActivity().finish();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts again once units are known, for example on return
        // from the detail screen.
        if (dataLoaded) {
            search();
        }
    }

    @Override
    public void showItemActions(DissentProcessEntity.DataBean dataBean, int position) {
        if (dataBean == null) {
            BaseApplication.j("获取详细信息失败");
            return;
        }
        // The record id, not the list position, is what gets passed on as "position" to the dialog
        // and detail screens.
        int id = dataBean.getId();
        String state = dataBean.getAcceptance_state();
        boolean processEnabled = false;
        // Processing is offered only when the acceptance state is empty or "0"; for example, state
        // "2" gives a dialog with only the view button.
        if (TextUtils.isEmpty(state) || "0".equals(state)) {
            processEnabled = true;
        }
        List<String> actions = new ArrayList<>();
        actions.add("查看");
        if (processEnabled) {
            actions.add("处理");
        }
        showActionDialog(id, true, processEnabled);
    }

    /**
     * 显示操作框
     *
     * @param position 记录ID
     * @param viewBtn  查看
     */
    public final void showActionDialog(int position, boolean viewBtn, boolean processBtn) {
        // The view button is enabled or disabled by viewBtn, while the process button is removed
        // from the layout when processBtn is false.
        View buttonView = View.inflate(context, R.layout.dialog_button4_view, null);
        TextView btnView = buttonView.findViewById(R.id.tv_view);
        TextView btnNegotiate = buttonView.findViewById(R.id.tv_process);

        if (viewBtn) {
            btnView.setEnabled(true);
        } else {
            btnView.setEnabled(false);
        }

        if (processBtn) {
            btnNegotiate.setVisibility(View.VISIBLE);
        } else {
            btnNegotiate.setVisibility(View.GONE);
        }

        // Both handlers capture the record id that was passed in as position.
        btnView.setOnClickListener(v -> onViewDetailClick(position, v));
        btnNegotiate.setOnClickListener(v -> onProcessClick(position, v));
        // Dismisses any earlier dialog first, so at most one action dialog is open at a time.
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
        actionDialog = DialogHelper.getCustomerDialog(context, buttonView, true).create();
        if (actionDialog != null) {
            actionDialog.show();
        }
    }

    /**
     * 查看详情
     *
     * @param position 记录ID
     * @param v        View
     */
    private void onViewDetailClick(int position, View v) {
        // The detail screen opens before the dialog closes. The field still holds the closed
        // dialog until the next showActionDialog replaces it.
        openDetail(position);
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }

    /**
     * 处理
     *
     * @param position 记录ID
     * @param v        View
     */
    private void onProcessClick(int position, View v) {
        openProcessDetail(position);
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }

    public void showProgress(String msg) {
        // One dialog is reused and only its message changes between calls.
        if (progressDialog == null) {
            progressDialog = DialogHelper.getProgressDialog(context, true);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * 打开申请处理界面
     *
     * @param position 记录ID
     */
    public final void openProcessDetail(int position) {
        // Flag 1 opens the detail screen in process mode; openDetail passes 0 for view-only.
        DissentProcessDetailActivity.start(context, position, 1);
    }

    /**
     * 查询
     */
    public final void search() {
        // Trimmed so that surrounding spaces never reach the query.
        String keyword = mEditSearchView.getText().toString().trim();
        CommonUtils.hideKeyboard(mEditSearchView);
        // Maps the selected label to a state code: the four known labels give "4", "0", "1" and
        // "2", and any other label gives "-1".
        String stateTypeString = (String) mSpinnerStateType.getSelectedItem();
        if ("数据变更完成".equals(stateTypeString)) {
            stateType = "4";
        } else if ("待核实".equals(stateTypeString)) {
            stateType = "0";
        } else if ("同意变更".equals(stateTypeString)) {
            stateType = "1";
        } else if ("不变更".equals(stateTypeString)) {
            stateType = "2";
        } else {
            stateType = "-1";
        }
        // The cast relies on the unit adapter holding RenriTiaUnitEntity items.
        selectedUnit = (RenriTiaUnitEntity) mSpinnerType.getSelectedItem();
        searchKeyword = keyword;
        // Posting runs the reload on a later turn of the UI message loop, after the current click
        // or callback has finished.
        refreshLayout.post(this::reloadList);
    }

    private void reloadList() {
        // The refresh indicator is shown first; onRefreshing then makes the presenter read the
        // fields set by search.
        refreshLayout.setRefreshing(true);
        if (presenter == null) {
            return;
        }
        presenter.onRefreshing();
    }

    /**
     * 打开申请查看界面
     *
     * @param position 记录ID
     */
    public final void openDetail(int position) {
        // Flag 0 opens the same detail screen in view mode.
        DissentProcessDetailActivity.start(context, position, 0);
    }
}
