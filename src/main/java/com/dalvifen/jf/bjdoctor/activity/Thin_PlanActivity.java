/*
 * Final step of the body test. It shows the stored weight next to a target value taken from the
 * layout text, and the difference between the two. The finish button returns to MainActivity; back
 * reopens the result screen with NUM_CHANGE set to 1.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;

public class Thin_PlanActivity extends Activity {
	private Button wc_next;
	private TextView mqtz_text;
	private TextView zrstz_text;
	private TextView text_jin;
	int zr;
	int jr;
	int SUM = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.thin_plan);
		mqtz_text = (TextView) findViewById(R.id.mqtz_text);
		// The weight is written here before it is parsed back below, so jr equals
		// Instruct.getWEIGHT().
		mqtz_text.setText(String.valueOf(Instruct.getWEIGHT()));
		text_jin = (TextView) findViewById(R.id.text_jin);
		zrstz_text = (TextView) findViewById(R.id.zrstz_text);
		// Integer.parseInt throws NumberFormatException unless zrstz_text holds a whole number.
		zr = Integer.parseInt(zrstz_text.getText().toString());
		jr = Integer.parseInt(mqtz_text.getText().toString());
		// The result is the target minus the current weight: a target of 55 and a weight of 60
		// gives -5.
		SUM = zr - jr;
		text_jin.setText(String.valueOf(SUM));
		wc_next = (Button) findViewById(R.id.wc_next);
		wc_next.setOnClickListener(new MyOnClick());

	}

	public class MyOnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			GlobalUtil.startActivity(Thin_PlanActivity.this, MainActivity.class, R.anim.fade_in, R.anim.fade_out);
			finish();
		}

	}

	public void onBackPressed() {
		super.onBackPressed();
		Instruct.setNUM_CHANGE(1);
		GlobalUtil.startActivity(this, Text_ResultActivity.class, R.anim.fade_in, R.anim.fade_out);
		finish();
	};

}
