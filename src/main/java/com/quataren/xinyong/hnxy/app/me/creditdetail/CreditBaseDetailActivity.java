/*
 * Shows the registered basic information of one credit subject, fetched by subject id. start()
 * launches the screen with SUBJECT_ID. initWidget() reads that id and the optional HIDE_RED and
 * HIDE_BLACK flags, and initData() needs the id for the signed getCreditDetailTop request, so
 * initWidget() must run first. A response with code "1" goes to showBaseInfo(), which matches each
 * returned row by its Chinese column label and fills the matching TextView. A failure, a null body
 * or any other code goes to showErrorAndFinish(), which shows a toast and closes the screen.
 */
package com.quataren.xinyong.hnxy.app.me.creditdetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import lib.sign.SignUtil;
import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailTopEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditBaseDetailActivity extends BaseBackNoToolBarActivity {

    /**
     * Fields marked with BindView are filled by ButterKnife from the matching ids in this
     * activity's layout.
     */
    @BindView(R.id.tv_address)
    public TextView mTextAddress;

    @BindView(R.id.tv_black)
    public TextView mTextBlack;

    @BindView(R.id.tv_business_scope)
    public TextView mTextBusinessScope;

    @BindView(R.id.tv_capital)
    public TextView mTextCapital;

    @BindView(R.id.tv_code)
    public TextView mTextCode;

    /**
     * Loading overlay. Every outcome that reaches a live activity hides it: success, empty data or
     * error.
     */
    @BindView(R.id.ll_loading)
    public LinearLayout mLinearLoading;

    @BindView(R.id.tv_red)
    public TextView mTextRed;

    @BindView(R.id.tv_license)
    public TextView mTextLicense;

    @BindView(R.id.tv_name)
    public TextView mTextName;

    @BindView(R.id.tv_organ_code)
    public TextView mTextOrganCode;

    @BindView(R.id.tv_time)
    public TextView mTextTime;

    @BindView(R.id.tv_type)
    public TextView mTextType;

    @BindView(R.id.tv_tax)
    public TextView mTextTax;

    @BindView(R.id.tv_person)
    public TextView mTextPerson;

    @BindView(R.id.tv_state)
    public TextView mTextState;

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;

    @BindView(R.id.tv_title)
    public TextView mTextTitle;
    /**
     * Null until initWidget() reads it from the intent. A missing or empty id ends the screen.
     */
    public String subjectId;
    /**
     * Both flags come only from the HIDE_RED and HIDE_BLACK extras and default to false. When a
     * flag is true, its line stays hidden even if the server reports a non-zero count.
     */
    public boolean hideRed;
    public boolean hideBlack;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_base_detail;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Before KitKat the status-bar spacer is removed. On later versions
        // CommonUtils.adjustViewForStatusBar adjusts it for this activity.
        if (!CommonUtils.isKitKatOrLater()) {
            this.mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, this.mViewStatusBar);
        }
        this.mTextTitle.setText("基本信息");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CreditBaseDetailActivity.this.onBackClick(v);
            }
        });
        // Reset before reading, so a missing intent leaves the id null and falls into the empty-id
        // check below.
        this.subjectId = null;
        Intent intent = getIntent();
        if (intent != null) {
            this.subjectId = intent.getStringExtra("SUBJECT_ID");
            this.hideRed = intent.getBooleanExtra("HIDE_RED", false);
            this.hideBlack = intent.getBooleanExtra("HIDE_BLACK", false);
        }
        // isEmpty covers both null and "". Either case shows the toast saying basic info can't be
        // fetched and finishes the screen.
        if (TextUtils.isEmpty(this.subjectId)) {
            BaseApplication.showToast("暂时无法获取基础信息");
            finish();
        }
        // Hides the red-list and black-list lines up front. showBaseInfo() checks the same flags
        // before making either line visible again.
        if (this.hideRed) {
            this.mTextRed.setVisibility(View.GONE);
        }

        if(this.hideBlack){
            this.mTextBlack.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The order of checks matters. No network gives the retry message, then an empty id gives
        // the no-info message, and either case finishes without sending a request.
        if (!CommonUtils.isNetworkAvailable()) {
            showErrorAndFinish("请检查网络后重试");
        } else if (TextUtils.isEmpty(this.subjectId)) {
            showErrorAndFinish("暂时无法获取基础信息");
        } else {
            // SignUtil.sign runs over subjectId with a fixed suffix appended, so the signature
            // must come from the same id passed as the second argument.
            ApiClient.createCmsService().getCreditDetailTop("", this.subjectId, "1", SignUtil.sign(this.subjectId + "_XYBSMS")).enqueue(new Callback<CreditDetailTopEntity>() {
                
                private void showNetworkError() {
                    CreditBaseDetailActivity.this.showErrorAndFinish("请检查网络后重试");
                }

                
                private void showLoadError() {
                    CreditBaseDetailActivity.this.showErrorAndFinish("获取基础信息失败");
                }

                // A transport failure is posted to the main thread before any view is touched.
                @Override
                public void onFailure(Call<CreditDetailTopEntity> call, Throwable t) {
                    AppExecutors.runOnMainThread(() -> showNetworkError());
                }

                @Override
                public void onResponse(Call<CreditDetailTopEntity> call, Response<CreditDetailTopEntity> response) {
                    // Only a non-null body whose code equals "1" counts as success. For example,
                    // code "0" or a missing body falls through to the load-error message.
                    if (response != null) {
                        CreditDetailTopEntity data = response.body();
                        if (data != null && "1".equals(data.getCode())) {
                            CreditBaseDetailActivity.this.showBaseInfo(data);
                            return;
                        }
                    }
                    AppExecutors.runOnMainThread(() -> showLoadError());
                }
            });
        }
    }

   
    /**
     * Returns early if the activity was destroyed while the request was in flight, so a late
     * response neither updates views nor shows a toast.
     */
    public void showBaseInfo(CreditDetailTopEntity data) {
        if (isDestroyed()) {
            return;
        }
        // The data is a list of groups of label/value rows. Every row in every group is compared
        // with each label, so if a label appears twice, the later row's value wins.
        List<List<CreditDetailTopEntity.DataBean>> dataBeans = data.getData();
        if (dataBeans != null && dataBeans.size() > 0) {
            for (List<CreditDetailTopEntity.DataBean> dataBeansInner : dataBeans) {
                if (dataBeansInner != null && dataBeansInner.size() > 0) {
                    for (CreditDetailTopEntity.DataBean dataBean : dataBeansInner) {
                        String cnColumnName = dataBean.getCnColumnName();
                        String columnValue = dataBean.getColumnValue();
                        // The name shows the bare value, or "未知" (unknown), with no label prefix,
                        // unlike the fields below.
                        if ("名称".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextName.setText("未知");
                            } else {
                                this.mTextName.setText(columnValue);
                            }
                        }
                        // The registration state is hidden when empty rather than shown as
                        // unknown.
                        if ("登记状态".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextState.setVisibility(View.GONE);
                            } else {
                                this.mTextState.setText(columnValue);
                                this.mTextState.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty count or "0" hides the line even when the flag allows it. For
                        // example, value "3" with hideRed false shows "红名单数量:3", while hideRed
                        // true leaves the line hidden as initWidget() set it.
                        if ("红名单数量".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue) || "0".equals(columnValue)) {
                                this.mTextRed.setVisibility(View.GONE);  //数量为 0 时  隐藏
                            } else {
                                if (!hideRed) {
                                    this.mTextRed.setText(cnColumnName + ":" + columnValue);
                                    this.mTextRed.setVisibility(View.VISIBLE);  //数量不为 0 时  显示出来
                                }                     
                            }
                        }
                        if ("黑名单数量".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue) || "0".equals(columnValue)) {
                                this.mTextBlack.setVisibility(View.GONE);  //数量为 0 时 隐藏
                            } else {
                                if (!hideBlack) {
                                    this.mTextBlack.setText(cnColumnName + ":" + columnValue);
                                    this.mTextBlack.setVisibility(View.VISIBLE);
                                }                              
                            }
                        }
                        // The remaining fields render as "label: value", or as "label: 未知" when
                        // the value is empty.
                        if ("类型".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextType.setText(cnColumnName + ": 未知");
                            } else {
                                this.mTextType.setText(cnColumnName + ": " + columnValue);
                            }
                        }
                        if ("统一社会信用代码".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextCode.setText(cnColumnName + ": 未知");
                            } else {
                                this.mTextCode.setText(cnColumnName + ": " + columnValue);
                            }
                        }
                        if ("营业执照注册号".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextLicense.setText(cnColumnName + ": 未知");
                            } else {
                                this.mTextLicense.setText(cnColumnName + ": " + columnValue);
                            }
                        }
                        if ("法定代表人".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextPerson.setText(cnColumnName + ": 未知");
                            } else {
                                this.mTextPerson.setText(cnColumnName + ": " + columnValue);
                            }
                        }
                        if ("注册资本（万）".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextCapital.setText(cnColumnName + ": 未知");
                            } else {
                                this.mTextCapital.setText(cnColumnName + ": " + columnValue);
                            }
                        }
                        if ("组织机构代码".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextOrganCode.setText(cnColumnName + ": 未知");
                            } else {
                                this.mTextOrganCode.setText(cnColumnName + ": " + columnValue);
                            }
                        }
                        if ("成立日期".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextTime.setText(cnColumnName + ": 未知");
                            } else {
                                this.mTextTime.setText(cnColumnName + ": " + columnValue);
                            }
                        }
                        // This is the one field whose shown label differs from its column name
                        // when a value exists: it displays "地址: ..." but falls back to "住所: 未知".
                        if ("住所".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextAddress.setText(cnColumnName + ": 未知");
                            } else {
                                this.mTextAddress.setText("地址: " + columnValue);
                            }
                        }
                        if ("经营范围".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextBusinessScope.setText(cnColumnName + ": 未知");
                            } else {
                                this.mTextBusinessScope.setText(cnColumnName + ": " + columnValue);
                            }
                        }
                        if ("税务登记号".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                this.mTextTax.setText(cnColumnName + ": 未知");
                            } else {
                                this.mTextTax.setText(cnColumnName + ": " + columnValue);
                            }
                        }
                    }
                }
            }
            // The overlay is hidden once every row is processed, and the return skips the no-data
            // toast below.
            this.mLinearLoading.setVisibility(View.GONE);
            return;
        }
        this.mLinearLoading.setVisibility(View.GONE); //基础信息没数据  隐藏加载框
        // Unlike the error path, empty data keeps the screen open after the toast.
        BaseApplication.showToast("未获取到基础信息");
    }

    
    /**
     * Shared exit for the checks in initData() and for the request callback. It does nothing on a
     * destroyed activity and skips the toast when msg is empty.
     */
    public void showErrorAndFinish(String msg) {
        if (isDestroyed()) {
            return;
        }
        this.mLinearLoading.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(msg)) {
            BaseApplication.showToast(msg);
        }
        finish();
    }

    /**
     * Puts only SUBJECT_ID in the intent, so both hide flags read false. Passing null or "" makes
     * the opened screen show a toast and finish at once.
     */
    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, CreditBaseDetailActivity.class);
        intent.putExtra("SUBJECT_ID", subjectId);
        context.startActivity(intent);
    }
}
