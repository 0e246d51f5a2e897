/*
 * Shows a searchable, paged list of entries for one red or black list type, taken from the
 * fragment arguments. The fragment registers itself as the SearchView2 of a new SearchPresenter.
 * Its view methods expose the type entity and the trimmed keyword, show messages, and toggle the
 * no-more notice on failure or success. A search can start from the keyboard search action, the
 * search icon or the notice, and each search hides the keyboard and refreshes the list.
 * Pull-to-refresh works only while the app bar is fully expanded, and tapping a row opens its
 * detail screen.
 */
package com.quataren.xinyong.hnxy.app.home.redblack;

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

import app.search.redblack.SearchPresenter;
import app.search.view.SearchView2;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DensityUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackAdapter;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackDetailActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackEntity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.widget.CommonItemDecoration;
import com.quataren.xinyong.hnxy.widget.view.RecyclerRefreshLayout;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 红/黑榜名单列表
 */
public class RedBlackNameListFragment extends BaseRecyclerFragment implements SearchView2, View.OnClickListener {

    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;

    @BindView(R.id.et_search_view)
    public EditText mEditSearchView;
    @BindView(R.id.iv_keyword_del)
    public ImageView mImageKeywordDel;

    /**
     * Read from the arguments in initArguments and returned by getEntity. When it is null, the
     * fragment shows an error and leaves the screen.
     */
    public BaseRedBlackTypeEntity typeEntity;

    public static RedBlackNameListFragment newInstance(BaseRedBlackTypeEntity entity) {
        RedBlackNameListFragment fragment = new RedBlackNameListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_content", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        // A null bundle and a missing key both leave typeEntity null, which sends control into the
        // error branch below.
        if (arguments != null) {
            typeEntity = (BaseRedBlackTypeEntity) arguments.getSerializable("data_content");
        }

        if (typeEntity == null) {
            BaseApplication.j("打开详情失败，请刷新后重试");
            back();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_black_name_list;
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // RecyclerView
        recyclerView.addItemDecoration(new CommonItemDecoration(
                DensityUtil.dpToPx(context, 10.0F),
                DensityUtil.dpToPx(context, 10.0F),
                DensityUtil.dpToPx(context, 10.0F),
                DensityUtil.dpToPx(context, 10.0F),
                DensityUtil.dpToPx(context, 10.0F),
                0));

        // 仅在 AppBar 完全展开时允许下拉刷新
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and negative once it starts
                // to collapse. A refresh that is already running keeps the layout enabled, so it
                // is not switched off partway through.
                if (verticalOffset >= 0) {
                    getRefreshLayout(RedBlackNameListFragment.this).setEnabled(true);
                } else {
                    if (!getRefreshLayoutForRefreshing(RedBlackNameListFragment.this).isRefreshing()) {
                        getRefreshLayoutForDisable(RedBlackNameListFragment.this).setEnabled(false);
                    }
                }
            }
        });

        // The presenter is not kept in a field. It is only given this fragment as its view.
        new SearchPresenter(this);
        mEditSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text made only of spaces counts as empty, which matches the trimmed value from
                // getKeyword. INVISIBLE keeps the icon's space in the layout.
                if (s.toString().trim().length() > 0) {
                    mImageKeywordDel.setVisibility(View.VISIBLE);
                } else {
                    mImageKeywordDel.setVisibility(View.INVISIBLE);
                }
            }
        });

        mEditSearchView.setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorAction(textView, actionId, keyEvent));
    }

    /**
     * Returns false so the action is not consumed and the IME's default handling still runs after
     * the search starts.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            startSearch();
        }
        return false;
    }

    @Override
    public BaseRecyclerAdapter<BaseRedBlackEntity.DataBean> createAdapter() {
        // The adapter runs in LOAD_MORE mode and holds DataBean rows.
        return new BaseRedBlackAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public void showMessage(String message) {
        // Every SearchView2 callback first checks that the host activity exists and is not
        // destroyed and that context is set. Calls that arrive after the screen is gone then do
        // nothing or return null.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context != null) {
                if (!TextUtils.isEmpty(message)) {
                    BaseApplication.j(message);
                }
            }
        }
    }

    @Override
    public void showFailure() {
        // A failure shows the no-more notice. Tapping the notice starts a new search through
        // onClick.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context != null) {
                if (null != mLinearLayoutNoMore) {
                    mLinearLayoutNoMore.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showSuccess() {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context != null) {
                if (null != mLinearLayoutNoMore) {
                    mLinearLayoutNoMore.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public BaseRedBlackTypeEntity getEntity() {
        // Returns null once the fragment is detached, using the same guard as the callbacks above.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context != null) {
                return typeEntity;
            }
        }
        return null;
    }

    @Override
    public String getKeyword() {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context != null) {
                // The keyword is trimmed, so an input of only spaces becomes an empty string.
                return mEditSearchView.getText().toString().trim();
            }
        }
        return null;
    }

    @Override
    public void onItemClick(Object itemData, int position) {
        // Casts the untyped adapter callback to DataBean and passes it to the typed overload
        // below.
        onItemClick((BaseRedBlackEntity.DataBean) itemData, position);
    }

    public void onItemClick(BaseRedBlackEntity.DataBean itemData, int position) {
        // A null row shows a message and opens nothing.
        if (null == itemData) {
            BaseApplication.j("获取详细信息失败");
            return;
        }
        // Passes the row's getMc, getId and getTableId values to the detail screen.
        BaseRedBlackDetailActivity.startDetail(context, itemData.getMc(), itemData.getId(), itemData.getTableId());
    }

    public final void startSearch() {
        // The keyboard is hidden first, then the list is refreshed while a progress toast is
        // shown.
        CommonUtils.hideKeyboard(mEditSearchView);
        refreshWithToast("正在更新列表，请稍后...");
    }

    @OnClick({R.id.ll_no_more_notice, R.id.iv_keyword_search, R.id.iv_keyword_del})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_more_notice:
            case R.id.iv_keyword_search:
                // Rapid repeat taps on the notice or the search icon are dropped. The delete icon
                // is not checked here.
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                startSearch();
                break;
            case R.id.iv_keyword_del:
                // Clearing the text fires afterTextChanged, which hides the delete icon again. It
                // does not start a search.
                mEditSearchView.setText(null);
                break;
        }
    }

    /**
     * These static accessors let the anonymous offset listener reach refreshLayout. All three
     * return the same field.
     */
    public static RecyclerRefreshLayout getRefreshLayout(RedBlackNameListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static RecyclerRefreshLayout getRefreshLayoutForRefreshing(RedBlackNameListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static RecyclerRefreshLayout getRefreshLayoutForDisable(RedBlackNameListFragment fragment) {
        return fragment.refreshLayout;
    }
}
