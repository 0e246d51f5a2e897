/*
 * Opens the list screen for one red or black list type. start packs the type entity into the
 * intent under data_content. initView reads it back, sets the title from its name and hands the
 * same entity to a RedBlackNameListFragment placed in fl_content. Swipe gestures stay on for this
 * screen.
 */
package com.quataren.xinyong.hnxy.app.home.redblack;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 某一红/黑榜名单列表
 */
public class RedBlackNameListActivity extends BaseNewsListActivity {

    public static void start(Context context, BaseRedBlackTypeEntity entity) {
        Intent intent = new Intent(context, RedBlackNameListActivity.class);
        intent.putExtra("data_content", entity);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeGestureEnabled(true);
        Intent intent = getIntent();
        BaseRedBlackTypeEntity entity = null;
        // A missing intent or missing extra leaves entity null, so the title is not touched and
        // the fragment is still created with null.
        if (intent != null && intent.hasExtra("data_content")) {
            entity = (BaseRedBlackTypeEntity) intent.getSerializableExtra("data_content");
        }
        if (null != entity) {
            String name = entity.getName();
            // A null or empty name gives a blank title rather than the default one.
            if (TextUtils.isEmpty(name)) {
                mTitleView.setText("");
            } else {
                mTitleView.setText(name);
            }
        }
        addFragment(R.id.fl_content, RedBlackNameListFragment.newInstance(entity));
    }
}
