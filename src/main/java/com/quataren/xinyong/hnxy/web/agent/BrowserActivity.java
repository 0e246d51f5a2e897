/*
 * Opens a web page in a full-screen activity: start() stores the URL under the "url_param" extra,
 * and initViews() passes all intent extras to a BrowserFragment in fl_content. The back key and
 * the up button both ask the registered FragmentBackListener first, so page history is walked back
 * before the superclass handles the event. The fragment registers itself as that listener once its
 * view exists.
 */
package com.quataren.xinyong.hnxy.web.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import app.util.CommonUtils;
import com.quataren.xinyong.hnxy.web.support.ActivityLayoutHelper;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * Hosts a {@link BrowserFragment} that loads the URL passed in the intent extras.
 */
public class BrowserActivity extends BaseBackNoToolBarActivity {


    /**
     * Stays null until the fragment registers itself; while it is null, back and up events go
     * straight to the superclass.
     */
    public FragmentBackListener backListener;

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.fl_top_bar)
    public FrameLayout mFrameTopBar;

    public interface FragmentBackListener {
        public boolean onFragmentBackClick();
    }


    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url_param", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        super.initViews();
        ActivityLayoutHelper.attach(this);

        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);

        mFrameTopBar.setVisibility(View.GONE);
        // The activity's own top bar is hidden because the fragment layout carries its own back,
        // close, refresh and title views.
        addFragment(R.id.fl_content,BrowserFragment.newInstance(getArgs()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    /**
     * Returns null when the intent or its extras are missing, and newInstance then leaves the
     * fragment without arguments.
     */
    public Bundle getArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle intentExtras = intent.getExtras();
            if (intentExtras != null)
                return intentExtras;
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result means the page stepped back in its history, so the key is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backListener != null && backListener.onFragmentBackClick()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {

        if(backListener!=null && backListener.onFragmentBackClick())
        {
            return true;
        }

        return super.onSupportNavigateUp();
    }

    public void setOnFragmentButtonClickListener(FragmentBackListener backListener) {
        this.backListener = backListener;
    }
}
