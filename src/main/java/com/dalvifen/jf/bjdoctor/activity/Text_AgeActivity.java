/*
 * Second step of the body test. It shows the sex chosen on the previous screen and a scrolling
 * list of ages 0 to 99, and stores the tapped age in Instruct. The list data lt is built once in
 * onCreate and read by the adapter. The next button opens the height screen whether or not an age
 * was tapped. Back reopens the sex screen with NUM_CHANGE set to 1.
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

public class Text_AgeActivity extends Activity {
	private TextView tex_sex;
	private TextView tex_sex_y;
	private ImageView img_sex;
	private ListView list_age;
	private Button age_next;
	private TextView text_age;

	ArrayList<HashMap<String, Object>> lt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.choose_age);

		img_sex = (ImageView) findViewById(R.id.age_sex_image);
		tex_sex = (TextView) findViewById(R.id.age_sex_text);
		tex_sex_y = (TextView) findViewById(R.id.age_sex_y_text);

		// change must run after the three views above are found, because it writes into them.
		change();

		lt = new ArrayList<HashMap<String, Object>>();
		// Each entry holds its own index, so position n shows and means age n.
		for (int i = 0; i < 100; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("num", i);
			lt.add(map);
		}

		list_age = (ListView) findViewById(R.id.list_age);
		list_age.setAdapter(new MyAdapter());
		text_age = (TextView) findViewById(R.id.text_age);

		list_age.setOnItemClickListener(new OnItemClick());
		age_next = (Button) findViewById(R.id.age_next);

		age_next.setOnClickListener(new MyOnClick());
	}

	/**
	 * Only SEX_OR values 1 and 2 are handled; any other value leaves the layout's own image and
	 * texts in place.
	 */
	public void change() {
		switch (Instruct.getSEX_OR()) {
		case 1: {
			img_sex.setBackgroundResource(R.drawable.sex_wuman);
			tex_sex.setText(R.string.sex_nv);
			tex_sex_y.setText(R.string.sex_nv_y);
			break;
		}
		case 2: {
			img_sex.setBackgroundResource(R.drawable.sex_man);
			tex_sex.setText(R.string.sex_nan);
			tex_sex_y.setText(R.string.sex_nan_y);
			break;
		}
		}
	}

	public class MyAdapter extends BaseAdapter {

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

			// A recycled row is reused as a TextView, which works because every row this adapter
			// creates is one.
			if (convertView == null) {
				view = new TextView(Text_AgeActivity.this);
			} else {
				view = (TextView) convertView;
			}

			view.setText(lt.get(position).get("num").toString());
			view.setTextSize(20);
			view.setGravity(Gravity.CENTER);
			// setHeight is in pixels, so the row height on screen changes with display density.
			view.setHeight(60);

			return view;
		}
	}

	public class OnItemClick implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Because of how the list was built, the position is itself the age: tapping row 30
			// stores 30.
			text_age.setText(String.valueOf(position));
			Instruct.setAGE_CHOOSE(position);
		}

	}

	public class MyOnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			GlobalUtil.startActivity(Text_AgeActivity.this, Text_HeightActivity.class, R.anim.fade_in,
					R.anim.fade_out);
			finish();
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		Instruct.setNUM_CHANGE(1);
		GlobalUtil.startActivity(this, TextActivity.class, R.anim.fade_in, R.anim.fade_out);
		finish();
	};

}
