/*
 * Keeps the Context it was given for subclasses that build row views.
 */
package com.dalvifen.jf.bjdoctor.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * 列表适配器的基类
 */
public abstract class MyBaseAdapter extends BaseAdapter {
	protected Context mContext;

	public MyBaseAdapter(Context context) {
		mContext = context;
	}
}
