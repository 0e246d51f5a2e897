/*
 * A news list fragment that shows entries in a RecyclerView below a collapsible search bar with a
 * title field and a content field. Submitting a search stores the trimmed text in searchTitle and
 * searchContent and then asks the presenter to reload. The presenter reads these values back
 * through getSearchKey and getSubType. Loaded rows come back through showList, and a long press on
 * a row opens either an in-app detail screen or a browser. Subclasses must create the presenter,
 * because startRefresh only shows the spinner while presenter is null.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.news.list.NewsPresenter;
import app.news.list.NewsListView;
import app.util.CommonUtils;
import app.util.DensityUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.web.agent.BrowserActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

/**
 * Abstract so that each subclass can supply its own category and attach its own NewsPresenter once
 * the views exist.
 */
public abstract class BaseNewsListRecyclerViewFragment extends BaseRecyclerFragment<NewsPresenter, BaseNewsListEntity.ListBean>
        implements NewsListView {
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.et_search_title)
    public EditText mEditSearchTitle;
    @BindView(R.id.et_search_content)
    public EditText mEditSearchContent;
    @BindView(R.id.tv_search)
    public TextView mTextSearch;

    /**
     * These hold the last submitted search text. Both are null until the first search, and an
     * empty string is stored when a field was left blank, which clears that filter.
     */
    public String searchTitle;
    public String searchContent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_list_base_recycler;
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        // All five spacing values are 10dp, converted to pixels for the device density, and the
        // last argument is 0.
        recyclerView.addItemDecoration(new com.quataren.xinyong.hnxy.widget.CommonItemDecoration(
                DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F),
                DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F),
                0));

        // Pull-to-refresh only while the app bar is fully expanded
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded. Any negative value, such as -40
                // after scrolling 40px up, disables pull-to-refresh, unless a refresh is already
                // running and would otherwise be cut off.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    boolean refreshing = refreshLayout.isRefreshing();
                    if (!refreshing) {
                        refreshLayout.setEnabled(false);
                    }
                }
            }
        });

        // The bar is hidden only when the host is a BaseNewsListActivity with searchVisible false.
        // Any other host keeps the bar visible.
        if (getActivity() instanceof BaseNewsListActivity && !((BaseNewsListActivity) getActivity()).searchVisible) {
            mAppBarLayout.setVisibility(View.GONE);
        }
        mTextSearch.setOnClickListener(v -> onSearchClick(v));
        mEditSearchTitle.setOnEditorActionListener((v, actionId, event) -> onSearchTitleEditorAction(v, actionId, event));
        mEditSearchContent.setOnEditorActionListener((v, actionId, event) -> onSearchContentEditorAction(v, actionId, event));
    }

    private void onSearchClick(View v) {
        doSearch();
    }

    /**
     * The keyboard's search action runs the same search as the button. Any other editor action is
     * ignored.
     */
    private boolean onSearchTitleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return false;
        }
        return false;
    }

    private boolean onSearchContentEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return false;
        }
        return false;
    }

    /**
     * Takes the text from both fields, so a search from either field applies both filters. The
     * refresh is posted to refreshLayout's queue, so it runs after the current event has finished.
     */
    public final void doSearch() {
        String title = mEditSearchTitle.getText().toString().trim();
        String content = mEditSearchContent.getText().toString().trim();
        CommonUtils.hideKeyboard(mEditSearchTitle);
        CommonUtils.hideKeyboard(mEditSearchContent);
        searchTitle = title;
        searchContent = content;
        refreshLayout.post(() -> startRefresh());
    }

    @Override
    public BaseRecyclerAdapter<BaseNewsListEntity.ListBean> createAdapter() {
        // The adapter is built in LOAD_MORE mode so the list can page in further results.
        return new BaseNewsListAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public void showList(List<BaseNewsListEntity.ListBean> list) {
        // Results that arrive after the activity is gone or destroyed are dropped rather than
        // applied to views that no longer exist.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        super.showList(list);
    }

    @Override
    public void showToast3(String msg) {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        // A null or empty message produces no toast.
        if (!TextUtils.isEmpty(msg)) {
            BaseApplication.showToast(msg);
        }
    }

    @Override
    public String getSubType() {
        // Returns null while detached. Otherwise it returns the content search text, which is used
        // as the sub type.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        return searchContent;
    }

    @Override
    public String getSearchKey() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        return searchTitle;
    }

    /**
     * The spinner is shown first. With no presenter attached, it stays on and no load starts.
     */
    private void startRefresh() {
        refreshLayout.setRefreshing(true);
        if (this.presenter == null) {
            return;
        }
        this.presenter.onRefreshing();
    }

    /**
     * Non-empty AR_CONTENT opens the detail screen. Otherwise a non-empty REDIRECT_URL opens the
     * browser, and otherwise the detail screen opens with the empty content. For example, empty
     * content with a URL set opens the browser. A null bean only shows a toast.
     */
    @Override
    public void onLongItemSelected(BaseNewsListEntity.ListBean bean, int position) {
        if (bean == null) {
            BaseApplication.showToast("暂无详细内容");
            return;
        }
        if (!TextUtils.isEmpty(bean.getAR_CONTENT())) {
            String title = bean.getAR_TITLE();
            String source = bean.getAR_SOURCE();
            String editor = bean.getAR_AUTHOR();
            String releaseTime = bean.getPUBLISH_TIME();
            BaseNewsDetailActivity.launchDetail(context, title, releaseTime, bean.getAR_CONTENT(), source, editor);
        } else if (!TextUtils.isEmpty(bean.getREDIRECT_URL())) {
            BrowserActivity.start(context, bean.getREDIRECT_URL());
        } else {
            String title = bean.getAR_TITLE();
            String source = bean.getAR_SOURCE();
            String editor = bean.getAR_AUTHOR();
            String releaseTime = bean.getPUBLISH_TIME();
            BaseNewsDetailActivity.launchDetail(context, title, releaseTime, bean.getAR_CONTENT(), source, editor);
        }
    }
}
