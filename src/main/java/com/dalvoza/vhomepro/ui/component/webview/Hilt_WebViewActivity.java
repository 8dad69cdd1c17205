package com.dalvoza.vhomepro.ui.component.webview;

import com.dalvoza.vhomepro.ui.base.BaseActivity;

/**
 * Hilt base of WebViewActivity; BaseActivity injects it through WebViewActivity_GeneratedInjector
 * and gives it Hilt's view model factory.
 */
public abstract class Hilt_WebViewActivity extends BaseActivity {
}
