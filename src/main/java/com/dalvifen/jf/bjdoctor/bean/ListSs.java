/*
 * Gson fills list from the array under the key list.
 */
package com.dalvifen.jf.bjdoctor.bean;

import java.util.List;

/**
 * 类名称：专家医生列表
 */
public class ListSs {
	private List<Bean> list;

	public List<Bean> getList() {
		return list;
	}
}
