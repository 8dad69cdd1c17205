package com.dalvoza.vhomepro.ui.component.family.activities

import com.dalvoza.vhomepro.ui.base.BaseActivity

abstract class BaseViewBindActivity : BaseActivity()
