/*
 * Gson fills list from the array under the key list.
 */
package com.dalvifen.jf.bjdoctor.bean;

import java.util.List;

/**
 * 类名称：首页文章列表
 */
public class JFList {
	private List<JFBean> list;

	public List<JFBean> getList() {
		return list;
	}
}
