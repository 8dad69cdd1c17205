/*
 * Shares an injected ErrorManager with view models; reading it before injection throws.
 */
package com.dalvoza.vhomepro.ui.base

import androidx.lifecycle.ViewModel
import com.dalvoza.vhomepro.usecase.errors.ErrorManager
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var errorManager: ErrorManager

}
