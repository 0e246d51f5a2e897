/*
 * Shows the names for one red/black type. start() puts the type entity into the intent under
 * "data_content", and initView() reads it back. It then turns on search, uses the entity's name as
 * the title and passes the same entity to RedBlackNameListFragment. A missing entity is still
 * passed on as null, and the fragment then closes the screen.
 */
package com.quataren.xinyong.hnxy.app.home.cityredblack.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 失信守信列表
 */
public class RedBlackNameListActivity extends BaseNewsListActivity{
    /**
     * 开始加载Activity
     *
     * @param context 上下文
     */
    public static void start(Context context, BaseRedBlackTypeEntity typeEntity) {
        Intent intent = new Intent(context, RedBlackNameListActivity.class);
        // The key "data_content" must match the one read in initView(). The entity travels as a
        // Serializable extra.
        intent.putExtra("data_content", typeEntity);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        setSearchVisible(true);
        BaseRedBlackTypeEntity typeEntity = null;
        Intent intent = getIntent();
        // hasExtra() is checked first, so an intent without the key gives a null entity instead of
        // a failed read.
        if (intent != null && intent.hasExtra("data_content")) {
            typeEntity = (BaseRedBlackTypeEntity) intent.getSerializableExtra("data_content");
        }
        // With no entity, the title is left as the base screen set it.
        if (typeEntity != null) {
            String name = typeEntity.getName();
            // An empty or null name clears the title rather than leaving the base text.
            if (TextUtils.isEmpty(name)) {
                mTitleView.setText("");
            } else {
                mTitleView.setText(name);
            }
        }
        // This runs even when typeEntity is null, because the fragment's initArguments() does the
        // rejecting.
        addFragment(R.id.fl_content, RedBlackNameListFragment.newInstance(typeEntity));
    }
}
