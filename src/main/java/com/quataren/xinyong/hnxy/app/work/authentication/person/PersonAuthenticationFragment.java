/*
 * Shows a refreshable load-more list of person authentication records, filtered by a status
 * spinner and a keyword box. The presenter created in initViews runs the loading and reads the
 * filters back through getSearchName, which gives a status code, and getSearchType, which gives
 * the trimmed keyword. clearList and notifyDataChanged show or hide the empty-state notice. The
 * search icon, the keyboard's search action and a tap on the notice all go through requestRefresh,
 * which posts refreshData so the indicator shows and the presenter reloads. A long press opens a
 * record's detail screen unless its status is "2" or "3".
 */
package com.quataren.xinyong.hnxy.app.work.authentication.person;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.authentication.person.PersonAuthenticationPresenter;
import app.authentication.person.PersonAuthenticationPresenterImpl;
import app.authentication.person.PersonAuthenticationView;
import app.util.ClickDebouncer;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.authentication.adapter.PersonAuthenticationAdapter;
import com.quataren.xinyong.hnxy.app.work.authentication.detail.person.PersonAuthenticationDetailActivity;
import com.quataren.xinyong.hnxy.app.work.authentication.entity.PersonAuthenticationEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.rjsoft.hncredit.xyhn.R;

public class PersonAuthenticationFragment extends BaseRecyclerFragment<PersonAuthenticationPresenter, PersonAuthenticationEntity.DataBean>
        implements PersonAuthenticationView, View.OnClickListener {

    /**
     * Empty-state notice: clearList shows it, notifyDataChanged hides it, and tapping it starts a
     * refresh.
     */
    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;
    @BindView(R.id.et_search_view)
    public EditText mEditSearchView;
    @BindView(R.id.iv_keyword_del)
    public ImageView mImageKeywordDel;
    @BindView(R.id.spinner_type)
    public Spinner mSpinnerType;

    /**
     * Both fields are overwritten each time the presenter asks for the filters: authStatus by
     * getSearchName, keyword by getSearchType.
     */
    public String authStatus;
    public String keyword;

    public static PersonAuthenticationFragment newInstance() {
        return new PersonAuthenticationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_authentication_list;
    }

    @Override
    public void initData() {
        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // the presenter attaches itself to this view in its constructor
        new PersonAuthenticationPresenterImpl(this);
        mEditSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input keeps the delete icon hidden;
                // INVISIBLE keeps the icon's space, so the search field does not shift.
                if (s.toString().trim().length() > 0) {
                    mImageKeywordDel.setVisibility(View.VISIBLE);
                } else {
                    mImageKeywordDel.setVisibility(View.INVISIBLE);
                }
            }
        });
        // onEditorSearch returns false, so the editor's default action handling still runs after
        // the refresh is queued.
        mEditSearchView.setOnEditorActionListener((textView, actionId, keyEvent) ->
                onEditorSearch(textView, actionId, keyEvent));

        setupSpinner();

    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new PersonAuthenticationAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    /**
     * Maps the selected spinner label to a status code, e.g. "认证成功" gives "2". "全部" and any label
     * not listed both give "5". Returns null when the activity is gone or destroyed, so callers
     * must handle null.
     */
    @Override
    public String getSearchName() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        String s = (String) mSpinnerType.getSelectedItem();
        if ("全部".equals(s)) {
            authStatus = "5";
        } else if ("未认证".equals(s)) {
            authStatus = "0";
        } else if ("人工审核".equals(s)) {
            authStatus = "1";
        } else if ("认证成功".equals(s)) {
            authStatus = "2";
        } else if ("认证失败".equals(s)) {
            authStatus = "3";
        } else {
            authStatus = "5";
        }
        return authStatus;
    }

    @Override
    public String getSearchType() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        // Reading the keyword also hides the keyboard, so every refresh that asks for the filters
        // closes it.
        keyword = mEditSearchView.getText().toString().trim();
        CommonUtils.hideKeyboard(mEditSearchView);
        return keyword;
    }

    @Override
    public void clearList() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }

        // The null check covers calls after unbind has cleared the bound fields.
        if (mLinearLayoutNoMore != null) mLinearLayoutNoMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyDataChanged() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        if (mLinearLayoutNoMore != null) mLinearLayoutNoMore.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        super.initData();

    }

    @OnClick({R.id.ll_no_more_notice, R.id.iv_keyword_search, R.id.iv_keyword_del})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no_more_notice: {
                // isFastClick drops quick repeat taps, so one burst of taps starts one refresh.
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                requestRefresh();
            }
            break;
            case R.id.iv_keyword_search: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                requestRefresh();
            }
            break;
            case R.id.iv_keyword_del: {
                // Clearing the text triggers afterTextChanged, which hides this icon; it does not
                // start a new search.
                mEditSearchView.setText(null);
            }
            break;
        }
    }

    private boolean onEditorSearch(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            requestRefresh();
        }
        return false;
    }

    /**
     * The refresh indicator is switched on before the presenter check, so it shows even if no
     * presenter is attached yet.
     */
    private void refreshData() {
        refreshLayout.setRefreshing(true);
        if (presenter == null) {
            return;
        }
        presenter.onRefreshing();
    }

    public final void requestRefresh() {
        // Posting to refreshLayout runs refreshData later on the UI thread, after the current
        // click or editor event has finished.
        refreshLayout.post(this::refreshData);
    }

    /**
     * 初始化Spinner
     */
    public final void setupSpinner() {
        // The labels come from a string array, and getSearchName matches these exact strings, so
        // the array entries must stay the same as the labels it checks.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.work_person_auth_states));
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        mSpinnerType.setAdapter(spinnerAdapter);
        mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Restyles the view shown for the chosen item in the closed spinner: text color,
                // 14dp size and centered.
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.main_text_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                textView.setGravity(Gravity.CENTER);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Selects the first entry, so getSearchName has a label before the user picks one.
        mSpinnerType.setSelection(0);
    }

    @Override
    public void showToast(String msg) {
        // Empty messages are skipped, as are calls made while the activity is gone.
        if (getActivity() == null || getActivity().isDestroyed() || context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        BaseApplication.showToast(msg);
    }

    @Override
    public void onLongItemSelected(PersonAuthenticationEntity.DataBean item, int position) {
        if (item == null) {
            BaseApplication.showToast("获取详细信息失败");
            return;
        }
        // The codes "2" and "3" match those getSearchName uses for the success and failure labels;
        // records with these codes do not open the detail screen.
        String authStatus = item.getCer_status();
        if ("2".equals(authStatus) || "3".equals(authStatus)) {
            return;
        }
        PersonAuthenticationDetailActivity.start(context, item);
    }
}
