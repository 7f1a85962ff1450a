/*
 * Static fields with static accessors let one activity write a value that a screen started later
 * reads. Values live as long as the process, not any activity: ints start at 0 and strings at null
 * until set. For example, UsermodActivity writes NUM_CHANGE as 4 and WebActivity writes 1 before
 * starting MainActivity, and WebActivity reads WEB_NUM when it builds its address.
 * AppTestBase.resetState puts most of these back to 0 or null before each test, because otherwise
 * they carry over from one test to the next.
 */
package com.dalvifen.jf.bjdoctor.bean;

import android.graphics.Bitmap;

/**
 * 类名称：页面之间共享的状态
 */
public class Instruct {
	private static int NUM_CHANGE;// 跳转到主页面的哪个标签
	private static int MAIN_FRAGMENT;// 为1时进入互动平台就打开侧滑栏
	private static String Login_name;// 登陆名
	private static String DOC_NAME;// 医生姓名
	private static String DOC_MANAGE;// 医生擅长
	private static int LAYOUT_SET;// 设置页面的布局：0设置，1意见反馈
	private static int SEX_OR;// 性别：1女，2男
	private static int AGE_CHOOSE;// 年龄
	private static int HEIGHT;// 身高
	private static int WEIGHT;// 体重
	/**
	 * Kept as a String because it is appended straight onto the article address.
	 */
	private static String WEB_NUM;// 文章id
	private static Bitmap Mbitmap;// 用户头像

	public static int getNUM_CHANGE() {
		return NUM_CHANGE;
	}

	public static void setNUM_CHANGE(int nUM_CHANGE) {
		NUM_CHANGE = nUM_CHANGE;
	}

	public static int getMAIN_FRAGMENT() {
		return MAIN_FRAGMENT;
	}

	public static String getLogin_name() {
		return Login_name;
	}

	public static void setLogin_name(String login_name) {
		Login_name = login_name;
	}

	public static String getDOC_NAME() {
		return DOC_NAME;
	}

	public static void setDOC_NAME(String dOC_NAME) {
		DOC_NAME = dOC_NAME;
	}

	public static String getDOC_MANAGE() {
		return DOC_MANAGE;
	}

	public static void setDOC_MANAGE(String dOC_MANAGE) {
		DOC_MANAGE = dOC_MANAGE;
	}

	public static int getLAYOUT_SET() {
		return LAYOUT_SET;
	}

	public static void setLAYOUT_SET(int lAYOUT_SET) {
		LAYOUT_SET = lAYOUT_SET;
	}

	public static int getSEX_OR() {
		return SEX_OR;
	}

	public static void setSEX_OR(int sEX_OR) {
		SEX_OR = sEX_OR;
	}

	public static int getAGE_CHOOSE() {
		return AGE_CHOOSE;
	}

	public static void setAGE_CHOOSE(int aGE_CHOOSE) {
		AGE_CHOOSE = aGE_CHOOSE;
	}

	public static int getHEIGHT() {
		return HEIGHT;
	}

	public static void setHEIGHT(int hEIGHT) {
		HEIGHT = hEIGHT;
	}

	public static int getWEIGHT() {
		return WEIGHT;
	}

	public static void setWEIGHT(int wEIGHT) {
		WEIGHT = wEIGHT;
	}

	public static String getWEB_NUM() {
		return WEB_NUM;
	}

	public static void setWEB_NUM(String wEB_NUM) {
		WEB_NUM = wEB_NUM;
	}

	public static Bitmap getMbitmap() {
		return Mbitmap;
	}
}
