package com.dalvoza.vhomepro

import com.dalvoza.vhomepro.databinding.ActivityMainBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseActivity() {

    override fun initViewBinding() {
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }

    override fun bindEvent() {}

    override fun observeViewModel() {}

    override fun loadData() {}
}
