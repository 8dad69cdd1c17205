package com.dalvoza.vhomepro.ui.component.personalcenter;

import com.dalvoza.vhomepro.ui.base.BaseActivity;

/**
 * Hilt base of ModifyPwdActivity; BaseActivity injects it through ModifyPwdActivity_GeneratedInjector
 * and gives it Hilt's view model factory.
 */
public abstract class Hilt_ModifyPwdActivity extends BaseActivity {
}
