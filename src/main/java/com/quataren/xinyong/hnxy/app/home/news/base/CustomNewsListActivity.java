/*
 * An activity for a custom news column. start() passes the WorkItemEntity under "data_content",
 * and initView uses it to set the title and to place a CustomNewsListFragment in fl_content.
 * Swipe-back is turned off for this screen.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quataren.xinyong.hnxy.app.work.entity.WorkItemEntity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * @Description 自定义栏目
 */

public class CustomNewsListActivity extends BaseNewsListActivity {

    public static void start(Context context, WorkItemEntity entity) {
        Intent intent = new Intent(context, CustomNewsListActivity.class);
        intent.putExtra("data_content", entity);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeGestureEnabled(false);

        Intent intent = getIntent();
        WorkItemEntity entity = null;
        // A missing extra leaves the entity null. The title is then left unchanged, and the null
        // entity is still passed on to the fragment.
        if (intent != null && intent.hasExtra("data_content")) {
            entity = (WorkItemEntity) intent.getSerializableExtra("data_content");
        }
        if (entity != null) {
            String title = entity.getTitle();
            // A null or empty title clears the title view instead of showing the default text.
            if (TextUtils.isEmpty(title)) {
                mTitleView.setText("");
            } else {
                mTitleView.setText(title);
            }
        }
        addFragment(R.id.fl_content, CustomNewsListFragment.newInstance(entity));
    }
}
