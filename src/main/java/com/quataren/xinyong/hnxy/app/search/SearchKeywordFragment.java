/*
 * Shows search results and runs new searches for the search screen. initViews reads the fragment
 * arguments, turns every empty string value into "", fills the search box and creates
 * SearchPresenterImpl with this fragment as its view. The presenter reads the query back through
 * getKeyword, getSearchType and getSearchScope, which return type, typeCode and keyword
 * respectively. The IME search key, the search icon and the no-more notice all go through
 * performSearch, which stores the trimmed text as keyword and posts refreshData. initData uses the
 * flags that initViews sets to decide whether to load on open. onLongItemSelected then routes a
 * chosen row by mode.
 */
package com.quataren.xinyong.hnxy.app.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.search.keyword.SearchPresenter;
import app.search.keyword.SearchPresenterImpl;
import app.search.keyword.SearchView2;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DensityUtil;

import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.app.search.entity.SearchKeywordEntity;
import com.quataren.xinyong.hnxy.app.work.cridetdownload.CreditDownloadActivity;
import com.quataren.xinyong.hnxy.chart.WebViewChartGraphActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.widget.CommonItemDecoration;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.rjsoft.hncredit.xyhn.R;

import lib.sign.SignUtil;

/**
 * 类描述：搜索结果页面。
 */
public class SearchKeywordFragment extends BaseRecyclerFragment<SearchPresenter, SearchKeywordEntity.DataBean.DataListBean> implements SearchView2, View.OnClickListener {
    @BindView(R.id.et_search_view)
    public EditText mEditSearchView;

    @BindView(R.id.iv_keyword_del)
    public ImageView mImageKeywordDel;

    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;

    /**
     * After initViews these four strings are never null: each null or empty value is replaced with
     * "".
     */
    public String keyword;
    public String title;
    public String type;
    public String typeCode;
    public boolean isDownload;
    public boolean isRelationship; // 是否为企业信用关联网络


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_keyword;
    }

    @Override
    public void initData() {
        // Loads on open only in plain search mode, or in relationship mode with a keyword. With
        // isDownload true and isRelationship false, nothing loads until the user searches. If both
        // flags are true and a keyword is present, only the first condition holds, so the load
        // runs once.
        if(isRelationship && !TextUtils.isEmpty(keyword)) super.initData();
        if(!isDownload && !isRelationship) super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);

        // 初始化分割线
        recyclerView.addItemDecoration(
                new CommonItemDecoration(DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F),
                        DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F),
                        DensityUtil.dpToPx(context, 10.0F), 0));

        // 实例化presenter
        new SearchPresenterImpl(this);

        // Reset before reading the arguments, so a missing bundle leaves the null and false
        // defaults.
        keyword = null;
        title = null;
        type = null;
        typeCode = null;
        isDownload = false;
        isRelationship = false;

        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
            title = bundle.getString("title");
            type = bundle.getString("type");
            typeCode = bundle.getString("type_code");
            isDownload = bundle.getBoolean("is_download");
            isRelationship = bundle.getBoolean("is_relationship");
        }

        // Both branches give the same result: empty values become "", and a title such as "企业"
        // yields the hint "企业: 请输入企业或个人信息".
        if (TextUtils.isEmpty(type) && TextUtils.isEmpty(typeCode)) {
            if (!TextUtils.isEmpty(title)) mEditSearchView.setHint(title + ": 请输入企业或个人信息");
            else {
                mEditSearchView.setHint("请输入企业或个人信息");
                title = "";
            }

            if (!TextUtils.isEmpty(keyword)) mEditSearchView.setText(keyword);
            else {
                mEditSearchView.setText("");
                keyword = "";
            }

            type = "";
            typeCode = "";
        } else {
            if (TextUtils.isEmpty(type)) type = "";
            if (TextUtils.isEmpty(typeCode)) typeCode = "";
            if (!TextUtils.isEmpty(title)) mEditSearchView.setHint(title + ": 请输入企业或个人信息");
            else {
                mEditSearchView.setHint("请输入企业或个人信息");
                title = "";
            }

            if (!TextUtils.isEmpty(keyword)) mEditSearchView.setText(keyword);
            else {
                mEditSearchView.setText("");
                keyword = "";
            }
        }

        mEditSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text such as "  " counts as empty and hides the delete icon.
                // INVISIBLE keeps the icon's space in the layout.
                if(s.toString().trim().length() > 0) mImageKeywordDel.setVisibility(View.VISIBLE);
                else mImageKeywordDel.setVisibility(View.INVISIBLE);
            }
        });

        // 搜索键监听
        mEditSearchView.setOnEditorActionListener(this::onSearchAction);
    }

    /**
     * 创建适配器
     */
    @Override
    public BaseRecyclerAdapter<SearchKeywordEntity.DataBean.DataListBean> createAdapter() {
        // LOAD_MORE selects the base adapter's paging layout type.
        return new SearchKeywordAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public void showMessage(String msg) {
        // This guard, repeated in the view callbacks, ignores presenter calls that arrive after
        // the fragment is detached or its activity is destroyed.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) return;
        if (!TextUtils.isEmpty(msg)) BaseApplication.showToast(msg);
    }


    @Override
    public void onLongItemSelected(SearchKeywordEntity.DataBean.DataListBean itemData, int position) {
        // A null row stops here with a toast, before any of its fields are read.
        if(null == itemData) {
            BaseApplication.showToast("获取信用信息失败");
            return;
        }

        // Mode decides the target in a fixed order: relationship graph first, then download, and
        // only then the choice dialog.
        if(isRelationship) {
            WebViewChartGraphActivity.start(context, itemData.getXYBSM(), false);
            return;
        }

        if(isDownload) {
            CreditDownloadActivity.launch(context, itemData.getQYMC(), itemData.getXYBSM());
            return;
        }

        // The order matters: onDialogItemSelected treats index 1 as download and any other index
        // as details.
        String[] items = {"查看信用详情", "下载信用报告"};
        DialogHelper.getSelectDialog(context, items, "",
                (dialogInterface, which) -> onDialogItemSelected(itemData, dialogInterface, which)).show();
    }

    /**
     * 选择弹窗响应事件
     */
    private void onDialogItemSelected(SearchKeywordEntity.DataBean.DataListBean itemData, DialogInterface dialogInterface, int which) {

        if (which == 1) { // 下载信用报告
            CreditDownloadActivity.launch(context, itemData.getQYMC(), itemData.getXYBSM());
        } else { // 查看信用信息
            String sessionId = itemData.getSessionId();
            // The signature is computed over XYBSM with the suffix "_XYBSMS" and passed along with
            // the row's session id.
            CreditDetailActivity.startWithSession(context, itemData.getXYBSM(), sessionId, SignUtil.sign(itemData.getXYBSM() + "_XYBSMS"));
        }
    }

    @Override
    public String getKeyword() {
        // Returns type, not the typed text; the text goes out through getSearchScope.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) return null;
        return type;
    }

    @Override
    public String getSearchType() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) return null;
        return typeCode;
    }

    @Override
    public String getSearchScope() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) return null;
        return keyword;
    }


    /**
     * 隐藏列表下方提示
     */
    @Override
    public void showResults() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) return;

        // Hiding the notice while results exist also hides its retry click target.
        if(null != mLinearLayoutNoMore) mLinearLayoutNoMore.setVisibility(View.GONE);
    }

    /**
     * 显示列表下方提示
     */
    @Override
    public void clearList() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) return;

        // The notice doubles as a retry button: onClick runs performSearch when it is tapped.
        if(null != mLinearLayoutNoMore) mLinearLayoutNoMore.setVisibility(View.VISIBLE);
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        // The refresh indicator is switched on before the presenter check.
        refreshLayout.setRefreshing(true);
        if (presenter == null) return;
        presenter.onRefreshing();
    }

    /**
     * 搜索键监听事件。
     */
    private boolean onSearchAction(final TextView v, final int actionId, KeyEvent event) {
        // Only the IME search action triggers a search. performSearch always returns false, so the
        // editor's default handling still runs.
        boolean isSearch = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            isSearch = performSearch();
        }
        return isSearch;
    }


    /**
     * 搜索
     */
    public final boolean performSearch() {
        String kw = mEditSearchView.getText().toString().trim();
        // An empty box stores "", so the next request sends an empty scope, not null.
        this.keyword = (TextUtils.isEmpty(kw) ? "" : kw);

        // Posting runs refreshData after the current event completes, that is, after the keyboard
        // is hidden below.
        refreshLayout.post(this::refreshData);
        CommonUtils.hideKeyboard(mEditSearchView);

        return false;
    }


    @Override
    @OnClick({R.id.iv_keyword_search, R.id.iv_keyword_del, R.id.ll_no_more_notice})
    public void onClick(View view) {
        // The search icon and the no-more notice are debounced; delete is not. Clearing the text
        // fires the watcher, which then hides the delete icon.
        switch (view.getId()){
            case R.id.iv_keyword_search:
                // 屏蔽快速点击
                if (ClickDebouncer.isFastClick()) return;
                performSearch();
                break;
            case R.id.iv_keyword_del:
                mEditSearchView.setText(null);
                break;
            case R.id.ll_no_more_notice:
                // 屏蔽快速点击
                if (ClickDebouncer.isFastClick()) return;
                performSearch();
                break;
        }
    }

    /**
     * These keys must match the ones initViews reads. The activity passes its Intent extras
     * through unchanged.
     */
    public static SearchKeywordFragment newInstance(String keyword, String title, String type, String typeCode, boolean isDownload, boolean isRelationship) {
        SearchKeywordFragment fragment = new SearchKeywordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("title", title);
        bundle.putString("type", type);
        bundle.putString("type_code", typeCode);
        bundle.putBoolean("is_download", isDownload);
        bundle.putBoolean("is_relationship", isRelationship);
        fragment.setArguments(bundle);
        return fragment;
    }
}
