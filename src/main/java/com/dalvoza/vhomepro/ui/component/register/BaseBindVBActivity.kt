package com.dalvoza.vhomepro.ui.component.register

import androidx.viewbinding.ViewBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity

abstract class BaseBindVBActivity<VB : ViewBinding> : BaseActivity()
