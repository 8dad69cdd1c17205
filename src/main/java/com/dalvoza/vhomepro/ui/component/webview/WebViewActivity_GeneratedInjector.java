package com.dalvoza.vhomepro.ui.component.webview;

/**
 * Generated entry point for Hilt components in {@link WebViewActivity}.
 */
public interface WebViewActivity_GeneratedInjector {
  /**
   * Hilt calls this to inject the activity's fields during its creation.
   */
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
