/*
 * Strips all whitespace from an input box by passing it to StringUtils.trimEditText.
 */
package com.dj.utils;

import android.widget.EditText;

/**
 * 输入框工具类
 */
public class EditTextUtils {

	/** 输入变化后去掉输入框中的空白字符 */
	public static void afterTextChanged(EditText editText) {
		StringUtils.trimEditText(editText);
	}
}
