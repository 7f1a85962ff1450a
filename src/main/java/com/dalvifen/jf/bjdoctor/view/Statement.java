/*
 * Builds its content in code: one TextView with statement_text, padded by 30 pixels on each side,
 * and no buttons.
 */
package com.dalvifen.jf.bjdoctor.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dalvifen.jf.bjdoctor.R;

/**
 * 声明对话框
 */
public class Statement extends Dialog {

	public Statement(Context context) {
		super(context);
		TextView text = new TextView(context);
		text.setPadding(30, 30, 30, 30);
		text.setText(R.string.statement_text);
		setContentView(text);
	}
}
