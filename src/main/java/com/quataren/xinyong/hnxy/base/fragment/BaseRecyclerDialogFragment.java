/*
 * Dialog that shows a paged list anchored at the bottom of the screen. initViews wires
 * RecyclerRefreshLayout, RecyclerView and the subclass's adapter, and initData starts a refresh
 * through the presenter once the layout has been posted. The presenter, set through
 * attachPresenter, reports back through the PagedListView callbacks, which turn into adapter load
 * states that the footer renders. Refresh and load-more gestures from the layout update the footer
 * state and then call the presenter. onStart sizes the window to full width and two thirds of the
 * screen height.
 */
package com.quataren.xinyong.hnxy.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.base.ListPresenter;
import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.widget.view.RecyclerRefreshLayout;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

public abstract class BaseRecyclerDialogFragment<Presenter extends ListPresenter, Model> extends BaseDialogFragment
        implements PagedListView<Presenter, Model>, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener,
        RecyclerRefreshLayout.SuperRefreshLayoutListener {

    public RecyclerRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Returning false skips the follow-up step in appendList that either triggers loading or sets
     * the footer state.
     */
    public boolean isLoadMoreEnabled() {
        return true;
    }

    public BaseRecyclerAdapter<Model> adapter;
    public Presenter presenter;
    /**
     * Used in appendList to decide whether a non-empty page is short enough to trigger
     * onScrollToBottom.
     */
    public Integer pageSize = 8;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recycler;
    }

    public void onViewsReady() {
    }

    public void onRecyclerFound() {
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        refreshLayout = this.rootView.findViewById(R.id.refreshLayout);

        // The spinner's start and end offsets come from dimension resources.
        refreshLayout.setProgressViewOffset(false, getResources().getDimensionPixelOffset(R.dimen.qb_px_40),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_200));
        refreshLayout.setSuperRefreshLayoutListener(this);
        recyclerView = this.rootView.findViewById(R.id.recyclerView);
        // onRecyclerFound runs before the adapter and layout manager are set, so a subclass can
        // adjust the bare RecyclerView there.
        onRecyclerFound();
        // adapter stays null until this line, so callbacks that use it must not run before
        // initViews.
        adapter = createAdapter();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);

        refreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        onViewsReady();
    }

    @Override
    public void initData() {
        super.initData();
        // Posted so it runs after the layout is attached. The spinner is shown even when no
        // presenter is attached, and in that case nothing loads.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                if (presenter == null) return;
                presenter.onRefreshing();
            }
        });
    }

    public abstract BaseRecyclerAdapter<Model> createAdapter();

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (isActivityGone()) {
            return;
        }
        if (refreshing) {
            // true sets state 9 and false sets state 5 (footer hidden); both redraw the last row.
            adapter.setLoadState(9, true);
        } else {
            adapter.setLoadState(5, true);
        }
    }

    @Override
    public void attachPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(int position, long id) {
        // position is a shown position; getItem returns null for the leading row and the footer,
        // so clicks on them are ignored.
        Model model = adapter.getItem(position);
        if (model != null) {
            onItemClickData(model, position);
        }
    }

    public void onItemClickData(Model data, int position) {

    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        if (isActivityGone()) {
            return;
        }
        if (loadingMore) {
            // true sets state 1 and false sets state 5; both redraw the last row.
            adapter.setLoadState(1, true);
        } else {
            adapter.setLoadState(5, true);
        }
    }

    @Override
    public void onComplete(){
        refreshLayout.onComplete();
    }

    @Override
    public void appendList(List<Model> data) {
        if (isActivityGone()) {
        return;
    }
        // Replaces the adapter's contents with data rather than appending to them.
        adapter.setItems(data);
        if (isLoadMoreEnabled()) {
            // Example with pageSize 8: a page of 5 items calls onScrollToBottom, which asks the
            // layout to load more after 200 ms; an empty or null page, or one of 8 or more,
            // instead sets the footer through setLoadingMore(true).
            if (data != null && data.size() > 0 && data.size() < pageSize) {
                onScrollToBottom();
            } else {
                setLoadingMore(true);
            }
        }
    }

    @Override
    public void showList(List<Model> data) {
        if (isActivityGone()) {
            return;
        }

        // addItems appends after the current items and ignores a null list.
        adapter.addItems(data);
    }

    @Override
    public void onItemLongClick(int position, long id) {
        final Model model = adapter.getItem(position);
        if (model != null) {
            onItemLongClickData(model, position);
        }
    }

    public void onItemLongClickData(Model data, int position) {
    }

    @Override
    public void onLoadMore() {
        if (presenter == null) return;
        // The footer switches to state 8 before the presenter is asked for the next page.
        adapter.setLoadState(8, true);
        presenter.onLoadMore();
    }

    @Override
    public void onRefreshing() {
        if (presenter == null) return;
        // The footer is hidden before the presenter reloads.
        adapter.setLoadState(5, true);
        presenter.onRefreshing();
    }

    @Override
    public void onScrollToBottom() {
        // Delayed 200 ms on the layout's message queue before the load-more request runs.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.onDefaultLoadMore();
            }
        }, 200L);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A transparent window background lets the dialog layout draw its own edges.
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.transparent));
        window.setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // If no WindowManager is available, width and height keep their existing attribute values.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            attributes.width = displayMetrics.widthPixels;
            // Example: a screen 1920 pixels tall gives a window 1280 pixels tall.
            attributes.height = displayMetrics.heightPixels * 2 / 3;
        }
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // setLayout applies the same width and height that setAttributes just wrote.
        window.setLayout(attributes.width, attributes.height);
    }


}
