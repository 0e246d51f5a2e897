/*
 * Shows one ranking list, by unit (type 1) or by county (type 2), with pull-to-refresh and
 * load-more. newInstance stores the type in the arguments, initArguments reads it into typeIndex,
 * and getPage returns it. initViews creates the presenter with this fragment as its view. refresh
 * and onScrollToBottom drive the presenter, which answers through showData, showNoMoreView and
 * showToast.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClickDebouncer;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

public class BaoSongPaiHangFragment extends BaseRecyclerFragment<BaoSongPaiHangPresenter, BaoSongPaiHangEntity> implements BaoSongPaiHangView, View.OnClickListener {

    /**
     * Stays 1 when no arguments arrive; otherwise initArguments overwrites it.
     */
    public int typeIndex = 1;
    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bao_song_pai_hang_list;
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public BaseRecyclerAdapter<BaoSongPaiHangEntity> createAdapter() {
        return new BaoSongPaiHangAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    public final void refresh() {
        // View.post runs this on the UI thread after pending layout work, so the spinner can be
        // shown safely from any caller.
        refreshLayout.post(() -> {
            refreshLayout.setRefreshing(true);
            if (presenter == null) {
                return;
            }

            presenter.onRefreshing();
        });
    }

    /**
     * 展示底部数据信息
     */
    @Override
    public void showNoMoreView() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }

        if (mLinearLayoutNoMore != null) {
            mLinearLayoutNoMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getPage() {
        // Returns typeIndex rather than a page count. When the activity is gone or destroyed, or
        // context is null, it returns 1.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return 1;
        }
        return typeIndex;
    }


    @OnClick({R.id.ll_no_more_notice})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no_more_notice:
                // A fast repeat tap returns without reloading, on top of the binding's
                // DebouncingOnClickListener.
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollToBottom() {
        if (presenter == null) {
            return;
        }
        adapter.setLoadState(8, true);
        presenter.onLoadMore();
    }

    @Override
    public void onItemClick(BaoSongPaiHangEntity itemData, int position) {
    }

    public static BaoSongPaiHangFragment newInstance(int typeIndex) {
        BaoSongPaiHangFragment fragment = new BaoSongPaiHangFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_index", typeIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        if (arguments != null) {
            // A missing key gives 1, the unit ranking.
            typeIndex = arguments.getInt("type_index", 1);
        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // The instance is not stored here; presenter is null-checked in refresh and
        // onScrollToBottom before use.
        new BaoSongPaiHangPresenterImpl(this);
    }

    @Override
    public void showData(List<BaoSongPaiHangEntity> retData) {
        adapter.setItems(retData);
        // Replaces the items, then requests more at once when the layout reports default scroll at
        // bottom or fewer than loadMoreThreshold rows arrived, so a short first page still fills
        // the list.
        if (refreshLayout.isDefaultScrollBottom() || retData.size() < loadMoreThreshold) {
            refreshLayout.setOnLoading(true);
            onLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        BaseApplication.showToast(msg);
    }
}
