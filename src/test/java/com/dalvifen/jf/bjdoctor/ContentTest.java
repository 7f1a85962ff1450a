/*
 * Robolectric tests that start the app's list screens, wait for their lists to fill from the HTTP
 * server, and then check a row's text and image. They also follow taps and back presses to the
 * next activity. The helpers list and row find a fragment's ListView and wait first for its
 * adapter and then for a row's image, so the checks never run ahead of the replies. The last test
 * stops the server to take the failure path and restarts it in finally, so later tests still find
 * it running.
 */
package com.dalvifen.jf.bjdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalvifen.jf.bjdoctor.activity.Heat_StatActivity;
import com.dalvifen.jf.bjdoctor.activity.MainActivity;
import com.dalvifen.jf.bjdoctor.activity.PersonDoctorActivity;
import com.dalvifen.jf.bjdoctor.activity.CircleActivity;
import com.dalvifen.jf.bjdoctor.activity.WebActivity;
import com.dalvifen.jf.bjdoctor.bean.Instruct;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The home articles, the ranking list and the experts, served by the stand-in. */
public class ContentTest extends AppTestBase {

	/**
	 * Goes through the fragment's root view, so the fragment must already be created;
	 * findFragmentById gives null otherwise, and this line would then throw NullPointerException.
	 */
	private static ListView list(Activity activity, int fragmentId, int listId) {
		View page = activity.getFragmentManager().findFragmentById(fragmentId).getView();
		return (ListView) page.findViewById(listId);
	}

	/** Row position of the list once it is filled, with its served image shown. */
	private static View row(ListView list, int rows, int position, int imageId) throws InterruptedException {
		// The adapter only appears once the list reply has come back:
		// serverDownLeavesListsEmptyAndTheAppRunning shows it stays null when requests fail, so
		// reading it at once could see null.
		await(() -> list.getAdapter() != null);
		ListAdapter adapter = list.getAdapter();
		// rows is the count the served data should give for this screen: 4 articles on the home
		// page, 2 of typeid 14 on the ranking page, 2 doctors of tid 503.
		assertEquals(rows, adapter.getCount());
		// A null convertView makes the adapter build a fresh row, so the checks don't depend on
		// which rows the ListView itself has laid out.
		View row = adapter.getView(position, null, list);
		ImageView image = (ImageView) row.findViewById(imageId);
		// A TransitionDrawable on the image is the sign that the row's picture has arrived; a row
		// whose picture never loads keeps this condition false.
		await(() -> image.getDrawable() instanceof TransitionDrawable);
		return row;
	}

	@Test
	public void homeListsArticlesAndOpensTheTappedOne() throws Exception {
		MainActivity main = start(MainActivity.class);
		ListView list = list(main, R.id.fragment1, R.id.sy_bt_list);
		View row = row(list, 4, 2, R.id.image_apple);
		assertEquals("减脂餐的三个搭配原则", text(row, R.id.title_food));
		list.performItemClick(row, 2, 2);
		// Tapping position 2 stores that article's id, 141, in Instruct before WebActivity starts,
		// and the URL checked below ends with the same id.
		assertEquals("141", Instruct.getWEB_NUM());
		WebActivity web = next(main, WebActivity.class);
		// Robolectric's shadow WebView records the last URL passed to loadUrl, so the address can
		// be checked without fetching the page.
		String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
		assertEquals("http://app-server.example/Api/Archives/view/appid/24/id/141", url);
		// Back from the article sets NUM_CHANGE to 1, which numChangePicksTheTabOnEntry in
		// MainTest ties to the home tab of the MainActivity that comes next.
		web.onBackPressed();
		assertEquals(1, Instruct.getNUM_CHANGE());
		next(web, MainActivity.class);
	}

	@Test
	public void rankingListsOnlyTypeid14() throws Exception {
		Heat_StatActivity heat = start(Heat_StatActivity.class);
		ListView list = (ListView) heat.findViewById(R.id.list_htrl);
		// Only two rows come back because the ranking request carries one typeid; position 1 is
		// the second of them.
		View row = row(list, 2, 1, R.id.image_apple);
		assertEquals("快走一小时能消耗多少热量", text(row, R.id.title_food));
		heat.onBackPressed();
		assertEquals(1, Instruct.getNUM_CHANGE());
		next(heat, MainActivity.class);
	}

	@Test
	public void expertsListDoctorsOfTid503AndOpenTheTappedOne() throws Exception {
		MainActivity main = start(MainActivity.class);
		// The experts list is in fragment2, so the second bottom item must be clicked first to
		// show it.
		click(main, R.id.ll_zwjc);
		ListView list = list(main, R.id.fragment2, R.id.zzj_jf_list);
		View row = row(list, 2, 1, R.id.image_touxiang);
		assertEquals("李医生", text(row, R.id.doctor_name));
		assertEquals("擅长：高血压、心血管疾病", text(row, R.id.doctor_manager));
		list.performItemClick(row, 1, 1);
		PersonDoctorActivity doctor = next(main, PersonDoctorActivity.class);
		// The doctor page repeats the tapped row's name and specialty, so matching both strings
		// shows that the right doctor was passed along.
		assertEquals("李医生", text(doctor.getWindow().getDecorView(), R.id.zj_name));
		assertEquals("擅长：高血压、心血管疾病", text(doctor.getWindow().getDecorView(), R.id.zj_manage));
		click(doctor, R.id.btn_zj);
		next(doctor, CircleActivity.class);
	}

	@Test
	public void serverDownLeavesListsEmptyAndTheAppRunning() throws Exception {
		// Stopping the server makes both list requests on the main screen fail.
		server.stop(0);
		try {
			MainActivity main = start(MainActivity.class);
			// Two onFailure() lines under the xUtils tag mean both the home and the experts
			// requests have failed, so the adapters are checked only after both answers are in.
			await(() -> ShadowLog.getLogsForTag("xUtils").stream()
					.filter(log -> log.msg.equals("onFailure()")).count() == 2);
			assertNull(list(main, R.id.fragment1, R.id.sy_bt_list).getAdapter());
			assertNull(list(main, R.id.fragment2, R.id.zzj_jf_list).getAdapter());
			assertTrue(!main.isFinishing());
		} finally {
			// In finally so that a failed assertion still leaves a running server for the tests
			// after this one.
			startServer();
		}
	}
}
