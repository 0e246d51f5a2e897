/*
 * Shows a searchable list of red/black entries for one type entity, read from the fragment
 * arguments. A SearchPresenter is built with this fragment as its SearchView2. The fragment gives
 * it the keyword through getKeyword() and the type through getEntity(). It shows results through
 * showSuccess(), showFailure() and showMessage(). The search icon, the keyboard's search action
 * and the "no more" notice all lead to refreshList(), which hides the keyboard and refreshes with
 * a toast. Pull-to-refresh is allowed only while the app bar is fully expanded, and tapping an
 * entry opens its detail screen.
 */
package com.quataren.xinyong.hnxy.app.home.cityredblack.detail;

import android.os.Bundle;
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

import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import app.search.redblack.SearchPresenter;
import app.search.view.SearchView2;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackAdapter;
import app.util.ClickDebouncer;
import app.util.DensityUtil;
import app.util.CommonUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackDetailActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackEntity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.widget.CommonItemDecoration;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 红黑名单列表
 */
public class RedBlackNameListFragment extends BaseRecyclerFragment implements SearchView2, View.OnClickListener {

    /**
     * The four view fields are filled by RedBlackNameListFragment_ViewBinding and set back to null
     * by its unbind().
     */
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;
    @BindView(R.id.et_search_view)
    public EditText mEditSearchView;
    @BindView(R.id.iv_keyword_del)
    public ImageView mImageKeywordDel;

    /**
     * Set only from the arguments in initArguments(). If it is null there, the screen is closed.
     */
    public BaseRedBlackTypeEntity typeEntity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_black_name_list_new;
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public BaseRecyclerAdapter<BaseRedBlackEntity.DataBean> createAdapter() {
        // The adapter holds BaseRedBlackEntity.DataBean items, the type that onItemClick() casts
        // back to.
        return new BaseRedBlackAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    /**
     * 刷新列表
     */
    public final void refreshList() {
        CommonUtils.hideKeyboard(mEditSearchView);
        refreshWithToast("正在更新列表，请稍后...");
    }

    @Override
    public String getKeyword() {
        // Returns null when the activity is gone or destroyed or context is null. Otherwise it
        // returns the trimmed field text, so "  abc " becomes "abc" and an empty field gives "".
        if (getActivity() != null && !getActivity().isDestroyed() && context != null) {
            return mEditSearchView.getText().toString().trim();
        }
        return null;
    }

    /**
     * 获取类型实体
     *
     * @return 获取类型实体
     */
    @Override
    public BaseRedBlackTypeEntity getEntity() {
        // The same lifecycle guard applies here, so callers get null both for a dead screen and
        // for a missing type.
        if (getActivity() != null && !getActivity().isDestroyed() && context != null) {
            return typeEntity;
        }
        return null;
    }

    @OnClick({R.id.ll_no_more_notice, R.id.iv_keyword_search, R.id.iv_keyword_del})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no_more_notice:
            case R.id.iv_keyword_search: {
                // The notice and the search icon share this path. ClickDebouncer drops taps that
                // come too close together, so a burst of taps starts one refresh.
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                refreshList();
                break;
            }
            case R.id.iv_keyword_del:
                // Clearing the text does not refresh the list. It fires afterTextChanged(), which
                // hides this delete icon.
                mEditSearchView.setText(null);
                break;
        }
    }

    /**
     * 显示没有更多
     */
    @Override
    public void showFailure() {
        // The "no more" notice is shown here. Because it is also a click target in onClick(),
        // tapping it retries the refresh.
        if (getActivity() != null && !getActivity().isDestroyed() && context != null) {
            if (mLinearLayoutNoMore != null) {
                mLinearLayoutNoMore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏没有更多
     */
    @Override
    public void showSuccess() {
        if (getActivity() != null && !getActivity().isDestroyed() && context != null) {
            if (mLinearLayoutNoMore != null) {
                mLinearLayoutNoMore.setVisibility(View.GONE);
            }
        }
    }

    public static RedBlackNameListFragment newInstance(BaseRedBlackTypeEntity typeEntity) {
        RedBlackNameListFragment fragment = new RedBlackNameListFragment();
        Bundle args = new Bundle();
        // Same key as initArguments(). A null entity is stored as is and rejected there.
        args.putSerializable("data_content", typeEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 参数读取
     *
     * @param arguments 数据
     */
    @Override
    public void initArguments(Bundle arguments) {
        // Null arguments also leave typeEntity null, which leads to the toast and
        // back().
        if (arguments != null) {
            typeEntity = (BaseRedBlackTypeEntity) arguments.getSerializable("data_content");
        }
        if (typeEntity == null) {
            BaseApplication.showToast("打开详情失败，请刷新后重试");
            back();
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // 设置条目装饰器
        recyclerView.addItemDecoration(new CommonItemDecoration(DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 10.0F), 0));
        //设置标题偏移监听器
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, and only then is
                // pull-to-refresh enabled. A refresh already in progress is not disabled, so
                // collapsing the bar mid-refresh does not interrupt it.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    if (!refreshLayout.isRefreshing()) {
                        refreshLayout.setEnabled(false);
                    }
                }
            }
        });
        //初始化演示器并设置相关监听器
        new SearchPresenter(this);
        mEditSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty, so "   " hides the delete icon. INVISIBLE
                // keeps the icon's space, so the layout does not shift.
                if (editable.toString().trim().length() > 0) {
                    mImageKeywordDel.setVisibility(View.VISIBLE);
                } else {
                    mImageKeywordDel.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Only IME_ACTION_SEARCH triggers a refresh. Returning false leaves the action unconsumed,
        // so default handling still runs.
        mEditSearchView.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    refreshList();
                    break;
            }
            return false;
        });
    }

    /**
     * 条目被点击
     *
     * @param entity   内容
     * @param position 位置
     */
    @Override
    public void onItemClick(Object item, int position) {
        // A null item shows a toast and opens nothing.
        BaseRedBlackEntity.DataBean entity = (BaseRedBlackEntity.DataBean) item;
        if (entity == null) {
            BaseApplication.showToast("获取详细信息失败");
            return;
        }
        // The detail screen is opened with the entry's mc, id and tableId values.
        BaseRedBlackDetailActivity.startDetail(context, entity.getMc(), entity.getId(), entity.getTableId());
    }

    /**
     * 显示消息
     *
     * @param message 消息内容
     */
    @Override
    public void showMessage(String message) {
        if (getActivity() != null && !getActivity().isDestroyed() && context != null) {
            // Null or empty messages are dropped without a toast.
            if (!TextUtils.isEmpty(message)) {
                BaseApplication.showToast(message);
            }
        }
    }
}
