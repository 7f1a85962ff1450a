/*
 * Shows a screen with one button that opens MainActivity with a fade and closes this screen.
 * Because this screen is closed, pressing back from MainActivity does not return here.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;

public class Register_SuccessActivity extends Activity {
	private Button btn_success;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar must be turned off before setContentView, because Android rejects window
		// feature requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register_win);
		btn_success = (Button) findViewById(R.id.btn_success);
		btn_success.setOnClickListener(new MyOnClick());
	}

	public class MyOnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			GlobalUtil.startActivity(Register_SuccessActivity.this, MainActivity.class, R.anim.fade_in, R.anim.fade_out);
			finish();
		}
	}
}
