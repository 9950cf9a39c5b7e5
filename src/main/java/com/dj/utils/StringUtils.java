/*
 * Validates phone numbers, passwords and URLs with fixed patterns, and strips whitespace from
 * input boxes in place; several methods are aliases of these.
 */
package com.dj.utils;

import android.text.Editable;
import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 字符串与输入框工具
 */
public class StringUtils {

	/** 11 位手机号 */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	/** 6-20 位数字和字母组合 */
	private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/** 去掉输入框中的空白后判断是否有内容 */
	public static boolean isNotEmpty(EditText editText) {
		// Trims the box itself as a side effect before checking it.
		trimEditText(editText);
		return editText.getText().length() > 0;
	}

	public static boolean isPhoneNumber(String phone) {
		// Example: "13912345678" matches; a number that starts with 12, or one with 10 digits,
		// does not.
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static boolean isPhoneValid(String phone) {
		return isPhoneNumber(phone);
	}

	public static boolean isValidPassword(String password) {
		// The lookaheads reject all-digit and all-letter strings: "abc123" passes, while "123456",
		// "abcdef" and anything with other characters fail.
		return password != null && PASSWORD.matcher(password).matches();
	}

	public static boolean isPasswordValid(String password) {
		return isValidPassword(password);
	}

	public static boolean isValidUrl(String url) {
		return url != null && Patterns.WEB_URL.matcher(url.trim()).matches();
	}

	/** 去掉输入框中的空白字符，光标留在末尾 */
	public static void trimEditText(EditText editText) {
		Editable text = editText.getText();
		String value = text.toString();
		// \s also removes inner spaces, so "a b " becomes "ab".
		String trimmed = value.replaceAll("\\s", "");
		// Setting the text only when it changed ends the loop when this runs from a text watcher,
		// because the second pass finds nothing to remove.
		if (!trimmed.equals(value)) {
			editText.setText(trimmed);
			editText.setSelection(trimmed.length());
		}
	}

	public static void checkEditText(EditText editText) {
		trimEditText(editText);
	}

	public static void limitLength(EditText editText) {
		trimEditText(editText);
	}

	public static String format(String s) {
		return s == null ? "" : s;
	}

	/** 身份证号脱敏：保留前 6 位和后 4 位 */
	public static String formatIdCard(String idCard) {
		// Null gives "", and 10 characters or fewer are returned unchanged because nothing would
		// remain to mask.
		if (idCard == null || idCard.length() <= 10)
			return format(idCard);
		StringBuilder sb = new StringBuilder(idCard.substring(0, 6));
		// An 18-character value keeps 6 + 4 characters and masks the 8 between them.
		for (int i = 6; i < idCard.length() - 4; i++)
			sb.append('*');
		return sb.append(idCard.substring(idCard.length() - 4)).toString();
	}
}
