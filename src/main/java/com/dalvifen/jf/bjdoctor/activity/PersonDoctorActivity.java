/*
 * Shows a doctor's name and management text, both read from Instruct when the screen is created.
 * Back returns to MainActivity with a zoom animation. The button opens CircleActivity, and both
 * paths finish this screen.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;

/*************************************************************************
 * 类名称：家庭医生
 *************************************************************************
 */
public class PersonDoctorActivity extends Activity {
	private TextView zj_name,zj_manage;
	private Button btn_zj;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zj_doctor_person);
		zj_name = (TextView) findViewById(R.id.zj_name);
		zj_manage = (TextView) findViewById(R.id.zj_manage);
		// Both texts come from static values in Instruct, so the screen shows whatever was stored
		// there before it opened.
		zj_name.setText(Instruct.getDOC_NAME());
		zj_manage.setText(Instruct.getDOC_MANAGE());
		btn_zj = (Button) findViewById(R.id.btn_zj);
		btn_zj.setOnClickListener(new MyOnClick());
	}

	/*
	 * 
	 * onBackPressed点击返回键触发事件
	 */
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity before MainActivity is started, so this
		// screen does not stay under MainActivity on the back stack.
		super.onBackPressed();
		// 监听返回键
		GlobalUtil.startActivity(PersonDoctorActivity.this,
				MainActivity.class, R.anim.zoom_enter, R.anim.zoom_exit);
		finish();
	}
	/*
	 * 
	 * 再次申请点击事件
	 */
	public class MyOnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Reapplying goes through CircleActivity, whose item clicks return to MainActivity.
			GlobalUtil.startActivity(PersonDoctorActivity.this,
					CircleActivity.class, R.anim.zoom_enter, R.anim.zoom_exit);
			finish();
		}
	}
}
