/*
 * Feeds a list view of rows, each showing a title and a thumbnail taken from a JFBean list, and
 * loads the thumbnails through ImagePool. getView matches row position to list index and hands the
 * bean's litpic to showImage. showImage puts in a placeholder, tags the ImageView with the URL and
 * asks the pool to load it. Each load callback shows its result only while the view's tag still
 * holds the URL it was started for, then clears the tag, so a reused row does not show an image
 * fetched for an earlier position. The row count comes from the constructor, not from the list.
 */
package com.dalvifen.jf.bjdoctor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.JFBean;
import com.dalvifen.jf.bjdoctor.image.ImagePool;
import com.dalvifen.jf.bjdoctor.util.SortUtils;

import java.util.List;
import java.util.Map;

public class ThinAdapter extends BaseAdapter {
	private Context mcontext;
	private List<Map<String, Object>> lv;
	private LayoutInflater minflater;
	List<JFBean> bl;
	/**
	 * Row count reported by getCount; getView indexes bl with every position below it, so it must
	 * not exceed the list size.
	 */
	private int sums;
	protected ImagePool mImagePool;

	public ThinAdapter(Context context, List<JFBean> beanlist, int sum) {
		mcontext = context;
		minflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		bl = beanlist;

		sums = sum;
		mImagePool = ImagePool.getInstence(context);
	}

	@Override
	public int getCount() {
		return sums;

	}

	/**
	 * Returns the position itself, boxed, rather than the bean at that position.
	 */
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// This holder is used only when a row is inflated; for a recycled row it is replaced by
		// the one stored in the tag.
		ViewHolder hold = new ViewHolder();

		if (convertView == null) {

			convertView = minflater.inflate(R.layout.thin_layout, null);

			hold.title = (TextView) convertView.findViewById(R.id.title_food);
			hold.img = (ImageView) convertView.findViewById(R.id.image_apple);

			convertView.setTag(hold);

		}

		hold = (ViewHolder) convertView.getTag();
		// A width and height of 0 fall back to 300 by 300, and resId 0 selects default_bg as the
		// placeholder.
		showImage(hold.img, bl.get(position).getLitpic(), 0, 0, 0, 1);
		hold.title.setText(bl.get(position).getTitle());

		return convertView;
	}

	class ViewHolder {
		public TextView title;
		public ImageView img;
	}

	/**
	 * Shows a remote image that fades in over 150 ms from default_bg. A blank key, or a key of
	 * exactly "0", leaves the view with no image.
	 */
	protected void showImage(ImageView imageView, String imageUrl,
			int imageWidth, int imageHeight, int resId, int requestCount) {

		// Clear what a recycled row showed; a blank key, or a key of exactly "0", leaves it empty.
		imageView.setImageDrawable(null);
		imageView.setTag("");
		// The filtered, trimmed key only decides whether to load; the raw imageUrl is what gets
		// tagged and loaded.
		String imageKey = SortUtils.filterSpecialChars(imageUrl).trim();
		if (imageKey != null && !TextUtils.isEmpty(imageKey.trim())) {
			if (imageKey.equals("0"))
				return;
		} else
			return;
		int reqW = imageWidth;
		int reqH = imageHeight;

		// If either side is not positive, both are replaced, e.g. 0 by 200 becomes 300 by 300.
		if (reqW <= 0 || reqH <= 0) {
			reqW = 300;
			reqH = 300;
		}
		if (resId == 0)
			imageView.setImageDrawable(mcontext.getResources().getDrawable(
					R.drawable.default_bg));
		else
			imageView.setImageDrawable(mcontext.getResources().getDrawable(
					resId));

		// The tag is set before the load starts so the callback can tell whether this view has
		// since been rebound to another URL.
		imageView.setTag(imageUrl);
		mImagePool.loadImage(imageView, imageUrl, reqW, reqH,
				new ImagePool.ImageCallback() {
					// Inside this callback, imageView is the view passed to showImage, not the
					// imgView argument the pool hands back.
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl, ImageView imgView) {
						if (imageDrawable == null)
							return;

						String curentUrl = (String) imageView.getTag();// 获取imageView当前绑定的url地址,防止图片显示交错
						// e.g. a row bound to URL A and then rebound to URL B holds tag B, so A's
						// late result is dropped here.
						if (curentUrl.equals(imageUrl)) {
							TransitionDrawable td = new TransitionDrawable(
									new Drawable[] {
											mcontext.getResources()
													.getDrawable(
															R.drawable.default_bg),
											imageDrawable });
							imageView.setImageDrawable(td);
							// Fades from default_bg to the loaded image over 150 ms, whichever
							// placeholder resId chose.
							td.startTransition(150);
							imageView.setTag("");// 写入一个空字符串的目地是为了使用imageView.setTag(imageUrl);是不等于imageUrl实现加载新图 判断重复加载
						}
					}

				}, 0);

	}

	/**
	 * 列表缩率图显示，显示小图
	 * 
	 * @param imageView
	 * @param imageUrl
	 * @param resId
	 * @param requestCount
	 */
	protected void showSmallImage(ImageView imageView, String imageUrl,
			int resId, int requestCount) {
		// No key filtering and no clearing here: an empty URL leaves whatever the view already
		// shows, and the URL goes to loadSmallImage unchanged and without a size.
		if (TextUtils.isEmpty(imageUrl))
			return;
		if (resId == 0)
			imageView.setImageDrawable(mcontext.getResources().getDrawable(
					R.drawable.default_bg));
		else
			imageView.setImageDrawable(mcontext.getResources().getDrawable(
					resId));

		imageView.setTag(imageUrl);
		mImagePool.loadSmallImage(imageView, imageUrl,
				new ImagePool.ImageCallback() {
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl, ImageView imageView) {
						if (imageDrawable == null)
							return;

						// The callback's own imageView parameter shadows the outer one, so the tag
						// read here belongs to the view the pool returns.
						String curentUrl = (String) imageView.getTag();// 获取imageView当前绑定的url地址,防止图片显示交错
						if (curentUrl.equals(imageUrl)) {
							TransitionDrawable td = new TransitionDrawable(
									new Drawable[] {
											mcontext.getResources()
													.getDrawable(
															R.drawable.default_bg),
											imageDrawable });
							imageView.setImageDrawable(td);
							td.startTransition(150);
							imageView.setTag("");// 写入一个空字符串的目地是为了使用imageView.setTag(imageUrl);是不等于imageUrl实现加载新图 判断重复加载
						}
					}

				}, 0);

	}

	/**
	 * description:显示大图
	 * 
	 * @param imageView
	 * @param imageId
	 * @param imageWidth
	 * @param imageHeight
	 * @param resId
	 */
	protected void showBigImage(final ImageView imageView, String imageId,
			int imageWidth, int imageHeight, int resId) {

		// Unlike showImage, the view is not cleared before these checks, so a blank or "0" key
		// leaves its old image.
		String imageKey = SortUtils.filterSpecialChars(imageId).trim();
		if (imageKey != null && !TextUtils.isEmpty(imageKey.trim())) {
			if (imageKey.equals("0"))
				return;
		} else
			return;
		int reqW = imageWidth;
		int reqH = imageHeight;
		if (reqW <= 0 || reqH <= 0) {
			reqW = 300;
			reqH = 300;
		}

		// The pool builds the request URL from the key and the final size; that URL, not imageId,
		// is tagged and compared in the callback.
		String imageUrl = mImagePool.getUrl(imageKey, reqW, reqH);

		if (resId == 0)
			imageView.setImageDrawable(mcontext.getResources().getDrawable(
					R.drawable.default_bg));
		else
			imageView.setImageDrawable(mcontext.getResources().getDrawable(
					resId));

		imageView.setTag(imageUrl);
		mImagePool.loadBigImage(imageView, imageUrl, reqW, reqH,
				new ImagePool.ImageCallback() {
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl, ImageView imgView) {
						if (imageDrawable == null)
							return;

						String curentUrl = (String) imageView.getTag();// 获取imageView当前绑定的url地址,防止图片显示交错
						if (curentUrl.equals(imageUrl)) {
							TransitionDrawable td = new TransitionDrawable(
									new Drawable[] {
											mcontext.getResources()
													.getDrawable(
															R.drawable.default_bg),
											imageDrawable });
							imageView.setImageDrawable(td);
							td.startTransition(150);
							imageView.setTag("");// 写入一个空字符串的目地是为了使用imageView.setTag(imageUrl);是不等于imageUrl实现加载新图 判断重复加载
						}
					}

				}, 0);
	}

	/**
	 * description:ListView显示的图片，作用为无动画加载图
	 * 
	 * @param imageView
	 * @param imageId
	 * @param imageWidth
	 * @param imageHeight
	 * @param resId
	 */
	protected void showListImage(ImageView imageView, String imageId,
			int imageWidth, int imageHeight, int resId) {

		String imageKey = SortUtils.filterSpecialChars(imageId).trim();
		if (imageKey != null && !TextUtils.isEmpty(imageKey.trim())) {
			if (imageKey.equals("0"))
				return;
		} else
			return;
		int reqW = imageWidth;
		int reqH = imageHeight;

		if (reqW <= 0 || reqH <= 0) {
			reqW = 300;
			reqH = 300;
		}

		// Same key and size handling as showBigImage, but the load goes through loadImage.
		String imageUrl = mImagePool.getUrl(imageKey, reqW, reqH);

		if (resId == 0)
			imageView.setImageDrawable(mcontext.getResources().getDrawable(
					R.drawable.default_bg));
		else
			imageView.setImageDrawable(mcontext.getResources().getDrawable(
					resId));

		imageView.setTag(imageUrl);
		mImagePool.loadImage(imageView, imageUrl, reqW, reqH,
				new ImagePool.ImageCallback() {
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl, ImageView imgView) {
						if (imageDrawable == null)
							return;
						String curentUrl = (String) imageView.getTag();
						if (curentUrl.equals(imageUrl)) {
							// Shown directly with no transition, replacing the placeholder at
							// once.
							imageView.setImageDrawable(imageDrawable);
							imageView.setTag("");
						}
					}

				}, 0);
	}

}
