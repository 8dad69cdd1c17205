/*
 * Success payload codes that InputValidateViewModel posts to its observers.
 */
package com.dalvoza.vhomepro.ui.component.register

const val CHECK_CODE_SUCCESS = 16
const val RE_GET_VALIDATE_CODE_SUCCESS = 32
