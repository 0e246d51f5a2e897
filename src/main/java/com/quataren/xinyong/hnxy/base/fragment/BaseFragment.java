/*
 * Fragment base that inflates getLayoutId() once, binds it with ButterKnife and runs subclass
 * hooks in a fixed order. initArguments runs in onCreate; preBindViews, binding, restoreState,
 * initViews, initWidget and initData run in onCreateView. rootView is cached, so a later
 * onCreateView only detaches it from its old parent and returns it without rerunning the hooks.
 * context is held between onAttach and onDetach, and the helpers for the host activity check that
 * it still exists before using it.
 */
package com.quataren.xinyong.hnxy.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseActivity;

public abstract class BaseFragment extends Fragment {

    public View rootView;
    public Bundle mArguments;
    public Context context;
    public LayoutInflater layoutInflater;
    public Unbinder unbinder;


    public void preBindViews(View rootView) {

    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void initViews(View rootView) {

    }

    public void initWidget(View rootView) {
    }

    public void initArguments(Bundle arguments) {

    }

    public void initData() {

    }

    public abstract int getLayoutId();

    /**
     * Returns null when the fragment is not attached or its host is not a BaseActivity, so callers
     * must check the result.
     */
    public BaseActivity getBaseActivity() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseActivity) {
            return (BaseActivity) fragmentActivity;
        } else {
            return null;
        }
    }

    /**
     * True when there is no activity or it is destroyed; subclasses use it to skip view updates
     * after teardown.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArguments = getArguments();
        initArguments(mArguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            // Removing the cached view from its previous parent lets the container attach it
            // again.
            if (viewGroup != null)
                viewGroup.removeView(rootView);
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            this.layoutInflater = inflater;
            preBindViews(rootView);
            unbinder = ButterKnife.bind(this, rootView);
            // restoreState sees savedInstanceState only on the first inflation, because the reuse
            // branch skips every hook.
            restoreState(savedInstanceState);
            initViews(rootView);
            // initWidget runs after initViews, so a subclass can rely on views set up in
            // initViews.
            initWidget(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // unbinder stays null when onCreateView never inflated a view.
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

    public void back() {
        Activity activity = getActivity();
        // Finishes the host only while it exists and is not destroyed.
        if (activity != null && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public void showToast(String msg) {
        // Null or empty messages are dropped.
        if (!TextUtils.isEmpty(msg))
            BaseApplication.showToast(msg);
    }
}
