/*
 * Gson fills list from the array under the key list.
 */
package com.dalvifen.jf.bjdoctor.bean;

import java.util.List;

/**
 * 类名称：排行榜列表
 */
public class List_Heat {
	private List<Heat> list;

	public List<Heat> getList() {
		return list;
	}
}
