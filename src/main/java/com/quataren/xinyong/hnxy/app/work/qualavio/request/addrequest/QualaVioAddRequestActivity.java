/*
 * Lets a user fill in and submit a credit repair application: a new one, or an edit of an existing
 * one chosen by the id that launch passes in. The activity is the view for a
 * QualaVioEditPresenter. Taps start presenter requests under a progress dialog, and the presenter
 * answers through the show and on callbacks, which dismiss that dialog. The user picks a unit,
 * then a directory, then a record, and picking an earlier item clears the later ones. Submission
 * checks the form, uploads newly picked attachments first, and returns through onUploadSuccess to
 * submitRequest, which then sends the record.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.request.addrequest;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.repair.directory.DirectoryAdapter;
import app.repair.directory.UnitAdapter;
import app.qualavio.request.edit.QualaVioEditPresenter;
import app.qualavio.request.edit.QualaVioEditPresenterImpl;
import app.qualavio.request.edit.QualaVioEditView;
import app.util.ClickDebouncer;
import app.util.ProgressDialogHelper;
import app.util.FileUtils2;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioDirectoryEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordOneEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordTwoEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioUnitEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.request.QualaVioRequestMessageEvent;
import com.quataren.xinyong.hnxy.app.work.qualavio.request.addrequest.selectcontent.AddRequestSelectContentActivity;
import com.quataren.xinyong.hnxy.app.work.draleza.createnew.AddFileAdapter;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.rjsoft.hncredit.xyhn.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 新增信用修复申请页面
public class QualaVioAddRequestActivity extends BaseBackNoToolBarActivity implements View.OnClickListener, QualaVioEditView {

    /**
     * Holds the server-side attachment path string. Empty means the files in fileAdapter have not
     * been uploaded yet, so submitRequest uploads them first. A non-empty value is sent as it is.
     * Loading a detail fills it with the stored path, and picking new files clears it again.
     * Removing a file drops a stored path from it, or clears it when the file was picked.
     */
    public String    attachPath        = "";
    // 附件上传适配器
    public AddFileAdapter fileAdapter = null;
    // 倒计时
    public CountDownTimer countDownTimer = null;
    // 状态栏占位
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    // 中间文字
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    /**
     * Shows the name of the chosen unit. Tapping it asks the presenter for the unit list, which
     * opens in the shared popup.
     */
    @BindView(R.id.tv_request_unit)
    public TextView mTextRequestUnit;

    /**
     * Shows the name of the chosen directory. It is cleared whenever a new unit is picked, because
     * directories are loaded per unit id.
     */
    @BindView(R.id.tv_request_directory)
    public TextView mTextRequestDirectory;

    /**
     * Holds the record text set by showDetail or fetched through showRecordDetail. submitRequest
     * reads this view rather than a field, so a blank view blocks submission.
     */
    @BindView(R.id.tv_record_content)
    public TextView mTextRecordContent;

    // 修复原因
    @BindView(R.id.et_repair_reason)
    public EditText mEditRepairReason;

    /**
     * Free text that submitRequest requires. In edit mode it is filled from repair_content.
     */
    @BindView(R.id.et_repair_content)
    public EditText mEditRepairContent;

    /**
     * Must hold a non-empty code before submitRequest sends anything. The code is passed as the
     * last argument of updateRecord.
     */
    @BindView(R.id.et_verify_code)
    public EditText mEditVerifyCode;

    /**
     * Tap target for requesting an SMS code. startVerifyCountdown disables it and shows the
     * seconds left, and the timer's onFinish turns it back on.
     */
    @BindView(R.id.tv_verify_code)
    public TextView mTextVerifyCode;

    // 附件视图
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Choice of handling. rb_repair maps to "0" and rb_no_public to "1", both in showDetail and in
     * submitRequest.
     */
    @BindView(R.id.rg_group)
    public RadioGroup mRadioGroup;

    // 初始化详情需要
    public String dataContent     = null;

    // 第一个修复内容 选择记录内容需要单位id
    public String applyUnitId          = null;
    /**
     * applyUnitId and applyUnitName are set as a pair, from a popup pick or from the detail. The
     * directory, record and submit steps check them together.
     */
    public String applyUnitName        = null;
    // 单位目录id
    public String applyTableId         = null;
    /**
     * The directory pair works the same way. The name also decides which record list
     * tv_select_content opens.
     */
    public String applyTableName       = null;
    // 关联记录id
    public String recordPkValue        = null;
    // 倒计时时间
    public int    countdownSeconds     = 60;
    // 信用修复申请详情
    public QualaVioRequestEntity.DataBean dataBean;
    // 单位列表
    public UnitAdapter             unitAdapter;
    // 目录列表
    public DirectoryAdapter        directoryAdapter;
    // popup 弹窗
    public ListPopupWindow         popupWindow;
    /**
     * Set only through attachPresenter. When it is null, most actions show a toast and close the
     * page; in submitRequest a null presenter means nothing is sent.
     */
    public QualaVioEditPresenter presenter;


    /**
     * A non-empty id opens the page in edit mode and triggers a detail load. A null or empty id
     * opens a blank form.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, QualaVioAddRequestActivity.class);
        intent.putExtra("data_content", id);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_credit_repair_add_request;
    }

    @Override
    public void initData() {
        // Only edit mode loads anything here, and it relies on dataContent having already been
        // read from the intent in initWidget. The answer comes back through showDetail or
        // showDetailError, and both dismiss the progress dialog shown below.
        super.initData();
        if(!TextUtils.isEmpty(dataContent)){
            // 获取详情
            if(presenter!=null){
                ProgressDialogHelper.showProgress(this, "初始化...", true);
                presenter.loadRecordDetail(dataContent);
            }else{
                // Without a presenter no detail can be fetched, so edit mode cannot start and the
                // page closes.
                BaseApplication.showToast("网络信号不佳，请重试");
                finish();
            }
        }
    }


    @Override
    public void initWidget() {
        super.initWidget();
        // Below KitKat the status bar placeholder is hidden. From KitKat on, it is sized to the
        // status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));
        // dataContent stays null when the intent carries no extra. That selects add mode both for
        // the title and for the updateRecord call in submitRequest.
        Intent intent = getIntent();
        if(intent!=null){
            dataContent = intent.getStringExtra("data_content");
        }

        if (TextUtils.isEmpty(dataContent)) {
            mTextTitle.setText("新增信用修复申请");
        } else {
            mTextTitle.setText("修改信用修复申请");
        }
        // presenter 创建后通过 attachPresenter 回调绑定
        new QualaVioEditPresenterImpl(this);

        // Both list adapters start empty and are reused. Each server response replaces their data
        // instead of building new adapters.
        unitAdapter      = new UnitAdapter(this, null);
        directoryAdapter = new DirectoryAdapter(this, null);
        // fileAdapter must exist before showDetail adds the stored attachments to it.
        initRecyclerView();
    }


    @Override
    public void attachPresenter(QualaVioEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSmsSent(String msg) {
        // Presenter answers can arrive after the page has been destroyed. Each callback returns
        // early in that case, so no dead view is touched.
        if(isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        // The countdown starts only after the presenter reports that the SMS was sent. A failure
        // reaches showError instead and leaves the button enabled.
        startVerifyCountdown();
        showToast(msg);
    }

    @Override
    public void showError(String msg) {
        if(isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        showToast(msg);
    }

    @Override
    public void showUnitList(List<QualaVioUnitEntity> data) {
        if(isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        // A null or empty list is treated as a failed load, not as an empty choice, and no popup
        // opens.
        if (data != null && data.size() > 0) {
            if (unitAdapter != null) {
                unitAdapter.replaceData(data);
            }
            // popupWindow is shared by the unit list and the directory list. A new one is built
            // only when none is showing, so a response that arrives while a list is open only
            // updates the adapter.
            if (popupWindow == null || !popupWindow.isShowing()) {
                popupWindow = createPopupWindow(this, mTextRequestUnit,
                        unitAdapter,
                        new ItemSelectListener<QualaVioUnitEntity>() {
                            @Override
                            public void onItemSelected(int position, QualaVioUnitEntity item) {
                                if(isDestroyed()) return;
                                if (item != null) {
                                    mTextRequestUnit.setText(item.getUnitName());
                                    // A new unit makes the directory and record chosen under the
                                    // old unit invalid, so both are cleared below.
                                    applyUnitId = item.getPkId();
                                    applyUnitName = item.getUnitName();
                                    // 清空目录列表内容
                                    mTextRequestDirectory.setText("");
                                    applyTableId = null;
                                    applyTableName = null;
                                    // 清空记录列表
                                    mTextRecordContent.setText("");
                                    recordPkValue = null;
                                }
                                // 关闭弹窗
                                if (popupWindow != null &&
                                        popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                            }
                        });
                // The window was just built and is not showing yet, so this shows it anchored
                // under the unit text.
                if (popupWindow!=null && !popupWindow.isShowing()) {
                    popupWindow.show();
                }
            }
        } else {
            BaseApplication.showToast("获取申请单位失败，请重试");
        }
    }

    @Override
    public void showDirectoryList(List<QualaVioDirectoryEntity> data) {
        if(isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        if (data != null && data.size() > 0) {
            if (directoryAdapter != null) {
                directoryAdapter.replaceData(data);
            }
            if (popupWindow == null || !popupWindow.isShowing()) {
                // Same flow as the unit list, but anchored under the directory text and filled
                // from directoryAdapter.
                popupWindow= createPopupWindow(this, mTextRequestDirectory,
                        directoryAdapter,
                        new ItemSelectListener<QualaVioDirectoryEntity>() {
                            @Override
                            public void onItemSelected(int position, QualaVioDirectoryEntity item) {
                                if(isDestroyed()) return;
                                if (item != null) {
                                    mTextRequestDirectory.setText(item.getTableName());
                                    // A new directory keeps the unit but clears the record,
                                    // because that record was picked for the old directory.
                                    applyTableId = item.getPkId();
                                    applyTableName = item.getTableName();
                                    // 清空记录列表
                                    mTextRecordContent.setText("");
                                    recordPkValue = null;
                                }
                                // 关闭弹窗
                                if (popupWindow != null &&
                                        popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                            }
                        });
                if (popupWindow!=null && !popupWindow.isShowing()) {
                    popupWindow.show();
                }
            }
        } else {
            BaseApplication.showToast("获取申请目录失败，请重试");
        }
    }


    @Override
    public void showDetail(QualaVioRequestEntity.DataBean item) {
        if(isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        // 在进入页面前，详情不能为空，否则关闭此页面
        if(item == null){
            BaseApplication.showToast("初始化失败，请稍后重试");
            finish();
            return;
        }
        // dataBean is kept for submitRequest, which in edit mode takes the pk id, the record field
        // and the check state from it. The ids are copied into the fields before the checks, so
        // they hold detail values even when a check closes the page.
        dataBean = item;
        String record_content = item.getRecord_content();
        recordPkValue         = item.getRecord_pkvalue();
        applyUnitId           = item.getApply_unit_id();
        applyUnitName         = item.getApply_unit_name();
        applyTableId          = item.getApply_table_id();
        applyTableName        = item.getApply_table_name();
        // A missing record text, record id, unit or directory makes the detail unusable for
        // editing. In that case the page closes with a toast instead of showing a partial form.
        if(TextUtils.isEmpty(record_content)){
            BaseApplication.showToast("初始化失败，请稍后重试");
            finish();
            return;
        }
        if(TextUtils.isEmpty(recordPkValue)){
            BaseApplication.showToast("初始化失败，请稍后重试");
            finish();
            return;
        }
        if(TextUtils.isEmpty(applyUnitId) || TextUtils.isEmpty(applyUnitName)){
            BaseApplication.showToast("初始化失败，请稍后重试");
            finish();
            return;
        }
        if(TextUtils.isEmpty(applyTableId) || TextUtils.isEmpty(applyTableName)){
            BaseApplication.showToast("初始化失败，请稍后重试");
            finish();
            return;
        }
        mTextRequestUnit.setText(applyUnitName);
        mTextRequestDirectory.setText(applyTableName);
        // 记录内容
        mTextRecordContent.setText(TextUtils.isEmpty(record_content)?"":record_content);
        // 修复原因
        String repair_reason  = item.getRepair_reason();
        mEditRepairReason.setText(TextUtils.isEmpty(repair_reason)?"":repair_reason);
        // 修复内容
        String repair_content  = item.getRepair_content();
        mEditRepairContent.setText(TextUtils.isEmpty(repair_content)?"":repair_content);
        // 处理方式
        String deal_with_type = item.getDeal_with_type();
        // Any value other than "0" or "1" leaves the radio group unchanged, so submitRequest will
        // ask the user to choose.
        if("0".equals(deal_with_type)){
            mRadioGroup.check(R.id.rb_repair);
        }else if("1".equals(deal_with_type)){
            mRadioGroup.check(R.id.rb_no_public);
        }
        // 附件
        String atta_path  = item.getAtta_path();
        if(!TextUtils.isEmpty(atta_path)){
            // Storing the server path marks these files as already uploaded, so submitRequest
            // sends attachPath unchanged and does not upload them again.
            attachPath = atta_path;
            // 展示数据
            List<String> list = new ArrayList<>();
            // A comma-separated path such as "a.pdf,b.jpg" becomes two list entries. A path
            // without a comma becomes a single entry.
            if(atta_path.contains(",")){
                list = Arrays.asList(atta_path.split(","));
            }else{
                list.add(atta_path);
            }
            fileAdapter.addItems(list);
        }

    }

    @Override
    public void showDetailError(String err) {
        if(isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        showToast(err);
        finish();
    }

    @Override
    public void showUpdateSuccess(String message) {
        if(isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        // On success the page posts a QualaVioRequestMessageEvent on the default EventBus so that
        // subscribers can reload, and then closes.
        showToast(message);
        // 通知刷新
        EventBus.getDefault().post(new QualaVioRequestMessageEvent("刷新"));
        finish();
    }

    @Override
    public void showUnitListError(String message) {
        if(isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        showToast(message);
    }

    @Override
    public void showDirectoryError(String message) {
        if(isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        showToast(message);
    }

    @Override
    public void showRecordDetail(String message) {
        if(isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        // An empty message leaves the field untouched, so after a record pick it stays blank.
        if(!TextUtils.isEmpty(message)){
            mTextRecordContent.setText(message);
        }
    }

    @Override
    public void onUploadSuccess(String attach) {
        if(isDestroyed()) return;
        // Setting attachPath before calling submitRequest makes its upload branch skip. This
        // second pass checks the form again and sends the record with the returned path.
        attachPath = attach;
        ProgressDialogHelper.dismissProgress();
        submitRequest();
    }

    // popup弹窗
    public interface ItemSelectListener<T> {
        void onItemSelected(int position, T item);
    }
    /**
     * Builds a modal list anchored under the given view. The listener is a raw type, so
     * adapter.getItem(position) is passed on unchecked, and the caller's type argument must match
     * the adapter's items.
     */
    public ListPopupWindow createPopupWindow(Context context,
                                             View anchor,
                                             BaseAdapter adapter,
                                             ItemSelectListener listener){
        ListPopupWindow popupWindow =
                new ListPopupWindow(context);
        popupWindow.setAdapter(adapter);
        popupWindow.setAnchorView(anchor);
        popupWindow.setModal(true);
        // 设置点击事件
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemSelected(
                        position,
                        adapter.getItem(position)
                );
            }
        });
        return popupWindow;
    }

    // 文件列表
    public final void initRecyclerView() {
        // Tapping a file asks for confirmation before removing it. The tapped item is its path
        // string.
        fileAdapter = new AddFileAdapter(this,null);
        fileAdapter.setOnItemClickListener((view,item) -> confirmDeleteAttachment(view,item));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(fileAdapter);
    }

    // 文件响应
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 263 serves two results. RESULT_OK carries picked files, while result code
        // 264 carries a record chosen in AddRequestSelectContentActivity, so the branches below
        // are told apart by resultCode.
        if (requestCode == 263 && resultCode == Activity.RESULT_OK) {
            List<Uri> uriList = new ArrayList<>();
            // A single pick arrives as getData. A multiple pick leaves getData null and puts one
            // Uri per file into ClipData.
            if (data.getData() != null) {
                uriList.add(data.getData());
            } else {
                // 多选时通过 getClipData() 获取多个文件
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        uriList.add(uri);
                    }
                }
            }
            FileUtils2.processSelectedFiles(this, uriList, new FileUtils2.ResultCallback() {
                @Override
                public void onSuccess(List<String> basePaths) {
                    if(basePaths!=null && basePaths.size()>0){
                        // Clearing attachPath marks the whole list as not uploaded. The next
                        // submitRequest therefore uploads every entry, stored ones included.
                        attachPath = "";
                        fileAdapter.addItems(basePaths);
                    }else{
                        BaseApplication.showToast("未选择文件");
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    showToast(errorMessage);
                }
            });
        }
        // 选择记录内容
        if (requestCode == 263
                && resultCode == 264) {
            if(data == null) return;
            QualaVioRequestAddRecordTwoEntity.DataBean item =
                    (QualaVioRequestAddRecordTwoEntity.DataBean)data.getSerializableExtra("entity_content");
            if(item!=null){
                // recordPkValue is stored even when the unit or directory check below fails and
                // returns early. The shown text stays blank in that case, so submission is still
                // blocked.
                recordPkValue = item.getId();
                mTextRecordContent.setText("");
                if(TextUtils.isEmpty(applyUnitName)
                    || TextUtils.isEmpty(applyUnitId)){
                    BaseApplication.showToast("请先选择申请单位");
                    return;
                }
                if(TextUtils.isEmpty(applyTableName)
                        || TextUtils.isEmpty(applyTableId)){
                    BaseApplication.showToast("请先选择申请目录");
                    return;
                }
                if(presenter!=null){
                    // 获取记录内容
                    ProgressDialogHelper.showProgress(this, "获取中...", true);
                    presenter.loadRecord(applyUnitId,applyTableId, recordPkValue);
                }else{
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
            }
        }

        // 选择记录内容
        if (requestCode == 262
                && resultCode == 264) {
            if(data == null) return;
            QualaVioRequestAddRecordOneEntity.DataBean item =
                    (QualaVioRequestAddRecordOneEntity.DataBean)data.getSerializableExtra("entity_content");
            if(item!=null){
                // Like the 263 branch, this branch clears the shown record text first. If the
                // fetched text is then empty, the field stays blank and submitRequest refuses to
                // send.
                recordPkValue = item.getId();
                mTextRecordContent.setText("");
                if(TextUtils.isEmpty(applyUnitName)
                        || TextUtils.isEmpty(applyUnitId)){
                    BaseApplication.showToast("请先选择申请单位");
                    return;
                }
                if(TextUtils.isEmpty(applyTableName)
                        || TextUtils.isEmpty(applyTableId)){
                    BaseApplication.showToast("请先选择申请目录");
                    return;
                }
                if(presenter!=null){
                    // 获取记录内容
                    ProgressDialogHelper.showProgress(this, "获取中...", true);
                    // The fetched record text arrives in showRecordDetail, which also dismisses
                    // this progress dialog.
                    presenter.loadRecord(applyUnitId,applyTableId, recordPkValue);
                }else{
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
            }
        }

    }

    // 确认删除附件
    private void confirmDeleteAttachment(View view,String attach) {
        // removeAttachment is handed to the dialog as its click listener, together with the tapped
        // path.
        DialogHelper.getConfirmDialog(
                this,
                "提示",
                "是否删除此附件？",
                "删除",
                "取消",
                true,
                (dialog, which) -> removeAttachment(attach,dialog, which)
        ).show();
    }

    private void onBackClick(View view) {
        finish();
    }
    // 删除附件
    private void removeAttachment(String attach ,DialogInterface dialog, int position) {
        fileAdapter.removeItem(attach);
        // A stored path is dropped from attachPath; removing a picked file clears it, so the
        // rest is uploaded again.
        List<String> stored = new ArrayList<>(Arrays.asList(attachPath.split(",")));
        // Worked example: with attachPath "a,b", removing "a" leaves "b". Removing a picked file
        // "c" finds no match and clears attachPath, so the remaining files are uploaded again on
        // submit. An empty attachPath splits into one empty entry and stays empty.
        attachPath = stored.remove(attach) ? TextUtils.join(",", stored) : "";
    }
    @OnClick({R.id.tv_left_button, R.id.tv_request_unit, R.id.tv_request_directory,
            R.id.tv_right_button, R.id.tv_select_content, R.id.tv_upload_file, R.id.tv_verify_code})
    @Override
    public void onClick(View view) {
        // Every case first calls ClickDebouncer.isFastClick, so a repeated tap in quick succession
        // is dropped.
        switch (view.getId()) {
            // 提交
            case R.id.tv_left_button:
                if (ClickDebouncer.isFastClick()) return;
                submitRequest();
                break;
            // 选择单位
            case R.id.tv_request_unit:
                if (ClickDebouncer.isFastClick()) return;
                // Refuses while a progress dialog is up, that is, while a request started from
                // this page is still waiting for its callback.
                if (ProgressDialogHelper.isProgressShowing()) {
                    BaseApplication.showToast("存在正在处理任务，请稍后...");
                    return;
                }
                if(presenter!=null){
                    // 获取申请单位
                    ProgressDialogHelper.showProgress(this, "获取中...", true);
                    presenter.loadUnitList();
                }else{
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
            // 选择目录
            case R.id.tv_request_directory:
                if (ClickDebouncer.isFastClick()) return;
                // Directories are loaded for one unit id, so a unit must be chosen first.
                if(TextUtils.isEmpty(applyUnitName)
                        || TextUtils.isEmpty(applyUnitId)){
                    BaseApplication.showToast("请选择申请单位");
                    return;
                }
                if (ProgressDialogHelper.isProgressShowing()) {
                    BaseApplication.showToast("存在正在处理任务，请稍后...");
                    return;
                }
                if(presenter!=null){
                    // 获取申请目录
                    ProgressDialogHelper.showProgress(this, "获取中...", true);
                    presenter.loadDirectories(applyUnitId);
                }else{
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
            // 仅关闭
            case R.id.tv_right_button:
                if (ClickDebouncer.isFastClick()) return;
                finish();
                break;
            // 选中记录内容
            case R.id.tv_select_content:
                if (ClickDebouncer.isFastClick()) return;
                if(TextUtils.isEmpty(applyUnitName)
                        || TextUtils.isEmpty(applyUnitId)){
                    BaseApplication.showToast("请先选择申请单位");
                    return;
                }
                if(TextUtils.isEmpty(applyTableName)
                        || TextUtils.isEmpty(applyTableId)){
                    BaseApplication.showToast("请先选择申请目录");
                    return;
                }

                // 根据目录名称，去判断是第几个修复内容
                int index = 0;
                // 目录关联行政许可
                if(!TextUtils.isEmpty(applyTableName)&& applyTableName.contains("行政许可")){
                    index = 1;
                }
                // 目录关联行政处罚
                if(!TextUtils.isEmpty(applyTableName)&& applyTableName.contains("行政处罚")){
                    index = 2;
                }
                // The directory name decides the index. A name containing 行政许可 gives 1 and one
                // containing 行政处罚 gives 2; if both appear, the later check wins and the index is
                // 2. A name with neither leaves 0, and the tap does nothing.
                if(index!=0){
                    // 1 代表行政许可，2 代表行政处罚
                    if(index==1){
                        // Both record lists use the same activity, given type_index and the unit
                        // id. The request code, 262 or 263, tells onActivityResult which entity
                        // class to read back.
                        Intent intent = new Intent(this,
                                AddRequestSelectContentActivity.class);
                        intent.putExtra("type_index",index);
                        intent.putExtra("id_content",applyUnitId);
                        startActivityForResult(intent,262);
                    }
                    if(index==2){
                        Intent intent = new Intent(this,
                                AddRequestSelectContentActivity.class);
                        intent.putExtra("type_index",index);
                        intent.putExtra("id_content",applyUnitId);
                        startActivityForResult(intent,263);
                    }
                }
                break;
            // 文件上传
            case R.id.tv_upload_file:
                if (ClickDebouncer.isFastClick()) return;
                // Picked files come back through the RESULT_OK branch of onActivityResult, which
                // handles both single and multiple results.
                openFilePicker();
                break;
            // 短信验证码
            case R.id.tv_verify_code:
                if (ClickDebouncer.isFastClick()) return;
                if(presenter != null){
                    ProgressDialogHelper.showProgress(this, "发送中...", true);
                    // The answer arrives in onSmsSent, which starts the countdown, or in
                    // showError.
                    presenter.sendSmsCode();
                }else{
                    BaseApplication.showToast("网络信号不稳定，请稍后重试");
                    finish();
                }
               break;
        }
    }


    // 打开文件选择器
    public final void openFilePicker() {
        FileUtils2.pickFiles(this,true);
    }

    // 启动验证码倒计时
    public final void startVerifyCountdown() {
        // The timer is built once, for 60 seconds, and reused by later calls. Calling start again
        // runs a full period from now. Resetting countdownSeconds matters only when the timer is
        // first built.
        countdownSeconds = 60;
        if(countDownTimer==null){
            countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if(isDestroyed()) return;
                    // Integer division shows whole seconds: for example, 45500 ms left shows
                    // "45秒".
                    mTextVerifyCode.setText((millisUntilFinished / 1000) + "秒");
                }
                @Override
                public void onFinish() {
                    if(isDestroyed()) return;
                    mTextVerifyCode.setText("获取验证码");
                    mTextVerifyCode.setEnabled(true);
                    mTextVerifyCode.setClickable(true);
                }
            };
        }
        // The code button stays disabled until onFinish, so no second SMS can be requested during
        // the countdown.
        mTextVerifyCode.setClickable(false);
        mTextVerifyCode.setEnabled(false);
        countDownTimer.start();
    }


    // 提交
    public final void submitRequest() {
        // 申请单位
        if(TextUtils.isEmpty(applyUnitName) || TextUtils.isEmpty(applyUnitId)){
            // Checks run in form order and stop at the first failure with a toast. Record content
            // is read from its view, so showDetail or showRecordDetail must have filled it.
            BaseApplication.showToast("请先选择申请单位");
            return;
        }
        // 申请目录
        if(TextUtils.isEmpty(applyTableName) || TextUtils.isEmpty(applyTableId)){
            BaseApplication.showToast("请先选择申请目录");
            return;
        }
        // 记录内容
        String recordContent = mTextRecordContent.getText().toString().trim();
        if(TextUtils.isEmpty(recordContent)){
            BaseApplication.showToast("请先选择记录内容");
            return;
        }
        // 修复原因
        String repairReason = mEditRepairReason.getText().toString().trim();
        if(TextUtils.isEmpty(repairReason)){
            BaseApplication.showToast("请先填写修复原因");
            return;
        }
        // 修复内容
        String repairContent = mEditRepairContent.getText().toString().trim();
        if(TextUtils.isEmpty(repairContent)){
            BaseApplication.showToast("请先填写修复内容");
            return;
        }
        // 验证码
        String verifyCode = mEditVerifyCode.getText().toString().trim();
        if(TextUtils.isEmpty(verifyCode)){
            BaseApplication.showToast("请先填写验证码");
            return;
        }
        // The radio choice maps to "0" or "1" using the same ids showDetail uses. If no button is
        // checked, submission stops.
        int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
        String typeId = "";
        // 选中其中单选框
        if(checkedRadioButtonId == R.id.rb_repair){
            typeId = "0";
        }else if(checkedRadioButtonId == R.id.rb_no_public){
            typeId = "1";
        } else {
            BaseApplication.showToast("请选择处理方式");
            return;
        }
        // Files are uploaded only when the list is non-empty and attachPath is still empty.
        // onUploadSuccess then calls this method again with the new path. With no files,
        // attachPath is sent as it is, usually empty.
        List<String> items = fileAdapter.getItems();
        if(items != null
            && items.size()>0
            && TextUtils.isEmpty(attachPath)){
            // 提交附件信息
            if(presenter!=null){
                ProgressDialogHelper.showProgress(this, "上传中...", true);
                presenter.uploadFiles(items);
            }
            return;
        }

        if(presenter!=null){
            // 提交信息
            ProgressDialogHelper.showProgress(this, "提交中...", true);
            // Add mode passes an empty pk id, "id" as the record field and "0" as the check state.
            // Edit mode takes those three values from dataBean, which showDetail fills. Both calls
            // pass applyTableId twice, following the presenter's argument order.
            if(TextUtils.isEmpty(dataContent)){
                presenter.updateRecord(
                        "",
                        "id",recordPkValue,
                        "0",
                        "",
                        applyTableId,
                        applyUnitId,
                        applyUnitName,
                        applyTableId,
                        applyTableName,
                        recordContent,
                        repairReason,
                        attachPath,
                        typeId,
                        repairContent,
                        verifyCode
                );
            }else{
                presenter.updateRecord(
                        dataBean.getPk_id(),
                        dataBean.getRecord_pkfield(),recordPkValue,
                        dataBean.getCheck_state(),
                        "",
                        applyTableId,
                        applyUnitId,
                        applyUnitName,
                        applyTableId,
                        applyTableName,
                        recordContent,
                        repairReason,
                        attachPath,
                        typeId,
                        repairContent,
                        verifyCode
                );
            }

        }
    }

}
