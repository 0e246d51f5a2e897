/*
 * Runs the form for filing a dissent appeal against one credit record, identified by the extras
 * that launch passes in. initWidget reads those extras and builds CreateAppealPresenter, which
 * hands itself back through attachPresenter. initData then requests the province and the record
 * detail. The presenter answers through the RegionView callbacks (showProvince, showCities,
 * showDetail, showMessage, showError, onImagesUploaded, onSubmitSuccess). Submitting works as a
 * loop: submitComplaint validates the form and uploads attachment list 1, then list 2, whenever
 * that list has no upload ids yet. Each upload returns through onImagesUploaded, which stores the
 * ids and calls submitComplaint again until submitAppeal is sent.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.createnew;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.draleza.region.CreateAppealPresenter;
import app.draleza.region.Presenter;
import app.draleza.region.ProvinceCityAdapter;
import app.draleza.region.RegionView;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DialogFactory;
import app.util.FileUtils2;
import app.util.ProgressDialogHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity.ProvinceCityCountyEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.rjsoft.hncredit.xyhn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DraleZaActivity extends BaseBackNoToolBarActivity implements View.OnClickListener, RegionView {
    /**
     * Only results that come back with this request code and RESULT_OK are handled as attachment
     * picks in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_ATTACHMENT = 0x0107;

    /**
     * All five values travel as string extras and any of them may be null: initWidget shows "--"
     * for a null name or code, and submitComplaint sends "" for every null identifier.
     */
    public static void launch(Context context, String datasourceId, String catalogId, String complainCompanyName, String complainCompanyCode, String recordId) {
        Intent intent = new Intent(context, DraleZaActivity.class);
        intent.putExtra("datasource_id", datasourceId);
        intent.putExtra("catalog_id", catalogId);
        intent.putExtra("complainCompanyName", complainCompanyName);
        intent.putExtra("complainCompanyCode", complainCompanyCode);
        intent.putExtra("record_id", recordId);
        context.startActivity(intent);
    }

    /**
     * Set only by attachPresenter. While it is null, data loading and refresh actions show a toast
     * and finish the activity instead of calling it.
     */
    public Presenter presenter;

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    @BindView(R.id.tv_zhuti_name)
    public TextView mTextViewZhuTiName;

    @BindView(R.id.tv_xinyong_code)
    public TextView mTextViewXinYongCode;

    @BindView(R.id.spinner_province)
    public Spinner mSpinnerProvince;
    @BindView(R.id.spinner_city)
    public Spinner mSpinnerCity;

    @BindView(R.id.et_xingming)
    public EditText mEditTextXingMing;
    @BindView(R.id.et_shoujihaoma)
    public EditText mEditTextShouJiHao;

    @BindView(R.id.et_dianziyouxiang)
    public EditText mEditTextDianZiYouXiang;

    /**
     * Receives the label and value TextView pairs that addInfoRow appends for each usable entry of
     * the detail JSON.
     */
    @BindView(R.id.ll_yysj_root)
    public LinearLayout mLinearLayoutYiYiShuJuRoot;

    /**
     * Shows the value of the "数据来源" entry from the detail response, which showDetail copies here
     * as well as listing it as a row.
     */
    @BindView(R.id.tv_shujulaiyuan_danwei)
    public TextView getmTextViewShuJuLaiYuanDanWei;

    @BindView(R.id.et_jutimiaoshu)
    public EditText mEditTextJuTiMiaoShu;

    @BindView(R.id.et_duanxinyanzhengma)
    public EditText mEditTextDuanXinYanZhengMa;

    @BindView(R.id.recyclerView1)
    public RecyclerView mRecyclerView1;
    /**
     * Holds the local file paths of the first attachment group; the same list is sent to
     * uploadImages with sequence number 1.
     */
    public AddFileAdapter fileAdapter1;

    @BindView(R.id.recyclerView2)
    public RecyclerView mRecyclerView2;
    /**
     * Second attachment group, uploaded with sequence number 2 only after group 1 already has ids.
     */
    public AddFileAdapter fileAdapter2;

    public String datasourceId, catalogId, recordId, complainCompanyName, complainCompanyCode;
    /**
     * Upload ids returned for each group. An empty string means the group still has to be uploaded
     * if it has any files. Both are reset to "" whenever their list gains or loses a file, so ids
     * for an older list are never submitted.
     */
    public String uploadedFiles1 = "", uploadedFiles2 = "";
    /**
     * Set only by the two upload buttons, before the picker opens; while it is still 0, files
     * picked in onActivityResult are not added to either list.
     */
    public int uploadTarget = 0;//0-初始状态  1-添加附件1  2-添加附件2
    public ProvinceCityAdapter provinceAdapter;
    public ProvinceCityAdapter cityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dissent_appeal;
    }

    /**
     * Order matters here: the extras must be read before the header texts are filled, and the
     * presenter must be attached before initData, because initData finishes the activity when
     * presenter is null.
     */
    @Override
    public void initWidget() {
        super.initWidget();

        // Before KitKat the status bar placeholder view is hidden; otherwise CommonUtils sizes it
        // for the status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        mTextTitle.setText("异议申诉");

        findViewById(R.id.iv_back).setOnClickListener(DraleZaActivity.this::onBackClick);

        Intent intent = getIntent();
        if (intent != null) {
            datasourceId = intent.getStringExtra("datasource_id");
            catalogId = intent.getStringExtra("catalog_id");
            complainCompanyName = intent.getStringExtra("complainCompanyName");
            complainCompanyCode = intent.getStringExtra("complainCompanyCode");
            recordId = intent.getStringExtra("record_id");
        }

        // A missing company name or code is shown as "--"; the null itself is kept in the field.
        mTextViewZhuTiName.setText(complainCompanyName == null ? "--" : complainCompanyName);
        mTextViewXinYongCode.setText(complainCompanyCode == null ? "--" : complainCompanyCode);

        // the presenter attaches itself to this view through attachPresenter
        new CreateAppealPresenter(this);
        init();
        initFileLists();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Starts two requests: provinces, and the record detail behind a non-cancelable
     * ProgressDialogHelper dialog that showDetail, showMessage or showError dismisses.
     */
    @Override
    public void initData() {
        super.initData();
        if (presenter != null) {
            presenter.loadProvinces();

            ProgressDialogHelper.showProgress(this, "获取异议数据...", false);
            presenter.queryDetail(datasourceId, catalogId, recordId);
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            finish();
        }
    }

    /**
     * Both spinners start with empty adapters; showProvince and showCities fill them later.
     */
    public final void init() {
        provinceAdapter = new ProvinceCityAdapter(this, null);
        cityAdapter = new ProvinceCityAdapter(this, null);

        mSpinnerProvince.setAdapter(provinceAdapter);
        mSpinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An item named "请选择" counts as no selection, the same as a null item. In that
                // case the city list is emptied instead of a request being sent.
                ProvinceCityCountyEntity item = (ProvinceCityCountyEntity) mSpinnerProvince.getSelectedItem();
                if (item == null || "请选择".equals(item.getName())) {
                    if (cityAdapter != null) {
                        cityAdapter.setItems(null);
                        mSpinnerCity.setSelection(cityAdapter.getCount() - 1);
                    }
                } else {
                    if (presenter != null) {
                        showProgress("正在获取市...");
                        // The province id is sent as a string; the reply arrives in showCities,
                        // which also dismisses this progress.
                        presenter.loadCities(String.valueOf(item.getId()));
                    } else {
                        BaseApplication.showToast("网络信号不佳，请重试");
                        finish();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerCity.setAdapter(cityAdapter);
        // The city choice is not tracked here; submitComplaint reads the selected city from the
        // spinner when it runs.
        mSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Each list gets its own adapter and vertical layout manager. Tapping an item opens a delete
     * confirmation bound to that list.
     */
    public final void initFileLists() {
        fileAdapter1 = new AddFileAdapter(this, null);
        fileAdapter1.setOnItemClickListener(DraleZaActivity.this::confirmDeleteAttachment1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView1.setLayoutManager(linearLayoutManager);
        mRecyclerView1.setAdapter(fileAdapter1);

        fileAdapter2 = new AddFileAdapter(this, null);
        fileAdapter2.setOnItemClickListener(DraleZaActivity.this::confirmDeleteAttachment2);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView2.setLayoutManager(linearLayoutManager2);
        mRecyclerView2.setAdapter(fileAdapter2);
    }

    @Override
    public void showCities(List<ProvinceCityCountyEntity> cities) {
        // Presenter replies can arrive after the activity is gone; returning early keeps the code
        // from touching destroyed views and dialogs.
        if (isDestroyed()) return;
        dismissProgress();

        // A null or empty reply keeps the cities already shown and only reports the failure.
        if (cities == null || cities.size() <= 0) {
            BaseApplication.showToast("未获取到市列表");
            return;
        }

        if (cityAdapter != null) {
            cityAdapter.setItems(cities);
            mSpinnerCity.setSelection(0);
        }
    }

    /**
     * Turns every remaining string entry of the detail JSON into a label/value row, in the order
     * JSONObject.keys returns them. Empty keys, the "datasourcename" key, non-string values and
     * empty strings are skipped. For example, {"数据来源":"A","datasourcename":"B","n":1} gives one
     * row, "数据来源"/"A", and sets the source label to "A".
     */
    @Override
    public void showDetail(JSONObject detailInfo) {
        if (isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();

        if (detailInfo == null)
            return;

        {
            for (Iterator it = detailInfo.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                if ("datasourcename".equals(key)) {
                    continue;
                }
                // A JSONException on one key is swallowed, so the remaining keys are still shown.
                try {
                    Object value = detailInfo.get(key);
                    if (value instanceof String) {
                        String valueString = (String) value;
                        if (TextUtils.isEmpty(valueString)) {
                            continue;
                        }
                        addInfoRow(key, valueString);
                        if ("数据来源".equals(key)) {
                            getmTextViewShuJuLaiYuanDanWei.setText(valueString);
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Builds two TextViews per entry, a label with a qb_px_40 top margin in the main text color
     * and a value with a qb_px_20 top margin in gray, both at 14dp, and appends them to the detail
     * container.
     */
    public final void addInfoRow(String key, String value) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.qb_px_40), 0, 0);
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setText(key);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(getResources().getColor(R.color.main_text_color));
        mLinearLayoutYiYiShuJuRoot.addView(textView);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.qb_px_20), 0, 0);
        TextView textView2 = new TextView(this);
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView2.setText(value);
        textView2.setLayoutParams(layoutParams2);
        textView2.setTextColor(getResources().getColor(R.color.main_text_color_gray));
        mLinearLayoutYiYiShuJuRoot.addView(textView2);
    }

    /**
     * Closes both progress mechanisms, the ProgressDialogHelper dialog and the base class
     * progress, because the message can end either a detail query or a spinner, upload or submit
     * request. An empty message falls back to a generic failure toast.
     */
    @Override
    public void showMessage(String message) {
        if (isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        dismissProgress();

        if (TextUtils.isEmpty(message)) {
            BaseApplication.showToast("操作失败,请重试");
        } else {
            BaseApplication.showToast(message);
        }
    }

    /**
     * After a successful submit the activity stays open and only shows a dialog with the
     * acceptance number returned by the server.
     */
    @Override
    public void onSubmitSuccess(String receiptNo) {
        if (isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();
        dismissProgress();

        DialogHelper.getConfirmDialog(this, "提交成功",
                "请记住投诉举报的受理编号，便于查询处理结果："+ receiptNo,
                "确定", "", false).show();
    }

    /**
     * The server returns a single province entity. It becomes a one-item list and is selected, and
     * the city list is emptied so cities from an earlier province cannot be submitted.
     */
    @Override
    public void showProvince(ProvinceCityCountyEntity province) {
        if (isDestroyed()) return;
        dismissProgress();

        if (province == null) {
            BaseApplication.showToast("获取省失败，请重试");
            return;
        }

        if (provinceAdapter != null) {
            List<ProvinceCityCountyEntity> list = new ArrayList<>();
            list.add(province);
            provinceAdapter.setItems(list);
            mSpinnerProvince.setSelection(0);
        }

        if (cityAdapter != null) {
            cityAdapter.setItems(null);
            mSpinnerCity.setSelection(0);
        }
    }

    @Override
    public void attachPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The result comes back through onActivityResult, which relies on uploadTarget having been set
     * by the button that opened the picker.
     */
    public final void openFilePicker() {
        FileUtils2.pickFiles(this, true);
    }

    /**
     * A single pick arrives in getData and a multiple pick in ClipData. If getData is non-null,
     * ClipData is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PICK_ATTACHMENT && resultCode == RESULT_OK) {
            List<Uri> selectedUris = new ArrayList<>();

            if (data.getData() != null) {
                selectedUris.add(data.getData());
            } else {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        selectedUris.add(clipData.getItemAt(i).getUri());
                    }
                }
            }

            // The selected URIs are turned into path strings. On success they are appended to the
            // list that uploadTarget names, and that list's ids are cleared so the next submit
            // uploads the whole list again, new files included.
            FileUtils2.processSelectedFiles(this, selectedUris, new FileUtils2.ResultCallback() {
                @Override
                public void onSuccess(List<String> paths) {
                    if (paths != null && paths.size() > 0) {
                        if (uploadTarget == 2) {
                            uploadedFiles2 = "";
                            fileAdapter2.addItems(paths);
                        } else if (uploadTarget == 1) {
                            uploadedFiles1 = "";
                            fileAdapter1.addItems(paths);
                        }

                    } else {
                        BaseApplication.showToast("未选择文件");
                    }
                }

                @Override
                public void onFailure(String message) {
                    DraleZaActivity.this.showMessage(message);
                }
            });
        }
    }

    /**
     * sn tells which list the ids belong to. Calling submitComplaint again moves the loop on: with
     * both lists filled, the passes are upload 1, then upload 2, then submitAppeal, because each
     * list is skipped once its ids are non-empty.
     */
    @Override
    public void onImagesUploaded(int sn, String imageIds) {
        if (isDestroyed()) return;
        if (sn == 2) {
            uploadedFiles2 = imageIds;
        } else if (sn == 1) {
            uploadedFiles1 = imageIds;
        }
        ProgressDialogHelper.dismissProgress();
        submitComplaint();
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure with a toast. Required:
     * province, city, name, mobile number, description and SMS code. Because uploads re-enter this
     * method, the checks run again on every pass, and field edits made during an upload are picked
     * up.
     */
    public final void submitComplaint() {

        ProvinceCityCountyEntity province = (ProvinceCityCountyEntity) mSpinnerProvince.getSelectedItem();

        // Both a null selection and the "请选择" placeholder count as a missing province; the city
        // check below uses the same rule.
        if (province != null) {
            if ("请选择".equals(province.getName())) {
                BaseApplication.showToast("省不能为空");
                return;
            }
        } else {
            BaseApplication.showToast("省不能为空");
            return;
        }

        ProvinceCityCountyEntity city = (ProvinceCityCountyEntity) mSpinnerCity.getSelectedItem();

        if (city != null) {
            if ("请选择".equals(city.getName())) {
                BaseApplication.showToast("市不能为空");
                return;
            }
        } else {
            BaseApplication.showToast("市不能为空");
            return;
        }

        String mEditTextXingMingString = mEditTextXingMing.getText().toString().trim();
        if (TextUtils.isEmpty(mEditTextXingMingString)) {
            BaseApplication.showToast("姓名不能为空");
            return;
        }

        // The mobile number must be non-empty and must also pass CommonUtils.isPhoneNumber.
        String tempMobileNo = mEditTextShouJiHao.getText().toString().trim();
        if (TextUtils.isEmpty(tempMobileNo)) {
            BaseApplication.showToast("手机号不能为空");
            return;
        } else if (!CommonUtils.isPhoneNumber(tempMobileNo)) {
            BaseApplication.showToast("移动电话格式不正确");
            return;
        }

        // E-mail is optional: an empty field is sent as "", and a non-empty one must pass
        // CommonUtils.isEmail.
        String mEditTextDianZiYouXiangString = mEditTextDianZiYouXiang.getText().toString().trim();
        if (TextUtils.isEmpty(mEditTextDianZiYouXiangString)) {
            mEditTextDianZiYouXiangString = "";
        } else if (CommonUtils.isEmail(mEditTextDianZiYouXiangString) == false) {
            BaseApplication.showToast("电子信箱格式不正确");
            return;
        }

        String mEditTextJuTiMiaoShuString = mEditTextJuTiMiaoShu.getText().toString().trim();
        if (TextUtils.isEmpty(mEditTextJuTiMiaoShuString)) {
            BaseApplication.showToast("申诉描述不能为空");
            return;
        }

        String mEditTextDuanXinYanZhengMaString = mEditTextDuanXinYanZhengMa.getText().toString().trim();
        if (TextUtils.isEmpty(mEditTextDuanXinYanZhengMaString)) {
            BaseApplication.showToast("验证码不能为空");
            return;
        }

        // attachments are uploaded first; onImagesUploaded resumes the submission
        List<String> files = fileAdapter1.getItems();

        // A group is uploaded only if it has files and no ids yet; an empty group is submitted
        // with "" as its ids. When presenter is null, this still returns without submitting.
        if (files != null && files.size() > 0 && TextUtils.isEmpty(uploadedFiles1)) {
            if (presenter != null) {
                showProgress("正在上传文件...");
                presenter.uploadImages(1, files);
            }
            return;
        }

        files = fileAdapter2.getItems();

        if (files != null && files.size() > 0 && TextUtils.isEmpty(uploadedFiles2)) {
            if (presenter != null) {
                showProgress("正在上传文件...");
                presenter.uploadImages(2, files);
            }
            return;
        }

        if (presenter != null) {
            showProgress("正在提交申诉...");

            // Null identifiers are replaced by "", and province and city are sent by name, not by
            // id.
            presenter.submitAppeal(
                    datasourceId == null ? "" : datasourceId,
                    catalogId == null ? "" : catalogId,
                    recordId == null ? "" : recordId,
                    complainCompanyName == null ? "" : complainCompanyName,
                    complainCompanyCode == null ? "" : complainCompanyCode,
                    mEditTextXingMingString,
                    String.valueOf(province.getName()),
                    String.valueOf(city.getName()),
                    tempMobileNo,
                    mEditTextDianZiYouXiangString,
                    mEditTextJuTiMiaoShuString,
                    mEditTextDuanXinYanZhengMaString,
                    uploadedFiles1,
                    uploadedFiles2
            );

        }
    }

    /**
     * Every button is guarded by ClickDebouncer, so a repeated tap within its interval is ignored.
     */
    @OnClick({R.id.tv_dian_xin, R.id.tv_lian_tong, R.id.tv_yi_dong,
            R.id.tv_right_button,
            R.id.tv_upload_file1, R.id.tv_upload_file2, R.id.iv_refresh_province, R.id.iv_refresh_city})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three carrier buttons open an SMS with the same "yyss" body; tv_dian_xin and
            // tv_lian_tong share one number and tv_yi_dong uses another.
            case R.id.tv_dian_xin:
                if (ClickDebouncer.isFastClick()) return;
                CommonUtils.sendSms(this, "1060000000001", "yyss");
                break;

            case R.id.tv_lian_tong:
                if (ClickDebouncer.isFastClick()) return;
                CommonUtils.sendSms(this, "1060000000001", "yyss");
                break;

            case R.id.tv_yi_dong:
                if (ClickDebouncer.isFastClick()) return;
                CommonUtils.sendSms(this, "1060000000000000002", "yyss");
                break;

            case R.id.tv_right_button:
                if (ClickDebouncer.isFastClick()) return;
                submitComplaint();
                break;
            case R.id.tv_upload_file1:
                if (ClickDebouncer.isFastClick()) return;
                // uploadTarget has to be set before the picker opens, because onActivityResult
                // decides from it which list the picked files join.
                uploadTarget = 1;
                openFilePicker();
                break;
            case R.id.tv_upload_file2:
                if (ClickDebouncer.isFastClick()) return;
                uploadTarget = 2;
                openFilePicker();
                break;
            case R.id.iv_refresh_province:
                if (ClickDebouncer.isFastClick()) return;

                if (presenter != null) {
                    showProgress("正在获取省...");
                    // Shows progress through the base class; showProvince dismisses it.
                    presenter.loadProvinces();
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
            case R.id.iv_refresh_city:
                if (ClickDebouncer.isFastClick()) return;

                ProvinceCityCountyEntity province = (ProvinceCityCountyEntity) mSpinnerProvince.getSelectedItem();
                // Refreshing cities needs a real province; the "请选择" placeholder and an empty
                // selection only produce a toast.
                if (province == null || "请选择".equals(province.getName())) {
                    BaseApplication.showToast("请选择省");
                } else {
                    if (presenter != null) {
                        showProgress("正在获取市...");
                        presenter.loadCities(String.valueOf(province.getId()));
                    } else {
                        BaseApplication.showToast("网络信号不佳，请重试");
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * The dialog's listener removes this exact path from list 1 through removeAttachment1.
     */
    private void confirmDeleteAttachment1(View view, String path) {
        DialogHelper.getConfirmDialog(
                this,
                "提示",
                "是否删除此附件？",
                "删除",
                "取消",
                true,
                (dialog, which) -> removeAttachment1(path, dialog, which)
        ).show();
    }

    /**
     * Removing a path also clears uploadedFiles1, so the next submit uploads the remaining list again.
     */
    private void removeAttachment1(String path, DialogInterface dialog, int which) {
        uploadedFiles1 = "";
        fileAdapter1.removeItem(path);
    }

    /**
     * Same flow as for list 1, acting on list 2.
     */
    private void confirmDeleteAttachment2(View view, String path) {
        DialogHelper.getConfirmDialog(
                this,
                "提示",
                "是否删除此附件？",
                "删除",
                "取消",
                true,
                (dialog, which) -> removeAttachment2(path, dialog, which)
        ).show();
    }

    /**
     * Clearing uploadedFiles2 makes the next submit upload what is left of list 2.
     */
    private void removeAttachment2(String path, DialogInterface dialog, int which) {
        uploadedFiles2 = "";
        fileAdapter2.removeItem(path);
    }

    /**
     * Shown when the detail query fails. "重试" shows the progress dialog again and repeats
     * queryDetail with the same identifiers, and "退出" finishes the activity.
     */
    @Override
    public void showError(String message) {
        if (isDestroyed()) return;
        ProgressDialogHelper.dismissProgress();

        DialogFactory.showMessageDialog(
                this,
                "错误",
                message,
                null,
                "重试",
                "退出",
                new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog materialDialog) {
                        ProgressDialogHelper.showProgress(DraleZaActivity.this, "获取异议数据...", false);
                        presenter.queryDetail(datasourceId, catalogId, recordId);
                        return null;
                    }
                },
                new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog materialDialog) {
                        finish();
                        return null;
                    }
                }, false, false);
    }

}
