package com.dalvoza.vhomepro.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The fragment counterpart of BaseActivity: the view comes from initViewBinding, then bindEvent,
 * observeViewModel and loadData run in that order once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    var binding: VB? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initViewBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEvent()
        observeViewModel()
        loadData()
    }

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View?
    abstract fun bindEvent()
    abstract fun observeViewModel()
    abstract fun loadData()
}
