/*
 * Searchable, paged list of person blacklist records under a collapsing app bar. initViews wires
 * the search box, an app-bar offset listener that gates pull-to-refresh, and a
 * RedBlackPresenterAlt given this fragment as its RedBlackView. getKeyword, showContent,
 * showErrorView and showToast2 do nothing or return null once the fragment has no live activity.
 * The keyboard's search action, the search icon and the no-more notice all lead to performSearch,
 * which hides the keyboard and has the base class refresh. The four view fields must be bound
 * before initViews, which uses them.
 */
package com.quataren.xinyong.hnxy.app.home.deadbeat.person;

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

import app.mvp.base.ListPresenter;
import app.redblack.RedBlackView;
import app.redblack.presenter.alt.RedBlackPresenterAlt;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DensityUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackAdapter;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackDetailActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.widget.CommonItemDecoration;
import com.quataren.xinyong.hnxy.widget.view.RecyclerRefreshLayout;
import com.rjsoft.hncredit.xyhn.R;

@SuppressWarnings("NullableProblems")
public class PersonBlackListFragment extends BaseRecyclerFragment<ListPresenter, BaseRedBlackEntity.DataBean> implements RedBlackView, View.OnClickListener {
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;

    /**
     * Made visible by showErrorView and hidden by showContent; a tap on it searches again.
     */
    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;

    @BindView(R.id.et_search_view)
    public EditText mEditSearchView;

    /**
     * Clear button, shown only while the trimmed search text is non-empty.
     */
    @BindView(R.id.iv_keyword_del)
    public ImageView mImageKeywordDel;

    public PersonBlackListFragment() {
        super();
    }

    /**
     * Used by DeadBeatFragment for its second page.
     */
    public static PersonBlackListFragment newInstance() {
        return new PersonBlackListFragment();
    }

    @Override
    public void initData() {
        // refreshLayout must already be non-null here, or the next line throws.
        super.initData();

        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        // The first five spacing arguments are 10 dp each, converted to pixels for this screen;
        // the last is 0.
        recyclerView.addItemDecoration(new CommonItemDecoration(DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F), 0));

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout gives 0 when fully expanded and negative values while collapsing.
                // Example: at -40 with no refresh running, pull-to-refresh is turned off; at -40
                // mid-refresh it is left alone; returning to 0 turns it back on.
                if (verticalOffset >= 0) {
                    getRefreshLayout().setEnabled(true);
                } else if (!getRefreshLayoutForRefreshState().isRefreshing()) {
                    getRefreshLayoutForDisable().setEnabled(false);
                }
            }
        });

        // Not kept in a field; the presenter gets this fragment as its view.
        new RedBlackPresenterAlt(this);

        mEditSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming treats whitespace-only input as empty, so "  " hides the button;
                // INVISIBLE still reserves its space.
                if (s.toString().trim().length() > 0) {
                    mImageKeywordDel.setVisibility(View.VISIBLE);
                } else {
                    mImageKeywordDel.setVisibility(View.INVISIBLE);
                }
            }
        });

        mEditSearchView.setOnEditorActionListener((v, actionId, event) -> onEditorActionSearch(v, actionId, event));
    }

    @Override
    public BaseRecyclerAdapter<BaseRedBlackEntity.DataBean> createAdapter() {
        return new BaseRedBlackAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public void showToast2(String msg) {
        // TextUtils.isEmpty skips null as well as empty messages.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            BaseApplication.showToast(msg);
        }
    }

    @Override
    public void showErrorView() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        // The field is null once unbind has run.
        if (mLinearLayoutNoMore != null) {
            mLinearLayoutNoMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDetail(BaseRedBlackEntity.DataBean data, int id) {
        // For a null record a failure toast is shown and no screen opens.
        if (data == null) {
            BaseApplication.showToast("获取详细信息失败");
            return;
        }
        BaseRedBlackDetailActivity.startDetail(context, data.getMc(), data.getId(), data.getTableId());
    }

    @Override
    public void showContent() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        if (mLinearLayoutNoMore != null) {
            mLinearLayoutNoMore.setVisibility(View.GONE);
        }
    }

    @Override
    public String getKeyword() {
        // Null when detached; otherwise the trimmed text, "" for an empty box.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        return mEditSearchView.getText().toString().trim();
    }

    @Override
    public int getLayoutId() {
        // Shared with LegalBlackListFragment; each id bound here must exist in this layout.
        return R.layout.fragment_legal_person_black_list;
    }

    /**
     * All three getters return the same refreshLayout.
     */
    private RecyclerRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private RecyclerRefreshLayout getRefreshLayoutForRefreshState() {
        return refreshLayout;
    }

    private RecyclerRefreshLayout getRefreshLayoutForDisable() {
        return refreshLayout;
    }

    /**
     * Only the search action triggers a search; returning false leaves the event unconsumed for
     * default editor handling.
     */
    private boolean onEditorActionSearch(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
        }
        return false;
    }

    /**
     * Final, so each search path hides the keyboard before the base class reloads with its
     * progress toast.
     */
    public final void performSearch() {
        CommonUtils.hideKeyboard(mEditSearchView);
        refreshWithToast("正在更新列表，请稍后...");
    }

    @OnClick({R.id.ll_no_more_notice, R.id.iv_keyword_del, R.id.iv_keyword_search})
    @Override
    public void onClick(View view) {
        // The notice and the search icon share one path. Clicks are already debounced by the
        // binding; isFastClick is a second check that drops the click.
        switch (view.getId()) {
            case R.id.ll_no_more_notice:
            case R.id.iv_keyword_search:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                performSearch();
                break;

            case R.id.iv_keyword_del:
                // Clearing the text triggers afterTextChanged with an empty value, which hides
                // this button; it does not search.
                mEditSearchView.setText(null);
                break;

            default:
                break;
        }
    }
}
