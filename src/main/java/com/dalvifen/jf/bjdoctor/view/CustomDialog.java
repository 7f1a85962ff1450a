/*
 * Builds its content from dialog_rate in the constructor and wires btn_rate to dismiss, so nothing
 * is recorded from the dialog.
 */
package com.dalvifen.jf.bjdoctor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dalvifen.jf.bjdoctor.R;

/**
 * 评分对话框
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_rate);
		findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
