/*
 * Strips the Unicode categories P and S, so letters, digits and whitespace survive; for example,
 * "a,b +c!" becomes "ab c".
 */
package com.dalvifen.jf.bjdoctor.util;

/**
 * 类名称：字符串处理
 */
public class SortUtils {
	/**
	 * 去掉标点和符号，null 返回空字符串
	 */
	public static String filterSpecialChars(String str) {
		if (str == null) {
			return "";
		}
		return str.replaceAll("[\\p{P}\\p{S}]", "");
	}
}
