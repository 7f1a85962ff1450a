/*
 * Its getName value is what CircleLayout passes to both of its listeners when this view is
 * clicked.
 */
package com.dalvifen.jf.bjdoctor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalvifen.jf.bjdoctor.R;

/**
 * 圆形菜单的一项，名称在布局中给出
 */
public class CircleImageView extends ImageView {
	private String name;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		// getString returns null when the layout sets no name, and recycle hands the TypedArray
		// back for reuse.
		name = a.getString(R.styleable.CircleImageView_name);
		a.recycle();
	}

	public String getName() {
		return name;
	}
}
