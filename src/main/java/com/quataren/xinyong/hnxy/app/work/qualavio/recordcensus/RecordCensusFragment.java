/*
 * Lists per-unit record statistics behind a filter bar of start date, end date and unit type. The
 * date pickers and the spinner only change the visible controls; applyFilter copies them into
 * startDate, endDate and unitLevel and triggers a refresh through the presenter. The
 * RepairCensusView getters getStatus, getType and getKeyword then hand those committed values out.
 * List results toggle a no-more notice through clearList and notifyDataChanged, and a long press
 * on a unit row opens its detail list. The getters and list callbacks first check that the
 * activity and context are still alive.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.recordcensus;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.work.qualavio.census.RepairCensusPresenter;
import app.work.qualavio.census.RepairCensusPresenterImpl;
import app.work.qualavio.census.RepairCensusView;
import app.util.ClickDebouncer;

import com.quataren.xinyong.hnxy.app.work.qualavio.adapter.QualaVioRecordCensusAdapter;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRecordCensusEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.recordcensus.detaillist.DetailListActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.rjsoft.hncredit.xyhn.R;

import java.text.SimpleDateFormat;

/**
 * 记录统计界面
 */
public class RecordCensusFragment extends BaseRecyclerFragment<RepairCensusPresenter, QualaVioRecordCensusEntity.DataBean> implements RepairCensusView, View.OnClickListener {
    /**
     * Notice made visible by clearList and hidden by notifyDataChanged; tapping it reapplies the
     * filter.
     */
    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;
    @BindView(R.id.tv_start_time)
    public TextView mTextStartTime;
    @BindView(R.id.tv_end_time)
    public TextView mTextEndTime;
    /**
     * Its first entry acts as a placeholder hint; see setupSpinner.
     */
    @BindView(R.id.spinner_type)
    public Spinner  mSpinnerType;

    /**
     * Held so showTimePicker can refuse to open a second dialog while this one is visible.
     */
    public TimePickerDialog datePicker;
    /**
     * Filter values committed by applyFilter; they stay empty until a search, and the reset button
     * does not clear them.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Code "1" to "4" for the chosen unit type, or empty for the placeholder entry.
     */
    public String unitLevel = "";

    /**
     * Pattern used to write picked dates into the two time fields, so applyFilter reads yyyy-MM-dd
     * text.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Turns on the refresh indicator, then asks the presenter to reload; returns early if no
     * presenter has been attached.
     */
    private void refresh() {
        refreshLayout.setRefreshing(true);
        if (presenter == null) {
            return;
        }
        presenter.onRefreshing();
    }

    public static RecordCensusFragment newInstance() {
        RecordCensusFragment fragment = new RecordCensusFragment();
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        this.refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // The presenter instance is not stored here; refresh later reads the inherited presenter
        // field and does nothing if it is still null.
        new RepairCensusPresenterImpl(this);
        setupSpinner();
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new QualaVioRecordCensusAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public String getStatus() {
        // Returns the committed start date, or null when the activity is gone or destroyed or
        // context is null; an empty string means no start date was set.
        return (getActivity() == null || getActivity().isDestroyed() || context == null) ? null : startDate;
    }

    @Override
    public void showError(String errorMessage) {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) return;
        // Empty messages are dropped; others are passed to BaseApplication.j.
        if (!TextUtils.isEmpty(errorMessage)) BaseApplication.j(errorMessage);
    }

    @Override
    public void clearList() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) return;
        // The null check covers calls that arrive after the view binding has cleared this field.
        if (mLinearLayoutNoMore != null) mLinearLayoutNoMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyDataChanged() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) return;
        if (mLinearLayoutNoMore != null) mLinearLayoutNoMore.setVisibility(View.GONE);
    }

    @Override
    public String getKeyword() {
        // Supplies unitLevel, for example "2" after a search with 省辖市 selected, or empty when no
        // type was chosen.
        return (getActivity() == null || getActivity().isDestroyed() || context == null) ? null : unitLevel;
    }

    @Override
    public String getType() {
        // Supplies the committed end date under the name getType, with the same null rule as
        // getStatus.
        return (getActivity() == null || getActivity().isDestroyed() || context == null) ? null : endDate;
    }

    /**
     * 设置类型下拉菜单
     */
    public final void setupSpinner() {
        // Entries come from work_census_unit_types; applyFilter maps their text to unit codes, so
        // renaming entries there changes the filter.
        String[] allTypes = getResources().getStringArray(R.array.work_census_unit_types);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, allTypes) {
            @Override
            public int getCount() {
                // Reports every entry, including the placeholder at index 0.
                return super.getCount();
            }

            @Override
            @NonNull
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Index 0 is drawn as an empty field with its text as the hint, so it reads as a
                // prompt rather than a value; the dropdown list uses its own layout and still
                // shows it as plain text.
                if (position == 0) {
                    ((TextView) view.findViewById(android.R.id.text1)).setText("");
                    ((TextView) view.findViewById(android.R.id.text1)).setHint(getItem(0));
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mSpinnerType.setAdapter(adapter);
        mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Restyles the closed spinner's view on each selection so the chosen text is
                // centred, 14dip and in the main text colour.
                TextView textView = (TextView)view;
                textView.setTextColor(getResources().getColor(R.color.main_text_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setGravity(Gravity.CENTER);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Starts on the placeholder, which applyFilter treats as no unit type.
        mSpinnerType.setSelection(0);
    }

    @Override
    public void onLongItemSelected(QualaVioRecordCensusEntity.DataBean item, int position) {
        // A null row stops here with a message instead of opening details.
        if (item == null) {
            BaseApplication.j("获取详细信息失败");
            return;
        }

        // The row whose unit name is 合计 is skipped and opens nothing.
        if ("合计".equals(item.getApply_unit_name())) {
            return;
        }

        // Opens the detail list keyed by the row's apply_unit_id.
        DetailListActivity.startDetailList(context, item.getApply_unit_id());
    }

    /**
     * 显示时间选择器
     */
    public final void showTimePicker(final String title, final boolean isStart) {
        // Guards against stacking dialogs when a field is tapped while a picker is still open.
        if (datePicker != null && datePicker.isVisible()) return;
        long now = System.currentTimeMillis();
        // The picker works in year-month-day mode starting at the current time, between a fixed
        // lower bound and a fixed span beyond now.
        datePicker = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Only the matching TextView is written; the committed filter values
                        // change only when applyFilter runs.
                        if (isStart) {
                            mTextStartTime.setText(dateFormat.format(millseconds));
                        } else {
                            mTextEndTime.setText(dateFormat.format(millseconds));
                        }
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId(title)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(28800000L)
                .setMaxMillseconds(now + 315619200000L)
                .setCurrentMillseconds(now)
                .setThemeColor(getResources().getColor(R.color.main_blue))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.main_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
        // Shown through the fragment manager under the tag "time".
        datePicker.show(getFragmentManager(), "time");
    }

    /**
     * 应用查询
     */
    public final void applyFilter() {
        String time_start = mTextStartTime.getText().toString().trim();
        String time_end = mTextEndTime.getText().toString().trim();
        // The selected entry's text, which decides unitLevel below.
        String type = (String) mSpinnerType.getSelectedItem();

        // Maps the selection text to a code: 省直单位 to 1, 省辖市 to 2, 省辖县 to 3, 驻豫单位 to 4; the
        // placeholder or any other text gives an empty code.
        if ("省直单位".equals(type)) {
            unitLevel = "1";
        } else if ("省辖市".equals(type)) {
            unitLevel = "2";
        } else if ("省辖县".equals(type)) {
            unitLevel = "3";
        } else if ("驻豫单位".equals(type)) {
            unitLevel = "4";
        } else {
            unitLevel = "";
        }

        // The text was trimmed above, so a whitespace-only field also becomes an empty string.
        if (TextUtils.isEmpty(time_start)) {
            startDate = "";
        } else {
            startDate = time_start;
        }
        if (TextUtils.isEmpty(time_end)) {
            endDate = "";
        } else {
            endDate = time_end;
        }

        // Posted to the refresh layout's queue, so refresh runs after this click handler returns.
        refreshLayout.post(() -> refresh());
    }

    @OnClick({R.id.ll_no_more_notice,
            R.id.tv_start_time,
            R.id.tv_end_time,
            R.id.tv_reset,
            R.id.tv_search})
    @Override
    public void onClick(View v) {
        // Each branch checks ClickDebouncer.isFastClick on top of the debouncing listener
        // installed by the view binding, and returns early on a rapid repeat.
        switch (v.getId()) {
            // Tapping the no-more notice reruns the current filter.
            case R.id.ll_no_more_notice:
                if (ClickDebouncer.isFastClick())
                    return;
                applyFilter();
                break;
            case R.id.tv_start_time:
                if (ClickDebouncer.isFastClick())
                    return;
                showTimePicker("开始时间", true);
                break;
            case R.id.tv_end_time:
                if (ClickDebouncer.isFastClick())
                    return;
                showTimePicker("结束时间", false);
                break;
            case R.id.tv_reset:
                if (ClickDebouncer.isFastClick())
                    return;
                // Reset clears only the controls; startDate, endDate and unitLevel keep their last
                // values, and the list is not reloaded until the next search.
                mTextStartTime.setText("");
                mTextEndTime.setText("");
                mSpinnerType.setSelection(0);
                break;
            case R.id.tv_search:
                if (ClickDebouncer.isFastClick())
                    return;
                applyFilter();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_census_list;
    }
}
