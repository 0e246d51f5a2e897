/*
 * An activity base that creates a SwipeBackHelper in onCreate and attaches it to the activity in
 * onPostCreate. findViewById falls back to the helper for ids the normal lookup misses.
 */
package com.quataren.xinyong.hnxy.base.swipe;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.mvp.base.swipe.SwipeBackHelper;

/**
 * 向右滑动关闭界面
 * 可以通过setSwipeGestureEnabled进行设置开启
 */

public class SwipeBackActivity extends AppCompatActivity {
    public SwipeBackHelper swipeBackHelper;

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // The helper is asked only after the normal lookup returns null and only once onCreate has
        // created it.
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    /**
     * Get SwipeBackLayout
     *
     * @return SwipeBackLayout
     */
    public SwipeBackLayout getSwipeBackLayout() {
        // Works only after onCreate. Before that, swipeBackHelper is null here and in
        // setSwipeGestureEnabled.
        return swipeBackHelper.getSwipeBackLayout();
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.initSwipeBack();
    }

    @Override public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.attachToActivity();
    }

    public void setSwipeGestureEnabled(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }
}
