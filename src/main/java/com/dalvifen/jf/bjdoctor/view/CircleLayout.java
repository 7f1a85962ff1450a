/*
 * Selection is a single index, selected, and onLayout works out every child's position from it. A
 * click that changes the index only needs requestLayout to rotate the ring. Each child must be a
 * CircleImageView, because the click handler casts to one to read the name.
 */
package com.dalvifen.jf.bjdoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 圆形菜单：子项排在一个圆上，选中的一项在最上方。点击其他项选中它，再点击选中项触发点击
 */
public class CircleLayout extends ViewGroup {
	private OnItemSelectedListener mOnItemSelectedListener;
	private OnItemClickListener mOnItemClickListener;
	private int selected = 0;

	public interface OnItemSelectedListener {
		void onItemSelected(View view, int position, long id, String name);
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position, long id, String name);
	}

	public CircleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mOnItemSelectedListener = listener;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public View getSelectedItem() {
		return getChildAt(selected);
	}

	@Override
	public void onViewAdded(View child) {
		// Setting this replaces any click listener the child had before it was added.
		child.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int position = indexOfChild(v);
				String name = ((CircleImageView) v).getName();
				if (position == selected) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(v, position, v.getId(), name);
					}
				} else {
					selected = position;
					requestLayout();
					if (mOnItemSelectedListener != null) {
						mOnItemSelectedListener.onItemSelected(v, position, v.getId(), name);
					}
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int cx = (r - l) / 2;
		int cy = (b - t) / 2;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// The radius is cut by half of the child's larger side, so the child stays inside the
			// layout.
			int radius = Math.min(cx, cy) - Math.max(w, h) / 2;
			// Slot i sits (i - selected) steps round from -90 degrees, which is the top because
			// screen y grows downward. For example, with 4 children of 80x80 in a 400x400 layout
			// and selected 1, the radius is 160, child 1 is centred at (200, 40) and child 0 at
			// (40, 200).
			double angle = Math.toRadians(-90 + 360.0 * (i - selected) / count);
			int x = cx + (int) (radius * Math.cos(angle));
			int y = cy + (int) (radius * Math.sin(angle));
			child.layout(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
		}
	}
}
