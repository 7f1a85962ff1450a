/*
 * Gives Gson the full generic type a TypeToken carries, such as a list of beans, which a plain
 * Class cannot express.
 */
package com.dalvifen.jf.bjdoctor.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 类名称：json 解析
 */
public class JsonUtil {
	public static <T> T json2Bean(String json, TypeToken<T> type) {
		return new Gson().fromJson(json, type.getType());
	}
}
