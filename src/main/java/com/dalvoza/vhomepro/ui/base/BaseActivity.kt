/*
 * Base for the app's activities. When a generated injector exists, it performs Hilt injection
 * through reflection. It then runs a fixed onCreate sequence that calls the subclass hooks. One
 * lazily built loading dialog is shared by the three show methods and dismissLoading, and the
 * fragment helpers commit while allowing state loss.
 */
package com.dalvoza.vhomepro.ui.base

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.dalvoza.common.log.Lg
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.widget.dialog.LoadingDialog
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * What the Hilt Gradle plugin's Hilt_ base does for an @AndroidEntryPoint activity, done here for
     * each subclass that has a committed <name>_GeneratedInjector (the activity component implements
     * exactly those): inject on attach and create view models through Hilt's factory.
     */
    private val hiltInjector = try {
        // Because initialize is false, no static initializers run. The lookup uses the runtime
        // subclass name, so each subclass is checked on its own.
        Class.forName(javaClass.name + "_GeneratedInjector", false, javaClass.classLoader)
    } catch (e: ClassNotFoundException) {
        // Without an injector, no injection happens and the default view-model factory is used
        // below.
        null
    }
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // This fires inside super.onCreate, so injected fields are set before any subclass hook
        // runs. single() throws unless the injector interface declares exactly one method.
        addOnContextAvailableListener { hiltInjector?.methods?.single()?.invoke(generatedComponent(), this) }
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one, so view models without Hilt bindings can still be
     * created.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = if (hiltInjector == null) super.defaultViewModelProviderFactory
        else DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * 当前 Activity 名
     */
    var mTag: String = javaClass.simpleName


    /**
     * Never null: it starts empty and onCreate replaces it with the restored bundle.
     */
    var mSaveInstanceState = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Lg.e("currentActivity", mTag)

        // The hooks run in a fixed order: binding, then events, then observers, then data loading.
        initViewBinding()


        ImmersionBar.with(this@BaseActivity).apply {
            statusBarDarkFont(true)
            transparentStatusBar()
            init()
        }

        // This is assigned before bindEvent, observeViewModel and loadData, so those hooks can
        // read restored state.
        if (savedInstanceState != null) {
            mSaveInstanceState = savedInstanceState
        }

        bindEvent()

        observeViewModel()

        loadData()
    }

    fun showToast(string: String){
        // This one fixed message text is dropped without a toast; any other string is shown
        // through the application context.
        if (string == "无法解析该域名"){
            return
        }
        ToastUtil.show(applicationContext,string)

    }

    var loadingDialog: LoadingDialog? = null

    open fun showLoading() {
        // The dialog is built once and then reused by every show method, so the options from
        // whichever method built it stay in place. For example, calling showCancelableLoading
        // after showLoading keeps a dialog that does not cancel on an outside touch.
        if (loadingDialog == null) {
            loadingDialog =
                LoadingDialog()
                    .darkAroundWhenShow(true)
                    .resize()
                    .withMsg(true)

        }

        loadingDialog?.message(this@BaseActivity.getString(com.dalvoza.vhomepro.R.string.common_loading))
        loadingDialog?.showInActivity(this@BaseActivity)
    }

    open fun showLoading(msg: String?) {
        if (loadingDialog == null) {
            loadingDialog =
                LoadingDialog()
                    .darkAroundWhenShow(true)
                    .resize()
                    .withMsg(true)

        }
        // Null or empty text falls back to the common loading string.
        if (TextUtils.isEmpty(msg)) {
            loadingDialog?.message(this@BaseActivity.getString(com.dalvoza.vhomepro.R.string.common_loading))
        } else {
            loadingDialog?.message(msg)
        }
        loadingDialog?.showInActivity(this@BaseActivity)
    }

    open fun showCancelableLoading(msg: String?) {
        if (loadingDialog == null) {
            loadingDialog =
                LoadingDialog()
                    .darkAroundWhenShow(true)
                    .resize()
                    .cancelableOnTouchOutside(true)
                    .withMsg(true)

        }
        if (TextUtils.isEmpty(msg)) {
            loadingDialog?.message(this@BaseActivity.getString(com.dalvoza.vhomepro.R.string.common_loading))
        } else {
            loadingDialog?.message(msg)
        }
        loadingDialog?.showInActivity(this@BaseActivity)
    }

    open fun dismissLoading() {
        // Does nothing when the dialog was never built or is not showing.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }

    }

    /**
     * Init viewBinding, event, data here
     * 1. init viewBinding
     * 2. bind event
     * 3. load initial data
     */
    abstract fun initViewBinding()
    abstract fun bindEvent()
    abstract fun observeViewModel()
    abstract fun loadData()


    /**
     * commitAllowingStateLoss still commits after state has been saved, but the change can then be
     * lost when the activity is restored.
     */
    fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
        beginTransaction()
            .func()
            .commitAllowingStateLoss()

    }

    /**
     * These are member extensions, so they can only be called inside this class or its subclasses.
     */
    fun FragmentActivity.addFragment(fragment: Fragment, frameId: Int) {
        supportFragmentManager.inTransaction { add(frameId, fragment) }
    }

    fun FragmentActivity.replaceFragment(fragment: Fragment, frameId: Int) {
        supportFragmentManager.inTransaction { replace(frameId, fragment) }
    }

}
