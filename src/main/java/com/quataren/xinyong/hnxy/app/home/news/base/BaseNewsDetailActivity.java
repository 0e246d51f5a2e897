/*
 * Opens a news item in a detail screen. launchDetail packs title, time, content, source and editor
 * into intent extras under fixed keys and starts this activity. initView runs the inherited setup,
 * hides the top bar and sets the title text. It then reads the same keys back and places a
 * BaseNewsDetailBrowserFragment built from them in the content frame.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.rjsoft.hncredit.xyhn.R;

/**
 * 基础新闻详情页
 */
public class BaseNewsDetailActivity extends BaseNewsListActivity {
    @BindView(R.id.fl_top_bar)
    public FrameLayout mFrameTopBar;

    /**
     * The keys written here must match those read in initView; source is stored as "origin" and
     * editor as "author", not under their parameter names.
     */
    public static void launchDetail(Context context, String title, String publishTime, String content, String source, String editor) {
        Intent intent = new Intent(context, BaseNewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("time", publishTime);
        bundle.putString("content", content);
        bundle.putString("origin", source);
        bundle.putString("author", editor);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        mFrameTopBar.setVisibility(View.GONE);
        mTitleView.setText("详情");
        // With no intent or no extras, all five values stay null and are passed to the fragment as
        // null; with extras present, a missing key gives an empty string instead.
        String title = null;
        String publishTime = null;
        String content = null;
        String source = null;
        String editor = null;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                title = bundle.getString("title", "");
                publishTime = bundle.getString("time", "");
                content = bundle.getString("content", "");
                source = bundle.getString("origin", "");
                editor = bundle.getString("author", "");
            }
        }

        addFragment(R.id.fl_content, BaseNewsDetailBrowserFragment.newInstance(title, publishTime, content, source, editor));
    }
}
