/*
 * Opens the joint rewards and punishment screen. It reuses the news-list shell, hides search, sets
 * a fixed title and puts RewardsPunishFragment into fl_content.
 */
package com.quataren.xinyong.hnxy.app.home.news.combinerewardspunish;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 联合奖惩
 */
public class RewardsPunishActivity extends BaseNewsListActivity{

    /**
     * 开始加载Activity
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context,RewardsPunishActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        setSearchVisible(false);
        mTitleView.setText("联合奖惩");
        // The list content comes entirely from this fragment, and the activity only supplies the
        // frame.
        addFragment(R.id.fl_content, RewardsPunishFragment.newInstance());
    }
}
