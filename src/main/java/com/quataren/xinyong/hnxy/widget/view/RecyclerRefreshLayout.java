/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and adds paged "load more". The list is found
 * lazily in onLayout (the first child, or the view with id recyclerView) or set with
 * reSetRecycleViewResourceId. Each scroll event then runs onCustomLoadMore, which posts
 * listener.onLoadMore only near the end of the list, while nothing is loading or refreshing, after
 * an upward drag and with loading enabled. dispatchTouchEvent records finger positions to judge
 * the drag direction, and on release at the exact last item it fires onScrollToBottom. After each
 * load the host must call onComplete or setOnLoading(false) to clear the loading flag.
 */
package com.quataren.xinyong.hnxy.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rjsoft.hncredit.xyhn.R;

/**
 * RecyclerView封装的SwipeRefreshLayout，增加了加载更多功能和自定义加载更多数量
 *
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private SuperRefreshLayoutListener listener;
    private RecyclerView mRecycleView;

    /**
     * Set inside loadData before onLoadMore runs; while true it blocks further loads and makes
     * onRefresh cancel the spinner.
     */
    private boolean mIsOnLoading = false;
    private boolean mCanLoadMore = true;
    private boolean mHasMore = true;

    /**
     * 记录手指按下时的Y坐标
     */
    private int mYDown = -9999;

    /**
     * 记录手指最后移动时的Y坐标
     */
    private int mLastY = -9999;

    /**
     * 系统认为这是一个滑动动作时的最小距离
     */
    private int mTouchSlop;

    /**
     * Number of trailing items that count as the bottom for the custom check. With 20 items and a
     * value of 3, loading starts once the last visible position is 17 or more. The default of 1
     * means the last item.
     */
    private int mBottomCount = 1;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * 在XML中使用时自动调用的构造方法
     */
    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The density-scaled slop is the smallest upward drag that isPullUp accepts.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Swipe-to-refresh gestures come back to this class's onRefresh, which forwards them to
        // the listener.
        setOnRefreshListener(this);
    }

    /**
     * 滚动到尾部
     */
    public boolean isDefaultScrollBottom() {
        // Requires the exact last adapter position. With an empty adapter both sides are -1 under
        // a LinearLayoutManager, so this reads as at the bottom.
        return mRecycleView != null && mRecycleView.getAdapter() != null && getLastVisiblePosition() == mRecycleView.getAdapter().getItemCount() - 1;
    }

    /**
     * 滚动到自定义尾部
     */
    public boolean isCustomScrollBottom() {
        return mRecycleView != null && mRecycleView.getAdapter() != null && getLastVisiblePosition() >= mRecycleView.getAdapter().getItemCount() - mBottomCount;
    }

    /**
     * 获取RecycleView
     */
    private void getRecycleView() {
        // The first child is used if it is a RecyclerView; otherwise the subtree is searched for
        // the id recyclerView.
        if (getChildCount() > 0) {
            View childView = getChildAt(0);
            if (!(childView instanceof RecyclerView)) {
                childView = findViewById(R.id.recyclerView);
            }
            if (childView instanceof RecyclerView) {
                mRecycleView = ((RecyclerView) childView);
                // Fires for scrolls in either direction; the direction filter comes from isPullUp,
                // not from dy.
                mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        onCustomLoadMore();
                    }
                });

            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下的时候获取按下的坐标
                mYDown = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                mLastY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Unlike loadData, this does not set the loading flag, so each qualifying release
                // can fire onScrollToBottom again.
                if (!isRefreshing() && isPullUp() && isDefaultScrollBottom()) {
                    if (listener != null) {
                        if (mCanLoadMore && !mIsOnLoading) {
                            listener.onScrollToBottom();
                        }
                    }
                }
                break;
        }
        // Events always reach super, so the refresh gesture and list scrolling keep working.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Lookup waits for layout, when children exist. Once the list is found it is not repeated,
        // so its scroll listener is added only once.
        if (mRecycleView == null) {
            getRecycleView();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh started during a load, or with no listener, is cancelled by hiding the
        // spinner.
        if (listener != null && !mIsOnLoading) {
            listener.onRefreshing();
        } else {
            setRefreshing(false);
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Posting runs the load after the current scroll callback returns rather than inside it.
        mRecycleView.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    setOnLoading(true);
                    listener.onLoadMore();
                }
            }
        });
    }

    /**
     * 设置正在加载中的状态
     */
    public void setOnLoading(boolean isLoading) {
        mIsOnLoading = isLoading;
        // Resetting both positions to the sentinel makes isPullUp report an upward pull until new
        // touches are recorded.
        if (!isLoading) {
            mYDown = -9999;
            mLastY = -9999;
        }
    }

    /**
     * 设置是否能够加载更多
     */
    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    /**
     * 完成
     */
    public void onComplete() {
        // Ends both the load-more and the refresh state in one call.
        setOnLoading(false);
        setRefreshing(false);
        mHasMore = true;
    }

    /**
     * 默认滚动到底部加载更多
     */
    public void onDefaultLoadMore() {
        // Uses the stricter exact-last-item check, and unlike the custom path it does not look at
        // the refreshing state.
        if (canDefaultLoad() && mCanLoadMore) {
            loadData();
        }
    }

    /**
     * 自定义滚动到底部加载更多(适合添加底部header)
     */
    public void onCustomLoadMore() {
        if (canCustomLoad() && mCanLoadMore) {
            loadData();
        }
    }

    /**
     * 滚动到自定义尾部且没有处于加载状态且往上拉且还有更多
     */
    private boolean canCustomLoad() {
        return isCustomScrollBottom() && !mIsOnLoading && !isRefreshing() && isPullUp()
                && mHasMore;
    }

    /**
     * 滚动到尾部且没有处于加载状态且往上拉且还有更多
     */
    private boolean canDefaultLoad() {
        return isDefaultScrollBottom() && !mIsOnLoading && isPullUp()
                && mHasMore;
    }


    public boolean isLoding() {
        return mIsOnLoading;
    }

    /**
     * 根据手指离开屏幕前的坐标判断是否往上拉了，未记录坐标时视为上拉
     */
    private boolean isPullUp() {
        // Both values still at the -9999 sentinel means no gesture has been recorded since the
        // last reset.
        if (mYDown == -9999 && mLastY == -9999) {
            return true;
        }
        // Finger moving up lowers raw Y, so down minus last is positive. For example, 800 minus
        // 760 is 40, which meets a slop of 24 and returns true. If only a down was recorded, last
        // is still -9999 and the large difference also counts as a pull up.
        return (mYDown - mLastY) < mTouchSlop ? false : true;
    }

    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener l) {
        listener = l;
    }

    public void setBottomCount(int bottomCount) {
        mBottomCount = bottomCount;
    }

    public interface SuperRefreshLayoutListener {

        /**
         * 刷新
         */
        void onRefreshing();

        /**
         * 加载
         */
        void onLoadMore();

        /**
         * 滚动到自定义底部
         */
        void onScrollToBottom();
    }

    /**
     * 获取最后一个可见的itemPosition
     */
    public int getLastVisiblePosition() {
        // Needs mRecycleView to be set; the two scroll-bottom checks test it first. With an
        // unknown layout manager, every item is treated as visible.
        int lastVisiblePosition;
        if (mRecycleView.getLayoutManager() instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) mRecycleView.getLayoutManager()).findLastVisibleItemPosition();
        } else if (mRecycleView.getLayoutManager() instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) mRecycleView.getLayoutManager()).findLastVisibleItemPosition();
        } else if (mRecycleView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecycleView.getLayoutManager();
            // A staggered grid ends each span at a different position, so the largest one is taken
            // as the last visible item.
            int[] lastPositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            lastVisiblePosition = getMaxPosition(lastPositions);
        } else {
            lastVisiblePosition = mRecycleView.getLayoutManager().getItemCount() - 1;
        }
        return lastVisiblePosition;
    }

    /**
     * 重设RecycleView资源ID,用于xml封装RecycleView控件
     */
    public void reSetRecycleViewResourceId(int resourceId) {
        View childView = findViewById(resourceId);
        if (childView instanceof RecyclerView) {
            mRecycleView = (RecyclerView) childView;
            mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onCustomLoadMore();
                }
            });
        }
    }

    private int getMaxPosition(int[] positions) {
        // Starting from MIN_VALUE lets any real position win.
        int maxPosition = Integer.MIN_VALUE;
        for (int pos : positions) {
            maxPosition = Math.max(maxPosition, pos);
        }
        return maxPosition;
    }
}
