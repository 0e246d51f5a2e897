/*
 * Runs the searchable list shown by XingZhengChuFaActivity. search() stores the trimmed keyword
 * for getSearchKeyword and posts a refresh to the presenter, and loaded rows arrive through
 * onDataLoaded. More rows load when the list scrolls to the bottom or a page comes back short.
 * showNoMore reveals a notice whose tap searches again, and tapping a row opens
 * CreditDetailActivity with an identifier and a signature made from it.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import lib.sign.SignUtil;
import app.util.ClickDebouncer;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

/**
 * 描述 ${行政处罚信息列表}
 */

public class XingZhengChuFaFragment extends BaseRecyclerFragment<XingZhengChuFaPresenter, XingZhengChuFaEntity.DataBean> implements XingZhengChuFaView, View.OnClickListener {
    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;
    @BindView(R.id.et_search_view)
    public EditText mEditSearchView;
    @BindView(R.id.iv_keyword_del)
    public ImageView mImageKeywordDel;

    /**
     * Null until the first search; afterwards holds the trimmed text, which can be empty.
     */
    public String searchKeyword;//搜索关键字

    public static XingZhengChuFaFragment newInstance() {
        XingZhengChuFaFragment fragment = new XingZhengChuFaFragment();

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xing_zheng_chu_fa_xu_ke_list;
    }

    @Override
    public void initData() {
        super.initData();

        refreshLayout.setBottomCount(2);
    }

    @Override
    public BaseRecyclerAdapter<XingZhengChuFaEntity.DataBean> createAdapter() {
        return new XingZhengChuFaAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    /**
     * 搜索
     */
    public final void search() {
        // Trimmed input becomes the keyword even when empty, so an empty box still refreshes the
        // list.
        String str = mEditSearchView.getText().toString().trim();
        CommonUtils.hideKeyboard(mEditSearchView);

        searchKeyword = str;

        // presenter is checked when the posted runnable runs, not when it is posted.
        refreshLayout.post(() -> {
            // Shows the refresh indicator first, then asks the presenter to refresh.
            refreshLayout.setRefreshing(true);
            if (presenter == null) {
                return;
            }
            presenter.onRefreshing();
        });
    }

    @Override
    public void showNoMore() {
        // These guards skip UI work once the host activity is gone or the context is lost; the
        // field check also covers views nulled by the binding's unbind.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (context == null) {
            return;
        }
        if (mLinearLayoutNoMore != null) {
            mLinearLayoutNoMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getSearchKeyword() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return null;
        }
        if (context == null) {
            return null;
        }
        return searchKeyword;
    }

    @Override
    @OnClick({R.id.iv_keyword_del, R.id.iv_keyword_search, R.id.ll_no_more_notice})
    public void onClick(View v) {
        // Clearing the text fires afterTextChanged, which hides the delete icon. The search icon
        // and the no-more notice both start a new search, each first dropping rapid repeat taps
        // via ClickDebouncer.
        switch (v.getId()) {
            case R.id.iv_keyword_del:
                mEditSearchView.setText(null);
                break;
            case R.id.iv_keyword_search:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                search();
                break;
            case R.id.ll_no_more_notice:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                search();
                break;
        }
    }

    @Override
    public void onScrollToBottom() {
        // Load-more is skipped while no presenter is attached; otherwise the adapter's load state
        // is set before the request.
        if (presenter != null) {
            adapter.setLoadState(8, true);
            presenter.onLoadMore();
        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);

        // The created object is not kept by this line; search and onScrollToBottom reach the
        // presenter only through the inherited presenter field, which they check for null.
        new XingZhengChuFaPresenterImpl(this);

        mEditSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, e.g. "  " trims to length 0 and hides the
                // icon; INVISIBLE keeps the icon's layout space.
                if (s.toString().trim().length() > 0) {
                    mImageKeywordDel.setVisibility(View.VISIBLE);
                } else {
                    mImageKeywordDel.setVisibility(View.INVISIBLE);
                }
            }
        });

        mEditSearchView.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after the search starts.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });
    }

    @Override
    public void onDataLoaded(List<XingZhengChuFaEntity.DataBean> data) {
        adapter.setItems(data);
        //根据实际情况再次加载
        if (refreshLayout.isDefaultScrollBottom() || data.size() < loadMoreThreshold) {
            refreshLayout.setOnLoading(true);
            onLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        BaseApplication.showToast(message);
    }

    @Override
    public void onItemClick(XingZhengChuFaEntity.DataBean data, int position) {
        if (data == null) {
            BaseApplication.showToast("获取详细信息失败");
            return;
        }

        // XYBSM is used when present, and an empty or null XYBSM falls back to SUBJECT_ID. The
        // chosen id is signed with a suffix appended, e.g. id "abc" is signed as "abc_XYBSMS", and
        // both go to CreditDetailActivity.
        if (TextUtils.isEmpty(data.getXYBSM())) {
            CreditDetailActivity.start(context, data.getSUBJECT_ID(), SignUtil.sign(data.getSUBJECT_ID() + "_XYBSMS"));
        } else {
            CreditDetailActivity.start(context, data.getXYBSM(), SignUtil.sign(data.getXYBSM() + "_XYBSMS"));
        }
    }
}
