/*
 * Opens the data-submission screen. start puts an int type in the "type_index" extra, and initView
 * reads it back to choose the title and the fragment placed in fl_content. Types 1 and 2 get a
 * BaoSongPaiHangFragment carrying the same type. Any other value, including a missing extra (read
 * as 0), gets ShuJuTongJiFragment.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.baosongpaihang.shujutongji.ShuJuTongJiFragment;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 报送排行：类型 1 单位、2 县区，其余为各单位数据量统计
 */
public class BaoSongPaiHangActivity extends BaseNewsListActivity {

    /**
     * The key "type_index" must match the one initView reads, or the screen falls back to the
     * per-unit statistics view.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BaoSongPaiHangActivity.class);
        intent.putExtra("type_index", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        setBackVisible(true);
        Intent intent = getIntent();
        int typeIndex = 0;
        if (intent != null) {
            typeIndex = intent.getIntExtra("type_index", 0);
        }
        if (typeIndex == 2) {
            mTitleView.setText("县区数据报送排行");
        } else if (typeIndex == 1) {
            mTitleView.setText("单位数据报送排行");
        } else {
            mTitleView.setText("各单位数据量统计");
        }
        // For example, type 2 shows the county title and adds
        // BaoSongPaiHangFragment.newInstance(2).
        if (typeIndex == 2 || typeIndex == 1) {
            addFragment(R.id.fl_content, BaoSongPaiHangFragment.newInstance(typeIndex));
        } else {
            addFragment(R.id.fl_content, ShuJuTongJiFragment.newInstance());
        }
    }
}
