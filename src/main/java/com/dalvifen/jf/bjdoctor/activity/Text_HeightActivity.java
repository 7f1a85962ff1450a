/*
 * Third step of the body test. It shows the chosen sex and age and a list of heights from 150 to
 * 199, and stores the tapped height in Instruct. lt is filled before init, and the adapter is
 * attached only after init has found he_list, so the list is built from data that is already in
 * place. The next button opens the weight screen even if no height was tapped. Back reopens the
 * age screen with NUM_CHANGE set to 1.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class Text_HeightActivity extends Activity {
	ArrayList<HashMap<String, Object>> lt;
	private ListView he_list;
	private TextView height_text;
	private TextView he_text;
	private TextView he_y_text;
	private ImageView he_image;
	private Button next_he;
	private TextView text_age_he;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.choose_height);

		lt = new ArrayList<HashMap<String, Object>>();

		// This makes fifty entries, where position p holds height 150 + p. The last one is 199
		// because the bound is exclusive.
		for (int i = 150; i < 200; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("num", i);
			lt.add(map);
		}
		// init must come before change and the adapter calls, because it assigns the views they
		// use.
		init();

		change();

		he_list.setAdapter(new MyHeAdapter());

		he_list.setOnItemClickListener(new MyOnHeClick());

	}

	public void init() {
		he_list = (ListView) findViewById(R.id.he_list);
		height_text = (TextView) findViewById(R.id.height_text_sg);
		he_text = (TextView) findViewById(R.id.he_text);
		he_y_text = (TextView) findViewById(R.id.he_y_text);
		text_age_he = (TextView) findViewById(R.id.text_age_he);
		he_image = (ImageView) findViewById(R.id.he_image);
		next_he = (Button) findViewById(R.id.next_he);
		next_he.setOnClickListener(new MyOnClick());

		// An age of 0 is treated as unset and the layout's own text stays, so a tapped age of 0 is
		// not shown here.
		if (Instruct.getAGE_CHOOSE() != 0) {
			text_age_he.setText(String.valueOf(Instruct.getAGE_CHOOSE()));
		}
	}

	public void change() {
		switch (Instruct.getSEX_OR()) {
		case 1: {
			he_image.setBackgroundResource(R.drawable.sex_wuman);
			he_text.setText(R.string.sex_nv);
			he_y_text.setText(R.string.sex_nv_y);
			break;
		}
		case 2: {
			he_image.setBackgroundResource(R.drawable.sex_man);
			he_text.setText(R.string.sex_nan);
			he_y_text.setText(R.string.sex_nan_y);
			break;
		}
		}
	}

	public class MyHeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return lt.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view = null;

			if (convertView == null) {
				view = new TextView(Text_HeightActivity.this);
			} else {
				view = (TextView) convertView;
			}

			view.setText(lt.get(position).get("num").toString());
			view.setTextSize(20);
			view.setGravity(Gravity.CENTER);
			// Rows are 60 pixels tall, the same as in the age list.
			view.setHeight(60);
			return view;
		}

	}

	public class MyOnHeClick implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The value is read from lt rather than taken from the position: tapping row 20 shows
			// and stores 170.
			height_text.setText(lt.get(position).get("num").toString());
			// The map holds an autoboxed int, so the cast to Integer always matches.
			Instruct.setHEIGHT((Integer) lt.get(position).get("num"));
		}

	}

	public class MyOnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			GlobalUtil.startActivity(Text_HeightActivity.this, Text_WeightActivity.class, R.anim.fade_in,
					R.anim.fade_out);
			finish();
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		Instruct.setNUM_CHANGE(1);
		GlobalUtil.startActivity(this, Text_AgeActivity.class, R.anim.fade_in, R.anim.fade_out);
		finish();
	};

}
