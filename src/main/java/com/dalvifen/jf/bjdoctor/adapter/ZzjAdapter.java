/*
 * Feeds a list view of rows, each showing a title, a scly text and an avatar, from a list of Bean
 * items. getView builds the avatar URL by putting the imurl prefix before the bean's pic and
 * passes it to showImage. showImage clears the view, sets a placeholder and a URL tag, then asks
 * ImagePool to load the image. Each load callback shows its drawable only while the view's tag
 * still equals the URL it was started for, then resets the tag to an empty string, so results that
 * arrive after a row is reused are dropped. The number of rows is the sum given to the
 * constructor.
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
import com.dalvifen.jf.bjdoctor.bean.Bean;
import com.dalvifen.jf.bjdoctor.image.ImagePool;
import com.dalvifen.jf.bjdoctor.util.SortUtils;

import java.util.List;

public class ZzjAdapter extends BaseAdapter {
	private Context mcontext;
	private LayoutInflater minflater;
	List<Bean> bl;
	/**
	 * getCount returns this value, and getView reads bl at every position below it, so it must be
	 * at most bl.size().
	 */
	private int sums;
	protected ImagePool mImagePool;
	/**
	 * This prefix goes in front of each non-empty pic value to form the image URL.
	 */
	private static String imurl="http://img.host.example/";

	public ZzjAdapter(Context context, List<Bean> beanlist, int sum) {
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
	 * Gives back the position as a boxed Integer, not the bean.
	 */
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// Discarded for a recycled row, whose holder comes from the view tag a few lines down.
		ViewHolder hold = new ViewHolder();

		if (convertView == null) {

			convertView = minflater.inflate(R.layout.zzj_list, null);

			hold.name = (TextView) convertView.findViewById(R.id.doctor_name);
			hold.manager = (TextView) convertView
					.findViewById(R.id.doctor_manager);
			hold.img = (ImageView) convertView
					.findViewById(R.id.image_touxiang);
			convertView.setTag(hold);

		}

		hold = (ViewHolder) convertView.getTag();
		String pic = bl.get(position).getPic();
		// An empty or null pic is passed on unprefixed instead of becoming the bare prefix; a pic
		// of "a.jpg" becomes imurl followed by "a.jpg".
		showImage(hold.img, TextUtils.isEmpty(pic) ? pic : imurl + pic, 0, 0, 0, 1);
		hold.name.setText(bl.get(position).getTitle());
		hold.manager.setText(bl.get(position).getScly());
		return convertView;
	}

	class ViewHolder {
		public TextView name;
		public TextView manager;
		public ImageView img;
	}

	/**
	 * description:显示网络图片，带渐变动画
	 * 
	 * @param imageView
	 * @param imageUrl
	 * @param imageWidth
	 * @param imageHeight
	 * @param resId
	 * @param requestCount
	 */
	@SuppressWarnings("unused")
	protected void showImage(ImageView imageView, String imageUrl,
			int imageWidth, int imageHeight, int resId, int requestCount) {

		// Clear what a recycled row showed; a blank key, or a key of exactly "0", leaves it empty.
		imageView.setImageDrawable(null);
		imageView.setTag("");
		// Only this trimmed, filtered key is checked; the untrimmed imageUrl is what the view is
		// tagged with and what the pool loads.
		String imageKey = SortUtils.filterSpecialChars(imageUrl).trim();
		if (imageKey != null && !TextUtils.isEmpty(imageKey.trim())) {
			if (imageKey.equals("0"))
				return;
		} else
			return;
		int reqW = imageWidth;
		int reqH = imageHeight;

		// Zero or negative sizes fall back to a square, e.g. the (0, 0) passed by getView becomes
		// 300 by 300.
		if (reqW <= 0 || reqH <= 0) {
			reqW = 300;
			reqH = 300;
		}
		// A resId of 0, as getView passes, picks default_bg; this placeholder stays until a
		// matching load result replaces it.
		if (resId == 0)
			imageView.setImageDrawable(mcontext.getResources().getDrawable(
					R.drawable.default_bg));
		else
			imageView.setImageDrawable(mcontext.getResources().getDrawable(
					resId));

		// Set before loadImage so that even a result delivered during that call finds the URL in
		// the tag instead of the empty string set above.
		imageView.setTag(imageUrl);
		mImagePool.loadImage(imageView, imageUrl, reqW, reqH,
				new ImagePool.ImageCallback() {
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl, ImageView imgView) {
						if (imageDrawable == null)
							return;

						String curentUrl = (String) imageView.getTag();// 获取imageView当前绑定的url地址,防止图片显示交错
						// A row rebound from URL A to URL B carries tag B, so A's result fails
						// this test and is ignored.
						if (curentUrl.equals(imageUrl)) {
							TransitionDrawable td = new TransitionDrawable(
									new Drawable[] {
											mcontext.getResources()
													.getDrawable(
															R.drawable.default_bg),
											imageDrawable });
							// The transition always starts from default_bg, even when a different
							// resId was used as the placeholder.
							imageView.setImageDrawable(td);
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
		// Only empty input is rejected; there is no "0" check or filtering, and the view is not
		// cleared first.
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
					// This parameter is named imageView and hides the outer one, so the tag test
					// below reads the view the pool passed in.
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl, ImageView imageView) {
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

		// Returns early before touching the view, so a blank or "0" key leaves the previous image
		// in place.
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

		// The URL that is tagged, loaded and matched in the callback is the pool's URL for this
		// key and size, not imageId.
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

		// Key, size and URL are handled as in showBigImage, but the pool's plain loadImage is
		// used.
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
							// No fade here: the loaded drawable replaces the placeholder
							// immediately.
							imageView.setImageDrawable(imageDrawable);
							imageView.setTag("");
						}
					}

				}, 0);
	}

}
