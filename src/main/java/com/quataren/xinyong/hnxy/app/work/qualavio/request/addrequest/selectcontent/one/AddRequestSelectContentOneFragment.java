/*
 * Shows a searchable list of records for one content id and hands the record the user taps back to
 * the hosting activity. newInstance stores the id in the arguments. initViews reads the id back
 * and closes the screen when it is empty; otherwise it creates the presenter. A collapsible filter
 * panel holds four text fields, two date pickers and three spinners, and the search button or the
 * bottom notice posts a refresh through the presenter. The view getters return the current filter
 * values, with spinner labels turned into code strings. Tapping an item puts it into an Intent
 * under "entity_content", sets it as the activity result and closes the fragment.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.request.addrequest.selectcontent.one;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.qualavio.request.edit.recordone.QualaVioRecordOnePresenter;
import app.qualavio.request.edit.recordone.QualaVioRecordOnePresenterImpl;
import app.qualavio.request.edit.recordone.QualaVioRecordOneView;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DensityUtil;

import com.quataren.xinyong.hnxy.app.work.qualavio.adapter.QualaVioRequestSelectContentOneAdapter;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordOneEntity;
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
 * 信用修复申请 - 选择记录明细页面
 */

public class AddRequestSelectContentOneFragment extends BaseRecyclerFragment<QualaVioRecordOnePresenter, QualaVioRequestAddRecordOneEntity.DataBean>
        implements QualaVioRecordOneView, View.OnClickListener {
    /**
     * Used only in the picker callback, to turn the picked millisecond value into the yyyy-MM-dd
     * text shown in the start or end field.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Keeps the last dialog built by showTimePicker, so a tap while that dialog is still visible
     * does not open a second one.
     */
    public TimePickerDialog datePickerDialog;

    /**
     * Record id read from the "id_content" argument; a null or empty value makes initViews close
     * the screen, and getKeyword returns it as-is.
     */
    public String idContent;

    /**
     * 状态栏占位View
     */
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    /**
     * 标题TextView
     */
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    /**
     * 到底部了 布局
     */
    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;

    /**
     * 整个搜索布局
     */
    @BindView(R.id.nsv_search)
    public NestedScrollView mScrollView;
    /**
     * 处罚文号
     */
    @BindView(R.id.et_punish_document_number)
    public EditText mEditPunishDocumentNumber;
    /**
     * 处罚名称
     */
    @BindView(R.id.et_punish_name)
    public EditText mEditPunishName;
    /**
     * 行政人员
     */
    @BindView(R.id.et_admin_person)
    public EditText mEditAdminPerson;
    /**
     * 处罚机关
     */
    @BindView(R.id.et_punish_organ)
    public EditText mEditPunishOrgan;
    /**
     * 开始时间
     */
    @BindView(R.id.tv_start_time)
    public TextView mTextStartTime;
    /**
     * 结束时间
     */
    @BindView(R.id.tv_end_time)
    public TextView mTextEndTime;
    /**
     * 是否合格
     */
    @BindView(R.id.spinner_is_pass)
    public Spinner mSpinnerIsPass;
    /**
     * 公开范围
     */
    @BindView(R.id.spinner_public_range)
    public Spinner mSpinnerPublicRange;
    /**
     * 数据来源
     */
    @BindView(R.id.spinner_data_from)
    public Spinner mSpinnerDataFrom;

    /**
     * The id goes into the arguments Bundle so it survives fragment re-creation, and initViews
     * reads it back under the same "id_content" key.
     */
    public static AddRequestSelectContentOneFragment newInstance(String idContent) {
        AddRequestSelectContentOneFragment fragment = new AddRequestSelectContentOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id_content", idContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        // Converts 10 dp to pixels for the device density for the first five spacing values of the
        // item decoration, with 0 for the last.
        recyclerView.addItemDecoration(new CommonItemDecoration(DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F),
                DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F), 0));

        // Before KitKat the status-bar placeholder is removed; from KitKat on it is passed to
        // CommonUtils.adjustViewForStatusBar instead.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(context, mViewStatusBar);
        }

        // Missing arguments leave idContent null, and a missing key gives the "" default; the
        // TextUtils.isEmpty check below catches both cases.
        Bundle bundle = getArguments();
        if (bundle != null) {
            idContent = bundle.getString("id_content", "");
        }

        mTextTitle.setText("明细");

        // The return matters: without it the presenter would still be created for a screen that
        // back() is already closing.
        if (TextUtils.isEmpty(idContent)) {
            BaseApplication.showToast("打开信用修复功能失败，请稍后重试");
            back();
            return;
        }

        // The new presenter is given this fragment as its view and is not kept here; refreshList
        // reads the inherited presenter field and skips the reload when that field is null.
        new QualaVioRecordOnePresenterImpl(this);
        initPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_request_select_content_one;
    }

    @Override
    public BaseRecyclerAdapter<QualaVioRequestAddRecordOneEntity.DataBean> createAdapter() {
        // The adapter runs in LOAD_MORE mode, and its item-click listener performs the selection
        // that ends this screen.
        return new QualaVioRequestSelectContentOneAdapter(context, BaseRecyclerAdapter.LOAD_MORE, new QualaVioRequestSelectContentOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each guard returns early, so a fast repeat tap, a missing item, a running
                // refresh or a missing activity never sets a result; the debounce check runs
                // before the item lookup.
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                QualaVioRequestAddRecordOneEntity.DataBean item = adapter.getItem(position);
                if (item == null) {
                    BaseApplication.showToast("获取条目详细信息失败，请尝试刷新后再试");
                    return;
                }

                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showToast("正在更新列表，请稍后...");
                    return;
                }

                Activity activity = getBaseActivity();
                if (activity == null) {
                    BaseApplication.showToast("解析记录详情失败，请重试");
                    back();
                    return;
                }

                // The chosen item travels under "entity_content" with result code 0x108, which the
                // code reading the activity result has to match; back() then closes this fragment.
                Intent intent = new Intent();
                intent.putExtra("entity_content", item);
                activity.setResult(0x108, intent);

                back();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search_condition,
            R.id.tv_search, R.id.tv_reset, R.id.tv_start_time, R.id.tv_end_time, R.id.ll_no_more_notice})
    @Override
    public void onClick(View v) {
        // Every branch first checks ClickDebouncer and returns on a fast repeat, on top of the
        // DebouncingOnClickListener wrapping set up by the binding class.
        switch (v.getId()) {
            case R.id.iv_back:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                back();
                break;

            case R.id.tv_start_time:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                showTimePicker("开始时间", true);
                break;

            case R.id.tv_end_time:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                showTimePicker("结束时间", false);
                break;

            case R.id.tv_search_condition:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // Toggles the filter panel according to its current visibility.
                if (mScrollView.getVisibility() == View.VISIBLE) {
                    hideSearchCondition();
                } else {
                    showSearchCondition();
                }

                break;

            case R.id.tv_search:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // Search collapses the panel if it is open, then posts a refresh that uses
                // whatever filter values are currently entered.
                if (mScrollView.getVisibility() == View.VISIBLE) {
                    hideSearchCondition();
                }

                search();
                break;

            case R.id.tv_reset:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // Reset only clears the inputs and moves each spinner to index 0; it starts no
                // search, so the list keeps its old results until search is pressed.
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

            case R.id.ll_no_more_notice:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // Tapping the bottom notice runs the same refresh as the search button.
                search();
                break;

            default:
                break;
        }
    }

    public final void showSearchCondition() {
        mScrollView.setVisibility(View.VISIBLE);

        // Grows from zero to full size around the top-right corner (pivot x 1.0, y 0.0 of the
        // view's own size) over 200 ms; the panel is made visible first so the animation can be
        // drawn.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        scaleAnimation.setDuration(200);
        mScrollView.startAnimation(scaleAnimation);
    }

    public final void hideSearchCondition() {
        if (mScrollView.getVisibility() == View.VISIBLE) {
            // Shrinks toward the same corner and sets GONE only in onAnimationEnd, since hiding
            // the panel earlier would cut the animation off; the outer check makes a call on a
            // hidden panel do nothing.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            scaleAnimation.setDuration(200);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mScrollView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            mScrollView.startAnimation(scaleAnimation);
        }
    }

    /**
     * 显示时间选择框
     */
    public final void showTimePicker(String title, final boolean isStart) {
        // Returns while the previous dialog is still showing, so quick taps on the two date fields
        // do not stack pickers.
        if (datePickerDialog != null && datePickerDialog.isVisible()) {
            return;
        }

        // Year-month-day picker that opens on the current time; the upper limit is a fixed offset
        // after now, so it moves with the clock, and onDateSet writes into the start or end field
        // chosen by isStart.
        datePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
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

        datePickerDialog.show(getFragmentManager(), "time");
    }

    public final void initPresenter() {
    }

    public final void search() {
        // Runs refreshList later through the refresh layout's message queue rather than inside the
        // current click handler.
        refreshLayout.post(() -> refreshList());
    }

    private void refreshList() {
        // The refresh indicator is switched on first, and onRefreshing then hands the reload to
        // the presenter.
        refreshLayout.setRefreshing(true);

        if (presenter == null) {
            return;
        }

        presenter.onRefreshing();
    }

    @Override
    public void showRefreshing() {
        // All view callbacks below share this guard: once the activity is gone or destroyed, or
        // the context is unset, they do nothing or return null, because the presenter may call
        // back after the screen has closed.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        if (context == null) {
            return;
        }

        // The bottom notice is shown here and hidden again in hideRefreshing; the null check
        // covers calls that arrive after unbind has cleared the field.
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
    public void showToast8(String msg) {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        if (context == null) {
            return;
        }

        // A null or empty message produces no toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        BaseApplication.showToast(msg);
    }

    @Override
    public String getEndDate() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        return mTextStartTime.getText().toString().trim();
    }

    @Override
    public String getStartDate() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        return mEditPunishOrgan.getText().toString().trim();
    }

    @Override
    public String getStatus() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        return mTextEndTime.getText().toString().trim();
    }

    @Override
    public String getHandler() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Maps the pass spinner's label to a code: 全部 gives "0", 合格 gives "1", 不合格 gives "2"; any
        // other label, or no selection, gives null. The cast assumes the spinner supplies String
        // items.
        String content = (String) mSpinnerIsPass.getSelectedItem();
        if ("全部".equals(content)) {
            return "0";
        }

        if ("合格".equals(content)) {
            return "1";
        }

        if ("不合格".equals(content)) {
            return "2";
        }

        return null;
    }

    @Override
    public String getRecordType() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        return mEditAdminPerson.getText().toString().trim();
    }

    @Override
    public String getRegion() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Data-source labels map to "0" through "3", and both "Ws" and 数据交换 yield "3", so the
        // caller cannot tell those two apart.
        String content = (String) mSpinnerDataFrom.getSelectedItem();

        if ("全部".equals(content)) {
            return "0";
        }

        if ("填报".equals(content)) {
            return "1";
        }

        if ("Excel".equals(content)) {
            return "2";
        }

        if ("Ws".equals(content) || "数据交换".equals(content)) {
            return "3";
        }

        return null;
    }

    @Override
    public String getRemark() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Public-range labels 全部, 社会公开, 政务共享 and 授权查看 map to "0" through "3" in that order; an
        // unknown label gives null.
        String content = (String) mSpinnerPublicRange.getSelectedItem();
        if ("全部".equals(content)) {
            return "0";
        }

        if ("社会公开".equals(content)) {
            return "1";
        }

        if ("政务共享".equals(content)) {
            return "2";
        }

        if ("授权查看".equals(content)) {
            return "3";
        }

        return null;
    }

    @Override
    public String getCreditCode() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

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

        return mEditPunishDocumentNumber.getText().toString().trim();
    }

    @Override
    public String getKeyword() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }

        if (context == null) {
            return null;
        }

        // Returns the id taken from the arguments, not any user input.
        return idContent;
    }
}
