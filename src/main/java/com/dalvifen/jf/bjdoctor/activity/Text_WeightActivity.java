/*
 * Fourth step of the body test. It shows the sex, age and height already stored in Instruct, plus
 * a list of weights from 40 to 99, and stores the tapped weight in Instruct. init finds the views,
 * attaches the adapter and shows the stored values; change then sets the sex image and texts. The
 * next button opens the result screen, and back reopens the height screen with NUM_CHANGE set to
 * 1.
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

public class Text_WeightActivity extends Activity {
	private ImageView we_image;
	private TextView we_text;
	private TextView we_y_text;
	private ListView we_list;
	private TextView text_kg;
	private Button we_next;
	private TextView text_age_we;
	private TextView height_text;

	ArrayList<HashMap<String, Object>> lt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.choose_weight);
		lt = new ArrayList<HashMap<String, Object>>();
		// This makes sixty entries, where position p holds weight 40 + p.
		for (int i = 40; i < 100; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("num", i);
			lt.add(map);
			init();
			change();
		}
	}

	public void init() {
		we_image = (ImageView) findViewById(R.id.we_image);
		we_text = (TextView) findViewById(R.id.we_text);
		we_y_text = (TextView) findViewById(R.id.we_y_text);
		we_list = (ListView) findViewById(R.id.list_we);
		text_kg = (TextView) findViewById(R.id.text_kg);
		we_next = (Button) findViewById(R.id.we_next);
		we_next.setOnClickListener(new MyOnClick());
		we_list.setAdapter(new MyWeAdapter());
		we_list.setOnItemClickListener(new MyWeClick());
		text_age_we = (TextView) findViewById(R.id.text_age_we);
		height_text = (TextView) findViewById(R.id.text_he);
		// Age and height are shown exactly as stored, so a value that was never set appears as 0.
		text_age_we.setText(String.valueOf(Instruct.getAGE_CHOOSE()));
		height_text.setText(String.valueOf(Instruct.getHEIGHT()));
	}

	/**
	 * Needs init to have run first, because it writes into views that init looks up. SEX_OR values
	 * other than 1 and 2 change nothing.
	 */
	public void change() {
		switch (Instruct.getSEX_OR()) {
		case 1: {
			we_image.setBackgroundResource(R.drawable.sex_wuman);
			we_text.setText(R.string.sex_nv);
			we_y_text.setText(R.string.sex_nv_y);
			break;
		}
		case 2: {
			we_image.setBackgroundResource(R.drawable.sex_man);
			we_text.setText(R.string.sex_nan);
			we_y_text.setText(R.string.sex_nan_y);
			break;
		}
		}
	}

	public class MyWeAdapter extends BaseAdapter {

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

			// Recycled rows are always TextViews created here, so the cast holds.
			if (convertView == null) {
				view = new TextView(Text_WeightActivity.this);
			} else {
				view = (TextView) convertView;
			}

			view.setText(lt.get(position).get("num").toString());
			view.setTextSize(20);
			view.setGravity(Gravity.CENTER);
			view.setHeight(60);
			return view;
		}

	}

	public class MyWeClick implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The weight is read from lt rather than taken from the position: tapping row 10 shows
			// and stores 50.
			text_kg.setText(lt.get(position).get("num").toString());
			Instruct.setWEIGHT((Integer) lt.get(position).get("num"));
		}
	}

	public class MyOnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			GlobalUtil.startActivity(Text_WeightActivity.this, Text_ResultActivity.class, R.anim.fade_in,
					R.anim.fade_out);
			// Closing here keeps the weight screen off the back stack; the result screen's own
			// back handling reopens it.
			finish();
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		Instruct.setNUM_CHANGE(1);
		// Each step reopens the previous one itself, because every forward move has already
		// finished the screen it came from.
		GlobalUtil.startActivity(this, Text_HeightActivity.class, R.anim.fade_in, R.anim.fade_out);
		finish();
	};

}
