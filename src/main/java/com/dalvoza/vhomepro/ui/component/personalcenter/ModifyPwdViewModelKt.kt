/*
 * Success payloads that let observers tell ModifyPwdViewModel's two requests apart.
 */
@file:JvmName("ModifyPwdViewModelKt")

package com.dalvoza.vhomepro.ui.component.personalcenter

const val CHECK_CODE_SUCCESS = 16

const val RE_GET_VALIDATE_CODE_SUCCESS = 32
