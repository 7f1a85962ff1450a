/*
 * Reuses ThinAdapter for ranking rows by copying the Heat list into a new List<JFBean>, since
 * generics do not let a List<Heat> pass as one.
 */
package com.dalvifen.jf.bjdoctor.adapter;

import android.content.Context;

import com.dalvifen.jf.bjdoctor.bean.Heat;
import com.dalvifen.jf.bjdoctor.bean.JFBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜的行，与首页文章的行相同
 */
public class Heat_StatAdapter extends ThinAdapter {

	public Heat_StatAdapter(Context context, List<Heat> heatlist, int sum) {
		super(context, new ArrayList<JFBean>(heatlist), sum);
	}
}
