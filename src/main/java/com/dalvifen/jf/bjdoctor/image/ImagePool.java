/*
 * The single instance is created on the first getInstence call and holds the application context,
 * so the instance, which lives as long as the process, keeps no activity alive. It also owns the
 * cache, three download threads and a Handler on the main looper. Work passes from the caller to a
 * worker thread and back to the main thread only for the callback. A failed load still calls back,
 * with a null drawable, so callers must handle null.
 */
package com.dalvifen.jf.bjdoctor.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 类名称：网络图片加载，内存缓存，在主线程回调
 */
public class ImagePool {
	private static final String IMAGE_HOST = "http://img.host.example/";
	private static final int SMALL_SIZE = 100;
	private static ImagePool instence;

	private final Context context;
	private final LruCache<String, Bitmap> cache;
	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface ImageCallback {
		void imageLoaded(Drawable imageDrawable, String imageUrl, ImageView imageView);
	}

	private ImagePool(Context context) {
		this.context = context.getApplicationContext();
		// The budget is one eighth of the heap in KB, and sizeOf counts KB as well; a 256 MB heap
		// gives 32768 KB.
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		cache = new LruCache<String, Bitmap>(maxKb) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	public static synchronized ImagePool getInstence(Context context) {
		if (instence == null) {
			instence = new ImagePool(context);
		}
		return instence;
	}

	public String getUrl(String key, int width, int height) {
		return IMAGE_HOST + key + "?w=" + width + "&h=" + height;
	}

	public void loadSmallImage(ImageView imageView, String url,
			ImageCallback callback, int requestCount) {
		loadImage(imageView, url, SMALL_SIZE, SMALL_SIZE, callback, requestCount);
	}

	public void loadBigImage(ImageView imageView, String url, int width,
			int height, ImageCallback callback, int requestCount) {
		loadImage(imageView, url, width, height, callback, requestCount);
	}

	/**
	 * 缓存中有就直接回调，否则在后台下载，按 width x height 缩小解码后回调；requestCount 为失败后重试次数
	 */
	public void loadImage(final ImageView imageView, final String url,
			final int width, final int height, final ImageCallback callback,
			final int requestCount) {
		// The key is the url alone, so width and height only shape the first successful download
		// of a url. A hit calls back on the caller's thread before loadImage returns.
		Bitmap cached = cache.get(url);
		if (cached != null) {
			callback.imageLoaded(new BitmapDrawable(context.getResources(), cached), url, imageView);
			return;
		}
		executor.execute(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				// Makes up to requestCount + 1 attempts and stops at the first bitmap:
				// requestCount 2 allows three downloads, and a negative value allows none, so the
				// callback gets null.
				for (int i = 0; i <= requestCount && bitmap == null; i++) {
					bitmap = download(url, width, height);
				}
				if (bitmap != null) {
					cache.put(url, bitmap);
				}
				final Drawable drawable = bitmap == null ? null
						: new BitmapDrawable(context.getResources(), bitmap);
				handler.post(new Runnable() {
					public void run() {
						callback.imageLoaded(drawable, url, imageView);
					}
				});
			}
		});
	}

	private static Bitmap download(String url, int width, int height) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (conn.getResponseCode() / 100 != 2) {
					return null;
				}
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				byte[] data = out.toByteArray();
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, options);
				options.inSampleSize = 1;
				// Doubles the sample size while one more halving still covers the target both
				// ways. For example, 1000x800 aimed at 100x100 goes to 2, 4 and 8, then stops
				// because 1000/16 = 62 < 100, so it decodes at 125x100.
				while (options.outWidth / (options.inSampleSize * 2) >= width
						&& options.outHeight / (options.inSampleSize * 2) >= height) {
					options.inSampleSize *= 2;
				}
				options.inJustDecodeBounds = false;
				return BitmapFactory.decodeByteArray(data, 0, data.length, options);
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
