/*
 * Filters an EditText's content after every change. afterTextChanged deletes each match of the
 * regex, trims the result, and writes it back over the whole text.
 */
package com.dalvoza.vhomepro.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class LimitInputTextWatcher implements TextWatcher {
    // 正则表达式
    private final String regex;
    private EditText et = null;

    public LimitInputTextWatcher(EditText et) {
        this.et = et;

        // 默认清除字母、数字和汉字以外的字符
        regex = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
    }

    /**
     * Characters that match regex are removed, so the pattern has to describe what is not allowed.
     */
    public LimitInputTextWatcher(EditText et, String regex) {
        this.et = et;
        this.regex = regex;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String trim = editable.toString();

        // 清除不需要的字符
        trim = clearLimitStr(regex, trim);

        // The watcher is detached while replacing so that its own edit does not fire
        // afterTextChanged again. With the default regex, " ab c!" becomes "abc".
        et.removeTextChangedListener(this);
        // 重新赋值
        editable.replace(0, editable.length(), trim.trim());
        et.addTextChangedListener(this);
    }

    private String clearLimitStr(String regex, String strTrim)
    {
        return strTrim.replaceAll(regex, "");
    }
}
