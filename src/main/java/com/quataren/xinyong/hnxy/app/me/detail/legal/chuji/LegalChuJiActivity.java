/*
 * Runs the enterprise primary-verification screen. It loads the company's verification status and
 * details through an EnterprisePresenter and displays them, then lets the user fill in the
 * organization name, credit code, legal representative and ID number and submit them. Data comes
 * in through the EnterpriseView callbacks, which write the four String fields and refresh the
 * views. User edits travel the other way, from the name EditText's watcher and the edit dialogs
 * into those same fields, which the submit path reads. The detail request is issued only from the
 * status callback, which also decides whether the form is editable, and every request site first
 * checks that a presenter is attached.
 */
package com.quataren.xinyong.hnxy.app.me.detail.legal.chuji;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.legal.auth.EnterprisePresenter;
import app.me.legal.auth.EnterprisePresenterImpl;
import app.me.legal.auth.EnterpriseView;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.ProgressDialogHelper;

import com.quataren.xinyong.hnxy.app.me.detail.legal.authentication.LegalAuthenticationActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 法人认证，初级认证, 需要输入的法人姓名和身份证号
 **/
public class LegalChuJiActivity extends BaseBackNoToolBarActivity implements EnterpriseView, View.OnClickListener {

    /**
     * Starts the screen with a plain intent that carries no extras; all of its data is fetched
     * after launch.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LegalChuJiActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.v_status_bar) public View mViewStatusBar;           //沉浸式状态栏占位

    @BindView(R.id.tv_title) public TextView mTextTitle;               //标题栏
    @BindView(R.id.et_organize_name) public EditText mEditOrganizeName;            //企业机构名称

    @BindView(R.id.tv_organize_code) public TextView mTextOrganizeCode;                    //统一社会信用代码
    @BindView(R.id.tv_renzheng_status) public TextView mTextRenZhengStatus;    //认证状态
    @BindView(R.id.tv_up_renzheng_level) public TextView mTextUpRenZhengLevel;     //提升认证等级, 显示隐藏

    @BindView(R.id.ll_real_name) public LinearLayout mLinearRealName;         //法人代表人
    @BindView(R.id.ll_id_card) public LinearLayout mLinearIdCard;             //证件号码
    @BindView(R.id.tv_real_name) public TextView mTextRealName;                //法人代表人
    @BindView(R.id.tv_id_card) public TextView mTextIdCard;                    //证件号码
    @BindView(R.id.tv_button) public TextView mTextButton;         //提交按钮, 显示隐藏

    /**
     * Only assigned in attachPresenter. While it is null, every request path shows a network message
     * and closes the screen.
     */
    public EnterprisePresenter presenter;                  //Presenter

    /**
     * These four values are what gets submitted. They stay null until the detail callback fills
     * them (turning null into an empty string) or the user edits them; the submit check uses
     * TextUtils.isEmpty, so null and empty are both rejected.
     */
    public String organizeName = null;     //企业机构名称
    public String organizeCode = null;     //统一社会信用代码
    public String legalPersonName = null;  //法人代表人
    /**
     * Holds the full ID number. Only the on-screen text is masked, so submission sends the
     * unmasked value.
     */
    public String idCardNumber = null;     //证件号码
    /**
     * Holds the one open edit dialog. showEditDialog dismisses any previous dialog before
     * replacing it, and the confirm, cancel and done handlers each dismiss whichever dialog this
     * field holds.
     */
    public AlertDialog dialog = null;//用于展示弹框的的dialog对象引用


    @Override
    public int getLayoutId() {
        return R.layout.activity_legal_chuji;
    }

    @Override
    public void onLoadData() {
        // Asks for the auth status first. The reply comes to showEnterpriseAuthUrl, which then
        // asks for the detail info.
        super.onLoadData();
        if (presenter != null) {
            // This progress dialog stays up until one of the status callbacks,
            // showEnterpriseAuthUrl or showEnterpriseAuthFailure, dismisses it.
            ProgressDialogHelper.showProgress(this, "正在获取认证状态...", true);
            //获取企业认证状态
            presenter.loadEnterpriseAuth();
        }else{
            BaseApplication.j("网络信号不佳，请重试");
            finish();
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The new instance is not stored here. presenter is set only when attachPresenter is called
        // with it.
        new EnterprisePresenterImpl(this);
        //沉浸式状态栏填充
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);

        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mTextTitle.setText("企业初级认证");
        //输入企业/机构名称, 添加输入的监听器
        mEditOrganizeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is mirrored into organizeName on every change, so submit reads the
                // latest name without querying the EditText. Example: typing "  abc " stores
                // "abc". The setText in refreshInfoViews also passes through here.
                String text = s.toString().trim();
                organizeName = text;
            }
        });
    }


    @Override
    public void showEnterpriseAuthInfo(String name, String code, String corpName, String creditCode, String reprName, String reprIdCard, String corpCode) {
        // Callbacks can arrive after the activity is destroyed; returning early avoids touching
        // its views and progress dialog.
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        // Null values from the detail reply become empty strings, so the submit check and
        // refreshInfoViews treat them as missing. The name, code and corpCode parameters are not
        // read.
        this.organizeName = corpName == null ? "" : corpName;     //企业机构名称
        this.organizeCode = creditCode == null ? "" : creditCode;     //统一社会信用代码
        this.legalPersonName = reprName == null ? "" : reprName;  //法人代表人
        this.idCardNumber = reprIdCard == null ? "" : reprIdCard;     //证件号码
        refreshInfoViews();   //刷新信息填充的视图
    }

    /**
     * 获取认证信息失败
     *
     * @param error message
     */
    @Override
    public void showEnterpriseInfoError(String error) {
        if (isDestroyed()) {
            return;
        }
        // A failed detail load locks the form and hides the submit button, so half-loaded values
        // cannot be submitted.
        setEditable(false);
        ProgressDialogHelper.dismissProgress();
        if (TextUtils.isEmpty(error)) {
            BaseApplication.j("获取认证信息失败");
        } else {
            BaseApplication.j(error);
        }
    }

    @Override
    public void showError(String s) {
        if (isDestroyed()) {
            return;
        }
        // Unlike the two load-failure callbacks, this one leaves the form's editable state
        // unchanged, so an open form can be corrected and sent again.
        ProgressDialogHelper.dismissProgress();
        if (TextUtils.isEmpty(s)) {
            BaseApplication.j("提交认证信息失败, 请重试");
        } else {
            BaseApplication.j(s);
        }
    }

    @Override
    public void showEnterpriseAuthFailure(String error) {
        if (isDestroyed()) {
            return;
        }
        setEditable(false);
        // Clears the status text so that no stale level is shown next to a locked form.
        mTextRenZhengStatus.setText("");
        ProgressDialogHelper.dismissProgress();
        if (TextUtils.isEmpty(error)) {
            BaseApplication.j("获取认证状态失败");
        } else {
            BaseApplication.j(error);
        }
    }

    @Override
    public void showEnterpriseAuthUrl(String code) {
        if (isDestroyed()) {
            return;
        }
        //取消加载弹框, 再获取认证信息
        ProgressDialogHelper.dismissProgress();
        if (presenter != null) {
            ProgressDialogHelper.showProgress(this, "正在获取认证信息...", true);
            presenter.loadEnterpriseAuthInfo();
        }else{
            BaseApplication.j("网络信号不佳，请重试");
            finish();
        }

        //判断当前状态
        if (TextUtils.isEmpty(code)) {                 //未认证
            // An empty or null code is handled the same as "0": the form opens for input, and
            // setEditable(true) makes the submit button visible.
            mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));   //文本颜色
            mTextRenZhengStatus.setText("未认证");   //状态
            setEditable(true);
        } else {
            if (TextUtils.equals("0",code)){
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));   //文本颜色
                mTextRenZhengStatus.setText("未认证");   //状态
                setEditable(true);
            }else if(TextUtils.equals("1",code)){
                // Codes "1" and "2" both lock the form and reveal the link. Only the status and
                // link text differ; the same click opens LegalAuthenticationActivity either way.
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.yellow_a400));   //文本颜色
                mTextRenZhengStatus.setText("初级认证");   //状态
                mTextUpRenZhengLevel.setText("去提升认证等级");
                mTextUpRenZhengLevel.setVisibility(View.VISIBLE);
                setEditable(false);
            }else if(TextUtils.equals("2",code)){
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.yellow_a400));   //文本颜色
                mTextRenZhengStatus.setText("高级认证");   //状态
                mTextUpRenZhengLevel.setText("查看高级认证信息");
                mTextUpRenZhengLevel.setVisibility(View.VISIBLE);
                setEditable(false);
            } else {
                // Any other code is treated as a failed status load: the form is locked and the
                // status text is cleared.
                setEditable(false);
                BaseApplication.j("获取认证状态失败");
                mTextRenZhengStatus.setText("");
            }
      }
    }



    /**
     * 提交认证信息成功
     */
    @Override
    public void onSubmitSuccess() {
        if (isDestroyed()) {
            return;
        }
        // After success, the status is fetched again so that the status views and editable state
        // are rebuilt from the server's answer rather than set locally.
        ProgressDialogHelper.dismissProgress();
        BaseApplication.j("提交认证信息成功");
        //提交成功后, 重新拉取认证状态的接口
        if (presenter != null) {
            ProgressDialogHelper.showProgress(this, "正在获取认证状态...", true);
            presenter.loadEnterpriseAuth();
        }else{
            BaseApplication.j("网络信号不佳，请重试");
            finish();
        }
    }

    @Override
    public void attachPresenter(EnterprisePresenter p) {
        this.presenter = p;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_organize_code, R.id.tv_renzheng_status, R.id.tv_up_renzheng_level,
            R.id.ll_real_name, R.id.ll_id_card, R.id.tv_button})
    public void onClick(View view) {
        // Every branch first calls ClickDebouncer.isFastClick and drops the click if it returns
        // true. This is on top of the DebouncingOnClickListener that the binding class wraps
        // around this method.
        switch (view.getId()) {
            case R.id.iv_back:                //关闭或返回
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                finish();
                break;

            case R.id.tv_organize_code:     //统一社会信用代码
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // The number passed selects which field the dialog writes: 1 is the credit code, 2
                // the representative, 3 the ID number.
                showEditDialog(mTextOrganizeCode, "设置统一社会信用代码", 1);
                break;

            case R.id.tv_renzheng_status:    //认证状态
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Tapping the status text reloads it, with the same null-presenter handling as
                // onLoadData.
                if (presenter != null) {
                    ProgressDialogHelper.showProgress(LegalChuJiActivity.this, "正在获取认证状态...", true);

                    presenter.loadEnterpriseAuth();
                }else{
                    BaseApplication.j("网络信号不佳，请重试");
                    finish();
                }
                break;
            case R.id.tv_up_renzheng_level: //提升认证等级, 显示隐藏
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                LegalAuthenticationActivity.launch(this);       //跳转法人认证
                break;

            case R.id.ll_real_name:     //法人代表人
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                showEditDialog(mTextRealName, "设置法定代表人", 2);
                break;
            case R.id.ll_id_card:         //证件号码
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                showEditDialog(mTextIdCard, "设置证件号码", 3);
                break;

            case R.id.tv_button:         //提交
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Checks run in form order and stop at the first empty field, so one message is
                // shown per tap. The confirm dialog appears only when all four fields are
                // non-empty.
                if (TextUtils.isEmpty(organizeName)) {
                    BaseApplication.j("企业/机构名称不能为空");
                } else if (TextUtils.isEmpty(organizeCode)) {
                    BaseApplication.j("统一社会信用代码不能为空");
                } else if (TextUtils.isEmpty(legalPersonName)) {
                    BaseApplication.j("法定代表人不能为空");
                } else if (TextUtils.isEmpty(idCardNumber)) {
                    BaseApplication.j("证件号码不能为空");
                } else {
                    //提交请求
                    DialogHelper.getConfirmDialog(LegalChuJiActivity.this, "是否立即提交?", (dialogInterface, i) -> onConfirmSubmit(dialogInterface, i))
                            .show();
                }
                break;
        }
    }

    /**
     * 显示输入框
     *
     * @param textView 显示输入内容的文本框
     * @param title    弹框标题
     * @param type     输入的类型: 1 统一社会信用代码, 2 法定代表人, 3 证件号码
     */
    public final void showEditDialog(TextView textView, String title, int type) {
        // Builds a fresh dialog view on each call. The three listeners capture this EditText, the
        // type and the target TextView, so confirm, cancel and the keyboard's done action all act
        // on this dialog's input.
        View view = View.inflate(this, R.layout.dialog_edit_user_view, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        //输入框
        EditText mEditText = view.findViewById(R.id.et_new);
        mEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(mEditText, type, textView, v, actionId, event));
        /**点击取消*/
        TextView mTextViewCancel = view.findViewById(R.id.tv_left_button);
        mTextViewCancel.setOnClickListener(v -> onCancelEdit(mEditText, v));

        //点击确认按钮
        TextView mTextViewConfirm = view.findViewById(R.id.tv_right_button);
        mTextViewConfirm.setOnClickListener(v -> onConfirmEdit(mEditText, type, textView, v));
        //先判断是否是唯一的一个dialog弹框
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = DialogHelper.getCustomerDialog(this,view,true).create();
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 确认按钮编辑
     *
     * @param et   输入的编辑框
     * @param type 输入的类型
     * @param tv   显示的文本框
     * @param v    点击的确认按钮
     */
    private void onConfirmEdit(EditText et, int type, TextView tv, View v) {
        //检测输入的内容
        String editString = et.getText().toString().trim();
        // Input is trimmed first, so whitespace-only text counts as empty and the dialog stays
        // open.
        if (TextUtils.isEmpty(editString)) {
            BaseApplication.j("不能为空");
            return;
        }
        //检测判断身份证信息是否合乎规定
        if (type == 3) {                  //输入的身份证号
            // Only type 3 is format-checked, using CommonUtils.isIdCard; on failure the dialog
            // stays open and nothing is stored.
            if (!CommonUtils.isIdCard(editString)) {
                BaseApplication.j("身份证号格式不正确");
                return;
            }
        }
        //隐藏软件盘
        CommonUtils.hideKeyboard(et);
        //右侧控件指定显示的输入内容
        if (type == 3) {                  //输入的身份证号
            // The mask needs a run of 6 digits, then 8 digits, then 4 word characters. Example:
            // 12345620000101123X becomes 123456*****123X, with the eight middle digits replaced by
            // five asterisks. A 15-character number has no such run and is shown as typed.
            idCardNumber = editString;  //确保数据是一致的
            //隐藏中间8位
            tv.setText(editString.replaceAll("(\\d{6})\\d{8}(\\w{4})", "$1*****$2"));
        } else if (type == 2) {
            legalPersonName = editString;         //法人代表人
            tv.setText(editString);        //检测显示文本
        } else {                                                            //统一社会信用代码
            // Any type other than 2 or 3 lands here and writes the credit code.
            organizeCode = editString;
            tv.setText(editString);
        }

        // The dialog closes only after a valid value has been stored and displayed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 取消输入框
     *
     * @param et 编辑框
     * @param v  点击取消的框
     */
    private void onCancelEdit(EditText et, View v) {
        // Cancel hides the keyboard and closes the dialog without touching the displayed text or
        // the stored values.
        CommonUtils.hideKeyboard(et);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * * 点击软件盘的监听事件
     *
     * @param et         输入的编辑框
     * @param type       输入的类型
     * @param tv         对应的文本框
     * @param v          视图的引用
     * @param actionId   操作表示的action的id
     * @param event      事件的对象
     * @return 输入的事件有没有被处理完成
     */
    private boolean onEditorAction(EditText et, int type, TextView tv, TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's done action is handled; any other action returns false and is left
        // to the EditText.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String editString = et.getText().toString().trim();
            if (TextUtils.isEmpty(editString)) {
                BaseApplication.j("不能为空");
                // Returning true on a validation failure marks the action as consumed and keeps
                // the dialog open.
                return true;
            }
            //隐藏软件盘
            CommonUtils.hideKeyboard(et);
            //检测判断身份证信息是否合乎规定
            if (type == 3) {                  //输入的身份证号
                // Unlike in onConfirmEdit, the keyboard is already hidden here by the time the ID
                // check runs.
                if (!CommonUtils.isIdCard(editString)) {
                    BaseApplication.j("身份证号格式不正确");
                    return true;
                }
            }
            //右侧控件指定显示的输入内容
            if (type == 3) {                  //输入的身份证号
                // Uses the same storage and masking as onConfirmEdit; keep the two handlers in
                // step when changing either one.
                idCardNumber = editString;
                //隐藏中间8位
                tv.setText(editString.replaceAll("(\\d{6})\\d{8}(\\w{4})", "$1*****$2"));
            } else if (type == 2) {
                legalPersonName = editString;         //法人代表人
                tv.setText(editString);        //检测显示文本
            } else {                                                            //统一社会信用代码
                organizeCode = editString;
                tv.setText(editString);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            return false;
        }
        return false;
    }

    /**
     * 设置控件为可编辑/不可编辑状态
     *
     * @param isEditable true 为可编辑, 否则为不可编辑状态
     */
    public final void setEditable(boolean isEditable) {
        // Disabling the name EditText stops the user typing into it, so organizeName cannot be
        // edited while the form is locked.
        this.mEditOrganizeName.setClickable(isEditable);      //机构名称
        this.mEditOrganizeName.setEnabled(isEditable);

        this.mTextOrganizeCode.setClickable(isEditable);//统一社会信息代码
        this.mTextOrganizeCode.setEnabled(isEditable);

        this.mLinearRealName.setClickable(isEditable);       //法人代表人
        this.mLinearRealName.setEnabled(isEditable);
        this.mTextRealName.setEnabled(isEditable);

        this.mLinearIdCard.setClickable(isEditable);    //身份证布局
        this.mLinearIdCard.setEnabled(isEditable);
        this.mTextIdCard.setEnabled(isEditable);

        //提交按钮
        this.mTextButton.setClickable(isEditable);
        this.mTextButton.setEnabled(isEditable);

        // When the form is locked, the submit button is removed from the layout (GONE), not just
        // disabled.
        if (isEditable) {
            this.mTextButton.setVisibility(View.VISIBLE);
        } else {
            this.mTextButton.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新信息填充的视图
     */
    public final void refreshInfoViews() {
        // Empty or null values clear the matching view. Setting the name EditText also runs its
        // watcher, which writes the trimmed text back into organizeName.
        if (TextUtils.isEmpty(organizeName)) {      //组织机构的名称
            this.mEditOrganizeName.setText("");
        } else {
            this.mEditOrganizeName.setText(organizeName);
        }

        if (TextUtils.isEmpty(organizeCode)) {      //统一社会信息代码
            this.mTextOrganizeCode.setText("");
        } else {
            this.mTextOrganizeCode.setText(organizeCode);
        }

        if (TextUtils.isEmpty(legalPersonName)) {       //法定代表人
            this.mTextRealName.setText("");
        } else {
            this.mTextRealName.setText(legalPersonName);
        }

        // The stored ID number stays whole; only the displayed text uses the same mask as the edit
        // handlers.
        if (TextUtils.isEmpty(idCardNumber)) {      //法定代表人证件号
            this.mTextIdCard.setText("");
        } else {
            //隐藏中间8位
            this.mTextIdCard.setText(idCardNumber.replaceAll("(\\d{6})\\d{8}(\\w{4})", "$1*****$2"));
        }
    }

    /**
     * 提交信息
     *
     * @param dialogInterface 对话框的引用
     * @param i               按钮的点击id
     */
    private void onConfirmSubmit(DialogInterface dialogInterface, int i) {
        // Runs when the confirm dialog's button fires. It sends the four stored values as they
        // are, so the ID number goes out unmasked.
        if (presenter != null) {
            ProgressDialogHelper.showProgress(this, "正在上传认证信息...", true);
            presenter.submitEnterpriseAuth(organizeName, organizeCode, legalPersonName, idCardNumber);
        }else{
            BaseApplication.j("网络信号不佳，请重试");
            finish();
        }
    }
}
