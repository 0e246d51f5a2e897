/*
 * Runs a two-page introduction pager while requesting a permission group, and only once that group
 * is fully granted shows a three-second countdown that opens the main screen. The permission
 * outcome arrives by one of three paths: the immediate result of the request call,
 * onRequestPermissionsResult, or onActivityResult after the settings page. Each path ends in
 * showCountdown or showPermissionDialog. The skip button or the end of the countdown calls
 * openMainActivity, and countDownTimer is cancelled on skip and on destroy so the main screen is
 * not launched twice.
 */
package com.quataren.xinyong.hnxy.app.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.permission.PermissionHelper;
import app.config.PermissionGroups;
import app.util.ClickDebouncer;
import app.util.DialogFactory;

import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.base.activity.BaseActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.lang.ref.WeakReference;

/**
 * 描述：欢迎页
 */

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.viewPager_introduce)
    public ViewPager mViewPager;
    @BindView(R.id.tv_count)
    public TextView mTextCount;
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        //禁止滑动
        setSwipeGestureEnabled(false);
        mViewPager.setAdapter(new SplashPagerAdapter(getSupportFragmentManager()));
        mViewPager.getAdapter().notifyDataSetChanged();
        // The counter stays hidden until permissions are settled and showCountdown reveals it.
        mTextCount.setVisibility(View.GONE);

    }


    @Override
    public void initData() {
        super.initData();
        WeakReference<Activity> activityWeakReference = new WeakReference<>(this);
        // Request code 32 is shared with the settings round-trip in showPermissionDialog; when
        // this call returns false the countdown starts at once, otherwise it waits for a
        // permission or activity result callback.
        if (!PermissionHelper.requestPermissions2(activityWeakReference, null, PermissionGroups.facePermissions, 32, null, false)) {
            showCountdown();
        }
    }

    public final void showCountdown() {
        mTextCount.setVisibility(View.VISIBLE);
        // Shows the starting value before the timer's first tick replaces it.
        mTextCount.setText(3+"s");
        startCountdown();
    }

    /**
     * 打开首页.
     */
    public final void openMainActivity() {
        MainActivity.launch(this, false);
        // Finishing removes the splash from the back stack, so back from the main screen does not
        // return here.
        finish();
    }




    public final void showPermissionDialog() {
        DialogFactory.showListDialog(this, R.string.bi_xu_quan_xian, R.string.mei_you_bi_xu_quan_xian, null, R.string.da_kai, R.string.tui_chu_ying_yong, dialog -> {
            // Opening settings with code 32 routes the user's return through onActivityResult,
            // which checks the permissions again.
            PermissionHelper.openAppSettingsForResult(new WeakReference<Activity>(SplashActivity.this), null, 32);
            return null;
        }, dialog -> {
            // Declining ends the splash without ever reaching the main screen.
            finish();
            return null;
        }, false, false);
    }

    public final void startCountdown() {
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division happens before string concatenation because + evaluates left to
                // right: 2999 ms gives 2999/1000+1 = 3, shown as "3s", and 999 ms gives "1s".
                mTextCount.setText(millisUntilFinished / 1000 + 1 + "s");
            }

            @Override
            public void onFinish() {
                openMainActivity();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        // 欢迎页屏蔽返回键
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from launching the main screen after the activity is
        // gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the settings page is handled here; other results go to the base
        // class alone.
        if (requestCode == 32) {
            WeakReference<Activity> activityWeakReference = new WeakReference<>(this);
            if (PermissionHelper.hasMissingPermissions(activityWeakReference, null, PermissionGroups.facePermissions)) {
                showPermissionDialog();
            } else showCountdown();
        }
    }

    @Override
    @OnClick({R.id.fl_skip})
    public void onClick(View v) {
        if (v.getId() == R.id.fl_skip) {
            if (ClickDebouncer.isFastClick()) return;
            // Cancels the countdown so its onFinish does not open a second main screen after the
            // skip.
            if (countDownTimer != null) countDownTimer.cancel();
            openMainActivity();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code and grant array are ignored and the permission state is queried again,
        // so the outcome is the same whichever request triggered this.
        WeakReference<Activity> activityWeakReference = new WeakReference<>(this);
        if (PermissionHelper.hasMissingPermissions(activityWeakReference, null, PermissionGroups.facePermissions)) {
            showPermissionDialog();
        } else showCountdown();
    }

    public class SplashPagerAdapter extends FragmentStatePagerAdapter {

        public SplashPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the first page; any other position, here only 1 given getCount, is the
            // second.
            if (position == 0) {
                return OneFragment.newInstance();
            }
            return TwoFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
