/*
 * Personal real-name certification screen. initData asks RegisterPresenter for the stored record,
 * and showPersonalInfo fills the form, the three photo slots and the status line, then locks or
 * unlocks the form by status. Photos are picked by camera or gallery into localPaths, and
 * pickTarget says which slot the result fills. submit validates the form, uploads any slot that
 * has only a local file, and after onImagesUploaded calls itself again to send the form with all
 * three server URLs. imageUrls and localPaths are the shared per-slot state, and a non-empty URL
 * wins over a local path.
 */
package com.quataren.xinyong.hnxy.app.me.detail.user.authentication;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.preferences.LoginPreferences;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DialogFactory;
import app.util.FileUtils;
import app.util.ProgressDialogHelper;
import app.util.image.BitmapUtils;
import app.verify.person.EndDatePickedHandler;
import app.verify.person.ItemSelectedHandler;
import app.verify.person.RegisterPresenter;
import app.verify.person.RegisterPresenterImpl;
import app.verify.person.RegisterView;
import app.verify.person.StartDatePickedHandler;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quataren.xinyong.hnxy.app.me.detail.ImageScreenActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.rjsoft.hncredit.xyhn.R;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 个人实名认证: shows the stored certification, lets the user fill the form and three ID photos,
 * uploads the photos and submits (type "0" saves a draft, "1" submits for review).
 */
public class PersonAuthenticationActivity extends BaseBackNoToolBarActivity implements View.OnClickListener, RegisterView {

    public View mViewStatusBar;
    public TextView mTextTitle;
    public TextView mTextUserName;
    public TextView mTextRenZhengStatus;
    public TextView mTextShenHeYiJian;
    public EditText mEditRealName;
    public TextView mTextSex;
    public TextView mTextNation;
    public TextView mTextZhengZhiMianMao;
    public TextView mTextEducation;
    public TextView mTextZhiCheng;
    public TextView mTextBirthday;
    public EditText mEditIdcardNumber;
    public EditText mEditIdcardAddress;
    public EditText mEditAddress;
    public EditText mEditPhoneNumber;
    public EditText mEditTelephoneNumber;
    public EditText mEditWorkUnit;
    public TextView mTextWorkStartTime;
    public LinearLayout mLinearUploadYingYeZhiZhao;
    public LinearLayout mLinearUploadShenFenZhengZhengMian;
    public LinearLayout mLinearUploadShenFenZhengFanMian;
    public TextView mTextUploadYingYeZhiZhao;
    public TextView mTextUploadShenFenZhengZhengMian;
    public TextView mTextUploadShenFenZhengFanMian;
    public ImageView mImageYingYeZhiZhao;
    public ImageView mImageShenFenZhengZhengMian;
    public ImageView mImageShenFenZhengFanMian;
    public TextView mTextLeftButton;
    public TextView mTextRightButton;

    /**
     * Filled by attachPresenter. loadStatus and submit call it without a null check, so it must be
     * attached before loadStatus first runs.
     */
    public RegisterPresenter presenter;
    /**
     * Both date fields are read and written in this format, e.g. 1990-05-01.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * recordId, userName and authStatus hold what the last load returned and are sent back
     * unchanged in submitPersonalInfo.
     */
    public String recordId = "";
    public String userName = "";
    public String authStatus = "";
    // Index 0: 本人照片 (cardfile), 1: 身份证正面 (cardphoto1), 2: 身份证反面 (cardphoto2)
    public final String[] imageUrls = {"", "", ""};
    /**
     * Local file per slot, set by imageCallback; it is null when the slot has no picked file.
     */
    public final String[] localPaths = {null, null, null};
    /**
     * The slot (0 to 2) the next picked photo goes into. showPickDialog sets it before the picker
     * opens, and imageCallback reads it when the result arrives.
     */
    public int pickTarget = 0;
    /**
     * Camera output path, set when the camera is launched and read in onActivityResult.
     */
    public String cameraImagePath;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonAuthenticationActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_authentication;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Created before anything calls presenter; the field itself is filled through
        // attachPresenter.
        new RegisterPresenterImpl(this);
        // Before KitKat the status bar spacer is hidden; otherwise CommonUtils fits it to the
        // status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mTextTitle.setText("个人实名认证");
        // The image views are not part of setFormEditable, so photos can still be previewed when
        // the form is locked.
        mImageYingYeZhiZhao.setOnClickListener(v -> previewImage(0));
        mImageShenFenZhengZhengMian.setOnClickListener(v -> previewImage(1));
        mImageShenFenZhengFanMian.setOnClickListener(v -> previewImage(2));
    }

    @Override
    public void initData() {
        super.initData();
        loadStatus();
    }

    @Override
    public void attachPresenter(RegisterPresenter p) {
        this.presenter = p;
    }

    private void loadStatus() {
        // Each load callback, success or error, dismisses this dialog.
        ProgressDialogHelper.showProgress(this, "正在获取认证状态...", false);
        presenter.loadPersonalAuth();
    }

    private ImageView imageView(int index) {
        // Maps slots 0, 1 and 2 to the own-photo, ID-front and ID-back views; any other index also
        // gives ID-back.
        return index == 0 ? mImageYingYeZhiZhao : index == 1 ? mImageShenFenZhengZhengMian : mImageShenFenZhengFanMian;
    }

    private void previewImage(int index) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        // A slot with no server URL previews its local file. Otherwise it shows the server base
        // path plus the URL with backslashes turned into slashes, e.g. a\b.jpg becomes a/b.jpg.
        if (TextUtils.isEmpty(imageUrls[index])) {
            ImageScreenActivity.start(this, localPaths[index]);
        } else {
            ImageScreenActivity.start(this, "http://203.0.113.10:8080/creditdatas/" + imageUrls[index].replaceAll("\\\\", "/"));
        }
    }

    public final void setFormEditable(boolean editable) {
        // Every input, the three upload rows and both buttons are enabled and clickable only while
        // the form is editable.
        for (View v : new View[]{mEditRealName, mTextSex, mTextNation, mTextZhengZhiMianMao, mTextEducation, mTextZhiCheng,
                mTextBirthday, mEditIdcardNumber, mEditIdcardAddress, mEditAddress, mEditPhoneNumber, mEditTelephoneNumber,
                mEditWorkUnit, mTextWorkStartTime, mLinearUploadYingYeZhiZhao, mLinearUploadShenFenZhengZhengMian,
                mLinearUploadShenFenZhengFanMian, mTextLeftButton, mTextRightButton}) {
            v.setEnabled(editable);
            v.setClickable(editable);
        }
        // When locked, the upload rows and buttons are also removed from the layout, not just
        // disabled.
        int visibility = editable ? View.VISIBLE : View.GONE;
        mLinearUploadYingYeZhiZhao.setVisibility(visibility);
        mLinearUploadShenFenZhengZhengMian.setVisibility(visibility);
        mLinearUploadShenFenZhengFanMian.setVisibility(visibility);
        mTextLeftButton.setVisibility(visibility);
        mTextRightButton.setVisibility(visibility);
    }

    @Override
    public void showPersonalStatusError(String message) {
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        // A failed load locks the form and blanks the status; tapping the status text runs
        // loadStatus again.
        setFormEditable(false);
        mTextRenZhengStatus.setText("");
        BaseApplication.showToast(TextUtils.isEmpty(message) ? "获取认证状态失败" : message);
    }

    @Override
    public void showPersonalInfo(String id, String cdate, String mdate, String username, String telephone, String status,
                                 String subjectId, String name, String sex, String nation, String political,
                                 String culture, String title, String birthday, String idcard, String idaddr,
                                 String address, String phone, String unit, String workdate, String cardphoto1,
                                 String cardphoto2, String cardfile) {
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        recordId = id;
        // Falls back to the logged-in user name when the record has none.
        userName = TextUtils.isEmpty(username) ? LoginPreferences.getInstance().getLoginUserName() : username;
        authStatus = status;
        mTextUserName.setText(userName);
        mEditRealName.setText(name);
        mTextSex.setText(sex);
        mTextNation.setText(nation);
        mTextZhengZhiMianMao.setText(political);
        mTextEducation.setText(culture);
        mTextZhiCheng.setText(title);
        mTextBirthday.setText(birthday);
        mEditIdcardNumber.setText(idcard);
        mEditIdcardAddress.setText(idaddr);
        mEditAddress.setText(address);
        // telephone fills mEditPhoneNumber and phone fills mEditTelephoneNumber, and submit sends
        // them back crossed the same way. Changing only one side would swap the two numbers.
        mEditPhoneNumber.setText(telephone);
        mEditTelephoneNumber.setText(phone);
        mEditWorkUnit.setText(unit);
        mTextWorkStartTime.setText(workdate);
        imageUrls[0] = cardfile;
        imageUrls[1] = cardphoto1;
        imageUrls[2] = cardphoto2;
        // Any picked local file is dropped, so after a load each slot shows only its server image,
        // or the no-picture icon when its URL is empty.
        for (int i = 0; i < 3; i++) {
            localPaths[i] = null;
            if (TextUtils.isEmpty(imageUrls[i])) {
                imageView(i).setImageResource(R.mipmap.icon_default_nopic);
            } else {
                // The URL is built as in previewImage and passed through ApiClient.mapUrl. Both
                // Glide caches are skipped, so each load fetches the image again.
                Glide.with(this).load(app.credit.api.ApiClient.mapUrl("http://203.0.113.10:8080/creditdatas/" + imageUrls[i].replaceAll("\\\\", "/")))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.icon_default_nopic)
                        .error(R.mipmap.icon_default_nopic)
                        .into(imageView(i));
            }
        }
        // Status "1" (under review) and "2" (passed) lock the form. "-1" shows 退回, and any other
        // value, including null or empty, shows 未提交; both of these leave the form editable.
        if ("1".equals(status)) {
            mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.main_orange));
            mTextRenZhengStatus.setText("已提交审核，等待认证！");
            setFormEditable(false);
        } else if ("2".equals(status)) {
            mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.main_orange));
            mTextRenZhengStatus.setText("认证通过！");
            setFormEditable(false);
        } else if ("-1".equals(status)) {
            mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));
            mTextRenZhengStatus.setText("退回！");
            setFormEditable(true);
        } else {
            mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));
            mTextRenZhengStatus.setText("未提交！");
            setFormEditable(true);
        }
    }

    @Override
    public void showError(String message) {
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        // Shared failure path: it dismisses the progress dialog and shows a toast. An empty
        // message falls back to the image upload text.
        BaseApplication.showToast(TextUtils.isEmpty(message) ? "图片上传失败" : message);
    }

    @Override
    public void showRegisterError(String message) {
        showError(message);
    }

    @Override
    public void onFaceImageUploaded() {
        // Only closes the progress dialog; the form is left unchanged.
        ProgressDialogHelper.dismissProgress();
    }

    @Override
    public void showSubmitError(String message) {
        // The submit default is put in first, so an empty message never falls through to
        // showError's image upload default.
        showError(TextUtils.isEmpty(message) ? "提交认证信息失败, 请重试" : message);
    }

    @Override
    public void onSubmitSuccess(String type) {
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        BaseApplication.showToast("提交认证信息成功");
        // Reloads the record so the status line and the lock state match the server. For example,
        // if the server now reports status 1, the form locks.
        loadStatus();
    }

    @Override
    public void onImagesUploaded(String certId, String url0, String url1, String url2) {
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        String[] urls = {url0, url1, url2};
        // Only slots that got a URL are updated; a slot with an empty URL keeps its local file.
        for (int i = 0; i < 3; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                imageUrls[i] = urls[i];
                localPaths[i] = null;
            }
        }
        // If any slot still has no URL, nothing is submitted. Submitting again uploads only the
        // slots still missing.
        if (TextUtils.isEmpty(imageUrls[0]) || TextUtils.isEmpty(imageUrls[1]) || TextUtils.isEmpty(imageUrls[2])) {
            BaseApplication.showToast("图片上传失败");
            return;
        }
        BaseApplication.showToast("图片上传成功");
        // certId carries the submit type passed to uploadImages. submit validates again and, with
        // all three URLs now set, goes straight to submitPersonalInfo. Example: only a new ID
        // front gives uploadImages(type, "", path, ""); url1 arrives, imageUrls[1] is set, and the
        // second submit sends the form.
        submit(certId);
    }

    private String text(TextView view) {
        // Trimmed, so input that is only whitespace counts as empty in the checks.
        return view.getText().toString().trim();
    }

    /**
     * Checks the form; photos without a server URL are uploaded first, then the form is submitted.
     */
    public final void submit(String type) {
        // Checks run in this order, and the first failure shows a toast and stops: name, sex, ID
        // number format, mobile number format, then each photo slot.
        if (TextUtils.isEmpty(text(mEditRealName))) {
            BaseApplication.showToast("真实姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(text(mTextSex))) {
            BaseApplication.showToast("性别不能为空");
            return;
        }
        if (!CommonUtils.isIdCard(text(mEditIdcardNumber))) {
            BaseApplication.showToast("身份证号格式不正确");
            return;
        }
        if (!CommonUtils.isPhoneNumber(text(mEditPhoneNumber))) {
            BaseApplication.showToast("手机号格式不正确");
            return;
        }
        String[] names = {"本人照片", "身份证正面", "身份证反面"};
        boolean upload = false;
        // A slot passes with a server URL, or failing that, with a local file, which marks that an
        // upload is needed. A slot with neither stops the submit.
        for (int i = 0; i < 3; i++) {
            if (TextUtils.isEmpty(imageUrls[i])) {
                if (TextUtils.isEmpty(localPaths[i])) {
                    BaseApplication.showToast(names[i] + "不能为空");
                    return;
                }
                upload = true;
            }
        }
        if (upload) {
            ProgressDialogHelper.showProgress(this, "正在上传图片...", false);
            // Only slots without a URL send their local path; the others send "", so photos
            // already on the server are not sent again.
            presenter.uploadImages(type, TextUtils.isEmpty(imageUrls[0]) ? localPaths[0] : "",
                    TextUtils.isEmpty(imageUrls[1]) ? localPaths[1] : "", TextUtils.isEmpty(imageUrls[2]) ? localPaths[2] : "");
            return;
        }
        ProgressDialogHelper.showProgress(this, "正在上传认证信息...", false);
        // Photos go in the field order cardphoto1, cardphoto2, cardfile, which is slots 1, 2, 0.
        presenter.submitPersonalInfo(type, recordId, userName, text(mEditPhoneNumber), authStatus, text(mEditRealName),
                text(mTextSex), text(mTextNation), text(mTextZhengZhiMianMao), text(mTextEducation), text(mTextZhiCheng),
                text(mTextBirthday), text(mEditIdcardNumber), text(mEditIdcardAddress), text(mEditAddress),
                text(mEditTelephoneNumber), text(mEditWorkUnit), text(mTextWorkStartTime), imageUrls[1], imageUrls[2],
                imageUrls[0]);
    }

    private void pickItem(TextView target, String... items) {
        // The callback is a Kotlin function type, so it returns Unit.INSTANCE; the chosen text is
        // written into the target unchanged.
        DialogFactory.showItemsDialog(this, null, Arrays.asList(items), (dialog, index, text) -> {
            target.setText(text);
            return Unit.INSTANCE;
        }, null, R.string.guan_bi, null, null, true, true);
    }

    private Calendar calendarOf(TextView view) {
        Calendar calendar = Calendar.getInstance();
        // Empty or unparseable text keeps the current date as the picker's start: "" opens at
        // today and "1990-05-01" opens at that day.
        try {
            calendar.setTime(dateFormat.parse(text(view)));
        } catch (Exception ignored) {
        }
        return calendar;
    }

    /**
     * Picker callbacks; each formats the chosen day with dateFormat into its own field.
     */
    public void onBirthdayDateSet(MaterialDialog dialog, Calendar calendar) {
        mTextBirthday.setText(dateFormat.format(calendar.getTime()));
    }

    public void onWorkStartDateSet(MaterialDialog dialog, Calendar calendar) {
        mTextWorkStartTime.setText(dateFormat.format(calendar.getTime()));
    }

    public void onPhotoSourceSelectedCallback(MaterialDialog dialog, Integer index, CharSequence text) {
        // A null index, meaning no choice, does nothing.
        if (index == null) {
            return;
        }
        // Index 1 matches "选择图片" in showPickDialog's list and opens the gallery. Any other index
        // launches the camera and keeps the returned path for onActivityResult.
        if (1 == index) {
            FileUtils.pickImages(this, false);
        } else {
            cameraImagePath = FileUtils.captureMedia(this, true, FileUtils.getCameraFilePath(this));
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showPickDialog(int target) {
        // Must be set before the dialog opens, because imageCallback reads it later to pick the
        // slot.
        pickTarget = target;
        List<String> sources = new ArrayList<>();
        sources.add("拍照");
        sources.add("选择图片");
        DialogFactory.showItemsDialog(this, null, sources, new ItemSelectedHandler(this), null, R.string.guan_bi,
                null, null, true, true);
    }

    private final FileUtils.ResultCallback imageCallback = new FileUtils.ResultCallback() {
        @Override
        public void onSuccess(List<String> filePaths) {
            // Only the first path is used, even when several files come back.
            if (filePaths == null || filePaths.isEmpty()) {
                BaseApplication.showToast("未选择图片");
                return;
            }
            String path = filePaths.get(0);
            Bitmap photo = BitmapUtils.decodeFile(path);
            // A file that can't be decoded leaves the slot unchanged.
            if (photo == null) {
                showToast("选择图片失败，请重试");
                return;
            }
            // Clearing the URL makes the slot count as a new local photo, so submit uploads it.
            imageUrls[pickTarget] = "";
            localPaths[pickTarget] = path;
            imageView(pickTarget).setImageBitmap(photo);
        }

        @Override
        public void onFailure(String reason) {
            showToast(reason);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The 257 branch compresses the camera file saved at cameraImagePath; the 260 branch reads
        // the gallery picks.
        if (requestCode == 257) {
            if (TextUtils.isEmpty(cameraImagePath)) {
                BaseApplication.showToast("未拍摄图片");
                return;
            }
            List<String> paths = new ArrayList<>();
            paths.add(cameraImagePath);
            FileUtils.compressImages(this, paths, imageCallback);
        } else if (requestCode == 260) {
            if (data == null) {
                BaseApplication.showToast("未选择图片");
                return;
            }
            List<Uri> uris = new ArrayList<>();
            // A single pick arrives in getData and several arrive in ClipData; with neither, an
            // empty list is passed on.
            if (data.getData() != null) {
                uris.add(data.getData());
            } else if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
            FileUtils.processSelectedFiles(this, uris, imageCallback);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickDebouncer reports as too fast are ignored.
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_renzheng_status:
                // Tapping the status line reloads the record, e.g. after a failed load.
                loadStatus();
                break;
            case R.id.tv_sex:
                pickItem(mTextSex, "男", "女");
                break;
            case R.id.tv_nation:
                pickItem(mTextNation, getResources().getStringArray(R.array.person_nation_items));
                break;
            case R.id.tv_zhengzhi_mianmao:
                pickItem(mTextZhengZhiMianMao, "中共党员", "中共预备党员", "共青团员", "民主党派", "无党派人士", "群众");
                break;
            case R.id.tv_education:
                pickItem(mTextEducation, "博士研究生", "硕士研究生", "大学本科", "大学专科", "中专", "高中", "初中", "小学", "其他");
                break;
            case R.id.tv_zhicheng:
                pickItem(mTextZhiCheng, "正高级", "副高级", "中级", "初级", "无");
                break;
            case R.id.tv_birthday:
                DialogFactory.showDateTimePicker(this, null, calendarOf(mTextBirthday), false, new EndDatePickedHandler(this), true, true);
                break;
            case R.id.tv_work_start_time:
                DialogFactory.showDateTimePicker(this, null, calendarOf(mTextWorkStartTime), false, new StartDatePickedHandler(this), true, true);
                break;
            case R.id.ll_upload_yingyezhizhao:
                // Each upload row asks for confirmation first, then opens the source dialog for
                // its slot: 0 own photo, 1 ID front, 2 ID back.
                DialogHelper.getConfirmDialog(this, "是否设置本人照片?", (dialog, which) -> showPickDialog(0)).show();
                break;
            case R.id.ll_upload_shenfenzheng_zhengmian:
                DialogHelper.getConfirmDialog(this, "是否设置身份证正面?", (dialog, which) -> showPickDialog(1)).show();
                break;
            case R.id.ll_upload_shenfenzheng_fanmian:
                DialogHelper.getConfirmDialog(this, "是否设置身份证反面?", (dialog, which) -> showPickDialog(2)).show();
                break;
            case R.id.tv_left_button:
                submit("0");
                break;
            case R.id.tv_right_button:
                submit("1");
                break;
            default:
                break;
        }
    }
}
