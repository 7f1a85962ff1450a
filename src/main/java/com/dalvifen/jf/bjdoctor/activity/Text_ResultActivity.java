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

public class Text_ResultActivity extends Activity {
	private Button res_next;
	private float BMI;
	/**
	 * Default height and weight, used only when neither has been chosen.
	 */
	int height = 170;
	int weight = 50;

	private TextView text_fpzs;
	private TextView text_fpzsnr;
	private TextView text_fss;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.test_results);

		// BMI is weight in kg over the square of height in m, rounded to one decimal; with both
		// defaults 50 / (1.7 * 1.7) gives 17.3.
		if (Instruct.getHEIGHT() == 0 && Instruct.getWEIGHT() == 0) {
			// 实现减脂计算工具
			BMI = Math.round(weight * 100000f / (height * height)) / 10f;
		} else {
			// keep the default height when none was chosen, so the division cannot be by zero
			height = Instruct.getHEIGHT() != 0 ? Instruct.getHEIGHT() : height;
			// A weight of 0 with a chosen height gives a BMI of 0, which judge() shows as the
			// lowest band.
			weight = Instruct.getWEIGHT();
			// 90 kg and 180 cm give 90 / (1.8 * 1.8) = 27.8.
			BMI = Math.round(weight * 100000f / (height * height)) / 10f;

		}

		text_fpzs = (TextView) findViewById(R.id.text_fpzs);
		text_fpzsnr = (TextView) findViewById(R.id.text_fpzsnr);
		text_fss = (TextView) findViewById(R.id.text_fss);

		// A float prints with a decimal part, e.g. "27.8".
		text_fpzs.setText(String.valueOf(BMI));
		judge();

		res_next = (Button) findViewById(R.id.res_next);
		res_next.setOnClickListener(new MyOnClick());
	}

	/**
	 * The bands run on without gaps: below 18.5, below 25, below 28, and 28 or above.
	 */
	public void judge() {
		if (BMI < 18.5) {
			text_fpzsnr.setText(R.string.qy);
			text_fss.setText("45%");
		} else if (BMI < 25) {
			text_fpzsnr.setText(R.string.jk);
			text_fss.setText("50%");
		} else if (BMI < 28) {
			text_fpzsnr.setText(R.string.cz);
			text_fss.setText("55%");
		} else {
			text_fpzsnr.setText(R.string.fp);
			text_fss.setText("60%");
		}
	}

	public class MyOnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			GlobalUtil.startActivity(Text_ResultActivity.this, Thin_PlanActivity.class, R.anim.fade_in, R.anim.fade_out);
			finish();
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		Instruct.setNUM_CHANGE(1);
		GlobalUtil.startActivity(this, Text_WeightActivity.class, R.anim.fade_in, R.anim.fade_out);
		finish();
	};

}
