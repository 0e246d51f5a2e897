/*
 * A pager fragment with custom tab views. The selected tab is drawn in blue with a background
 * shape, and the other tabs in white on a transparent background. On every page change,
 * onPageSelected restyles the old and new tabs, records currentPage, and lets the host activity
 * use swipe-back only on the first page. onTabsReady installs the custom tab views that
 * updateTabState later looks up, so tabs restyle only after it has run.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quataren.xinyong.hnxy.base.activity.BaseActivity;
import com.quataren.xinyong.hnxy.base.fragment.BasePagerFragment;
import com.rjsoft.hncredit.xyhn.R;

public abstract class BaseNewsListViewPagerFragment extends BasePagerFragment {
    /**
     * The index of the tab currently styled as selected. It starts at 0, matching the styling
     * createTabView gives position 0.
     */
    public int currentPage;
    /**
     * Fetched lazily from getBaseActivity and cached. It can stay null, in which case swipe
     * toggling is skipped.
     */
    public BaseActivity hostActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_news_list_viewpager;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The old tab is cleared before the new one is marked. For example, going from
                // page 0 to page 2 turns tab 0 white, turns tab 2 blue, sets currentPage to 2 and
                // disables swipe-back.
                updateTabState(false, currentPage);
                updateTabState(true, position);
                currentPage = position;
                if (hostActivity == null) {
                    hostActivity = getBaseActivity();
                }
                // Swipe-back is only allowed on the first page
                if (hostActivity != null) {
                    if (position == 0) {
                        hostActivity.setSwipeGestureEnabled(true);
                    } else {
                        hostActivity.setSwipeGestureEnabled(false);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Selecting item 0 when it is already current does not fire onPageSelected, so the first
        // page's swipe state is applied directly below.
        viewPager.setCurrentItem(0);
        if (hostActivity == null) {
            hostActivity = getBaseActivity();
        }
        if (hostActivity != null) {
            hostActivity.setSwipeGestureEnabled(true);
        }
    }

    @Override
    public void onTabsReady() {
        // Each tab's parent view is tagged with its index, so the index can be recovered from the
        // view later.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
                if (tab.getCustomView() != null) {
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(i);
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    public final View createTabView(final int position) {
        // Inflated without a parent. Only position 0 starts out styled as selected, and every
        // other tab keeps the layout's default look until updateTabState changes it.
        View view = layoutInflater.inflate(R.layout.tab_viewpager_view, null);
        TextView tv = view.findViewById(R.id.tv_title);
        if (position == 0) {
            tv.setTextColor(getResources().getColor(R.color.main_blue));
            tv.setBackground(getResources().getDrawable(R.drawable.shape_view_pager_tab_item_bg));
        }
        tv.setText(pagerAdapter.getPageTitle(position));
        return view;
    }

    /**
     * Returns silently when the tab or its custom view does not exist, for example before
     * onTabsReady has run.
     */
    public final void updateTabState(boolean isSelected, final int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        TextView tv = tabView.findViewById(R.id.tv_title);
        tv.setTextColor(getResources().getColor(
                isSelected ? R.color.main_blue : R.color.white));
        tv.setBackground(getResources().getDrawable(
                isSelected ? R.drawable.shape_view_pager_tab_item_bg : R.color.transparent));
    }
}
