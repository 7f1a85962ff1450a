/*
 * Robolectric tests of MainActivity's four bottom tabs, its fling and double-back handling, and
 * the me page. They also cover Set_helpActivity's dialogs and user settings, and CircleActivity's
 * circle menu and side menu. Steps between screens go through static state in Instruct: NUM_CHANGE
 * picks the tab MainActivity opens on, LAYOUT_SET picks the settings layout, and the login name is
 * read by each screen that shows it. assertTab idles the main looper before checking the visible
 * fragment, the title and the highlighted icon, so a test only has to trigger the change.
 */
package com.dalvifen.jf.bjdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvifen.jf.bjdoctor.activity.CircleActivity;
import com.dalvifen.jf.bjdoctor.activity.MainActivity;
import com.dalvifen.jf.bjdoctor.activity.Set_helpActivity;
import com.dalvifen.jf.bjdoctor.activity.UsermodActivity;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.fragment.Left_Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The main tabs, the me page, the settings and the circle-menu hub. */
public class MainTest extends AppTestBase {

	/** The tab that shows: its fragment alone visible, its title, and its icon. */
	private static void assertTab(MainActivity main, int fragmentId, int title, int iconId, int icon) {
		// Idling runs any fragment transactions still posted on the main looper, so isVisible
		// reflects the last click or fling.
		shadowOf(Looper.getMainLooper()).idle();
		int[] fragments = {R.id.fragment1, R.id.fragment2, R.id.fragment3, R.id.fragment4};
		for (int id : fragments) {
			// Exactly one of the four fragments may be visible: this fails if the chosen one is
			// hidden or any other one shows.
			assertEquals(id == fragmentId, main.getFragmentManager().findFragmentById(id).isVisible());
		}
		assertEquals(main.getString(title), text(main.getWindow().getDecorView(), R.id.title_all));
		// Constant states are compared because getDrawable gives a new Drawable object on each
		// call; equal states mean both come from the same resource.
		assertEquals(main.getDrawable(icon).getConstantState(),
				main.findViewById(iconId).getBackground().getConstantState());
	}

	@Test
	public void bottomItemsShowTheirTabsAndTheFourthOpensTheHub() {
		MainActivity main = start(MainActivity.class);
		click(main, R.id.ll_zwjc);
		assertTab(main, R.id.fragment2, R.string.all_jkda, R.id.img_2, R.drawable.jf_zjzx_red);
		click(main, R.id.ll_htsw);
		assertTab(main, R.id.fragment3, R.string.all_me, R.id.img_3, R.drawable.jf_me_red);
		click(main, R.id.ll_jkys);
		assertTab(main, R.id.fragment1, R.string.all_sy, R.id.img_1, R.drawable.jf_sy_red);
		// The fourth item shows no tab: MainActivity finishes, and CircleActivity is the next
		// activity.
		click(main, R.id.ll_hdpt);
		assertTrue(main.isFinishing());
		next(main, CircleActivity.class);
	}

	@Test
	public void flingMovesBetweenTabs() {
		MainActivity main = start(MainActivity.class);
		// Down at x 200 and up at x 20 at the same height make a leftward swipe, with velocity
		// -1000 to match, which moves from home to the second tab; the swapped pair with +1000
		// moves back.
		MotionEvent right = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0);
		MotionEvent left = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 100, 0);
		main.onFling(right, left, -1000, 0);
		assertTab(main, R.id.fragment2, R.string.all_jkda, R.id.img_2, R.drawable.jf_zjzx_red);
		main.onFling(left, right, 1000, 0);
		assertTab(main, R.id.fragment1, R.string.all_sy, R.id.img_1, R.drawable.jf_sy_red);
	}

	@Test
	public void numChangePicksTheTabOnEntry() {
		// NUM_CHANGE is static and is read when MainActivity is created: 4 opens the me tab, 3
		// opens the second tab under all_gcbbk instead of all_jkda, and 1 opens home.
		Instruct.setNUM_CHANGE(4);
		assertTab(start(MainActivity.class), R.id.fragment3, R.string.all_me, R.id.img_3, R.drawable.jf_me_red);
		Instruct.setNUM_CHANGE(3);
		assertTab(start(MainActivity.class), R.id.fragment2, R.string.all_gcbbk, R.id.img_2, R.drawable.jf_zjzx_red);
		Instruct.setNUM_CHANGE(1);
		assertTab(start(MainActivity.class), R.id.fragment1, R.string.all_sy, R.id.img_1, R.drawable.jf_sy_red);
	}

	@Test
	public void backTwiceLeaves() {
		MainActivity main = start(MainActivity.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only warns with a toast and keeps the activity open.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// The second back press calls System.exit(0), so this manager turns exit into a
		// SecurityException that carries the status, and the JVM running the tests keeps going.
		// The empty checkPermission lets every other check pass, including
		// setSecurityManager(null) in finally.
		SecurityManager exitTrap = new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(exitTrap);
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			// Reaching this line means the second back press did not call System.exit.
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally so that a failed assertion cannot leave exit blocked for later
			// tests.
			System.setSecurityManager(null);
		}
		// The activity is already finishing although exit threw, so finish must run before
		// System.exit in the back handling.
		assertTrue(main.isFinishing());
	}

	@Test
	public void mePageShowsTheNameAndOpensSettingsInBothLayouts() {
		// The name is set before start because the me page reads it when it is built.
		Instruct.setLogin_name("123");
		MainActivity main = start(MainActivity.class);
		assertEquals("123", text(main.getWindow().getDecorView(), R.id.login_name_me));
		click(main, R.id.lineae_set_me);
		Set_helpActivity settings = next(main, Set_helpActivity.class);
		assertTrue(settings.findViewById(R.id.user_set) != null);

		// The feedback item sets LAYOUT_SET to 1, and Set_helpActivity then inflates a layout with
		// no user_set view.
		click(main, R.id.linear_yijian_me);
		assertEquals(1, Instruct.getLAYOUT_SET());
		Set_helpActivity feedback = next(main, Set_helpActivity.class);
		assertNull(feedback.findViewById(R.id.user_set));
	}

	@Test
	public void settingsShowDialogsAndLeadBackToTheMeTab() {
		Set_helpActivity settings = start(Set_helpActivity.class);
		click(settings, R.id.text_dafen);
		// Only the latest dialog can be reached, so the rating dialog is checked before the
		// statement click replaces it.
		View rate = ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar);
		assertTrue(rate.isShown());
		assertEquals("请对我们的应用进行评价", shadowTitle());
		click(settings, R.id.statement);
		assertEquals("示例工作室", shadowTitle());
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		// The statement dialog's first content child is a TextView holding statement_text.
		assertEquals(settings.getString(R.string.statement_text), ((TextView) content.getChildAt(0)).getText());

		// Keys other than back are ignored: the activity stays open and starts nothing.
		settings.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(settings.isFinishing());
		assertNothingStarted(settings);
		// Back from settings sets NUM_CHANGE to 4, so MainActivity comes back on the me tab.
		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(4, Instruct.getNUM_CHANGE());
		next(settings, MainActivity.class);
	}

	private static String shadowTitle() {
		// Dialog has no public title getter, so the title is read from Robolectric's shadow.
		return shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString();
	}

	@Test
	public void userSettingsChangeTheNameOnTheMePage() {
		Instruct.setLogin_name("123");
		Set_helpActivity settings = start(Set_helpActivity.class);
		click(settings, R.id.user_set);
		UsermodActivity usermod = next(settings, UsermodActivity.class);
		EditText name = (EditText) usermod.findViewById(R.id.usermod_name_et);
		assertEquals("123", name.getText().toString());
		// A single space is refused as an empty name, so the input is trimmed before the check.
		name.setText(" ");
		click(usermod, R.id.btn_usermod);
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		assertNothingStarted(usermod);

		name.setText("dave");
		// A valid name returns to MainActivity on the me tab, which shows the new name.
		click(usermod, R.id.btn_usermod);
		MainActivity main = next(usermod, MainActivity.class);
		assertTab(main, R.id.fragment3, R.string.all_me, R.id.img_3, R.drawable.jf_me_red);
		assertEquals("dave", text(main.getWindow().getDecorView(), R.id.login_name_me));
	}

	@Test
	public void hubSelectsThenOpensTheTabOfAnItem() {
		CircleActivity hub = start(CircleActivity.class);
		View circle = hub.findViewById(R.id.main_circle_layout);
		assertEquals("首页", text(circle.getRootView(), R.id.main_selected_textView));
		// The third child of the circle layout is the me item.
		View me = ((ViewGroup) circle).getChildAt(2);
		// The first tap only selects the item and shows its label; a second tap on the selected
		// item opens its tab, here through NUM_CHANGE 4.
		me.performClick();
		assertEquals("我的", text(circle.getRootView(), R.id.main_selected_textView));
		assertNothingStarted(hub);
		me.performClick();
		assertEquals(4, Instruct.getNUM_CHANGE());
		next(hub, MainActivity.class);
	}

	@Test
	public void hubSideMenuShowsTheNameAndOpensSettings() {
		Instruct.setLogin_name("123");
		CircleActivity hub = start(CircleActivity.class);
		View menu = hub.findViewById(R.id.menu);
		// isShown follows the menu view's visibility, which the left button toggles through the
		// SlidingMenu in use.
		assertFalse(menu.isShown());
		click(hub, R.id.button_left_slid);
		// Runs the pending fragment commit so Left_Fragment is in R.id.menu before its name is
		// read.
		hub.getSupportFragmentManager().executePendingTransactions();
		assertTrue(menu.isShown());
		assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.menu) instanceof Left_Fragment);
		assertEquals("123", text(menu, R.id.login_name));
		click(hub, R.id.button_left_slid);
		assertFalse(menu.isShown());

		// The side menu's feedback item sets LAYOUT_SET to 1, the same as on the me page.
		click(hub, R.id.linear_yijian);
		assertEquals(1, Instruct.getLAYOUT_SET());
		Activity settings = next(hub, Set_helpActivity.class);
		assertTrue(settings.findViewById(R.id.user_set) == null);
	}
}
