/*
 * The server lives for one test class, while Instruct is reset before every test. The helpers move
 * through screens the way the app does: they read the intent an activity started and build the
 * next activity from it. await pumps the main looper while work on other threads finishes.
 */
package com.dalvifen.jf.bjdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Starts the content stand-in and points the proxy setting at it; drives screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 leaves the server to choose its port, so the real port is read back from its
		// address.
		server = ContentServer.start(0, new File("stubs/contentserver/data.json"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/**
	 * Instruct's fields are static and outlive a single test, so each test starts from 0 or null.
	 */
	@Before
	public void resetState() {
		Instruct.setNUM_CHANGE(0);
		Instruct.setLogin_name(null);
		Instruct.setLAYOUT_SET(0);
		Instruct.setSEX_OR(0);
		Instruct.setAGE_CHOOSE(0);
		Instruct.setHEIGHT(0);
		Instruct.setWEIGHT(0);
	}

	protected static <T extends Activity> T start(Class<T> cls) {
		return Robolectric.buildActivity(cls).setup().get();
	}

	/** The activity that from started, checked to be of class cls and started in turn. */
	protected static <T extends Activity> T next(Activity from, Class<T> cls) {
		// getNextStartedActivity takes the oldest started intent off the queue, so a later
		// assertNothingStarted sees only intents started after it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected static void assertNothingStarted(Activity from) {
		assertNull(shadowOf(from).getNextStartedActivity());
	}

	protected static void click(Activity activity, int id) {
		// performClick returns false when no click listener is attached, so a dead button fails
		// the test instead of passing quietly.
		assertTrue(activity.findViewById(id).performClick());
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Runs the main looper until done holds, while the stand-in answers on other threads. */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		// Runs up to 1000 rounds of a 10 ms sleep followed by running queued main-thread work,
		// about ten seconds in all, before the final check fails with timed out.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}
}
