/*
 * First step of the body test. Tapping one of two images stores the chosen sex in Instruct (1 for
 * image_nv, 2 for image_nan) and moves on to the age screen. Back returns to MainActivity with
 * NUM_CHANGE set to 1.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;

public class TextActivity extends Activity {
	private ImageView image_nan;
	private ImageView image_nv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.choose_sex);

		image_nv = (ImageView) findViewById(R.id.image_nv);
		image_nan = (ImageView) findViewById(R.id.image_nan);

		image_nv.setOnClickListener(new MyOnClick());
		image_nan.setOnClickListener(new MyOnClick());
	}

	public class MyOnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.image_nv: {
				Instruct.setSEX_OR(1);
				break;
			}
			case R.id.image_nan: {
				Instruct.setSEX_OR(2);
				break;
			}
			}
			// This runs for either image, so the age screen opens after every tap. Calling finish
			// keeps this step out of the back stack.
			GlobalUtil.startActivity(TextActivity.this, Text_AgeActivity.class, R.anim.fade_in,
					R.anim.fade_out);
			finish();
		}

	}

	public void onBackPressed() {
		super.onBackPressed();
		Instruct.setNUM_CHANGE(1);
		GlobalUtil.startActivity(this, MainActivity.class, R.anim.fade_in, R.anim.fade_out);
		finish();
	};
}
