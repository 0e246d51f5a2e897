/*
 * Base fragment that builds an in-page browser once its view exists and forwards lifecycle calls
 * to it. Subclasses supply the parent layout, the settings and the address. onViewCreated builds
 * the AgentWeb in that parent, hooks a chrome client so each page title reaches setTitle(), maps
 * the address through ApiClient.mapUrl and loads it. mAgentWeb stays null until onViewCreated,
 * which is why the pause, resume and destroy hooks check it first.
 */
package com.quataren.xinyong.hnxy.web.agent;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.credit.api.ApiClient;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

/**
 * Builds an AgentWeb in the parent the subclass gives, with its web view (or a new one) and settings, loads getUrl() and
 * passes page titles and the fragment's lifecycle on to it.
 */
public abstract class BaseAgentWebFragment extends Fragment {

    public AgentWeb mAgentWeb;

    @NonNull
    public abstract ViewGroup getAgentWebParent();

    @Nullable
    public abstract IAgentWebSettings getAgentWebSettings();

    @Nullable
    public abstract String getUrl();

    /**
     * The default returns null, which leaves the choice of web view to AgentWeb.
     */
    @Nullable
    public WebView getWebView() {
        return null;
    }

    public void setTitle(WebView view, String title) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The browser fills its parent in both directions, since -1 is
        // ViewGroup.LayoutParams.MATCH_PARENT.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebView(getWebView())
                .setAgentWebWebSettings(getAgentWebSettings())
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        setTitle(view, title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(ApiClient.mapUrl(getUrl()));
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed with the fragment's view rather than the fragment, so it does
        // not outlive the parent it was placed in.
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }
}
