/*
 * Each test builds screens directly, follows the intents they start through next, and reads toasts
 * from ShadowToast's latest text. Instruct starts from resetState, so any login name asserted here
 * comes only from that test's own steps. Login data is checked both in SharedPreferences and in
 * the EditText fields.
 */
package com.dalvifen.jf.bjdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.dalvifen.jf.bjdoctor.activity.LoginActivity;
import com.dalvifen.jf.bjdoctor.activity.MainActivity;
import com.dalvifen.jf.bjdoctor.activity.QQLoginActivity;
import com.dalvifen.jf.bjdoctor.activity.Register_SuccessActivity;
import com.dalvifen.jf.bjdoctor.activity.User_RegisterActivity;
import com.dalvifen.jf.bjdoctor.bean.Instruct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start, log in, remembering, registration and QQ sign-in. */
public class AccountTest extends AppTestBase {

	private static EditText edit(LoginActivity login, int id) {
		return (EditText) login.findViewById(id);
	}

	@Test
	public void launcherShowsLoginWithSavedNameAndPassword() {
		Context app = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the values are stored before LoginActivity reads them
		// while starting.
		app.getSharedPreferences("saveUserNamePwd", Context.MODE_PRIVATE).edit()
				.putString("username", "alice").putString("password", "pw").commit();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// This pins the manifest's launcher to LoginActivity.
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
		assertEquals("alice", edit(login, R.id.login_user_et).getText().toString());
		assertEquals("pw", edit(login, R.id.login_pwd_et).getText().toString());
	}

	@Test
	public void leavingTheLoginScreenSavesNameAndPasswordForTheNextStart() {
		ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
		edit(first.get(), R.id.login_user_et).setText("bob");
		edit(first.get(), R.id.login_pwd_et).setText("secret");
		// Leaving through pause and stop, with no button pressed, is enough to save the fields.
		first.pause().stop();
		LoginActivity again = start(LoginActivity.class);
		assertEquals("bob", edit(again, R.id.login_user_et).getText().toString());
		assertEquals("secret", edit(again, R.id.login_pwd_et).getText().toString());
	}

	@Test
	public void rightLoginOpensHomeAndWrongOneClearsThePassword() {
		LoginActivity login = start(LoginActivity.class);
		edit(login, R.id.login_user_et).setText("123");
		edit(login, R.id.login_pwd_et).setText("124");
		click(login, R.id.login_login);
		// A wrong pair keeps the user here: a toast appears, the password field is emptied and no
		// screen starts.
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("", edit(login, R.id.login_pwd_et).getText().toString());
		assertNothingStarted(login);

		edit(login, R.id.login_pwd_et).setText("123");
		click(login, R.id.login_login);
		// A right pair finishes the login screen and records the name in Instruct before home
		// opens.
		assertTrue(login.isFinishing());
		assertEquals("123", Instruct.getLogin_name());
		MainActivity main = next(login, MainActivity.class);
		assertEquals("首页", text(main.getWindow().getDecorView(), R.id.title_all));
	}

	@Test
	public void loginRuleWantsBothFieldsAndTheFixedAccount() {
		// Of these pairs, isUserNO accepts only 123/123; a missing or shorter value on either side
		// fails.
		assertTrue(LoginActivity.isUserNO("123", "123"));
		assertFalse(LoginActivity.isUserNO("123", ""));
		assertFalse(LoginActivity.isUserNO("", "123"));
		assertFalse(LoginActivity.isUserNO("12", "123"));
		assertFalse(LoginActivity.isUserNO("123", "12"));
	}

	@Test
	public void registerLeadsThroughSuccessToHomeAndRefusesEmptyFields() {
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.login_newregister);
		User_RegisterActivity register = next(login, User_RegisterActivity.class);
		((EditText) register.findViewById(R.id.register_user_et)).setText("carol");
		// A name without a password is refused the same way as two empty fields.
		click(register, R.id.btn_register);
		assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
		assertNothingStarted(register);

		((EditText) register.findViewById(R.id.register_pwd_et)).setText("pw");
		click(register, R.id.btn_register);
		// Only the name reaches Instruct, and Register_SuccessActivity then leads on to home.
		assertEquals("carol", Instruct.getLogin_name());
		Register_SuccessActivity success = next(register, Register_SuccessActivity.class);
		click(success, R.id.btn_success);
		next(success, MainActivity.class);
	}

	@Test
	public void registerBackReturnsToLogin() {
		User_RegisterActivity register = start(User_RegisterActivity.class);
		// Back starts LoginActivity instead of just closing the screen.
		register.onBackPressed();
		next(register, LoginActivity.class);
	}

	@Test
	public void qqSignInShowsWhyAndReturnsToLogin() {
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.login_qq);
		// The QQ button opens QQLoginActivity without finishing the login screen, which stays open
		// to return to.
		assertFalse(login.isFinishing());
		QQLoginActivity qq = next(login, QQLoginActivity.class);
		// The test expects sign-in to fail with this message, which QQLoginActivity shows before
		// finishing without starting anything.
		assertEquals("未安装QQ，无法使用QQ登陆", ShadowToast.getTextOfLatestToast());
		assertTrue(qq.isFinishing());
		assertNothingStarted(qq);

		// The WeChat and Weibo buttons are each expected only to show a toast.
		click(login, R.id.login_weixin);
		assertEquals("微信登陆", ShadowToast.getTextOfLatestToast());
		click(login, R.id.login_weibo);
		assertEquals("微博登陆", ShadowToast.getTextOfLatestToast());
	}
}
