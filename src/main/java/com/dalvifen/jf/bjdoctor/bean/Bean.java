/*
 * Has no setters or constructor, so its fields stay null unless filled reflectively, as Gson does.
 */
package com.dalvifen.jf.bjdoctor.bean;

/**
 * 类名称：专家医生
 */
public class Bean {
	private String title;// 姓名
	private String scly;// 擅长领域
	private String pic;// 头像

	public String getTitle() {
		return title;
	}

	public String getScly() {
		return scly;
	}

	public String getPic() {
		return pic;
	}
}
