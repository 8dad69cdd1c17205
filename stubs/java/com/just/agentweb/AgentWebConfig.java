// A stand-in for AgentWeb (com.just.agentweb), written from this project's callers.
package com.just.agentweb;

import android.webkit.WebView;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Lets the app's WebViews be inspected from a desktop debugger. */
    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
