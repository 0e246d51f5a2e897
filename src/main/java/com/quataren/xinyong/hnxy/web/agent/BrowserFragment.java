/*
 * Shows the page whose address arrives in the "url_param" argument, using an AgentWeb instance
 * from BaseAgentWebFragment inside the ll_container view of its own layout. onCreateView keeps the
 * inflated layout in rootView for getAgentWebParent(). onViewCreated then wires the back, close
 * and refresh buttons and registers the fragment as the host's back listener. The toolbar back
 * button and the activity's back and up handling share mAgentWeb.back().
 */
package com.quataren.xinyong.hnxy.web.agent;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quataren.xinyong.hnxy.web.support.CustomWebSettings;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.rjsoft.hncredit.xyhn.R;

public class BrowserFragment extends BaseAgentWebFragment implements BrowserActivity.FragmentBackListener {

    public ImageView moreButton;
    public ImageView backButton;
    public ImageView finishButton;
    public ImageView refreshButton;
    public TextView titleView;
    public View dividerView;
    public ViewGroup rootView;
     

    public static BrowserFragment newInstance(Bundle bundle) {
        BrowserFragment browserFragment = new BrowserFragment();
        if (bundle != null) {
            browserFragment.setArguments(bundle);
        }
        return browserFragment;
    }

    /**
     * Registers only when the host is BrowserActivity; in any other activity the fragment's back
     * handling is limited to its own buttons.
     */
    private void setOnFragmentButtonClickListener(BrowserActivity.FragmentBackListener backListener) {

        FragmentActivity activity = getActivity();
        if (activity instanceof BrowserActivity) {
            BrowserActivity browserActivity = (BrowserActivity) activity;
            browserActivity.setOnFragmentButtonClickListener(backListener);
        }

    }


    @NonNull
    @Override
    public ViewGroup getAgentWebParent() {
        // Reads rootView set in onCreateView, so this only works after the layout is inflated.
        return rootView.findViewById(R.id.ll_container);
    }

    @Nullable
    @Override
    public IAgentWebSettings getAgentWebSettings() {
        return CustomWebSettings.getInstance();
    }

    @Nullable
    @Override
    public String getUrl() {
        Bundle argsBundle = getArguments();
        String url = "";
        if (argsBundle != null)
            url = argsBundle.getString("url_param", "");

        // A missing bundle or key yields the empty default, which shows a toast and finishes the
        // activity, yet the empty string is still returned.
        if (TextUtils.isEmpty(url)) {
            BaseApplication.showToast("解析网址链接出错");
            back();
        }

        return url;
    }

    public void initView(View view) {

        backButton = view.findViewById(R.id.iv_back);
        dividerView = view.findViewById(R.id.view_line);
        finishButton = view.findViewById(R.id.iv_finish);
        titleView = view.findViewById(R.id.toolbar_title);

        backButton.setOnClickListener(clickListener);
        finishButton.setOnClickListener(clickListener);

        moreButton = view.findViewById(R.id.iv_more);

        moreButton.setVisibility(View.GONE);

        refreshButton = view.findViewById(R.id.iv_refresh);
        refreshButton.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.iv_back) {
                // When mAgentWeb.back() returns false because there is no page history, the
                // activity closes; on the first loaded page one tap closes it, after one followed
                // link the first tap returns to that page.
                if (mAgentWeb != null) {
                    if (!mAgentWeb.back())
                        back();
                }
            } else if (id == R.id.iv_finish) {
                // Closes the activity at once, skipping any page history.
                back();
            } else if (id == R.id.iv_refresh) {//刷新
                if (mAgentWeb != null) {
                    mAgentWeb.getWebCreator().getWebView().reload();
                }
            }

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_browser, container, false);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setOnFragmentButtonClickListener(this);

    }

    private void back() {
        Activity activity = getActivity();
        // Skips finish() when the fragment is detached or the activity is already destroyed.
        if (activity != null && !activity.isDestroyed())
            activity.finish();
    }


    @Override
    public boolean onFragmentBackClick() {
        if (mAgentWeb != null) {
            return mAgentWeb.back();
        }
        return false;
    }


    @Override
    public void setTitle(WebView view, String title) {
        // The base class gets the full title before it is shortened for titleView; a 15-character
        // title shows as its first 10 characters plus "...", 13 in all.
        super.setTitle(view, title);

        // Titles longer than 10 characters are cut and end with "..."
        if (!TextUtils.isEmpty(title) && title.length() > 10)
            title = title.substring(0, 10).concat("...");
        titleView.setText(title);

    }


}
