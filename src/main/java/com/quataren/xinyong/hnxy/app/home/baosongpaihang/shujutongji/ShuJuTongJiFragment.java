/*
 * Shows the per-unit data-count list with pull-to-refresh and load-more, following the ranking
 * fragment's flow but taking no type argument. initViews creates the presenter with this fragment
 * as its view. refresh and onScrollToBottom drive the presenter, which answers through showData,
 * showNoMoreView and showToast. Tapping the no-more notice reloads from the start.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang.shujutongji;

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

public class ShuJuTongJiFragment extends BaseRecyclerFragment<ShuJuTongJiPresenter, ShuJuTongJiEntity> implements ShuJuTongJiView, View.OnClickListener {

    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ge_dan_wei_tong_ji_list;
    }

    public static ShuJuTongJiFragment newInstance() {
        return new ShuJuTongJiFragment();
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public BaseRecyclerAdapter<ShuJuTongJiEntity> createAdapter() {
        return new ShuJuTongJiAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    public final void refresh() {
        // Runs on the UI thread after pending layout work; the spinner is switched on before the
        // presenter check.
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
        // Nothing is shown once the host activity is gone or destroyed, or context is null.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }

        if (mLinearLayoutNoMore != null) {
            mLinearLayoutNoMore.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_no_more_notice})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no_more_notice:
                // Clicks are debounced twice, by the binding's DebouncingOnClickListener and by
                // this check; a fast repeat returns without reloading.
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
    public void onItemClick(ShuJuTongJiEntity itemData, int position) {
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // Not stored here; presenter is null-checked in refresh and onScrollToBottom before use.
        new ShuJuTongJiPresenterImpl(this);
    }

    @Override
    public void showData(List<ShuJuTongJiEntity> retData) {
        adapter.setItems(retData);
        // If the layout reports default scroll at bottom, or fewer than loadMoreThreshold rows
        // came back, the next page is requested at once so the list can fill.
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
