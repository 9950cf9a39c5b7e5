/*
 * Validates an 18-character resident ID by its format and then its weighted check character.
 */
package com.dj.utils;

/**
 * 输入校验
 */
public class InputValidator {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

	/** 18 位居民身份证号：前 17 位数字，最后一位为校验码（0-9 或 X） */
	public boolean isValidIdNo(String idNo) {
		if (idNo == null || !idNo.matches("\\d{17}[0-9Xx]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
		}
		// The first 17 digits, each multiplied by its weight and summed, give a remainder mod 11
		// that indexes CHECK_CODES. For example, remainder 2 expects 'X', and a lowercase x also
		// passes because it is uppercased.
		return CHECK_CODES[sum % 11] == Character.toUpperCase(idNo.charAt(17));
	}
}
