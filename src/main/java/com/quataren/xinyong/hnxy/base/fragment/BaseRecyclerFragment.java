/*
 * A base list screen that connects a RecyclerRefreshLayout and a RecyclerView to a
 * BaseRecyclerAdapter and a ListPresenter. initViews finds the views, asks subclasses for the
 * adapter and layout manager, and registers this fragment as the refresh and click listener.
 * initData then starts the first refresh, so initViews must have run before it because it uses
 * refreshLayout. The presenter sends pages through appendList and showList, and drives
 * setRefreshing and setLoadingMore, which pass numeric load states to the adapter. Callbacks that
 * call the presenter return early until attachPresenter has been called.
 */
package com.quataren.xinyong.hnxy.base.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.base.ListPresenter;
import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.widget.view.RecyclerRefreshLayout;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

/**
 * 限定Adapter为BaseRecyclerAdapter的基本列表
 */
public abstract class BaseRecyclerFragment<Presenter extends ListPresenter, Model> extends
        BaseFragment implements PagedListView<Presenter, Model>, BaseRecyclerAdapter.OnItemClickListener,
        BaseRecyclerAdapter.OnItemLongClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    public RecyclerRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter<Model> adapter;
    public Presenter presenter;
    /**
     * Batch-size bound used by appendList. With the default of 8, a 3-item batch goes to
     * onScrollToBottom, while an 8-item batch calls setLoadingMore(true).
     */
    public Integer loadMoreThreshold = 8;

    /**
     * Filled from drawer_filter in initViews and may be null. The listener in initData sets it
     * back to null after one layout pass.
     */
    public DrawerLayout drawerLayout;

    @Override
    public void showList(List<Model> items) {
        // Once isActivityGone reports true, results that arrive late are dropped instead of
        // reaching the adapter.
        if (isActivityGone()) {
            return;
        }
        adapter.addItems(items);
    }

    @Override
    public void initData() {
        super.initData();
        // With no drawer, or no observer, the first refresh is posted so it runs after the current
        // message. Otherwise it waits for the drawer's first global layout.
        if (drawerLayout == null || drawerLayout.getViewTreeObserver() == null) {
            refreshLayout.post(new Runnable() {
                @Override public void run() {
                    refreshLayout.setRefreshing(true);
                    // The presenter is read when the runnable runs, not when it is posted. If it
                    // is still null, the spinner stays on and no request is made.
                    final Presenter presenter = BaseRecyclerFragment.this.presenter;
                    if (null == presenter) {
                        return;
                    }
                    presenter.onRefreshing();
                }
            });
        } else {
            ViewTreeObserver observer = drawerLayout.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(true);
                            final Presenter presenter = BaseRecyclerFragment.this.presenter;
                            if (null == presenter) {
                                return;
                            }
                            presenter.onRefreshing();
                        }
                    });
                    // Removing this listener and clearing drawerLayout means the first refresh is
                    // started from this path only once, even though global layout happens
                    // repeatedly.
                    if (getDrawerLayout(BaseRecyclerFragment.this) != null &&
                            getDrawerLayout(BaseRecyclerFragment.this).getViewTreeObserver() != null) {
                        getDrawerLayout(BaseRecyclerFragment.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    setDrawerLayout(BaseRecyclerFragment.this, null);
                }
            });
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        // drawer_filter may be missing from the layout. refreshLayout and recyclerView are used
        // right away, so the getLayoutId layout must contain both.
        drawerLayout = rootView.findViewById(R.id.drawer_filter);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setProgressViewOffset(false, getResources().getDimensionPixelOffset
                (R.dimen.qb_px_40), getResources().getDimensionPixelOffset(R.dimen.qb_px_200));
        refreshLayout.setSuperRefreshLayoutListener(this);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Hooks run in this order: prepareViews, then createAdapter and createLayoutManager, then
        // onViewsReady once the adapter and both click listeners are attached.
        prepareViews();

        adapter = createAdapter();

        recyclerView.setLayoutManager(createLayoutManager());

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);

        // 设置下拉刷新颜色
        refreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

        onViewsReady();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (isActivityGone()) {
            return;
        }
        if (refreshing) {
            // True selects adapter state 9 and false selects state 5. State 5 is the same one that
            // onRefreshing and setLoadingMore(false) set.
            adapter.setLoadState(9, true);
        } else {
            adapter.setLoadState(5, true);
        }
    }

    public void prepareViews() {
    }

    public abstract BaseRecyclerAdapter<Model> createAdapter();

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    public void onViewsReady() {
    }

    @Override
    public void attachPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * When a refresh is already running, this only toasts a non-empty text and starts nothing.
     * Otherwise it scrolls to the top, shows the spinner and calls onRefreshing without showing
     * the text.
     */
    public void refreshWithToast(String text) {
        if (null == refreshLayout) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            if (!TextUtils.isEmpty(text)) {
                BaseApplication.showToast(text);
            }
            return;
        }
        if (refreshLayout != null && recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.setRefreshing(true);
            onRefreshing();
        }
    }

    @Override
    public void onItemClick(int position, long id) {
        // A click on a non-null item calls all seven hooks in this fixed order, including
        // onLongItemSelected. A subclass that overrides several of them has each one run.
        Model item = adapter.getItem(position);
        if (item != null) {
            onItemSelected(item, position);
            onLongItemSelected(item, position);
            onItemClick(item, position);
            onEntityClick(item, position);
            showDetail(item, position);
            openDetail(item, position);
            showItemActions(item, position);
        }
    }

    @Override
    public void onItemLongClick(int position, long id) {
        Model item = adapter.getItem(position);
        if (item != null) {
            // A long click calls only this hook, so onLongItemSelected also runs on every plain
            // click.
            onLongItemSelected(item, position);
        }
    }

    /**
     * Subclasses return false so that appendList skips both load-more paths.
     */
    public boolean isLoadMoreEnabled() {
        return true;
    }

    public void onLongItemSelected(Model item, int position) {
    }

    public void onItemSelected(Model item, int position) {
    }

    // The item-click hook under the other names the lists override.
    public void onItemClick(Model item, int position) {
    }

    public void onEntityClick(Model item, int position) {
    }

    public void showDetail(Model item, int position) {
    }

    public void openDetail(Model item, int position) {
    }

    public void showItemActions(Model item, int position) {
    }

    @Override
    public void setLoadingMore(boolean loadMore) {
        if (isActivityGone()) {
            return;
        }
        if (loadMore) {
            adapter.setLoadState(1, true);
        } else {
            adapter.setLoadState(5, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recycler;
    }

    @Override
    public void onComplete() {
        refreshLayout.onComplete();
    }

    @Override
    public void onLoadMore() {
        if (null == presenter) {
            return;
        }
        // State 8 is set before the presenter is asked for the next page. Without a presenter,
        // nothing changes.
        adapter.setLoadState(8, true);
        presenter.onLoadMore();
    }

    @Override
    public void onRefreshing() {
        if (null == presenter) {
            return;
        }
        adapter.setLoadState(5, true);
        presenter.onRefreshing();
    }

    @Override
    public void onScrollToBottom() {
        // The refresh layout's default load-more runs 200 ms later rather than inside this call.
        refreshLayout.postDelayed(new Runnable() {
            @Override public void run() {
                refreshLayout.onDefaultLoadMore();
            }
        }, 200);
    }

    /**
     * 加载数据，需要判断是否到达数据集合底部
     */
    @Override
    public void appendList(List<Model> items) {
        if (isActivityGone()) {
            return;
        }
        adapter.setItems(items);
        if (isLoadMoreEnabled()) {
            //开始加载未加载的内容
            if (items != null && items.size() > 0 && items.size() < loadMoreThreshold) {
                onScrollToBottom();
            } else {
                setLoadingMore(true);
            }
        }
    }

    /**
     * Static accessors that the anonymous listener in initData uses to read and clear the field.
     * setDrawerLayout returns the value it stored.
     */
    public static DrawerLayout getDrawerLayout(BaseRecyclerFragment fragment) {
        return fragment.drawerLayout;
    }

    public static DrawerLayout setDrawerLayout(BaseRecyclerFragment fragment, DrawerLayout drawerLayout) {
        fragment.drawerLayout = drawerLayout;
        return drawerLayout;
    }
}
