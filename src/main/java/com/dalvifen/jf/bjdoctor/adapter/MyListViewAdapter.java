/*
 * Adapts a list of Expert beans to a list view: the count and item lookups read the list given to
 * the constructor, and each new row is inflated from mylistview_adapter with its four text views
 * cached in a ViewHolder stored as the row's tag.
 */
package com.dalvifen.jf.bjdoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.Expert;

import java.util.List;

public class MyListViewAdapter extends MyBaseAdapter {

	private Context context;
	/**
	 * May be null; getCount then reports zero and getItem returns null.
	 */
	private List<Expert> mExpert;
	
	LayoutInflater inflater ;
	public MyListViewAdapter(Context context, List<Expert> mExpert) {
		super(context);
		this.context = context;
		this.mExpert = mExpert;
		// Looked up once here so getView can inflate rows without fetching the service again.
		inflater = (LayoutInflater) context   
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE); 

	}

	@Override
	public int getCount() {
		return mExpert == null?0:mExpert.size();
	}

	@SuppressWarnings("static-access")
	@Override
	public Expert getItem(int position) {
		return mExpert == null?null:mExpert.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Only a fresh row is inflated and tagged with its holder; a recycled convertView is
		// returned as it came.
		if (convertView == null) {
			ViewHolder hold = new ViewHolder();
			convertView = inflater.inflate(R.layout.mylistview_adapter, null);
			hold.view = (TextView) convertView.findViewById(R.id.ad_view);
			hold.cmd =(TextView) convertView.findViewById(R.id.ad_cmd);
			hold.tv_default =(TextView) convertView.findViewById(R.id.ad_default);
			hold.parameter=(TextView) convertView.findViewById(R.id.ad_par);
			convertView.setTag(hold);
		}
		
		
		return convertView;
	}
	 
	class ViewHolder{
		TextView view;
		TextView cmd;
		TextView tv_default;
		TextView parameter;
	}
}
