/*
 * Shows a searchable, paged list of subject rows and opens a detail screen for a tapped row. The
 * typed keyword is stored only when a search runs. search then posts a refresh to the presenter,
 * which can read the keyword back through getKeyword. Rows arrive through onDataLoaded, which can
 * chain straight into another load when a page is short. Scrolling to the bottom asks the
 * presenter for the next page. Several view callbacks return early once the activity is gone,
 * since they may be called after the screen has closed.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke;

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

import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

import app.mvp.base.ListPresenter;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import lib.sign.SignUtil;

import java.util.List;

public class XingZhengXuKeFragment extends BaseRecyclerFragment<ListPresenter, XingZhengXuKeEntity.DataBean> implements CreditListView, View.OnClickListener {

    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;
    @BindView(R.id.et_search_view)
    public EditText mEditSearchView;
    @BindView(R.id.iv_keyword_del)
    public ImageView mImageKeywordDel;
    /**
     * Last searched text, trimmed. It changes only in search(), so editing the box without
     * searching leaves the active query as it was. It is null before the first search.
     */
    public String keyword;

    public static XingZhengXuKeFragment newInstance() {
        return new XingZhengXuKeFragment();
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public BaseRecyclerAdapter<XingZhengXuKeEntity.DataBean> createAdapter() {
        return new CreditListAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    public final void search() {
        String keywordTemp = mEditSearchView.getText().toString().trim();
        // 隐藏键盘
        CommonUtils.hideKeyboard(mEditSearchView);
        keyword = keywordTemp;
        // Posting runs the refresh later on the view's message queue. presenter is therefore read
        // and null-checked at that time, not when search was called.
        refreshLayout.post(() -> {
            refreshLayout.setRefreshing(true);
            ListPresenter p = presenter;
            if (p == null) {
                return;
            }
            p.onRefreshing();
        });
    }

    @Override
    public void showNoMore() {
        if (getActivity()==null||getActivity().isDestroyed()||context==null){
            return;
        }
        if (mLinearLayoutNoMore != null) {
            mLinearLayoutNoMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getKeyword() {
        if (getActivity()==null||getActivity().isDestroyed()||context==null){
            // Once the activity is gone, this returns null even if a keyword was stored. The
            // stored keyword itself is kept.
            return null;
        }
        return keyword;
    }

    @Override
    @OnClick({R.id.ll_no_more_notice, R.id.iv_keyword_del, R.id.iv_keyword_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_more_notice:
                // Tapping the no-more notice repeats the current search. A tap for which
                // isFastClick returns true is skipped.
                if (ClickDebouncer.isFastClick()) return;
                search();
                break;
            case R.id.iv_keyword_del:
                // 清除关键词
                mEditSearchView.setText(null);
                break;
            case R.id.iv_keyword_search:
                if (ClickDebouncer.isFastClick()) return;
                search();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollToBottom() {
        // Without a presenter nothing happens: neither the adapter's load state nor a request
        // changes.
        if (presenter != null) {
            adapter.setLoadState(8, true);
            presenter.onLoadMore();
        }
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        // No reference is kept here. Other methods only rely on presenter and check it for null.
        new CreditListPresenter(this);
        mEditSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. INVISIBLE rather than GONE keeps the
                // icon's space, so neighbouring views do not move.
                if (s.toString().trim().length() > 0) {
                    mImageKeywordDel.setVisibility(View.VISIBLE);
                } else {
                    mImageKeywordDel.setVisibility(View.INVISIBLE);
                }
            }
        });
        mEditSearchView.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search starts.
            return false;
        });
    }

    @Override
    public void onItemClick(XingZhengXuKeEntity.DataBean dataBean, int position) {
        if (dataBean == null) {
            BaseApplication.showToast("获取详细信息失败");
            return;
        }
        // TextUtils.isEmpty treats null and empty alike. The id passed and the signed text always
        // come from the same field. For example, with XYBSM empty and SUBJECT_ID "A1", the screen
        // gets "A1" and the signature of "A1_XYBSMS".
        if (TextUtils.isEmpty(dataBean.getXYBSM())) {
            CreditDetailActivity.start(context,dataBean.getSUBJECT_ID(), SignUtil.sign(dataBean.getSUBJECT_ID()+"_XYBSMS"));
        } else {
            CreditDetailActivity.start(context,dataBean.getXYBSM(), SignUtil.sign(dataBean.getXYBSM()+"_XYBSMS"));
        }
    }

    @Override
    public void onDataLoaded(List<XingZhengXuKeEntity.DataBean> dataList) {
        adapter.setItems(dataList);
        // If a page comes back shorter than loadMoreThreshold, or the next scroll would reach the bottom,
        // the next page loads at once. For example, with a page size of 20 and 7 rows, another
        // load starts immediately. dataList must not be null here.
        if (refreshLayout.isDefaultScrollBottom() || dataList.size() < loadMoreThreshold) {
            refreshLayout.setOnLoading(true);
            onLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        if (getActivity()==null||getActivity().isDestroyed()||context==null){
            return;
        }
        // Null or empty messages are dropped without a toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        BaseApplication.showToast(message);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_xing_zheng_chu_fa_xu_ke_list;
    }
}
