/*
 * Base screen for news lists with its own header in place of a toolbar. initView enables the swipe
 * gesture, wires the back icon to finish the activity and sizes the status-bar spacer. Subclasses
 * can hide the back icon and set searchVisible before adding list fragments.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

public class BaseNewsListActivity extends BaseBackNoToolBarActivity {

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;

    /**
     * Looked up by hand in initView rather than bound, so it stays null until then.
     */
    public TextView mTitleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_news_list;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeGestureEnabled(true);
        mTitleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        // Below KitKat the spacer is hidden; from KitKat on, CommonUtils sizes it for the status
        // bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
    }

    /**
     * Whether the news lists of this screen show their search bar; set before the fragment is added.
     */
    public boolean searchVisible = true;

    public void setSearchVisible(boolean visible) {
        searchVisible = visible;
    }

    public void setBackVisible(boolean visible) {
        // Looks the view up on each call, so the layout must already be set.
        findViewById(R.id.iv_back).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onBackClicked(View view) {
        finish();
    }
}
