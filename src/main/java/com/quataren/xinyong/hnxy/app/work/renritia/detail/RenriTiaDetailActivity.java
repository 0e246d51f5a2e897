/*
 * Shows one dissent record in full and, when opened in approval mode, lets the user submit a
 * decision with a comment. start puts the record id and mode into the Intent. initWidget reads
 * them, creates ApprovePresenterImpl (which hands itself back through attachPresenter), sets
 * button visibility by mode and builds the attachment list. initData asks the presenter to load
 * the record; the presenter answers through showDetail or showError, and fillDetail copies the
 * record into the views. The four decision buttons send the same id and comment with different
 * codes to submitApproval, whose outcome comes back through onSubmitSuccess or showSubmitError.
 */
package com.quataren.xinyong.hnxy.app.work.renritia.detail;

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

import app.renritia.approve.ApprovePresenter;
import app.renritia.approve.ApprovePresenterImpl;
import app.renritia.approve.ApproveView;
import app.util.ClickDebouncer;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.draleza.createnew.AddFileAdapter;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.download.DownloadFileActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RenriTiaDetailActivity extends BaseBackNoToolBarActivity implements View.OnClickListener, ApproveView {

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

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
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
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
    /**
     * This is the only editable view. It is filled with the loaded acceptance result, and its text
     * is what every decision button submits.
     */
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
    @BindView(R.id.tv_refuse)
    public TextView mTextRefuse;
    @BindView(R.id.tv_agree_change)
    public TextView mTextAgreeChange;
    @BindView(R.id.tv_no_change)
    public TextView mTextNoChange;
    @BindView(R.id.tv_check)
    public TextView mTextCheck;

    /**
     * Stays null until attachPresenter is called. initData and every submit path check for null
     * and close the screen with a toast instead of calling it.
     */
    public ApprovePresenter presenter;

    /**
     * Created in initFileList. fillDetail adds attachment paths to it, so initFileList must have
     * run before any detail arrives.
     */
    public AddFileAdapter fileAdapter;

    /**
     * 异议详情id 一定传
     */
    public int dissentId;

    /**
     * 上个界面的处理方式
     * 1:审批 需要传
     * 其它:查看
     */
    public int mode;

    /**
     * Type 1 opens the screen in approval mode; any other value opens it read-only. The "id" and
     * "type" keys must match what initWidget reads.
     */
    public static void start
            (Context context, int id, int type) {
        Intent starter =
                new Intent(context, RenriTiaDetailActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_dissent_approve_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // With no presenter attached there is nothing to load through, so the screen shows a toast
        // and closes.
        if (presenter != null) {
            presenter.loadDetail(String.valueOf(dissentId));
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            finish();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Before KitKat the status-bar spacer is hidden; from KitKat on it is handed to
        // CommonUtils.adjustViewForStatusBar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(RenriTiaDetailActivity.this,
                    mViewStatusBar);
        }
        mTextTitle.setText("详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));
        // Both fields are reset to 0 first, so a missing Intent or a missing "id" extra falls into
        // the invalid-id check below. mode is only read when "id" is present; without "id" the
        // screen would be read-only. For example, start(context, 12, 1) gives dissentId 12 and
        // mode 1.
        dissentId = 0;
        mode = 0;
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("id")) {
                dissentId = intent.getIntExtra("id", 0);
                mode = intent.getIntExtra("type", 0);
            }
        }

        // An id of 0 or below means there is no usable record. Returning here skips creating the
        // presenter, so presenter stays null.
        if (dissentId <= 0) {
            BaseApplication.showToast("初始化详情失败，请稍后重试");
            finish();
            return;
        }
        // The presenter attaches itself through attachPresenter
        new ApprovePresenterImpl(this);
        // updateModeViews reads only the mode field, so it must run after mode is read above.
        updateModeViews();
        initFileList();
    }

    /**
     * The back arrow just closes the screen, the same as tv_cancel.
     */
    private void onBackClick(View view) {
        finish();
    }

    public final void initFileList() {
        // Attachments are added later, by fillDetail.
        fileAdapter = new AddFileAdapter(RenriTiaDetailActivity.this, null);
        fileAdapter.setOnItemClickListener(new AddFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String item) {
                // Each item is a stored path. Backslashes are turned into forward slashes before
                // the path is appended to the fixed server prefix, so "files\a.pdf" becomes
                // "files/a.pdf".
                DownloadFileActivity.start(RenriTiaDetailActivity.this,
                        "http://203.0.113.10:8080/subjectCenter/"
                                + item.replaceAll("\\\\", "/"));
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(RenriTiaDetailActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(fileAdapter);
    }

    public final void fillDetail(RenriTiaEntity.DataBean item) {
        // A null record from the presenter is treated like a load failure: the screen shows a
        // toast and closes.
        if (item == null) {
            BaseApplication.showToast("初始化详情失败，请稍后重试");
            finish();
            return;
        }
        // Each text field is set even when the value is empty, the same as in the list adapter;
        // ids of 0 or below show blank.
        int id = item.getId();
        if (id <= 0) {
            mTextSearchNumber.setText("");
        } else {
            mTextSearchNumber.setText(String.valueOf(id));
        }
        String appeal_dt = item.getAppeal_dt();
        if (TextUtils.isEmpty(appeal_dt)) {
            mTextAppealTime.setText("");
        } else {
            mTextAppealTime.setText(appeal_dt);
        }
        String appeal_stationname = item.getAppeal_stationname();
        if (TextUtils.isEmpty(appeal_stationname)) {
            mTextAppealUnitName.setText("");
        } else {
            mTextAppealUnitName.setText(appeal_stationname);
        }
        String appeal_name = item.getAppeal_name();
        if (TextUtils.isEmpty(appeal_name)) {
            mTextAppealUserName.setText("");
        } else {
            mTextAppealUserName.setText(appeal_name);
        }
        String appeal_cardno = item.getAppeal_cardno();
        if (TextUtils.isEmpty(appeal_cardno)) {
            mTextAppealUserIdcard.setText("");
        } else {
            mTextAppealUserIdcard.setText(appeal_cardno);
        }

        String appeal_email = item.getAppeal_email();
        if (TextUtils.isEmpty(appeal_email)) {
            mTextEmail.setText("");
        } else {
            mTextEmail.setText(appeal_email);
        }

        String appeal_mobilephone = item.getAppeal_mobilephone();
        if (TextUtils.isEmpty(appeal_mobilephone)) {
            mTextMobile.setText("");
        } else {
            mTextMobile.setText(appeal_mobilephone);
        }
        String appeal_fixedphone = item.getAppeal_fixedphone();
        if (TextUtils.isEmpty(appeal_fixedphone)) {
            mTextTelephone.setText("");
        } else {
            mTextTelephone.setText(appeal_fixedphone);
        }
        String appeal_addr_province = item.getAppeal_addr_province();
        if (TextUtils.isEmpty(appeal_addr_province)) {
            mTextProvince.setText("");
        } else {
            mTextProvince.setText(appeal_addr_province);
        }
        String appeal_addr_city = item.getAppeal_addr_city();
        if (TextUtils.isEmpty(appeal_addr_city)) {
            mTextCity.setText("");
        } else {
            mTextCity.setText(appeal_addr_city);
        }
        String appeal_addr_county_area = item.getAppeal_addr_county_area();
        if (TextUtils.isEmpty(appeal_addr_county_area)) {
            mTextCounty.setText("");
        } else {
            mTextCounty.setText(appeal_addr_county_area);
        }
        String appeal_addr_detail = item.getAppeal_addr_detail();
        if (TextUtils.isEmpty(appeal_addr_detail)) {
            mTextAddress.setText("");
        } else {
            mTextAddress.setText(appeal_addr_detail);
        }
        String appeal_title = item.getAppeal_title();
        if (TextUtils.isEmpty(appeal_title)) {
            mTextAppealTopic.setText("");
        } else {
            mTextAppealTopic.setText(appeal_title);
        }
        String appeal_content = item.getAppeal_content();
        if (TextUtils.isEmpty(appeal_content)) {
            mTextAppealContent.setText("");
        } else {
            mTextAppealContent.setText(appeal_content);
        }

        String record_content = item.getRecord_content();
        if (TextUtils.isEmpty(record_content)) {
            mTextRecordContent.setText("");
        } else {
            mTextRecordContent.setText(record_content);
        }

        // appeal_attr holds one path or several joined by commas. "a.pdf,b.jpg" becomes two items,
        // and "a.pdf" becomes one.
        String appeal_attr = item.getAppeal_attr();
        if (!TextUtils.isEmpty(appeal_attr)) {
            List<String> paths = new ArrayList<>();
            if (appeal_attr.contains(",")) {
                paths = Arrays.asList(appeal_attr.split(","));
            } else {
                paths.add(appeal_attr);
            }
            fileAdapter.addItems(paths);
        }

        String check_state_name = item.getCheck_state_name();
        if (TextUtils.isEmpty(check_state_name)) {
            mTextApproveState.setText("");
        } else {
            mTextApproveState.setText(check_state_name);
        }

        String unitname = item.getUnitname();
        if (TextUtils.isEmpty(unitname)) {
            mTextDataFrom.setText("");
        } else {
            mTextDataFrom.setText(unitname);
        }
        String check_userrealname = item.getCheck_userrealname();
        if (TextUtils.isEmpty(check_userrealname)) {
            mTextApprovePerson.setText("");
        } else {
            mTextApprovePerson.setText(check_userrealname);
        }

        String check_dt = item.getCheck_dt();
        if (TextUtils.isEmpty(check_dt)) {
            mTextApproveTime.setText("");
        } else {
            mTextApproveTime.setText(check_dt);
        }

        // The existing result goes into the editable field. In approval mode the user edits it,
        // and the decision buttons send whatever it then holds.
        String acceptance_result = item.getAcceptance_result();
        if (TextUtils.isEmpty(acceptance_result)) {
            mEditResultOrSuggest.setText("");
        } else {
            mEditResultOrSuggest.setText(acceptance_result);
        }

        String acceptance_state_name = item.getAcceptance_state_name();
        if (TextUtils.isEmpty(acceptance_state_name)) {
            mTextProcessState.setText("");
        } else {
            mTextProcessState.setText(acceptance_state_name);
        }

        String acceptance_stationname = item.getAcceptance_stationname();
        if (TextUtils.isEmpty(acceptance_stationname)) {
            mTextProcessUnit.setText("");
        } else {
            mTextProcessUnit.setText(acceptance_stationname);
        }

        String acceptance_userrealname = item.getAcceptance_userrealname();
        if (TextUtils.isEmpty(acceptance_userrealname)) {
            mTextProcessUser.setText("");
        } else {
            mTextProcessUser.setText(acceptance_userrealname);
        }

        String acceptance_dt = item.getAcceptance_dt();
        if (TextUtils.isEmpty(acceptance_dt)) {
            mTextProcessTime.setText("");
        } else {
            mTextProcessTime.setText(acceptance_dt);
        }
    }

    public final void updateModeViews() {
        // Approval mode enables the comment field and shows the four decision buttons. Any other
        // mode disables editing and removes the buttons from the layout with GONE.
        if (mode == 1) {//审核
            mEditResultOrSuggest.setEnabled(true);
            mTextRefuse.setVisibility(View.VISIBLE);
            mTextAgreeChange.setVisibility(View.VISIBLE);
            mTextNoChange.setVisibility(View.VISIBLE);
            mTextCheck.setVisibility(View.VISIBLE);
        } else {//查看
            mEditResultOrSuggest.setEnabled(false);
            mTextRefuse.setVisibility(View.GONE);
            mTextAgreeChange.setVisibility(View.GONE);
            mTextNoChange.setVisibility(View.GONE);
            mTextCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public void attachPresenter(ApprovePresenter presenter) {
        // Every later load and submit call goes through this presenter.
        this.presenter = presenter;
    }

    @Override
    public void showError(String errorMsg) {
        // Presenter callbacks can arrive after the activity is destroyed, so each one returns
        // early in that case instead of touching views. A load error closes the screen because
        // there is no detail to show; an empty message falls back to a generic toast.
        if (isDestroyed()) return;
        dismissProgress();
        if (TextUtils.isEmpty(errorMsg)) {
            BaseApplication.showToast("操作失败,请重试");
        } else {
            BaseApplication.showToast(errorMsg);
        }
        finish();
    }

    @Override
    public void showDetail(RenriTiaEntity.DataBean data) {
        if (isDestroyed()) return;
        dismissProgress();
        fillDetail(data);
    }

    @Override
    public void showSubmitError(String errorMsg) {
        // Unlike showError, a failed submit keeps the screen open, so the user can retry with the
        // same comment.
        if (isDestroyed()) return;
        dismissProgress();
        if (TextUtils.isEmpty(errorMsg)) {
            BaseApplication.showToast("操作失败,请重试");
        } else {
            BaseApplication.showToast(errorMsg);
        }
    }

    @Override
    public void onSubmitSuccess() {
        if (isDestroyed()) return;
        dismissProgress();
        // A successful submit closes the screen.
        BaseApplication.showToast("提交成功");
        finish();
    }

    @OnClick({R.id.tv_refuse, R.id.tv_agree_change, R.id.tv_no_change,R.id.tv_check
            ,R.id.tv_view,R.id.tv_cancel})
    @Override
    public void onClick(View v) {
        // Every branch first asks ClickDebouncer whether the tap came too soon after the last one,
        // and ignores it if so. A double tap therefore does not open two screens or submit twice.
        int id = v.getId();
        switch (id) {
            case R.id.tv_view:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Opens RenriTiaDetailRecordActivity for the same record, with the id passed as a
                // string.
                RenriTiaDetailRecordActivity.start(RenriTiaDetailActivity.this,
                        String.valueOf(dissentId));
                break;
            case R.id.tv_cancel:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.tv_refuse:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // The trimmed comment is sent as it is; an empty comment is still submitted, not
                // rejected. The decision buttons differ only in the code they send: tv_refuse
                // sends "1", tv_check "2", tv_agree_change "3" and tv_no_change "4".
                String s1 = mEditResultOrSuggest.getText().toString().trim();
                if (TextUtils.isEmpty(s1)) {
                    s1 = "";
                }
                // Without a presenter the submit cannot go out, so the screen closes instead.
                if (presenter != null) {
                    presenter.submitApproval(String.valueOf(dissentId), "1", s1);
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
            case R.id.tv_check:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Same flow as tv_refuse, sending code "2".
                String s2 = mEditResultOrSuggest.getText().toString().trim();
                if (TextUtils.isEmpty(s2)) {
                    s2 = "";
                }
                if (presenter != null) {
                    presenter.submitApproval(String.valueOf(dissentId), "2", s2);
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
            case R.id.tv_agree_change:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Same flow as tv_refuse, sending code "3".
                String s3 = mEditResultOrSuggest.getText().toString().trim();
                if (TextUtils.isEmpty(s3)) {
                    s3 = "";
                }
                if (presenter != null) {
                    presenter.submitApproval(String.valueOf(dissentId), "3", s3);
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
            case R.id.tv_no_change:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Same flow as tv_refuse, sending code "4".
                String s4 = mEditResultOrSuggest.getText().toString().trim();
                if (TextUtils.isEmpty(s4)) {
                    s4 = "";
                }
                if (presenter != null) {
                    presenter.submitApproval(String.valueOf(dissentId), "4", s4);
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
        }
    }
}
