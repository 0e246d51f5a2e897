/*
 * Collects either a name and ID card number or a name and query code, checks the chosen pair, and
 * opens DraleZaQueryResultActivity with query type 0 or 1 respectively. Each pair can be sent by
 * its button, which reaches onClick through the generated binding, or by the keyboard's search
 * action on the pair's second field. Both paths end in submitNameIdQuery or submitCodeQuery. These
 * show a toast and stop at the first failed check.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClickDebouncer;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

public class DraleZaQueryActivity extends BaseBackNoToolBarActivity implements View.OnClickListener {
	@BindView(R.id.v_status_bar)
	public View mViewStatusBar;
	@BindView(R.id.tv_title)
	public TextView mTextTitle;

	@BindView(R.id.et_name_one)
	public EditText mEditNameOne;
	@BindView(R.id.et_id_card)
	public EditText mEditIdcard;
	@BindView(R.id.et_name_two)
	public EditText mEditNameTwo;
	@BindView(R.id.et_query_code)
	public EditText mEditQueryCode;

	public static void start(Context context) {
		Intent intent = new Intent(context, DraleZaQueryActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_dissent_appeal_query;
	}


	@Override
	public void initData() {
		super.initData();

	}

	@Override
	public void initView() {
		super.initView();
		// Before KitKat the status-bar spacer is removed; from KitKat on, CommonUtils sizes it to
		// sit under the status bar.
		if (!CommonUtils.isKitKatOrLater()) {
			mViewStatusBar.setVisibility(View.GONE);
		} else {
			CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
		}
		mTextTitle.setText("异议申诉查询");

		//返回键
		findViewById(R.id.iv_back).setOnClickListener((v) -> onBackClicked(v));

		// Only the ID card and query code fields listen for the keyboard action, so pressing
		// search in either name field sends nothing.
		mEditIdcard.setOnEditorActionListener(((v, actionId, event) -> onIdCardEditorAction(v, actionId, event)));
		mEditQueryCode.setOnEditorActionListener(((v, actionId, event) -> onQueryCodeEditorAction(v, actionId, event)));
	}

	/**
	 * Reacts only to IME_ACTION_SEARCH; returning false for any other action leaves that action to
	 * the default editor handling.
	 */
	private boolean onIdCardEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			return submitNameIdQuery();
		}
		return false;
	}

	private boolean onQueryCodeEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			return submitCodeQuery();
		}
		return false;
	}

	/**
	 * Returns true when a check fails, so that when it is called from the keyboard action the
	 * action counts as consumed; returns false after launching the result screen. Both inputs are
	 * trimmed first, so a value of only spaces counts as empty. The checks run in order: name,
	 * then empty ID, then ID format via CommonUtils.isIdCard.
	 */
	public final boolean submitNameIdQuery() {
		String nameOne = mEditNameOne.getText().toString().trim();
		if (TextUtils.isEmpty(nameOne)) {
			BaseApplication.showToast("姓名不能为空");
			return true;
		}
		String idcard = mEditIdcard.getText().toString().trim();
		if (TextUtils.isEmpty(idcard)) {
			BaseApplication.showToast("身份证不能为空");
			return true;
		}
		if (!CommonUtils.isIdCard(idcard)) {
			BaseApplication.showToast("身份证号格式不正确");
			return true;
		}
		DraleZaQueryResultActivity.start(this, 0, nameOne, idcard);
		return false;
	}

	/**
	 * Same return contract as submitNameIdQuery, but the query code gets only an emptiness check,
	 * with no format rule.
	 */
	public final boolean submitCodeQuery() {
		String nameTwo = mEditNameTwo.getText().toString().trim();
		if (TextUtils.isEmpty(nameTwo)) {
			BaseApplication.showToast("姓名不能为空");
			return true;
		}
		String queryCode = mEditQueryCode.getText().toString().trim();
		if (TextUtils.isEmpty(queryCode)) {
			BaseApplication.showToast("查询编号不能为空");
			return true;
		}
		DraleZaQueryResultActivity.start(this, 1, nameTwo, queryCode);
		return false;
	}

	private void onBackClicked(View v) {
		finish();
	}

	@OnClick({R.id.tv_one_button, R.id.tv_two_button})
	@Override
	public void onClick(View v) {
		// ClickDebouncer.isFastClick is checked before each submit, on top of the debouncing
		// listener the binding installs; the boolean result of the submit methods is ignored here.
		switch (v.getId()) {
			case R.id.tv_one_button:
				if (ClickDebouncer.isFastClick()) {
					return;
				}
				submitNameIdQuery();
				break;
			case R.id.tv_two_button:
				if (ClickDebouncer.isFastClick()) {
					return;
				}
				submitCodeQuery();
				break;
		}
	}
}
