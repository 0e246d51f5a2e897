package com.quataren.xinyong.hnxy.web.support;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.IAgentWebSettings;

/**
 * The in-app browser's web view settings: JavaScript and DOM storage on, pages fit the screen,
 * pinch zoom without the zoom buttons, no access to local files.
 */
public class CustomWebSettings implements IAgentWebSettings {
    private WebSettings webSettings;

    public static CustomWebSettings getInstance() {
        return new CustomWebSettings();
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBlockNetworkImage(false);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
