/*
 * Has no setters, so its fields are filled reflectively, as Gson does; Heat inherits all three.
 */
package com.dalvifen.jf.bjdoctor.bean;

/**
 * 类名称：首页文章
 */
public class JFBean {
	private String id;
	private String title;
	private String litpic;// 图片地址

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getLitpic() {
		return litpic;
	}
}
