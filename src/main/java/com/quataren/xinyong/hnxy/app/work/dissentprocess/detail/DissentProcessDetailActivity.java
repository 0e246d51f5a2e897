/*
 * Shows one dissent appeal in full and, when opened with processing rights, lets the user record
 * an agree or disagree decision. start packs the record id and permission type into the Intent.
 * initView reads them back, rejects ids that are not positive, creates the presenter, sets the
 * edit state and prepares the attachment list. initData asks the presenter for the detail, which
 * arrives in showDetail and is rendered field by field in showDetail2. Decisions go from onClick
 * to updateAcceptance, with outcomes reported back through onSubmitSuccess or showSubmitError;
 * each presenter callback returns early once the activity is destroyed.
 */
package com.quataren.xinyong.hnxy.app.work.dissentprocess.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.dissent.approve.presenter.RenriTiaPresenter;
import app.dissent.approve.presenter.RenriTiaView;
import app.dissent.approve.presenter.RenriTiaPresenterImpl;
import app.util.CommonUtils;
import app.util.ClickDebouncer;

import com.quataren.xinyong.hnxy.app.work.draleza.createnew.AddFileAdapter;
import com.quataren.xinyong.hnxy.app.work.renritia.detail.RenriTiaDetailRecordActivity;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.DissentProcessEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.download.DownloadFileActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:异议受理进度详情
 */
public class DissentProcessDetailActivity extends BaseBackNoToolBarActivity implements RenriTiaView, View.OnClickListener {

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    /**
     * The clicked view is ignored; the back button simply closes the screen.
     */
    private void closeActivity(View view) {
        finish();
    }

    /**
     * @param id 异议申诉ID
     * @param type 权限 1:处理
     */
    public static void start(Context context,int id,int type){
        // The extras keys "id" and "type" must match the keys read in initView, where both default
        // to 0 when absent.
        Intent intent = new Intent(context,DissentProcessDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * recordId stays 0 when the Intent lacks an id, which initView treats as invalid; type drives
     * updateEditState.
     */
    public int recordId;
    public int type;
    /**
     * Assigned through setPresenter rather than from the constructor call in initView; while it is
     * null, loading and submitting show a toast and close the screen.
     */
    public RenriTiaPresenter presenter;

    @BindView(R.id.tv_search_number)
    public TextView mTextSearchNumber;
    @BindView(R.id.tv_appeal_time)
    public TextView mTextAppealTime;
    @BindView(R.id.tv_appeal_unit_name)
    public TextView mTextAppealUnitName;
    @BindView(R.id.tv_appeal_user_name)
    public TextView mTextAppealUserName;
    @BindView(R.id.tv_appeal_user_idcard)
    public TextView mTextAppealUserIdcard;
    @BindView(R.id.tv_email)
    public TextView mTextEmail;
    @BindView(R.id.tv_mobile)
    public TextView mTextMobile;
    @BindView(R.id.tv_telephone)
    public TextView mTextTelephone;
    @BindView(R.id.tv_province)
    public TextView mTextProvince;
    @BindView(R.id.tv_city)
    public TextView mTextCity;
    @BindView(R.id.tv_county)
    public TextView mTextCounty;
    @BindView(R.id.tv_address)
    public TextView mTextAddress;
    @BindView(R.id.tv_appeal_topic)
    public TextView mTextAppealTopic;
    @BindView(R.id.tv_appeal_content)
    public TextView mTextAppealContent;
    @BindView(R.id.tv_record_content)
    public TextView mTextRecordContent;
    @BindView(R.id.tv_approve_state)
    public TextView mTextApproveState;
    @BindView(R.id.tv_data_from)
    public TextView mTextDataFrom;
    @BindView(R.id.tv_approve_person)
    public TextView mTextApprovePerson;
    @BindView(R.id.tv_approve_time)
    public TextView mTextApproveTime;
    @BindView(R.id.et_result_or_suggest)
    public EditText mEditResultOrSuggest;
    @BindView(R.id.tv_process_state)
    public TextView mTextProcessState;
    @BindView(R.id.tv_process_unit)
    public TextView mTextProcessUnit;
    @BindView(R.id.tv_process_user)
    public TextView mTextProcessUser;
    @BindView(R.id.tv_process_time)
    public TextView mTextProcessTime;
    @BindView(R.id.tv_agree_change)
    public TextView mTextAgreeChange;
    @BindView(R.id.tv_no_change)
    public TextView mTextNoChange;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Created in initFileList; showDetail2 feeds it the attachment paths, so it must exist before
     * the detail arrives.
     */
    public AddFileAdapter fileAdapter;


    @Override
    public void showLoadError(String error) {
        // Presenter callbacks can arrive after the screen has been closed, so views and the
        // progress dialog are left untouched in that case.
        if (isDestroyed()) {
            return;
        }
        dismissProgress();
        // A null or empty message falls back to a generic failure toast.
        if (TextUtils.isEmpty(error)) {
            BaseApplication.showToast("操作失败,请重试");
        } else {
            BaseApplication.showToast(error);
        }
        // A failed load leaves nothing to show, so the screen closes, whereas a failed submit
        // keeps it open for another try.
        finish();
    }

    @Override
    public void showSubmitError(String error) {
        if (isDestroyed()) {
            return;
        }
        dismissProgress();
        if (TextUtils.isEmpty(error)) {
            BaseApplication.showToast("操作失败,请重试");
        } else {
            BaseApplication.showToast(error);
        }
    }

    @Override
    public void onSubmitSuccess() {
        if (isDestroyed()) {
            return;
        }
        dismissProgress();
        BaseApplication.showToast("提交成功");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dissent_process_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // Without a presenter the detail cannot be fetched, so the user is told and the screen
        // closes; the id is sent as a string.
        if (presenter != null) {
            presenter.fetchDetail(String.valueOf(recordId));
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Below KitKat the status-bar spacer is hidden; otherwise it is adjusted to account for
        // the system status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mTextTitle.setText("详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> closeActivity(v));
        // Reset before reading the Intent so a missing extra leaves both at 0.
        recordId = 0;
        type = 0;
        Intent intent = getIntent();
        // type is read only when an id extra is present; an Intent carrying type but no id leaves
        // type at 0, which means read-only.
        if (intent != null && intent.hasExtra("id")) {
            recordId = intent.getIntExtra("id",0);
            type = intent.getIntExtra("type",0);
        }
        // Example: an id of 0 from a missing extra, or -5, shows a toast and closes; the return
        // skips presenter creation and view setup for an invalid record.
        if (recordId <= 0) {
            BaseApplication.showToast("初始化详情失败，请稍后重试");
            finish();
            return;
        }

        // The instance is not stored here; within this class the presenter field is filled only by
        // setPresenter.
        new RenriTiaPresenterImpl(this);
        updateEditState();
        initFileList();
    }

    public final void initFileList(){
        // The adapter starts with no items; attachments are added later by showDetail2.
        fileAdapter = new AddFileAdapter(this, null);
        fileAdapter.setOnItemClickListener(new AddFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String path) {
                // Attachment paths may use backslashes; they are turned into forward slashes and
                // appended to a fixed server base to form the download address, so a\b.pdf becomes
                // a/b.pdf.
                DownloadFileActivity.start(DissentProcessDetailActivity.this,"http://203.0.113.10:8080/subjectCenter/" +
                        path.replaceAll("\\\\","/"));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(fileAdapter);
    }

    @Override
    public void showDetail(DissentProcessEntity.DataBean bean) {
        if (isDestroyed()) {
            return;
        }
        // Dismisses the loading dialog before rendering; the rendering itself is in showDetail2.
        dismissProgress();
        showDetail2(bean);
    }

    public final void showDetail2(DissentProcessEntity.DataBean bean){
        // A null bean means there is nothing to render, so the screen closes rather than showing
        // blank fields.
        if (bean == null) {
            BaseApplication.showToast("初始化详情失败，请稍后重试");
            finish();
            return;
        }
        int id = bean.getId();//编号
        // Non-positive ids render blank, so 0 shows nothing and 17 shows "17".
        if (id <= 0) {
            mTextSearchNumber.setText("");
        } else {
            mTextSearchNumber.setText(String.valueOf(id));
        }

        String appeal_dt = bean.getAppeal_dt();//异议申报时间
        // Each field below follows the same rule: null or empty gives an empty text, otherwise the
        // value is shown unchanged.
        if (TextUtils.isEmpty(appeal_dt)) {
            mTextAppealTime.setText("");
        } else {
            mTextAppealTime.setText(appeal_dt);
        }

        String appeal_stationname = bean.getAppeal_stationname();//申报单位名称
        if (TextUtils.isEmpty(appeal_stationname)) {
            mTextAppealUnitName.setText("");
        } else {
            mTextAppealUnitName.setText(appeal_stationname);
        }

        String appeal_name = bean.getAppeal_name();//申诉人
        if (TextUtils.isEmpty(appeal_name)) {
            mTextAppealUserName.setText("");
        } else {
            mTextAppealUserName.setText(appeal_name);
        }

        String appeal_cardno = bean.getAppeal_cardno();//证件号码
        if (TextUtils.isEmpty(appeal_cardno)) {
            mTextAppealUserIdcard.setText("");
        } else {
            mTextAppealUserIdcard.setText(appeal_cardno);
        }

        String appeal_email = bean.getAppeal_email();//电子邮箱
        if (TextUtils.isEmpty(appeal_email)) {
            mTextEmail.setText("");
        } else {
            mTextEmail.setText(appeal_email);
        }

        String appeal_mobilephone = bean.getAppeal_mobilephone();//手机号码
        if (TextUtils.isEmpty(appeal_mobilephone)) {
            mTextMobile.setText("");
        } else {
            mTextMobile.setText(appeal_mobilephone);
        }

        String appeal_fixedphone = bean.getAppeal_fixedphone();//固定电话
        if (TextUtils.isEmpty(appeal_fixedphone)) {
            mTextTelephone.setText("");
        } else {
            mTextTelephone.setText(appeal_fixedphone);
        }

        String appeal_addr_province = bean.getAppeal_addr_province();//联系地址-省
        if (TextUtils.isEmpty(appeal_addr_province)) {
            mTextProvince.setText("");
        } else {
            mTextProvince.setText(appeal_addr_province);
        }

        String appeal_addr_city = bean.getAppeal_addr_city();//联系地址-市
        if (TextUtils.isEmpty(appeal_addr_city)) {
            mTextCity.setText("");
        } else {
            mTextCity.setText(appeal_addr_city);
        }

        String appeal_addr_county_area = bean.getAppeal_addr_county_area();//联系地址-城区郡县
        if (TextUtils.isEmpty(appeal_addr_county_area)) {
            mTextCounty.setText("");
        } else {
            mTextCounty.setText(appeal_addr_county_area);
        }

        String appeal_addr_detail = bean.getAppeal_addr_detail();//联系地址-详细地址
        if (TextUtils.isEmpty(appeal_addr_detail)) {
            mTextAddress.setText("");
        } else {
            mTextAddress.setText(appeal_addr_detail);
        }

        String appeal_title = bean.getAppeal_title();//申诉主题
        if (TextUtils.isEmpty(appeal_title)) {
            mTextAppealTopic.setText("");
        } else {
            mTextAppealTopic.setText(appeal_title);
        }

        String appeal_content = bean.getAppeal_content();//申诉内容
        if (TextUtils.isEmpty(appeal_content)) {
            mTextAppealContent.setText("");
        } else {
            mTextAppealContent.setText(appeal_content);
        }

        String record_content = bean.getRecord_content();//记录内容
        if (TextUtils.isEmpty(record_content)) {
            mTextRecordContent.setText("");
        } else {
            mTextRecordContent.setText(record_content);
        }

        String appeal_attr = bean.getAppeal_attr();//初始化附件集合
        // Attachments arrive as one comma-separated string: "a.pdf,b.jpg" yields two list entries,
        // "a.pdf" yields one, and an empty or null value adds nothing.
        if (!TextUtils.isEmpty(appeal_attr)) {
            List<String> fileStrList = new ArrayList<>();
            if (appeal_attr.contains(",")) {
                fileStrList = Arrays.asList(appeal_attr.split(","));
            } else {
                fileStrList.add(appeal_attr);
            }
            // Items are appended to whatever the adapter already holds.
            fileAdapter.addItems(fileStrList);
        }

        String check_state_name = bean.getCheck_state_name();//审核状态
        if (TextUtils.isEmpty(check_state_name)) {
            mTextApproveState.setText("");
        } else {
            mTextApproveState.setText(check_state_name);
        }

        String unitname = bean.getUnitname();//单位名称
        if (TextUtils.isEmpty(unitname)) {
            mTextDataFrom.setText("");
        } else {
            mTextDataFrom.setText(unitname);
        }

        String check_userrealname = bean.getCheck_userrealname();//经办人
        if (TextUtils.isEmpty(check_userrealname)) {
            mTextApprovePerson.setText("");
        } else {
            mTextApprovePerson.setText(check_userrealname);
        }

        String check_dt = bean.getCheck_dt();//经办时间
        if (TextUtils.isEmpty(check_dt)) {
            mTextApproveTime.setText("");
        } else {
            mTextApproveTime.setText(check_dt);
        }

        // The stored result pre-fills the editable box, so a processor sees any earlier text and
        // can amend it before submitting.
        String acceptance_result = bean.getAcceptance_result();//受理结果或建议
        if (TextUtils.isEmpty(acceptance_result)) {
            mEditResultOrSuggest.setText("");
        } else {
            mEditResultOrSuggest.setText(acceptance_result);
        }

        String acceptance_state_name = bean.getAcceptance_state_name();//处理情况
        if (TextUtils.isEmpty(acceptance_state_name)) {
            mTextProcessState.setText("");
        } else {
            mTextProcessState.setText(acceptance_state_name);
        }

        String acceptance_stationname = bean.getAcceptance_stationname();//处理单位名称
        if (TextUtils.isEmpty(acceptance_stationname)) {
            mTextProcessUnit.setText("");
        } else {
            mTextProcessUnit.setText(acceptance_stationname);
        }

        String acceptance_userrealname = bean.getAcceptance_userrealname();//经办人
        if (TextUtils.isEmpty(acceptance_userrealname)) {
            mTextProcessUser.setText("");
        } else {
            mTextProcessUser.setText(acceptance_userrealname);
        }

        String acceptance_dt = bean.getAcceptance_dt();//经办时间
        if (TextUtils.isEmpty(acceptance_dt)) {
            mTextProcessTime.setText("");
        } else {
            mTextProcessTime.setText(acceptance_dt);
        }
    }

    /**
     * Only type 1 enables the result box and shows both decision buttons; type 0 or any other
     * value leaves the screen read-only with the buttons removed from the layout.
     */
    public final void updateEditState() {
        if (type == 1) {
            mEditResultOrSuggest.setEnabled(true);
            mTextAgreeChange.setVisibility(View.VISIBLE);
            mTextNoChange.setVisibility(View.VISIBLE);
        } else {
            mEditResultOrSuggest.setEnabled(false);
            mTextAgreeChange.setVisibility(View.GONE);
            mTextNoChange.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(RenriTiaPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every branch first asks ClickDebouncer and drops a click that comes too soon after the
     * previous one, preventing duplicate submissions or double navigation.
     */
    @OnClick({R.id.tv_view, R.id.tv_agree_change, R.id.tv_no_change, R.id.tv_cancel})
    @Override
    public void onClick(View view) {
        String acceptance_result;
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.tv_agree_change://同意变更
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                acceptance_result = mEditResultOrSuggest.getText().toString().trim();
                if (TextUtils.isEmpty(acceptance_result)) {
                    acceptance_result = "";
                }
                // The trimmed text is sent with decision code "1" for agree; the disagree branch
                // below sends "2", and both are keyed by the record id as a string.
                if (presenter != null) {
                    presenter.updateAcceptance(String.valueOf(recordId), "1", acceptance_result);
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
            case R.id.tv_no_change://不同意变更
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                acceptance_result = mEditResultOrSuggest.getText().toString().trim();
                if (TextUtils.isEmpty(acceptance_result)) {
                    acceptance_result = "";
                }
                if (presenter != null) {
                    presenter.updateAcceptance(String.valueOf(recordId), "2", acceptance_result);
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
            case R.id.tv_view://打开查看异议申诉记录页面
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Opens the appeal record history screen for the same record id.
                RenriTiaDetailRecordActivity.start(this, String.valueOf(recordId));
                break;
            default:
                break;
        }
    }


}
