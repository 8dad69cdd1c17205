// A stand-in for AgentWeb (com.just.agentweb), written from this project's callers.
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps web pages inside the WebView; other schemes are never handed to other apps. */
public class DefaultWebClient extends WebViewClient {
    public enum OpenOtherPageWays { DISALLOW }

    private final boolean interceptUnknownUrl;

    DefaultWebClient(boolean interceptUnknownUrl) {
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if (scheme == null) return false;
        switch (scheme.toLowerCase()) {
            case "http": case "https": case "file": case "about": case "data": case "javascript":
                return false;
            default:
                return interceptUnknownUrl;
        }
    }
}
