/*
 * Connects ServiceFragment's sixteen clickable views to its onClick method and disconnects them
 * again. The constructor looks up each required view in the inflated layout, keeps it in a field
 * and installs a DebouncingOnClickListener that forwards to target.onClick. unbind clears target
 * first, then removes every listener and field, so the views stop calling into the fragment. It
 * must be constructed once per inflated view tree and unbound at most once.
 */
package com.quataren.xinyong.hnxy.app.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class ServiceFragment_ViewBinding implements Unbinder {
    /**
     * A non-null target means the binding is still active; unbind uses this as its guard.
     */
    public ServiceFragment target;

    /**
     * Each view is kept only so unbind can remove its listener later.
     */
    public View viewSearchAll;
    public View viewSearchFood;
    public View viewSearchMedicine;
    public View viewSearchHospital;
    public View viewSearchJinrong;
    public View viewSearchBaojian;
    public View viewSearchZhufang;
    public View viewSearchJiaoyu;
    public View viewSearchJingdian;
    public View viewSearchLuxingshe;
    public View viewSearchKeyun;
    public View viewAnquanshengchan;
    public View viewCisanjuanzhu;
    public View viewTuoqiangongzi;
    public View viewShixinren;
    public View viewJiugoubeian;

    @UiThread
    public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
        this.target = target;

        // Reused for each lookup; the field assignment that follows is what keeps every view.
        View view;
        // findRequiredView throws when source lacks the id, and the "method 'onClick'" text
        // describes the binding in that error message.
        view = Utils.findRequiredView(source, R.id.ll_search_all, "method 'onClick'");
        viewSearchAll = view;
        // Each anonymous listener captures the final target parameter, so the view holds a
        // reference to the fragment until its listener is replaced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_food, "method 'onClick'");
        viewSearchFood = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_medicine, "method 'onClick'");
        viewSearchMedicine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_hospital, "method 'onClick'");
        viewSearchHospital = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_jinrong, "method 'onClick'");
        viewSearchJinrong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_baojian, "method 'onClick'");
        viewSearchBaojian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_zhufang, "method 'onClick'");
        viewSearchZhufang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_jiaoyu, "method 'onClick'");
        viewSearchJiaoyu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_jingdian, "method 'onClick'");
        viewSearchJingdian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_luxingshe, "method 'onClick'");
        viewSearchLuxingshe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_keyun, "method 'onClick'");
        viewSearchKeyun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_anquanshengchan, "method 'onClick'");
        viewAnquanshengchan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cisanjuanzhu, "method 'onClick'");
        viewCisanjuanzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tuoqiangongzi, "method 'onClick'");
        viewTuoqiangongzi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shixinren, "method 'onClick'");
        viewShixinren = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jiugoubeian, "method 'onClick'");
        viewJiugoubeian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws, so unbind can only run once per
        // binding.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the listeners are removed, so the guard above already reports "cleared"
        // while the rest of unbind runs.
        target = null;

        // Replacing the listener with null drops the anonymous listener and its captured fragment
        // reference; nulling the field then releases the view itself.
        viewSearchAll.setOnClickListener(null);
        viewSearchAll = null;
        viewSearchFood.setOnClickListener(null);
        viewSearchFood = null;
        viewSearchMedicine.setOnClickListener(null);
        viewSearchMedicine = null;
        viewSearchHospital.setOnClickListener(null);
        viewSearchHospital = null;
        viewSearchJinrong.setOnClickListener(null);
        viewSearchJinrong = null;
        viewSearchBaojian.setOnClickListener(null);
        viewSearchBaojian = null;
        viewSearchZhufang.setOnClickListener(null);
        viewSearchZhufang = null;
        viewSearchJiaoyu.setOnClickListener(null);
        viewSearchJiaoyu = null;
        viewSearchJingdian.setOnClickListener(null);
        viewSearchJingdian = null;
        viewSearchLuxingshe.setOnClickListener(null);
        viewSearchLuxingshe = null;
        viewSearchKeyun.setOnClickListener(null);
        viewSearchKeyun = null;
        viewAnquanshengchan.setOnClickListener(null);
        viewAnquanshengchan = null;
        viewCisanjuanzhu.setOnClickListener(null);
        viewCisanjuanzhu = null;
        viewTuoqiangongzi.setOnClickListener(null);
        viewTuoqiangongzi = null;
        viewShixinren.setOnClickListener(null);
        viewShixinren = null;
        viewJiugoubeian.setOnClickListener(null);
        viewJiugoubeian = null;
    }
}
