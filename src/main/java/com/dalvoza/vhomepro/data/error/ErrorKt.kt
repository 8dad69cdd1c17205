/*
 * Defines negative error codes: generic and network failures run from -1 to -4, login failures
 * from -101, then search and empty-data codes.
 */
package com.dalvoza.vhomepro.data.error

const val UNKNOWN_ERROR = -1
const val NO_INTERNET_CONNECTION = -2
const val NETWORK_ERROR = -3
const val DEFAULT_ERROR = -4

//登录错误code
const val PASS_WORD_ERROR = -101 //密码错误
const val USER_NAME_ERROR = -102 //用户名错误
const val CHECK_YOUR_FIELDS = -103 //用户名或密码错误

const val SEARCH_ERROR = -104
const val EMPTY_DATA = -105
