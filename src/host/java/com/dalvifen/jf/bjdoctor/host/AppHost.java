/*
 * The start: runs the app on its host, Robolectric. It starts the content stand-in on a free port,
 * points Java's proxy setting at it, opens the launcher activity, saves a PNG of its screen as
 * target/start.png and prints the texts shown.
 * Run: mvn -q test -Dtest=AppHost (see README.md).
 */
package com.dalvifen.jf.bjdoctor.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * NATIVE graphics mode makes draw() paint real pixels, so the saved PNG shows the screen instead
 * of an empty bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

	@Test
	public void start() throws Exception {
		HttpServer server = ContentServer.start(0, new File("stubs/contentserver/data.json"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class comes from the manifest's launch intent, and asSubclass throws
		// ClassCastException at once if it is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, resume and makes the activity visible, so the decor view has
		// its measured size by the time it is drawn below.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(launcher.getSimpleName() + " shows:");
		printTexts(root);
		System.out.println("screen saved as target/start.png");
		// stop(0) closes the server at once without waiting for open exchanges.
		server.stop(0);
	}

	/**
	 * Walks the tree depth first in child order; buttons and edit fields count too, since they
	 * extend TextView.
	 */
	private static void printTexts(View view) {
		// A view that is not VISIBLE is skipped along with all of its children, even visible ones.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty text falls back to the hint in brackets; a view with no hint prints [null].
			System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
