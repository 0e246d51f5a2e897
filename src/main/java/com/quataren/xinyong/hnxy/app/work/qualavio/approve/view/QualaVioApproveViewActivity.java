/*
 * Shows a read-only view of one credit repair request, identified by the "pk_id" extra that start
 * puts in the intent. initView reads that id, creates a RepairEditPresenterImpl that hands itself
 * back through setPresenter, and prepares the attachment list. loadData then calls
 * presenter.editRepair, which answers through showDetail or showError. showDetail stores the
 * result in requestData, and bindData copies it into the text views, the radio group and the
 * attachment adapter. The record-content button opens ViewRecordSelectContentActivity, and a
 * tapped attachment opens DownloadFileActivity.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.approve.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.work.qualavio.edit.RepairEditPresenter;
import app.work.qualavio.edit.RepairEditPresenterImpl;
import app.work.qualavio.edit.RepairEditView;
import com.quataren.xinyong.hnxy.app.work.qualavio.approve.view.selectcontent.ViewRecordSelectContentActivity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestEntity;
import com.quataren.xinyong.hnxy.app.work.draleza.createnew.AddFileAdapter;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.download.DownloadFileActivity;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QualaVioApproveViewActivity extends BaseBackNoToolBarActivity implements View.OnClickListener, RepairEditView {


    /**
     * Set from the "pk_id" extra in initView; if it is empty the screen closes before any
     * presenter is created.
     */
    public String pkId = null;

    ///初始化结果
    public QualaVioRequestEntity.DataBean requestData;

    /**
     * 状态栏
     */
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    /**
     * 页面名称
     */
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    /**
     * 信用修复提请单位
     */
    @BindView(R.id.tv_request_unit)
    public TextView mTextRequestUnit;
    /**
     * 信用修复提请事项目录
     */
    @BindView(R.id.tv_request_directory)
    public TextView mTextRequestDirectory;
    /**
     * 提请修复的一行政许可处罚记录:
     */
    @BindView(R.id.tv_record_content)
    public TextView mTextRecordContent;
    /**
     * 信用修复的理由
     */
    @BindView(R.id.et_repair_reason)
    public TextView mEditRepairReason;
    /**
     * 信用修复的内容
     */
    @BindView(R.id.et_repair_content)
    public TextView mEditRepairContent;
    /**
     * 资料已上传
     */
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * 处理方式
     */
    @BindView(R.id.rg_group)
    public RadioGroup mRadioGroup;

    /**
     * Created in setupRecyclerView with no items; bindData fills it from the attachment path
     * string.
     */
    public AddFileAdapter adapter;
    /**
     * Assigned only through the setPresenter callback; loadData treats null as a failure and
     * closes the screen.
     */
    public RepairEditPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_repair_approve_view;
    }

    @Override
    @OnClick({R.id.tv_select_content, R.id.tv_right_button})
    public void onClick(View v) {
        // Both buttons are also checked by ClickDebouncer here, in addition to the debouncing
        // listener the binding installs.
        switch (v.getId()) {
            case R.id.tv_right_button:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.tv_select_content:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Type comes from the table name: 1 if it contains "行政许可" (administrative
                // licensing), 2 if it contains "行政处罚" (administrative penalty). The penalty check
                // runs second, so a name containing both ends as 2.
                int type = 0;
                String applyTableName = requestData.getApply_table_name();
                if(!TextUtils.isEmpty(applyTableName) && applyTableName.contains("行政许可")){
                    type = 1;
                }
                if(!TextUtils.isEmpty(applyTableName) && applyTableName.contains("行政处罚")){
                    type = 2;
                }
                String recordContent = requestData.getRecord_content();

                // Empty record content closes this whole screen, not just the click.
                if(TextUtils.isEmpty(recordContent)){
                    BaseApplication.showToast("记录内容获取失败，请稍后重试");
                    finish();
                    return;
                }

                // Type 0, meaning neither keyword matched, does nothing.
                if(type != 0){
                    if(type == 1){
                        ViewRecordSelectContentActivity.start(QualaVioApproveViewActivity.this,1,
                                recordContent);
                    }
                    if(type == 2){
                        ViewRecordSelectContentActivity.start(QualaVioApproveViewActivity.this,2,
                                recordContent);
                    }
                }

                break;
        }
    }

    public static void start(Context context,String pkId) {
        Intent intent = new Intent(context,QualaVioApproveViewActivity.class);
        intent.putExtra("pk_id",pkId);
        context.startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        // The presenter can answer after the activity is destroyed, so a late callback is ignored.
        if(isDestroyed()){
            return;
        }
        dismissProgress();
        // With or without a message, the screen closes after the toast.
        if(TextUtils.isEmpty(msg)){
            BaseApplication.showToast("初始化失败，请稍后重试");
        }else{
            BaseApplication.showToast(msg);
        }
        finish();
    }

    @Override
    public void showDetail(QualaVioRequestEntity.DataBean data) {

        if(isDestroyed()){
            return;
        }

        dismissProgress();

        // A null result is treated like an error: toast, then close.
        if(data == null){
            BaseApplication.showToast("初始化失败，请稍后重试");
            finish();
            return;
        }
        requestData = data;

        bindData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // If initView returned early, no presenter was created, so this branch toasts and closes.
        if(presenter != null){
            showProgress("正在初始化...");
            presenter.editRepair(pkId);
        }else{
            BaseApplication.showToast("网络信号不佳，请重试");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Before KitKat the status bar placeholder is hidden; otherwise it is sized to fit under
        // the status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        }else{
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mTextTitle.setText("查看");
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        pkId = null;
        Intent intent = getIntent();
        if (intent != null) {
            pkId = intent.getStringExtra("pk_id");
        }
        if(TextUtils.isEmpty(pkId)){
            BaseApplication.showToast("查看详情失败，请稍后重试");
            finish();
            return;
        }

        // the presenter registers itself through setPresenter
        new RepairEditPresenterImpl(this);
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        // The adapter starts with a null item list; items are only added once bindData runs.
        adapter = new AddFileAdapter(this,null);
        // Each item is an attachment path string, passed on to openAttachment.
        adapter.setOnItemClickListener((view, data) -> openAttachment(view,data));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        this.mRecyclerView.setAdapter(this.adapter);
    }

    @Override
    public void setPresenter(RepairEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 绑定数据
     */
    public final void bindData() {
        String title = requestData.getApply_unit_name();
        String title2 = requestData.getApply_table_name();

        // Null fields are shown as empty text rather than passed to setText.
        mTextRequestUnit.setText(title == null ? "" : title);
        mTextRequestDirectory.setText(title2 == null ? "" : title2);
        title = requestData.getRecord_content();
        mTextRecordContent.setText(title == null ? "" : title);
        title = requestData.getRepair_reason();
        mEditRepairReason.setText(title == null ? "" : title);
        title = requestData.getRepair_content();
        mEditRepairContent.setText(title == null ? "" : title);


        // "0" selects rb_repair and "1" selects rb_no_public; any other value, including null,
        // leaves the group as it was.
        String repairType = requestData.getDeal_with_type();
        if("0".equals(repairType)){
            mRadioGroup.check(R.id.rb_repair);
        }else if("1".equals(repairType)){
            mRadioGroup.check(R.id.rb_no_public);
        }

        // Paths are comma-separated: "a.pdf,b.doc" becomes two items and "a.pdf" becomes one. An
        // empty string adds nothing.
        String atta_path = requestData.getAtta_path();
        if(TextUtils.isEmpty(atta_path)==false){
            List list = new ArrayList();
            if(atta_path.contains(",")){
                list = Arrays.asList((atta_path.split(",")));
            }else{
                list.add(atta_path);
            }
            adapter.addItems(list);
        }

    }
    /**
     * 查看附件
     *
     * @param view
     * @param data
     */
    private void openAttachment(View view, String data) {
        // The regex matches one backslash, so Windows-style paths become URL paths. For example,
        // "up\x.pdf" becomes "up/x.pdf" and is appended to the fixed server base URL.
        data = "http://203.0.113.10:8080/subjectCenter/"+data.replaceAll("\\\\","/");
        DownloadFileActivity.start(this, data);
    }

    /**
     * Wired to iv_back in initView; it closes the screen without touching the presenter.
     */
    private void onBackClick(View view) {
        finish();
    }

}
