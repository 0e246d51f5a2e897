/*
 * Shows the credit-service screen as a grid of entries and routes each tap through onClick.
 * Category entries open ServiceMapActivity through openServiceMap with a title and one filter
 * code. Three entries open RedBlackNameListActivity with a fixed blacklist descriptor, and two
 * only show a toast. ServiceFragment_ViewBinding wires the sixteen views to onClick. onStart
 * reconfigures the hosting MainActivity's bars and title whenever the fragment starts.
 */
package com.quataren.xinyong.hnxy.app.service;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import app.util.ClickDebouncer;

import com.quataren.xinyong.hnxy.app.home.redblack.RedBlackNameListActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.service.map.ServiceMapActivity;
import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.rjsoft.hncredit.xyhn.R;

public class ServiceFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    /**
     * initData, initViews, onDestroy and onStop only delegate to their superclass and add no
     * behavior here.
     */
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }

    /**
     * Returns null both when the fragment is detached (getActivity() is null, so instanceof fails)
     * and when the host is some other activity, so callers must null-check.
     */
    public final MainActivity getMainActivity() {
        FragmentActivity activity = this.getActivity();

        if (activity instanceof MainActivity) {
            return (MainActivity) activity;
        }

        return null;
    }

    @Override
    @OnClick({R.id.ll_search_all, R.id.ll_search_food, R.id.ll_search_medicine, R.id.ll_search_hospital,
            R.id.ll_search_jinrong, R.id.ll_search_baojian, R.id.ll_search_zhufang, R.id.ll_search_jiaoyu,
            R.id.ll_search_jingdian, R.id.ll_search_luxingshe, R.id.ll_search_keyun, R.id.iv_anquanshengchan,
            R.id.iv_cisanjuanzhu, R.id.iv_tuoqiangongzi, R.id.iv_shixinren, R.id.ll_jiugoubeian})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_search_all:
                // Every branch checks ClickDebouncer first and returns when it reports a fast
                // click, so a rapid double tap opens at most one screen; this runs after the
                // binding's own DebouncingOnClickListener.
                if(ClickDebouncer.isFastClick()){return;}
                // All three arguments are empty, so the map opens with no category filter.
                openServiceMap("", "", "");

                break;

            case R.id.ll_search_food: {
                if(ClickDebouncer.isFastClick()){return;}
                // Each category passes a display title and exactly one non-empty filter, e.g. food
                // sends BLHY "" and LMID "14", while finance and education instead send a BLHY
                // code with an empty LMID.
                openServiceMap("食品", "", "14");
            }
            break;

            case R.id.ll_search_medicine: {
                if(ClickDebouncer.isFastClick()){return;}
                openServiceMap("医药", "", "27");
            }
            break;

            case R.id.ll_search_hospital: {
                if(ClickDebouncer.isFastClick()){return;}
                openServiceMap("医院", "", "8413");
            }
            break;

            case R.id.ll_search_jinrong: {
                if(ClickDebouncer.isFastClick()){return;}
                openServiceMap("金融", "J", "");
            }
            break;

            case R.id.ll_search_baojian: {
                if(ClickDebouncer.isFastClick()){return;}
                openServiceMap("保健", "", "5126");
            }
            break;

            case R.id.ll_search_zhufang: {
                if(ClickDebouncer.isFastClick()){return;}
                openServiceMap("住宿", "", "61");
            }
            break;

            case R.id.ll_search_jiaoyu: {
                if(ClickDebouncer.isFastClick()){return;}
                openServiceMap("教育", "P", "");
            }
            break;

            case R.id.ll_search_jingdian: {
                if(ClickDebouncer.isFastClick()){return;}
                openServiceMap("娱乐", "", "9011");
            }
            break;

            case R.id.ll_search_luxingshe: {
                if(ClickDebouncer.isFastClick()){return;}
                openServiceMap("旅游", "", "5422");
            }
            break;

            case R.id.ll_search_keyun: {
                if(ClickDebouncer.isFastClick()){return;}
                openServiceMap("客运", "", "5413");
            }
            break;

            case R.id.iv_anquanshengchan: {
                if(ClickDebouncer.isFastClick()){return;}
                // A fresh descriptor is built on each tap with a fixed id, display name and type
                // "black"; the id must match an existing list for RedBlackNameListActivity to show
                // entries.
                BaseRedBlackTypeEntity mBaseRedBlackTypeEntity = new BaseRedBlackTypeEntity();
                mBaseRedBlackTypeEntity.setId("595B8811E7114214BFCFB1782B4F213D");
                mBaseRedBlackTypeEntity.setName("安监总局安全生产黑名单");
                mBaseRedBlackTypeEntity.setType("black");
                RedBlackNameListActivity.start(this.context, mBaseRedBlackTypeEntity);

            }
            break;

            case R.id.iv_cisanjuanzhu: {
                if(ClickDebouncer.isFastClick()){return;}
                // Placeholder entry: it only shows a toast and opens no screen, as does the
                // record-lookup entry below.
                showToast("慈善捐助");

            }
            break;

            case R.id.iv_tuoqiangongzi: {
                if(ClickDebouncer.isFastClick()){return;}
                BaseRedBlackTypeEntity mBaseRedBlackTypeEntity = new BaseRedBlackTypeEntity();
                mBaseRedBlackTypeEntity.setId("D96F23409D0C4DECA68B3B54C0AB5885");
                mBaseRedBlackTypeEntity.setName("拖欠农民工工资");
                mBaseRedBlackTypeEntity.setType("black");
                RedBlackNameListActivity.start(this.context, mBaseRedBlackTypeEntity);

            }
            break;

            case R.id.iv_shixinren: {
                if(ClickDebouncer.isFastClick()){return;}
                BaseRedBlackTypeEntity mBaseRedBlackTypeEntity = new BaseRedBlackTypeEntity();
                mBaseRedBlackTypeEntity.setId("2083266FF7434CC3B76441FD03A2CF9B");
                mBaseRedBlackTypeEntity.setName("失信被执行人");
                mBaseRedBlackTypeEntity.setType("black");
                RedBlackNameListActivity.start(this.context, mBaseRedBlackTypeEntity);

            }
            break;

            case R.id.ll_jiugoubeian:
                if(ClickDebouncer.isFastClick()){return;}
                showToast("机构备案查询");
                break;
        }
    }

    /**
     * All three parameters are Strings and are forwarded in the same order, so swapping BLHY and
     * LMID at a call site still compiles but sends the wrong filter.
     */
    public final void openServiceMap(String title, String BLHY, String LMID) {
        ServiceMapActivity.start(context, title, BLHY, LMID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart so the host's bars are set again whenever this fragment becomes visible,
        // including after returning from an activity it launched.
        MainActivity mainActivity = this.getMainActivity();

        // Skipped when not hosted by MainActivity, leaving the host's bars as they were.
        if (null != mainActivity) {
            mainActivity.setStatusBarVisible(true);
            mainActivity.setTopBarVisible(true);
            mainActivity.setBackButtonVisible(false);
            mainActivity.setTitleText("信用服务");
            mainActivity.setScanQrcodeVisible(true);
            mainActivity.setMyQrcodeVisible(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
