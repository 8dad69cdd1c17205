/*
 * Shows a web page from the intent's "Url" extra inside an embedded AgentWeb view, with an
 * optional title bar controlled by the "webViewHasTitle" and "Title" extras. bindEvent sets up the
 * header and then calls initAgent, which builds the web view, loads the URL, tunes its settings
 * and sends the back key through the page history. A nested bridge object is exposed to page
 * scripts as "android" so that a page can ask the activity to close.
 */
package com.dalvoza.vhomepro.ui.component.webview

import android.content.pm.ApplicationInfo
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.dalvoza.common.log.Lg
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.databinding.ActivityWebViewBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    /**
     * Set in initViewBinding and read in bindEvent, so initViewBinding must run before bindEvent.
     */
    private lateinit var binding: ActivityWebViewBinding
    private lateinit var mAgentWeb: AgentWeb

    override fun initViewBinding() {
        binding = ActivityWebViewBinding.inflate(layoutInflater);
        setContentView(binding.root)
    }

    override fun observeViewModel() {
    }

    override fun bindEvent() {
        // A missing extra counts as true, so the header shows unless the caller passes false.
        if (intent.getBooleanExtra("webViewHasTitle", true)) {
            binding.tvTitle.text = intent.getStringExtra("Title")
            binding.ivBack.setOnClickListener { finish() }
        } else {
            binding.clHeadView.visibility = View.GONE;
        }
        initAgent()

    }

    override fun loadData() {

    }

    private fun initAgent() {
        val url = intent.getStringExtra("Url")
        if (url.isNullOrEmpty()) {
            ToastUtil.show(this, "非法URL!")
            finish()
        }
        // Parent index -1 with (-1, -1) params, which is MATCH_PARENT on both axes, makes the web
        // view fill llContent.
        mAgentWeb = AgentWeb.with(this)//传入Activity
            .setAgentWebParent(binding.llContent, -1, LinearLayout.LayoutParams(-1, -1))
            //传入AgentWeb 的父控件
            .useDefaultIndicator(-1, 3)
            //使用默认进度条
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            //严格模式
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            //拦截找不到相关页面的Scheme
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(url)

        // Tests the FLAG_DEBUGGABLE bit, so AgentWeb debugging is switched on only in debuggable
        // builds.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug()
        }

        //关闭滑动到头的弹性效果
        mAgentWeb.webCreator.webView.overScrollMode = View.OVER_SCROLL_NEVER
        //允许使用js
        mAgentWeb.webCreator.webView.settings.javaScriptEnabled = true
        // 实例化与H5交互的接口类，持有当前Activity
        val aaji = AndroidAndJsInterface()
        // Assigned before the object is injected, so page calls that arrive after loading can
        // reach the activity.
        aaji.mActivity = this
        // 将接口对象以 android 为名注入 H5，H5 端可通过 android.commitAction() 调用原生方法
        mAgentWeb.webCreator.webView.addJavascriptInterface(aaji, "android")
        //设置缓存
        mAgentWeb.webCreator.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        //自适应屏幕
        mAgentWeb.webCreator.webView.settings.useWideViewPort = true
        mAgentWeb.webCreator.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mAgentWeb.webCreator.webView.settings.loadsImagesAutomatically = true
        mAgentWeb.webCreator.webView.settings.setNeedInitialFocus(true)
        mAgentWeb.webCreator.webView.settings.useWideViewPort = true
        mAgentWeb.webCreator.webView.settings.loadWithOverviewMode = true
        mAgentWeb.webCreator.webView.settings.domStorageEnabled = true
        //是否使用内置缩放机制
        mAgentWeb.webCreator.webView.settings.builtInZoomControls = true
        mAgentWeb.webCreator.webView.settings.setSupportZoom(true)
        mAgentWeb.webCreator.webView.settings.allowFileAccess = true //允许访问文件
        mAgentWeb.webCreator.webView.settings.allowFileAccessFromFileURLs = false
        mAgentWeb.webCreator.webView.settings.allowUniversalAccessFromFileURLs = false
        // Only ACTION_DOWN is handled, so one press does not act twice. With history, goBack runs
        // and the event is consumed. On the first page, the activity finishes and false is
        // returned.
        mAgentWeb.webCreator.webView.setOnKeyListener(label@{ _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                if (mAgentWeb.webCreator.webView.canGoBack()) {
                    mAgentWeb.webCreator.webView.goBack()
                    return@label true
                } else {
                    finish()
                }
            }
            false
        })
    }

    /**
     * 与H5交互的接口
     * js 通过 android.commitAction() 调用原生android
     */
    class AndroidAndJsInterface {
        // 持有的 Activity，供 js 调用时使用
        var mActivity: BaseActivity? = null

        /**
         * Without this annotation the method cannot be called from page JavaScript.
         */
        @JavascriptInterface  //一定要注解 JavascriptInterface
        fun commitAction(id: String, action: String, data: String, userData: String) {
            Lg.d("AndroidAndJsInterface id=${id} action=${action} data = ${data} userData${userData}")
            // Only "navigateBack" has any effect, and all other actions are only logged. A null
            // mActivity turns the call into a no-op.
            if (action == "navigateBack")
                mActivity?.finish()
        }
    }
}
