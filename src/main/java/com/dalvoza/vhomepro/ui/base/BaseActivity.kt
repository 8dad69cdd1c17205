package com.dalvoza.vhomepro.ui.base

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.gyf.immersionbar.ImmersionBar
import com.dalvoza.common.log.Lg
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.widget.dialog.LoadingDialog

abstract class BaseActivity : AppCompatActivity() {

    /**
     * 当前 Activity 名
     */
    var mTag: String = javaClass.simpleName


    /**
     * Starts as an empty Bundle so subclasses never read null. It is replaced by the saved state
     * only when the activity is recreated.
     */
    var mSaveInstanceState = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Lg.e("currentActivity", mTag)

        // Binding runs first so that bindEvent, observeViewModel and loadData can reach the views.
        initViewBinding()


        ImmersionBar.with(this@BaseActivity).apply {
            statusBarDarkFont(true)
            transparentStatusBar()
            init()
        }

        if (savedInstanceState != null) {
            mSaveInstanceState = savedInstanceState
        }

        // Observers are registered before loadData, so the first results reach them.
        bindEvent()

        observeViewModel()

        loadData()
    }

    fun showToast(string: String){
        // This exact message is dropped without a toast.
        if (string == "无法解析该域名"){
            return
        }
        ToastUtil.show(applicationContext,string)

    }

    var loadingDialog: LoadingDialog? = null

    /**
     * One dialog is created lazily and reused, and later calls only change its message. Whichever
     * show method creates it fixes its options, so showCancelableLoading reuses a dialog that is
     * not cancelable if showLoading ran first.
     */
    open fun showLoading() {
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
        // A null or empty msg falls back to the common loading text.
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
        // Does nothing when no dialog was created or it is already hidden.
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
     * commitAllowingStateLoss does not throw after onSaveInstanceState, but such a transaction may
     * be lost when the activity is restored.
     */
    fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
        beginTransaction()
            .func()
            .commitAllowingStateLoss()

    }

    fun FragmentActivity.addFragment(fragment: Fragment, frameId: Int) {
        supportFragmentManager.inTransaction { add(frameId, fragment) }
    }

    fun FragmentActivity.replaceFragment(fragment: Fragment, frameId: Int) {
        // Replace removes every fragment already added to frameId.
        supportFragmentManager.inTransaction { replace(frameId, fragment) }
    }

}
