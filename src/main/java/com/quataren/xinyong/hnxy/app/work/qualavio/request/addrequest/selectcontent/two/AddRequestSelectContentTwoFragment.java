/*
 * Shows a paged, searchable list of records for one content id and returns the record the user
 * taps to the calling activity. newInstance stores the id under "id_content", and initViews reads
 * it back: an empty id closes the screen, otherwise the presenter and the three filter spinners
 * are set up. The presenter pulls every filter value through the view getters below. Each getter
 * returns null once the activity is gone or destroyed. Search, the no-more notice and the filter
 * panel all end in requestRefresh, which posts refreshList to the refresh layout.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.request.addrequest.selectcontent.two;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.qualavio.request.edit.recordtwo.QualaVioRecordTwoPresenter;
import app.qualavio.request.edit.recordtwo.QualaVioRecordTwoPresenterImpl;
import app.qualavio.request.edit.recordtwo.QualaVioRecordTwoView;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DensityUtil;

import com.quataren.xinyong.hnxy.app.work.qualavio.adapter.QualaVioRequestSelectContentTwoAdapter;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordTwoEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.widget.CommonItemDecoration;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.rjsoft.hncredit.xyhn.R;

import java.text.SimpleDateFormat;

/**
 * Acts as the list fragment, the view the presenter reads filters from, and the click handler for
 * the search panel.
 */
public class AddRequestSelectContentTwoFragment extends BaseRecyclerFragment<QualaVioRecordTwoPresenter,
        QualaVioRequestAddRecordTwoEntity.DataBean> implements QualaVioRecordTwoView,
        View.OnClickListener {

    @BindView(R.id.v_status_bar)
    public View           mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView       mTextTitle;
    @BindView(R.id.nsv_search)
    public NestedScrollView mScrollView;
    @BindView(R.id.et_punish_document_number)
    public EditText         mEditPunishDocumentNumber;
    @BindView(R.id.et_punish_name)
    public EditText         mEditPunishName;
    @BindView(R.id.et_admin_person)
    public EditText         mEditAdminPerson;
    @BindView(R.id.et_punish_organ)
    public EditText         mEditPunishOrgan;
    @BindView(R.id.tv_start_time)
    public TextView         mTextStartTime;
    @BindView(R.id.tv_end_time)
    public TextView         mTextEndTime;
    @BindView(R.id.spinner_is_pass)
    public Spinner          mSpinnerIsPass;
    @BindView(R.id.spinner_public_range)
    public Spinner          mSpinnerPublicRange;
    @BindView(R.id.spinner_data_from)
    public Spinner          mSpinnerDataFrom;
    @BindView(R.id.ll_no_more_notice)
    public LinearLayout     mLinearLayoutNoMore;

    /**
     * Set only from the fragment arguments in initViews; getKeyword hands it to the presenter.
     */
    public String              contentId;
    /**
     * Kept so that showTimePicker can skip opening a second picker while one is visible.
     */
    public TimePickerDialog    datePickerDialog;
    /**
     * Formats picked dates for both time fields, so they always read as year-month-day.
     */
    public SimpleDateFormat    dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Use this factory rather than the constructor, because initViews closes the screen when the
     * "id_content" argument is missing or empty.
     */
    public static AddRequestSelectContentTwoFragment newInstance(String contentId) {
        AddRequestSelectContentTwoFragment fragment = new AddRequestSelectContentTwoFragment();
        Bundle args = new Bundle();
        args.putString("id_content", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_request_select_content_two;
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // All spacing is converted from dp to pixels, so the gaps scale with screen density.
        recyclerView.addItemDecoration(new CommonItemDecoration(
                DensityUtil.dpToPx(context, 10),
                DensityUtil.dpToPx(context, 10),
                DensityUtil.dpToPx(context, 10),
                DensityUtil.dpToPx(context, 10),
                DensityUtil.dpToPx(context, 10),
                0));

        // Below KitKat the status bar placeholder is hidden; from KitKat on it is resized to fit
        // the status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(context, mViewStatusBar);
        }

        Bundle args = getArguments();
        if (args != null) {
            // The "" default means a bundle without the key takes the same empty-id path as a
            // missing bundle.
            contentId = args.getString("id_content", "");
        }

        mTextTitle.setText("明细");
        // An empty id shows a message and goes back. Returning here skips presenter creation, so
        // no request can run without an id.
        if (TextUtils.isEmpty(contentId)) {
            BaseApplication.j("打开信用修复功能失败，请稍后重试");
            back();
            return;
        }

        // The new presenter is not stored in this class; refreshList reads the inherited presenter
        // field and does nothing while it is null.
        new QualaVioRecordTwoPresenterImpl(this);
        initSpinners();
    }

    /**
     * Each spinner gets its string array, a custom dropdown row, and a listener that restyles the
     * selected view. The getters map the selected text to request codes, so the array entries must
     * match those strings.
     */
    public final void initSpinners() {
        ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.work_record_is_pass));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mSpinnerIsPass.setAdapter(adapter);
        mSpinnerIsPass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on simple_spinner_item inflating a TextView; color, 14dp size
                // and centering are reapplied on every selection.
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.main_text_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setGravity(Gravity.CENTER);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Starting at index 0 gives getHandler its first array entry, which maps to "0" when that
        // entry is "全部".
        mSpinnerIsPass.setSelection(0);

        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.work_record_public_range));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mSpinnerPublicRange.setAdapter(adapter);
        mSpinnerPublicRange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.main_text_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setGravity(Gravity.CENTER);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mSpinnerPublicRange.setSelection(0);

        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.work_record_data_from));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mSpinnerDataFrom.setAdapter(adapter);
        mSpinnerDataFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.main_text_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setGravity(Gravity.CENTER);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mSpinnerDataFrom.setSelection(0);
    }

    @Override
    public BaseRecyclerAdapter<QualaVioRequestAddRecordTwoEntity.DataBean> createAdapter() {
        // LOAD_MORE mode lets the list page; the listener validates the tapped item before handing
        // it back.
        return new QualaVioRequestSelectContentTwoAdapter(context, BaseRecyclerAdapter.LOAD_MORE,
                new QualaVioRequestSelectContentTwoAdapter.OnItemClickListener<QualaVioRequestAddRecordTwoEntity.DataBean>() {
                    @Override
                    public void onItemClick(int position) {
                        // Debouncing stops a double tap from setting a result and calling back()
                        // twice.
                        if (ClickDebouncer.isFastClick()) {
                            return;
                        }
                        // A null item (for example a position outside the current data) only shows
                        // a message and returns.
                        QualaVioRequestAddRecordTwoEntity.DataBean data = adapter.getItem(position);
                        if (data == null) {
                            BaseApplication.j("获取条目详细信息失败，请尝试刷新后再试");
                            return;
                        }

                        // Taps are refused while a refresh is running, since the item at that
                        // position may be replaced.
                        if (refreshLayout.isRefreshing()) {
                            BaseApplication.j("正在更新列表，请稍后...");
                            return;
                        }

                        // Without a host activity there is nowhere to set the result, so the
                        // screen just closes.
                        Activity activity = getBaseActivity();
                        if (activity == null) {
                            BaseApplication.j("解析记录详情失败，请重试");
                            back();
                            return;
                        }

                        // 将选中的条目回传给上一页
                        Intent intent = new Intent();
                        // The caller gets the item under "entity_content" with result code 264,
                        // and must check for that code.
                        intent.putExtra("entity_content", data);
                        activity.setResult(264, intent);
                        back();
                    }
                });
    }

    /**
     * Every handled view is debounced first; a fast repeat click falls through to break and does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_search_condition, R.id.ll_no_more_notice,
            R.id.tv_reset, R.id.tv_start_time, R.id.tv_end_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (ClickDebouncer.isFastClick()) {
                    break;
                }

                back();
                break;
            case R.id.tv_search:
                if (ClickDebouncer.isFastClick()) {
                    break;
                }

                // Search collapses an open filter panel before refreshing so the list is visible
                // again.
                if (mScrollView.getVisibility() == View.VISIBLE) {
                    hideSearchPanel();
                }

                requestRefresh();
                break;
            case R.id.ll_no_more_notice:
                if (ClickDebouncer.isFastClick()) {
                    break;
                }

                // Tapping the notice that showRefreshing makes visible starts the same refresh as
                // search.
                requestRefresh();
                break;
            case R.id.tv_search_condition:
                if (ClickDebouncer.isFastClick()) {
                    break;
                }

                // Toggles the panel; hideSearchPanel hides it only when the scale-down animation
                // ends.
                if (mScrollView.getVisibility() == View.VISIBLE) {
                    hideSearchPanel();
                } else {
                    showSearchPanel();
                }
                break;
            case R.id.tv_reset:
                if (ClickDebouncer.isFastClick()) {
                    break;
                }

                // Reset only clears the inputs and puts each spinner back to index 0; it does not
                // refresh the list, so the user must search again.
                mEditPunishDocumentNumber.setText("");
                mEditPunishName.setText("");
                mEditAdminPerson.setText("");
                mEditPunishOrgan.setText("");
                mTextStartTime.setText("");
                mTextEndTime.setText("");
                mSpinnerIsPass.setSelection(0);
                mSpinnerPublicRange.setSelection(0);
                mSpinnerDataFrom.setSelection(0);
                break;
            case R.id.tv_start_time:
                if (ClickDebouncer.isFastClick()) {
                    break;
                }

                showTimePicker("开始时间", true);
                break;
            case R.id.tv_end_time:
                if (ClickDebouncer.isFastClick()) {
                    break;
                }

                showTimePicker("结束时间", false);
                break;
        }
    }

    @Override
    public void showToast9(String msg) {
        // Messages from the presenter are dropped once the activity is gone or destroyed, or when
        // context is null; empty messages are skipped too.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        if (context == null) {
            return;
        }

        if (!TextUtils.isEmpty(msg)) {
            BaseApplication.j(msg);
        }
    }

    @Override
    public void showRefreshing() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        if (context == null) {
            return;
        }

        // The no-more notice is shown while refreshing and hidden by hideRefreshing; the null
        // check covers calls made before view binding.
        if (mLinearLayoutNoMore != null) {
            mLinearLayoutNoMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideRefreshing() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        if (context == null) {
            return;
        }

        if (mLinearLayoutNoMore != null) {
            mLinearLayoutNoMore.setVisibility(View.GONE);
        }
    }

    @Override
    public String getKeyword() {
        // Every getter from here on uses the same guard, so the presenter must handle null for any
        // filter.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Passes on the content id from the arguments, which initViews has already checked is not
        // empty.
        return contentId;
    }

    @Override
    public String getCreditCode() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Returns the trimmed text of the punish-name field.
        return mEditPunishName.getText().toString().trim();
    }

    @Override
    public String getCompanyName() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Returns the trimmed text of the punish-document-number field.
        return mEditPunishDocumentNumber.getText().toString().trim();
    }

    @Override
    public String getStartDate() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Returns the trimmed text of the punish-organ field.
        return mEditPunishOrgan.getText().toString().trim();
    }

    @Override
    public String getEndDate() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Returns the start-time text as formatted by dateFormat, or an empty string after reset
        // or before a date is picked.
        return mTextStartTime.getText().toString().trim();
    }

    @Override
    public String getRegion() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // 将下拉选项转换为接口参数，未匹配时为 null
        String selection = (String) mSpinnerDataFrom.getSelectedItem();
        String value = null;
        // Example: selecting "Excel" gives "2"; an entry not listed here leaves value null.
        if ("全部".equals(selection)) {
            value = "0";
        } else if ("填报".equals(selection)) {
            value = "1";
        } else if ("Excel".equals(selection)) {
            value = "2";
        } else if ("Ws".equals(selection) || "数据交换".equals(selection)) {
            value = "3";
        }

        return value;
    }

    @Override
    public String getStatus() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Returns the end-time text, formatted the same way as the start time.
        return mTextEndTime.getText().toString().trim();
    }

    @Override
    public String getRemark() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Maps the public-range spinner: "全部" 0, then 1 to 3 in the order tested; an unknown label
        // gives null.
        String selection = (String) mSpinnerPublicRange.getSelectedItem();
        String value = null;
        if ("全部".equals(selection)) {
            value = "0";
        } else if ("社会公开".equals(selection)) {
            value = "1";
        } else if ("政务共享".equals(selection)) {
            value = "2";
        } else if ("授权查看".equals(selection)) {
            value = "3";
        }

        return value;
    }

    @Override
    public String getHandler() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Maps the is-pass spinner to "0", "1" or "2"; any other label gives null.
        String selection = (String) mSpinnerIsPass.getSelectedItem();
        String value = null;
        if ("全部".equals(selection)) {
            value = "0";
        } else if ("合格".equals(selection)) {
            value = "1";
        } else if ("不合格".equals(selection)) {
            value = "2";
        }

        return value;
    }

    @Override
    public String getRecordType() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Returns the trimmed text of the admin-person field.
        return mEditAdminPerson.getText().toString().trim();
    }

    public final void showSearchPanel() {
        mScrollView.setVisibility(View.VISIBLE);

        // Grows from zero to full size, pivoting on the view's top-right corner (x 1.0 and y 0
        // relative to itself), over 200 ms.
        ScaleAnimation anim = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(200);
        mScrollView.startAnimation(anim);
    }

    public final void hideSearchPanel() {
        // The visibility check stops a second hide from restarting the animation on a panel
        // already gone.
        if (mScrollView.getVisibility() == View.VISIBLE) {
            ScaleAnimation anim = new ScaleAnimation(1f, 0, 1f, 0, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0);
            anim.setDuration(200);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding at the end of the animation keeps the panel drawn while it shrinks;
                    // hiding it earlier would cut the animation off.
                    mScrollView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mScrollView.startAnimation(anim);
        }
    }

    public final void showTimePicker(String title, boolean isStart) {
        // A second tap while the picker is showing is ignored, so dialogs never stack.
        if (datePickerDialog != null && datePickerDialog.isVisible()) {
            return;
        }

        // Builds a year-month-day picker starting at today, bounded by a fixed minimum and a
        // maximum of now plus a fixed offset. The OK button writes to the start or end field,
        // chosen by isStart.
        datePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // isStart is captured from the call, so each dialog only ever writes the
                        // field it was opened for.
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
                .setMaxMillseconds(System.currentTimeMillis() + 315619200000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.main_blue))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.main_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
        // Shown with the "time" tag through the fragment manager, which the dialog needs.
        datePickerDialog.show(getFragmentManager(), "time");
    }

    public final void requestRefresh() {
        // Posting to the refresh layout runs the refresh after any pending layout work; callers on
        // the main thread still get the spinner shown first.
        refreshLayout.post(() -> refreshList());
    }

    private void refreshList() {
        // The refreshing indicator is turned on even when no presenter exists, before the null
        // check.
        refreshLayout.setRefreshing(true);
        if (presenter == null) {
            return;
        }
        presenter.onRefreshing();
    }
}
