/*
 * Dialog fragment base that inflates getLayoutId() once, binds it with ButterKnife and runs
 * subclass hooks in a fixed order. initArguments runs in onCreate; preBindViews, binding,
 * initBundleData, initViews and initData run in onCreateView. rootView is kept across view
 * recreations: a later onCreateView detaches it from its old parent and returns it without
 * rerunning the hooks. context is held from onAttach to onDetach, and the binding is released in
 * onDestroy.
 */
package com.quataren.xinyong.hnxy.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

public abstract class BaseDialogFragment extends DialogFragment {

    public View rootView;
    public Bundle mArguments;
    public Context context;
    public LayoutInflater layoutInflater;
    public Unbinder unbinder;


    public void preBindViews(View rootView) {

    }

    public void initBundleData(Bundle saved) {

    }

    public void initViews(View rootView) {

    }

    public void initArguments(Bundle arguments) {

    }

    public void initData() {

    }

    public abstract int getLayoutId();

    /**
     * True when the fragment has no activity or the activity is destroyed; callers check this
     * before touching views.
     */
    public boolean isActivityGone() {
        Activity activity = getActivity();
        return activity == null || activity.isDestroyed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public int getTheme() {
        // Every subclass dialog uses CustomDialogTheme unless it overrides this.
        return R.style.CustomDialogTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArguments = getArguments();
        initArguments(mArguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog=getDialog();
        if (dialog!=null){
            Window window = dialog.getWindow();
            // The title feature is requested at the start of onCreateView, before the dialog's
            // content is set.
            if(window!=null)window.requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        }
        // On a second pass the cached view is removed from its old parent so it can be returned
        // and attached again.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null)
                viewGroup.removeView(rootView);
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            this.layoutInflater = inflater;
            preBindViews(rootView);
            // preBindViews runs on the inflated view before ButterKnife binds fields, and
            // initBundleData, initViews and initData run after binding.
            unbinder = ButterKnife.bind(this, rootView);
            // savedInstanceState reaches initBundleData only on the first inflation, because the
            // reuse branch skips all hooks.
            initBundleData(savedInstanceState);
            initViews(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        Dialog dialog= getDialog();
        if(dialog!=null)dialog.show();
    }

    @Override
    public void onDestroy() {
        // unbinder is null if no view was ever created.
        if (unbinder != null)
            unbinder.unbind();
        mArguments = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    public void showToast(String msg) {
        // Null or empty messages are dropped before reaching BaseApplication.showToast.
        if (!TextUtils.isEmpty(msg))
            BaseApplication.showToast(msg);
    }

}
