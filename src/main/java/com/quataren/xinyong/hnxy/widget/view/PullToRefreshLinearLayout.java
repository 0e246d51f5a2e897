/*
 * Turns a vertical LinearLayout into a pull-to-refresh container. A header is inflated in the
 * constructor and placed first with a negative top margin that hides it; the XML children follow,
 * and a footer is appended after inflation. Touch moves are intercepted only when the found
 * ScrollView or NestedScrollView sits at its top (pulling down) or bottom (pulling up), and each
 * later move shifts the header's top margin by 0.3 of the finger travel, sliding every child
 * together. mPullState records the direction, mHeaderState and mFooterState track each end's
 * stage, and on release the visible header height, compared with fractions of its full height,
 * decides whether to refresh, fully open the header with a short vibration, or snap back. Nothing
 * is intercepted while either end is REFRESHING, so callers must finish with
 * onHeaderRefreshComplete or onFooterRefreshComplete.
 */
package com.quataren.xinyong.hnxy.widget.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.CommonUtils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * Needs at least one ScrollView or NestedScrollView among its XML children; the header ends up at
 * index 0 and the footer at the last index.
 */
public class PullToRefreshLinearLayout extends LinearLayout {
    /**
     * 上拉
     */
    public static final int PULL_UP_STATE = 0;
    /**
     * 下拉
     */
    public static final int PULL_DOWN_STATE = 1;
    /**
     * 上拉小功能列表
     */
    public static final int PULL_UP_XCX = 2;
    /**
     * 上拉加载更多 / 下拉刷新
     */
    public static final int PULL_TO_REFRESH = 3;
    /**
     * 释放加载更多
     */
    public static final int RELEASE_TO_REFRESH = 4;
    /**
     * 加载中
     */
    public static final int REFRESHING = 5;

    /**
     * 释放小功能
     */
    public static final int RELEASE_TO_XCX = 6;
    /**
     * 触发刷新的位置（头部高度的除数）
     */
    private static final float PULL_TO_REFRESH_NUMBER = 3F;
    /**
     * 拉到小功能的位置
     */
    private static final float PULL_TO_APP_NUMBER = 1.7F;
    /**
     * 上次触摸的Y坐标
     */
    private int mLastMotionY;
    /**
     * Pull direction: PULL_DOWN_STATE, PULL_UP_STATE, or PULL_UP_XCX while the header hide
     * animation runs; it is set when a move is intercepted and is not cleared on release.
     */
    private int mPullState;
    /**
     * 头部视图
     */
    private View mHeaderView;
    /**
     * Header stage, one of PULL_TO_REFRESH, RELEASE_TO_REFRESH, RELEASE_TO_XCX or REFRESHING;
     * starts at 0 until the first pull.
     */
    private int mHeaderState;
    /**
     * Measured once when the header is added; all header thresholds and margins derive from it.
     */
    private int mHeaderViewHeight;
    /**
     * 内容滚动视图（ScrollView或NestedScrollView）
     */
    private FrameLayout mScrollView;
    /**
     * When false, both touch handlers defer entirely to LinearLayout.
     */
    private boolean mScrollEnable = true;
    /**
     * Down-event position in view coordinates, used only to compare horizontal against vertical
     * travel.
     */
    private float startY;
    private float startX;
    /**
     * Checked only while dragging, so a hidden end never changes its labels, but release handling
     * still reads the margin.
     */
    private boolean mHideHeader;
    private boolean mHideFooter;

    /**
     * 底部视图
     */
    private View mFooterView;
    /**
     * Footer stage; starts at 0 until the first pull-up move sets it.
     */
    private int mFooterState;
    private int mFooterViewHeight;

    private ImageView mFooterImageView;
    private ProgressBar mFooterProgressBar;
    private TextView mFooterTextView;
    private ProgressBar mHeaderProgressBar;

    /**
     * Flip and unflip of the footer arrow, built once in init and reused.
     */
    private RotateAnimation mFlipAnimation;
    private RotateAnimation mReverseFlipAnimation;
    private LayoutInflater mInflater;
    /**
     * Kept so a second hide request can see that one is already running.
     */
    private ValueAnimator mHeaderHideAnimator;
    private TextView mHeaderTextView;
    private OnFooterRefreshListener mOnFooterRefreshListener;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private Vibrator mVibrator;

    public PullToRefreshLinearLayout(Context context) {
        super(context);
        init();
    }

    public PullToRefreshLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates with this as parent but unattached, so the XML layout params reach measureView,
     * then appends the footer at match-parent width and its measured height; onFinishInflate calls
     * it, so it lands after the XML children.
     */
    private void addFooterView() {
        this.mFooterView = mInflater.inflate(R.layout.refresh_footer, this,
                false);
        this.mFooterImageView = ((ImageView) this.mFooterView.findViewById(R.id.pull_to_load_image));

        this.mFooterTextView = ((TextView) this.mFooterView.findViewById(R.id.pull_to_load_text));
        this.mFooterProgressBar = ((ProgressBar) this.mFooterView.findViewById(R.id.pull_to_load_progress));
        measureView(this.mFooterView);
        this.mFooterViewHeight = this.mFooterView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(
                -1, this.mFooterViewHeight);

        addView(this.mFooterView, params);
    }

    /**
     * Called from init before any XML child is added, so the header becomes child 0. The
     * status-bar view is hidden before KitKat, otherwise handed to CommonUtils, and it counts
     * toward the measured height.
     */
    private void addHeaderView() {
        this.mHeaderView = mInflater.inflate(R.layout.refresh_header, this,
                false);

        View statusBarView = mHeaderView.findViewById(R.id.v_header_status_bar);
        if (!CommonUtils.isKitKatOrLater()) {
            statusBarView.setVisibility(GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(getContext(), statusBarView);
        }
        this.mHeaderTextView = ((TextView) this.mHeaderView.findViewById(R.id.pull_to_refresh_text));
        this.mHeaderProgressBar = ((ProgressBar) this.mHeaderView.findViewById(R.id.pull_to_refresh_progress));
        measureView(mHeaderView);
        this.mHeaderViewHeight = this.mHeaderView.getMeasuredHeight();
        LayoutParams localLayoutParams = new LayoutParams(
                -1, this.mHeaderViewHeight);
        // With a 300 px header, -300 means hidden and 0 means fully shown; every threshold below
        // is measured against this.
        localLayoutParams.topMargin = (-this.mHeaderViewHeight);
        addView(this.mHeaderView, localLayoutParams);
    }

    /**
     * Moves the header margin by 30% of the finger delta and returns the resulting margin, or the
     * unchanged margin when a guard blocks the move.
     */
    private int changingHeaderViewTopMargin(int offset) {
        LayoutParams headerLayoutParams = (LayoutParams) this.mHeaderView.getLayoutParams();
        int originAccuracy = headerLayoutParams.topMargin;
        // For a 300 px header at -300 and a 50 px downward move: 0.3 × 50 − 300 = −285.
        float finalOffset = 0.3F * offset + originAccuracy;

        // While pulling up, a downward move cannot lower the margin's magnitude below the header
        // height: at −300 with offset +20, −300 is returned untouched, so the header never shows
        // during a pull-up.
        if ((offset > 0) && (this.mPullState == 0) && (Math.abs(headerLayoutParams.topMargin) <= this.mHeaderViewHeight)) {
            return headerLayoutParams.topMargin;
        }
        // While pulling down, an upward move cannot push the header above its hidden position: at
        // −300 with offset −20 nothing changes.
        if ((offset < 0) && (this.mPullState == 1) && (Math.abs(headerLayoutParams.topMargin) >= this.mHeaderViewHeight)) {
            return headerLayoutParams.topMargin;
        }
        // The float is truncated toward zero, so small moves lose fractions of a pixel.
        headerLayoutParams.topMargin = ((int) finalOffset);
        this.mHeaderView.setLayoutParams(headerLayoutParams);
        invalidate();
        return headerLayoutParams.topMargin;
    }

    /**
     * 上拉时更新底部视图的状态
     *
     * @param distance
     */
    private void footerPrepareToRefresh(int distance) {
        //距顶部的距离
        int newTopMargin = changingHeaderViewTopMargin(distance);
        // Footer threshold is header plus footer height: with 300 and 150, the label switches once
        // the margin reaches −450, and the flip plays only on entering that stage.
        if ((Math.abs(newTopMargin) >= this.mHeaderViewHeight + this.mFooterViewHeight) && (this.mFooterState != RELEASE_TO_REFRESH)) {
            this.mFooterTextView.setText("松开加载");
            this.mFooterImageView.clearAnimation();
            this.mFooterImageView.startAnimation(this.mFlipAnimation);
            this.mFooterState = RELEASE_TO_REFRESH;
        } else if (Math.abs(newTopMargin) < this.mHeaderViewHeight + this.mFooterViewHeight) {
            // The reverse flip plays only when leaving the release stage, so the arrow is not
            // reanimated on every move.
            if (this.mFooterState == RELEASE_TO_REFRESH) {
                this.mFooterImageView.clearAnimation();
                this.mFooterImageView.startAnimation(this.mReverseFlipAnimation);
            }
            this.mFooterTextView.setText("上拉加载更多");
            this.mFooterState = PULL_TO_REFRESH;
        }
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) this.mHeaderView.getLayoutParams()).topMargin;
    }

    /**
     * Converts the new margin to visible header pixels and picks a stage by band: below one third
     * of the height, between a third and height/1.7, or beyond.
     */
    private void headerPrepareToRefresh(int move) {
        float newTopMargin = this.mHeaderViewHeight + changingHeaderViewTopMargin(move);
        float compareFillParent = this.mHeaderViewHeight / PULL_TO_REFRESH_NUMBER;
        float compareToApp = this.mHeaderViewHeight / PULL_TO_APP_NUMBER;
        // For a 300 px header the bands split at 100 and about 176.5 px; at 120 px visible the
        // stage becomes RELEASE_TO_REFRESH once, and further moves in that band change nothing
        // because the state check skips it.
        if ((newTopMargin >= compareFillParent) && (newTopMargin < compareToApp) && (this.mHeaderState != 4)) {
            this.mHeaderTextView.setText("松开刷新");
            this.mHeaderState = RELEASE_TO_REFRESH;
            if (mOnHeaderRefreshListener != null) {
                mOnHeaderRefreshListener.onHeaderStateChange(RELEASE_TO_REFRESH, false, false);
            }
        } else if (newTopMargin < compareFillParent) {
            this.mHeaderTextView.setText("下拉刷新");
            this.mHeaderState = PULL_TO_REFRESH;
            if (mOnHeaderRefreshListener != null) {
                // The other two branches have no state check, so the listener hears
                // PULL_TO_REFRESH, with reset set, on every move in this band.
                mOnHeaderRefreshListener.onHeaderStateChange(PULL_TO_REFRESH, true, false);
            }
        } else if (newTopMargin >= compareToApp) {
            // At or past height/1.7 (176.5 px for a 300 px header) the header offers the feature
            // list instead of a refresh.
            this.mHeaderTextView.setText("小功能列表");
            this.mHeaderState = RELEASE_TO_XCX;
            if (mOnHeaderRefreshListener != null) {
                mOnHeaderRefreshListener.onHeaderStateChange(RELEASE_TO_XCX, false, false);
            }
        }
    }

    /**
     * The inflater must be created before addHeaderView, which uses it; the footer waits for
     * onFinishInflate.
     */
    private void init() {
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        setOrientation(VERTICAL);
        // Type 1 pivots relative to the view itself, so the arrow turns around its centre;
        // fillAfter keeps it turned after 250 ms.
        this.mFlipAnimation = new RotateAnimation(0.0F, -180.0F, 1, 0.5F,
                1, 0.5F);
        this.mFlipAnimation.setInterpolator(new LinearInterpolator());
        this.mFlipAnimation.setDuration(250L);
        this.mFlipAnimation.setFillAfter(true);

        this.mReverseFlipAnimation = new RotateAnimation(-180.0F, 0.0F, 1,
                0.5F, 1, 0.5F);
        this.mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
        this.mReverseFlipAnimation.setDuration(250L);
        this.mReverseFlipAnimation.setFillAfter(true);
        this.mInflater = LayoutInflater.from(getContext());
        //添加头布局
        addHeaderView();
    }

    /**
     * Called after the footer is added, so the count includes header and footer; the loop stops
     * before the last child, the footer.
     */
    private void initContentAdapterView() {
        int count = getChildCount();
        if (count < 3) {
            throw new IllegalArgumentException(
                    "This layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
        }
        // A later scroll view overwrites an earlier one, so the last ScrollView or
        // NestedScrollView among these children is used.
        for (int i = 0; i < count - 1; i++) {
            View view = getChildAt(i);
            if (view instanceof NestedScrollView) {
                this.mScrollView = ((NestedScrollView) view);
            }
            if (view instanceof ScrollView) {
                this.mScrollView = ((ScrollView) view);
            }
        }

        if ((this.mScrollView == null)) {
            throw new IllegalArgumentException(
                    "must contain a AdapterView or ScrollView in this layout!");
        }
    }

    /**
     * 是否由本布局拦截触摸事件
     */
    private boolean isRefreshViewScroll(int deltaY) {
        // While either end refreshes no drag is taken over, which keeps the refresh offsets fixed
        // until a complete call.
        if ((this.mHeaderState == REFRESHING) || (this.mFooterState == REFRESHING)) {
            return false;
        }

        if (mScrollView == null) {
            return false;
        }
        View child = this.mScrollView.getChildAt(0);
        if (child == null) {
            return false;
        }

        // A downward finger move counts only when the content is scrolled to its very top.
        if ((deltaY > 0) && (this.mScrollView.getScrollY() == 0)) {
            this.mPullState = PULL_DOWN_STATE;
            return true;
        }
        if (deltaY < 0) {
            // With the header fully opened, an upward flick of at least 10 px at the top starts
            // the hide animation and is intercepted so the content does not scroll.
            if (mHeaderState == RELEASE_TO_XCX && mScrollView.getScrollY() <= 0 && child.getTop() <= 0 && deltaY <= -10) {
                startHeaderHideAnimator();
                return true;
            }
            // Bottom test: with content 2000 px tall, a 1200 px layout and scrollY 800, 2000 ≤
            // 2000 so a pull-up begins.
            if (child.getMeasuredHeight() <= getHeight() + this.mScrollView.getScrollY()) {
                this.mPullState = PULL_UP_STATE;
                return true;
            }
        }

        return false;
    }

    /**
     * Measures a view that is not laid out yet; positive heights are exact, while match-parent or
     * wrap-content heights are unconstrained so the natural height is reported.
     */
    private void measureView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Both parent values are zero, so the width spec is unconstrained whatever params.width
        // says.
        int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int height = params.height;
        if (height > 0) {
            height = View.MeasureSpec.makeMeasureSpec(height,
                    View.MeasureSpec.EXACTLY);
        } else {
            height = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, height);
    }

    /**
     * Unlike changingHeaderViewTopMargin, sets an absolute margin with no damping or guard.
     */
    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
        invalidate();
    }

    /**
     * 滚动头部视图顶部，开启隐藏动画
     */
    private void startHeaderHideAnimator(){
        // Returning early keeps repeated upward moves from restarting the slide.
        if (mHeaderHideAnimator != null && mHeaderHideAnimator.isRunning()){
            return;
        }
        // Starts at 0 because it is only triggered while the header is fully shown, and ends
        // hidden at minus the header height over 200 ms.
        mHeaderHideAnimator = ValueAnimator.ofInt(0, -mHeaderViewHeight);

        mHeaderHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int topMargin = (int) animation.getAnimatedValue();
                LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
                params.topMargin = topMargin;
                mHeaderView.setLayoutParams(params);
                invalidate();
            }
        });

        mHeaderHideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // PULL_UP_XCX matches neither branch in onTouchEvent, so drags and releases leave
                // the margin to the animator.
                mPullState = PULL_UP_XCX;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End and cancel both reset to PULL_TO_REFRESH and report completion, so the
                // listener sees the header closed in either case.
                mHeaderState = PULL_TO_REFRESH;
                if (mOnHeaderRefreshListener != null) {
                    mOnHeaderRefreshListener.onHeaderStateChange(mHeaderState, false, true);
                }
                mPullState = PULL_DOWN_STATE;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mHeaderState = PULL_TO_REFRESH;
                if (mOnHeaderRefreshListener != null) {
                    mOnHeaderRefreshListener.onHeaderStateChange(mHeaderState, false, true);
                }
                mPullState = PULL_DOWN_STATE;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mHeaderHideAnimator.setDuration(200);
        mHeaderHideAnimator.start();
    }

    /**
     * Sets the margin to minus header plus footer height, e.g. −450 for 300 and 150, holding the
     * footer in view, then swaps arrow for spinner and calls the footer listener.
     */
    public void footerRefreshing() {
        this.mFooterState = REFRESHING;
        int i = -(this.mHeaderViewHeight + this.mFooterViewHeight);
        setHeaderTopMargin(i);
        this.mFooterImageView.setVisibility(View.GONE);
        this.mFooterImageView.clearAnimation();
        this.mFooterProgressBar.setVisibility(View.VISIBLE);
        this.mFooterTextView.setText("加载中...");
        if (this.mOnFooterRefreshListener != null) {
            this.mOnFooterRefreshListener.onFooterRefresh(this);
        }
    }

    /**
     * Returns the pull direction, not the header or footer stage.
     */
    public int getCurrentState() {
        return mPullState;
    }

    /**
     * Marks the header refreshing before notifying, so isRefreshing is already true inside the
     * callbacks.
     */
    public void headerRefreshing() {
        mHeaderState = REFRESHING;
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderStateChange(mHeaderState, false, false);
        }

        // Leaves one third of the header showing: for 300 px, (int)(−300 + 100.0) = −200.
        setHeaderTopMargin((int) (-mHeaderViewHeight + mHeaderViewHeight / PULL_TO_REFRESH_NUMBER));
        mHeaderProgressBar.setVisibility(View.VISIBLE);
        mHeaderTextView.setText("正在刷新...");
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    /**
     * 设置隐藏底部
     */
    public void hideFooterView() {
        // Only drag feedback is skipped; a release far enough up still calls footerRefreshing.
        mHideFooter = true;
    }

    /**
     * 设置隐藏头部
     */
    public void hideHeaderView() {
        // Pull-down drags stop moving the header, so on release the visible height stays below a
        // third and the header snaps back.
        mHideHeader = true;
    }

    public boolean isRefreshing() {
        return (this.mHeaderState == REFRESHING) || (this.mFooterState == REFRESHING);
    }

    /**
     * The footer must be added before the scan, which relies on it being the last child.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.addFooterView();
        this.initContentAdapterView();
    }

    /**
     * Moves the header back to its hidden margin, which also returns the footer below the visible
     * area, and resets its arrow, label and stage.
     */
    public void onFooterRefreshComplete() {
        setHeaderTopMargin(-this.mHeaderViewHeight);
        this.mFooterImageView.setVisibility(View.VISIBLE);
        this.mFooterTextView.setText("上拉加载更多");
        this.mFooterProgressBar.setVisibility(View.GONE);
        this.mFooterState = PULL_TO_REFRESH;
    }

    /**
     * Reports completion to the listener so it can reset whatever it drew for the header.
     */
    public void onHeaderRefreshComplete() {
        setHeaderTopMargin(-this.mHeaderViewHeight);
        mHeaderTextView.setText("下拉刷新");
        mHeaderProgressBar.setVisibility(View.GONE);
        mHeaderState = PULL_TO_REFRESH;
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderStateChange(mHeaderState, false, true);
        }
    }

    public void onHeaderRefreshComplete(CharSequence lastUpdated) {
        setLastUpdated(lastUpdated);
        onHeaderRefreshComplete();
    }

    /**
     * Intercepts a move only when it is mostly vertical, beyond 10 px, and isRefreshViewScroll
     * accepts it; down events are never intercepted, so children still receive taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!this.mScrollEnable) {
            return super.onInterceptTouchEvent(e);
        }
        // Raw screen Y is used so the content sliding under the finger does not change the
        // measured delta.
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.mLastMotionY = y;
                this.startY = e.getY();  //获取Y坐标
                this.startX = e.getX();  //获取X坐标

                return false;
            case MotionEvent.ACTION_MOVE:
                float spaceY = e.getX() - this.startX; //在左右方向划过的距离
                float spaceX = e.getY() - this.startY; //在上下方向划过的距离
                if (Math.abs(spaceY) < 10 && Math.abs(spaceX) < 10){
                    /**
                     * 可能触发点击事件，事件交由子布局处理
                     */
                    return false;
                }
                //在左右方向的距离大于上下方向的距离，触摸事件交由子布局处理
                if (Math.abs(spaceY) > Math.abs(spaceX)) {
                    return false;
                }
                // The delta is measured from the down position, positive when the finger moves
                // down.
                if (isRefreshViewScroll(y - this.mLastMotionY)) {
                    return true;
                }

        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!this.mScrollEnable) {
            return super.onTouchEvent(e);
        }
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:

                this.startY = e.getY();  //获取Y坐标
                this.startX = e.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float spaceY = e.getX() - this.startX; //在左右方向划过的距离
                float spaceX = e.getY() - this.startY; //在上下方向划过的距离
                //在左右方向的距离大于上下方向的距离，触摸事件交由子布局处理
                if (Math.abs(spaceY) > Math.abs(spaceX)) {
                    return super.onTouchEvent(e);
                }
                // mLastMotionY is updated after each move, so each step feeds only its own delta
                // to the margin.
                int move = y - this.mLastMotionY;
                if (this.mPullState == PULL_DOWN_STATE){
                    if (!mHideHeader) {
                        headerPrepareToRefresh(move);
                    }
                }
                else if (this.mPullState == PULL_UP_STATE) {
                    if (!mHideFooter) {
                        footerPrepareToRefresh(move);
                    } else {
                        //底部隐藏时，拖拽过程中只改变头部视图的上边距
                        int topMargin = getHeaderTopMargin();
                        // With the footer hidden, the header margin may still move within one
                        // header height above zero, and the guards in changingHeaderViewTopMargin
                        // still apply.
                        if (topMargin <= 0 && Math.abs(topMargin) < mHeaderViewHeight) {
                            changingHeaderViewTopMargin(move);
                        }
                    }
                }
                this.mLastMotionY = y;
                return super.onTouchEvent(e);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Visible header pixels: 0 when hidden, the full height when open, negative when
                // pulled up.
                int topMargin = this.mHeaderViewHeight + getHeaderTopMargin();
                if (mPullState == PULL_DOWN_STATE){
                    // Same bands as headerPrepareToRefresh; for 300 px, releasing with 100 to 176
                    // px visible starts a refresh.
                    if ((topMargin >= this.mHeaderViewHeight / PULL_TO_REFRESH_NUMBER)
                            && (topMargin < this.mHeaderViewHeight / PULL_TO_APP_NUMBER))
                        headerRefreshing();
                    else if (topMargin >= this.mHeaderViewHeight / PULL_TO_APP_NUMBER){
                        // Past height/1.7 the header stays fully open at margin 0, with an 80 ms
                        // vibration; the next upward flick at the top hides it via
                        // startHeaderHideAnimator.
                        setHeaderTopMargin(0);
                        // The vibrator is fetched again if missing, and any exception is printed
                        // and swallowed so the release still completes.
                        try {
                            if (mVibrator == null) {
                                mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            }
                            if (mVibrator != null) {
                                mVibrator.vibrate(80);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    } else {
                        // Too short a pull hides the header and reports completion with the
                        // current stage.
                        setHeaderTopMargin(-this.mHeaderViewHeight);
                        if (mOnHeaderRefreshListener != null) {
                            mOnHeaderRefreshListener.onHeaderStateChange(mHeaderState, false, true);
                        }
                    }
                }
                else if (this.mPullState == PULL_UP_STATE) {
                    // For 300 and 150 px, a release at margin −460 gives −160 visible, whose size
                    // is at least 150, so loading starts.
                    if ((topMargin < 0) && (Math.abs(topMargin) >= mFooterViewHeight)) {
                        footerRefreshing();
                    } else {
                        setHeaderTopMargin(-this.mHeaderViewHeight);
                    }
                }
        }

        return super.onTouchEvent(e);
    }

    public void setLastUpdated(CharSequence lastUpdated) {
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener l) {
        this.mOnFooterRefreshListener = l;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener l) {
        this.mOnHeaderRefreshListener = l;
    }

    /**
     * Takes effect from the next event; a drag already in progress stops being handled.
     */
    public void setScrollEnable(boolean enable) {
        this.mScrollEnable = enable;
    }

    /**
     * 设置显示底部
     */
    public void showFooterView() {
        mHideFooter = false;
    }

    /**
     * 显示头部视图
     */
    public void showHeaderView() {
        mHideHeader = false;
    }

    /**
     * Called from footerRefreshing after the footer has switched to its loading look.
     */
    public static abstract interface OnFooterRefreshListener {
        public abstract void onFooterRefresh(PullToRefreshLinearLayout pullToRefreshLayout);
    }

    /**
     * onHeaderRefresh runs from headerRefreshing after the state change is reported;
     * onHeaderStateChange also runs from drags, releases, the hide animation and
     * onHeaderRefreshComplete.
     */
    public static abstract interface OnHeaderRefreshListener {
        public abstract void onHeaderRefresh(PullToRefreshLinearLayout pullToRefreshLayout);

        /**
         * 头部状态发生变化
         * @param newState 最新状态
         * @param reset 是否重置
         * @param isComplete 是否完成
         */
        void onHeaderStateChange(int newState, boolean reset, boolean isComplete);
    }
}
