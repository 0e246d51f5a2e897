/*
 * Builds the work tab: a top bar that fades in as the page scrolls, a two-column grid of news
 * entries, and a list of red and black list types shown by the base recycler fragment's adapter.
 * Data arrives through presenter callbacks chained in order. Work items lead to loadRedTypes
 * whether they succeed or fail. Red types replace the adapter contents, or are cleared on error,
 * and then lead to loadBlackTypes. Black types are appended and finish with onComplete. At start
 * the news grid is filled from the "work_item_cache" cache, and the cache is rewritten each time a
 * non-empty list arrives. The scroll listener is registered in initViews and removed in onDestroy.
 */
package com.quataren.xinyong.hnxy.app.work;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.redblack.view.RedBlackPresenter;
import app.redblack.view.RedBlackPresenterImpl;
import app.redblack.view.RedBlackView;
import app.util.DensityUtil;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.callback.ResultCallback;

import com.quataren.xinyong.hnxy.app.home.news.base.CustomNewsListActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.RedBlackNameListActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.work.entity.WorkItemEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.util.CacheManager;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

/**
 * @Description: 工作
 */
public class WorkFragment extends BaseRecyclerFragment<RedBlackPresenter, BaseRedBlackTypeEntity>
        implements RedBlackView, ViewTreeObserver.OnScrollChangedListener ,ResultCallback{
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.ll_top_bar)
    public LinearLayout mLinearTopBar;
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;
    @BindView(R.id.iv_scan_qrcode)
    public ImageView mImageScanQrcode;
    @BindView(R.id.recyclerView_news)
    public RecyclerView mRecyclerViewNews;
    /**
     * 新闻列表适配器
     */
    public RecyclerViewNewsItemAdapter newsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // Before KitKat the status bar spacer is hidden; from KitKat on, its height is adjusted to
        // the real status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            // 适配状态栏高度
            CommonUtils.adjustViewForStatusBar(context, mViewStatusBar);
        }
        // Sets the pull-to-refresh indicator's start and end offsets to 25dp and 55dp, converted
        // to pixels for this screen.
        refreshLayout.setProgressViewOffset(true, DensityUtil.dpToPx(context, 25.0F), DensityUtil.dpToPx(context, 55.0F));
        // Registered on the scroll view's tree observer; onDestroy removes it under the same null
        // checks.
        if (null != mScrollView && null != mScrollView.getViewTreeObserver()) {
            mScrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        }
        // The new presenter instance is not kept here, and every callback below null-checks
        // presenter before using it.
        new RedBlackPresenterImpl(this);
        mImageScanQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                MainActivity activity = getMainActivity();
                // getMainActivity returns null when the fragment is detached or hosted by another
                // activity, so the scan request cannot be made.
                if (null == activity) {
                    BaseApplication.showShortToast("启动失败，请重启应用后重试");
                    return;
                }
                activity.requestScanQrcodePermissions();
            }
        });
        // 数据
        initRecyclerView();
        // Must run after initRecyclerView, because it fills newsAdapter, which that method
        // creates.
        loadCachedItems();
    }

    @Override
    public BaseRecyclerAdapter<BaseRedBlackTypeEntity> createAdapter() {
        return new WorkFragmentAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onItemClick(BaseRedBlackTypeEntity item, int position) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        if (null == item) {
            BaseApplication.showShortToast("解析失败，请重启应用后重试");
            return;
        }
        // Taps are refused with a toast while a refresh is running.
        if (refreshLayout.isRefreshing()) {
            BaseApplication.showShortToast("正在更新数据，请稍后...");
            return;
        }
        RedBlackNameListActivity.start(context, item);
    }


    @Override
    public void onDestroy() {
        if (null != mScrollView && null != mScrollView.getViewTreeObserver()) {
            mScrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onScrollChanged() {
        if (null != mScrollView) {
            // Example: top bar height 200 px and scrollY 100 give alpha 0.5, then 127.5, cast to
            // 127, a half-transparent blue bar.
            int scrollY = mScrollView.getScrollY();
            int height = mLinearTopBar.getHeight();
            // Before layout the bar height can be 0; the dimension fallback avoids a division by
            // zero.
            if (height <= 0) {
                height = getResources().getDimensionPixelOffset(R.dimen.qb_px_220);
            }
            float bgAlpha = (float) scrollY / (float) height;
            // Clamping keeps alpha within 0 to 255 when the scroll passes the bar height or goes
            // negative.
            if (bgAlpha > 1.0f) {
                bgAlpha = 1.0f;
            } else if (bgAlpha < 0.0f) {
                bgAlpha = 0.0f;
            }
            bgAlpha *= 255.0f;
            mLinearTopBar.setBackgroundColor(Color.argb((int) bgAlpha, 36, 136, 253));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This fragment draws its own status spacer, top bar and scan button, so the host's shared
        // bar, title and QR controls are hidden while it is visible.
        MainActivity activity = getMainActivity();
        if (null != activity) {
            activity.setStatusBarVisible(false);
            activity.setTopBarVisible(false);
            activity.setBackButtonVisible(false);
            activity.setTitleText("");
            activity.setScanQrcodeVisible(false);
            activity.setMyQrcodeVisible(false);
        }
    }

    /**
     * @return void
     * @Method showRedTypes
     * @Description 显示典型红名单类型列表
     */
    @Override
    public void showRedTypes(List<BaseRedBlackTypeEntity> typeList) {
        // Results that arrive after the activity is gone or destroyed, or with no context, are
        // dropped before any view is touched.
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }
        // Red types replace whatever the adapter held, so they come first and black types are
        // appended after them.
        adapter.setItems(typeList);
        if (null != presenter) {
            presenter.loadBlackTypes();

        }
    }

    /**
     * @return void
     * @Method showBlackTypes
     * @Description 显示典型黑名单类型列表
     */
    @Override
    public void showBlackTypes(List<BaseRedBlackTypeEntity> typeList) {
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }

        adapter.addItems(typeList);
        // Black types are the last step of the chain, so both this success path and
        // showBlackTypeError call onComplete.
        onComplete();
    }

    /**
     * @return void
     * @Method showRedTypeError
     * @Description 显示典型红名单类型列表 接口错误
     */
    @Override
    public void showRedTypeError(String error) {
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }

        if (!TextUtils.isEmpty(error)) {
            BaseApplication.showShortToast(error);
        }
        // Old red types are removed even on error, so the following black types land in an empty
        // list.
        adapter.clearItems();
        if (null != presenter) {
            presenter.loadBlackTypes();
        }
    }

    @Override
    public void onResult(int code, String msg, String json) {
        // Results arriving within the fast-click window are dropped. Otherwise the base class data
        // load runs again directly.
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        super.initData();
    }

    /**
     * @return void
     * @Method showBlackTypeError
     * @Description 显示典型黑名单类型列表 接口错误
     */
    @Override
    public void showBlackTypeError(String error) {
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }

        if (!TextUtils.isEmpty(error)) {
            BaseApplication.showShortToast(error);
        }
        onComplete();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Returns null when not attached or when the host is some other activity; every caller checks
     * for that.
     */
    public final MainActivity getMainActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            return (MainActivity) activity;
        }
        return null;
    }
    /**
     * @Method 初始化RecyclerView
     * @Description 初始化RecyclerView
     * @return void
     */
    public final void initRecyclerView() {
        // Two columns, scrolling vertically, in normal order.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerViewNews.setLayoutManager(layoutManager);
        // Passing null makes the adapter start with its own empty list.
        newsAdapter = new RecyclerViewNewsItemAdapter(context, null);
        newsAdapter.setOnItemClickListener(new RecyclerViewNewsItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, WorkItemEntity itemEntity) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (null == itemEntity) {
                    BaseApplication.showShortToast("解析失败，请重启应用后重试");
                    return;
                }
                if (refreshLayout.isRefreshing()) {
                    BaseApplication.showShortToast("正在更新数据，请稍后...");
                    return;
                }
                CustomNewsListActivity.start(context, itemEntity);
            }
        });
        mRecyclerViewNews.setAdapter(newsAdapter);
    }

    public final void loadCachedItems() {
        // The cache key is the same one showWorkItems writes to; the cast to a WorkItemEntity list
        // is unchecked.
        List<WorkItemEntity> cachedList = (List<WorkItemEntity>) CacheManager.loadCacheList(context,
                "work_item_cache", WorkItemEntity.class);
        // A missing or empty cache leaves the grid empty until showWorkItems delivers data.
        if (null != cachedList && cachedList.size() > 0) {
            newsAdapter.setItems(cachedList);
        }
    }
    /**
     * @return void
     * @Method showWorkItems
     * @Description 显示资讯列表
     */
    @Override
    public void showWorkItems(List<WorkItemEntity> list) {
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }

        // A null or empty result keeps the items already shown and does not overwrite the cache.
        if (null != list && list.size() > 0) {
            newsAdapter.setItems(list);
            CacheManager.saveListCache(requireContext(), "work_item_cache", list);
        }
        // 接着加载红名单类型
        if (null != presenter) {
            presenter.loadRedTypes();
        }
    }

    /**
     * @return void
     * @Method showWorkError
     * @Description 显示资讯列表 接口错误
     */
    @Override
    public void showWorkError(String error) {
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }

        if (!TextUtils.isEmpty(error)) {
            BaseApplication.showShortToast(error);
        }
        // An error here still moves on to red types, so one failed request does not stop the rest
        // of the page from loading.
        if (null != presenter) {
            presenter.loadRedTypes();
        }
    }
}
