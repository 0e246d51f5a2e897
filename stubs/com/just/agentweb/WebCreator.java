// Stand-in for AgentWeb's WebCreator (not served): hands out the web view.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
