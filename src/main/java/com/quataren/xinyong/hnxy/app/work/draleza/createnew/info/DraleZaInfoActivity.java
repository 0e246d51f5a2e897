/*
 * Shows a credit commitment screen that carries five string values from its launch intent to
 * DraleZaActivity. start puts the values into the intent under fixed keys, and initView reads them
 * back under the same keys and creates the CreditQuery. onViewClick handles four views. The appeal
 * button runs a record query and, on success, opens DraleZaActivity. The protocol link opens
 * DraleZaInfoXieYiActivity, and two attachment links each open DownloadFileActivity for a .docx
 * template. initView dereferences mViewStatusBar and mTextTitle, so the view binding must have
 * filled them first.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.createnew.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.base.ResultCallback;
import app.query.CreditQuery;
import app.util.TipDialogManager;
import app.util.ClickDebouncer;
import app.util.FileUtils;
import app.util.ProgressDialogHelper;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.draleza.createnew.DraleZaActivity;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.download.DownloadFileActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * Shows the credit commitment details for a dissent appeal. It requires the privacy checkbox to be
 * ticked before querying the record, then opens DraleZaActivity with the values it was
 * started with.
 */
public class DraleZaInfoActivity extends BaseBackNoToolBarActivity {

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;
    //确认复选框
    @BindView(R.id.cb_protocol)
    public CheckBox mProtocolCheckBox;
    /**
     * These five values stay null until initView runs. A missing extra, or a null intent, also
     * leaves its value null, and that null is passed on to the query and the launch.
     */
    public String datasourceId;
    public String catalogId;
    public String complainCompanyName;
    public String complainCompanyCode;
    public String recordId;
    /**
     * Created in initView; the appeal case calls it without a null check.
     */
    public CreditQuery appealRequester;

    /**
     * The static accessors take the activity explicitly and are used from the anonymous query
     * callback to read the stored values.
     */
    public static String getDatasourceId(DraleZaInfoActivity activity) {
        return activity.datasourceId;
    }

    public static String getCatalogId(DraleZaInfoActivity activity) {
        return activity.catalogId;
    }

    public static String getComplainCompanyName(DraleZaInfoActivity activity) {
        return activity.complainCompanyName;
    }

    public static String getComplainCompanyCode(DraleZaInfoActivity activity) {
        return activity.complainCompanyCode;
    }

    public static String getRecordId(DraleZaInfoActivity activity) {
        return activity.recordId;
    }

    /**
     * 返回
     *
     * @param view 视图
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * These extra keys must match the ones read in initView. A misspelt key gives no error, only a
     * null value on the other side.
     */
    public static void start(Context context, String datasourceId, String catalogId,
                             String complainCompanyName, String complainCompanyCode, String recordId) {
        Intent intent = new Intent(context, DraleZaInfoActivity.class);
        intent.putExtra("datasource_id", datasourceId);
        intent.putExtra("catalog_id", catalogId);
        intent.putExtra("complainCompanyName", complainCompanyName);
        intent.putExtra("complainCompanyCode", complainCompanyCode);
        intent.putExtra("record_id", recordId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dissent_appeal_info;
    }

    @Override
    public void initView() {
        super.initView();
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        // The back arrow is wired here by hand rather than through @OnClick, so the view binding
        // has no entry for iv_back.
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClick(view));
        mTextTitle.setText("信用承诺详情");
        Intent intent = getIntent();
        if (intent != null) {
            datasourceId = intent.getStringExtra("datasource_id");
            catalogId = intent.getStringExtra("catalog_id");
            complainCompanyName = intent.getStringExtra("complainCompanyName");
            complainCompanyCode = intent.getStringExtra("complainCompanyCode");
            recordId = intent.getStringExtra("record_id");
        }
        appealRequester = new CreditQuery();
    }

    /**
     * These four ids must match the ones bound in DraleZaInfoActivity_ViewBinding. A new
     * case needs its id in both places.
     */
    @OnClick({R.id.bt_appeal, R.id.tv_protocol, R.id.tv_fujian1, R.id.tv_fujian2})
    public void onViewClick(View view) {
        // Only the four ids listed in @OnClick ever reach this method, and any other id falls
        // through the switch without action.
        switch (view.getId()) {
            case R.id.bt_appeal:
                // Each case also returns early when ClickDebouncer.isFastClick() reports a fast
                // click, in addition to the binding's own debouncing.
                if (ClickDebouncer.isFastClick()) return;
                // With the box unticked, the method shows an error dialog and returns before any
                // progress dialog or query.
                if (!mProtocolCheckBox.isChecked()) {
                    //请先勾选“我已仔细阅读《相关隐私说明》”复选框
                    TipDialogManager.showError(this, "请先勾选“我已仔细阅读《相关隐私说明》”复选框");
                    return;
                }
                // The progress dialog shown here is dismissed in both callbacks below, unless the
                // activity is already destroyed.
                ProgressDialogHelper.showProgress(this, "查询中...", false);
                appealRequester.queryRecord(new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        // If the activity was destroyed before the callback ran, it returns at
                        // once, so it neither touches the dialog nor starts an activity from a
                        // dead context.
                        if (isDestroyed()) return;
                        ProgressDialogHelper.dismissProgress();
                        // The launch uses the values stored by initView, not the callback's result
                        // object. Note the argument order: here complainCompanyCode comes before
                        // recordId, while queryRecord below takes recordId before
                        // complainCompanyName and is not given the code at all.
                        DraleZaActivity.launch(DraleZaInfoActivity.this, getDatasourceId(DraleZaInfoActivity.this),
                                getCatalogId(DraleZaInfoActivity.this), getComplainCompanyName(DraleZaInfoActivity.this),
                                getComplainCompanyCode(DraleZaInfoActivity.this), getRecordId(DraleZaInfoActivity.this));
                    }

                    @Override
                    public void onError(String err) {
                        if (isDestroyed()) return;
                        ProgressDialogHelper.dismissProgress();
                        TipDialogManager.showError(DraleZaInfoActivity.this, err);
                    }
                }, datasourceId, catalogId, recordId, complainCompanyName);
                break;
            case R.id.tv_protocol:
                if (ClickDebouncer.isFastClick()) return;
                DraleZaInfoXieYiActivity.start(DraleZaInfoActivity.this);
                break;
            case R.id.tv_fujian1:
                if (ClickDebouncer.isFastClick()) return;
                // The two attachment cases differ only in the file URL and the display title. Both
                // use the download directory from FileUtils and the ".docx" extension.
                DownloadFileActivity.startWithOptions(DraleZaInfoActivity.this,
                        "https://www.xyhn.gov.cn/fileCenter/res_base/rjcms/application/2021/01/28/601247bd0e401afba4ea4fd8.docx",
                        ".docx", "企业异议申诉信用承诺书", FileUtils.getDownloadDirectory(this),
                        false, true, true,
                        true, new DownloadFileActivity.PathCallback() {
                            @Override
                            public void onFinished(String absolutePath) {

                            }
                        });
                break;
            case R.id.tv_fujian2:
                if (ClickDebouncer.isFastClick()) return;
                DownloadFileActivity.startWithOptions(DraleZaInfoActivity.this,
                        "https://www.xyhn.gov.cn/fileCenter/res_base/rjcms/application/2021/01/28/601275290e401afba4ea4fe0.docx",
                        ".docx", "决定机关异议申诉信用承诺书", FileUtils.getDownloadDirectory(this),
                        false, true, true,
                        true, new DownloadFileActivity.PathCallback() {
                            @Override
                            public void onFinished(String absolutePath) {

                            }
                        });
                break;
        }
    }
}
