// A stand-in for AgentWeb (com.just.agentweb), written from this project's callers.
package com.just.agentweb;

import android.webkit.WebView;

/** Holds the WebView that AgentWeb created. */
public class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
