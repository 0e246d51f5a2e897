/*
 * Shows one QueryEntity.DataBean on its own screen. start sends the bean as a Serializable extra
 * under "data". initView sets up the status bar and back button and reads the bean back. When the
 * bean is absent it shows a toast and finishes; otherwise it writes each of six fields into its
 * labelled row. A field that is null or empty hides its row, so the screen lists only the values
 * that are present.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

public class DraleZaQueryResultDetailActivity extends BaseBackNoToolBarActivity {

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;
    @BindView(R.id.tv_code)
    public TextView mTextCode;
    @BindView(R.id.tv_complain_title)
    public TextView mTextComplainTitle;
    @BindView(R.id.tv_submit_time)
    public TextView mTextSubmitTime;
    @BindView(R.id.tv_state)
    public TextView mTextState;
    @BindView(R.id.tv_complain_time)
    public TextView mTextComplainTime;
    @BindView(R.id.tv_complain_result)
    public TextView mTextComplainResult;

    /**
     * The bean travels through the Intent as a Serializable, so DataBean and everything it holds
     * must stay serializable for this call to work.
     */
    public static void start(Context context, QueryEntity.DataBean dataBean) {
        Intent intent = new Intent(context, DraleZaQueryResultDetailActivity.class);
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dissent_appeal_query_result_detail;
    }


    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();
        // Same status-bar handling as the query screen: hidden before KitKat, otherwise adjusted
        // by CommonUtils.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mTextTitle.setText("详情");

        //返回键
        findViewById(R.id.iv_back).setOnClickListener((v) -> onBackClicked(v));

        Intent intent = getIntent();
        QueryEntity.DataBean dataBean = null;
        String code = null;
        String title = null;
        String submitTime = null;
        String state = null;
        String time = null;
        String result = null;
        if (intent != null) {
            // The cast expects the extra that start puts under "data"; any other Serializable type
            // under that key would throw ClassCastException here.
            dataBean = (QueryEntity.DataBean)intent.getSerializableExtra("data");
            if (dataBean != null) {
                code = dataBean.getQueryCode();
                title = dataBean.getComplainTitle();
                submitTime = dataBean.getSubmitTime();
                state = dataBean.getComplainStatusIdTest();
                time = dataBean.getComplainTime();
                result = dataBean.getComplainResult();
            }
        }

        // Only a missing bean closes the screen; a bean whose fields are all empty stays open with
        // every row hidden.
        if (dataBean == null) {
            BaseApplication.showToast("获取详情失败，请重试");
            finish();
        } else {
            // Each row pairs a fixed label with the value, so code "A1" becomes 查询编号: A1. The list
            // adapter prints fallback text for an empty value; here an empty value instead removes
            // the row with GONE, and the layout closes the gap.
            if (TextUtils.isEmpty(code)) {
                mTextCode.setVisibility(View.GONE);
            } else {
                mTextCode.setText("查询编号: " + code);
            }
            if (TextUtils.isEmpty(title)) {
                mTextComplainTitle.setVisibility(View.GONE);
            } else {
                mTextComplainTitle.setText("异议申诉主题: " + title);
            }
            if (TextUtils.isEmpty(submitTime)) {
                mTextSubmitTime.setVisibility(View.GONE);
            } else {
                mTextSubmitTime.setText("提交时间: " + submitTime);
            }
            if (TextUtils.isEmpty(state)) {
                mTextState.setVisibility(View.GONE);
            } else {
                mTextState.setText("受理状态: " + state);
            }
            // complainTime appears only on this screen; the list rows do not show it.
            if (TextUtils.isEmpty(time)) {
                mTextComplainTime.setVisibility(View.GONE);
            } else {
                mTextComplainTime.setText("受理时间: " + time);
            }
            if (TextUtils.isEmpty(result)) {
                mTextComplainResult.setVisibility(View.GONE);
            } else {
                mTextComplainResult.setText("处理结果: " + result);
            }
        }
    }

    private void onBackClicked(View v) {
        finish();
    }
}
