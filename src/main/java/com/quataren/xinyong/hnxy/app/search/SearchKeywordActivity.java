/*
 * Hosts the keyword search screen. start() packs six extras into an Intent, and initWidget reads
 * them back, defaulting to null and false when no Intent is present. It passes them unchanged to
 * SearchKeywordFragment, which it places into fl_content. The activity itself handles only the
 * status-bar spacer, the title text and the back icon, which finishes the activity.
 */
package com.quataren.xinyong.hnxy.app.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 类描述: 搜索页面。
 */
public class SearchKeywordActivity extends BaseBackNoToolBarActivity {
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_keyword_search;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // Before KitKat the spacer is removed entirely; from KitKat on it is sized to the status
        // bar so the content starts below it.
        if (! CommonUtils.isKitKatOrLater())
            mViewStatusBar.setVisibility(View.GONE);
        else
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);

        // Default title, replaced below only when the "title" extra is non-empty.
        mTextTitle.setText("搜索");
        // 返回键点击
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);

        String keyword;
        String title;
        String type;
        String typeCode;
        boolean isDownload;
        boolean isRelationship;

        // Without an Intent every value falls back to null or false, so the fragment still
        // receives a full argument set.
        Intent intent = getIntent();
        if (intent != null)
        {
            keyword = intent.getStringExtra("keyword");
            title = intent.getStringExtra("title");
            type = intent.getStringExtra("type");
            typeCode = intent.getStringExtra("type_code");
            isDownload = intent.getBooleanExtra("is_download", false);
            isRelationship = intent.getBooleanExtra("is_relationship", false);
        }
        else
        {
            keyword = null;
            title = null;
            type = null;
            typeCode = null;
            isDownload = false;
            isRelationship = false;
        }

        // An empty or null title keeps the default "搜索".
        if (!TextUtils.isEmpty(title)) mTextTitle.setText(title);

        addFragment(R.id.fl_content, SearchKeywordFragment.newInstance(keyword, title, type, typeCode, isDownload, isRelationship));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * The extra keys here must match the ones read in initWidget; a mismatch silently yields null
     * or false.
     */
    public static void start(Context context, String keyword, String title, String type, String typeCode, boolean isDownload, boolean isRelationship) {
        Intent intent = new Intent(context, SearchKeywordActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("type_code", typeCode);
        intent.putExtra("is_download", isDownload);
        intent.putExtra("is_relationship", isRelationship);
        context.startActivity(intent);
    }
}
