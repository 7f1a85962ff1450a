/*
 * One test follows the whole path and checks the labels each screen shows for what was chosen
 * earlier. Another presses back on each screen separately. The third pins the result screen's
 * score and band for heights and weights written straight into Instruct.
 */
package com.dalvifen.jf.bjdoctor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.dalvifen.jf.bjdoctor.activity.MainActivity;
import com.dalvifen.jf.bjdoctor.activity.TextActivity;
import com.dalvifen.jf.bjdoctor.activity.Text_AgeActivity;
import com.dalvifen.jf.bjdoctor.activity.Text_HeightActivity;
import com.dalvifen.jf.bjdoctor.activity.Text_ResultActivity;
import com.dalvifen.jf.bjdoctor.activity.Text_WeightActivity;
import com.dalvifen.jf.bjdoctor.activity.Thin_PlanActivity;
import com.dalvifen.jf.bjdoctor.bean.Instruct;

import org.junit.Test;

/** The body-fat test, from the home page's button to the plan. */
public class BodyFatTest extends AppTestBase {

	private static void pick(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// Builds the row view from the adapter and sends it as a click, as a tap on that row
		// would; the position also serves as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	@Test
	public void choicesCarryThroughToResultAndPlan() {
		MainActivity main = start(MainActivity.class);
		click(main, R.id.image_text);
		TextActivity sex = next(main, TextActivity.class);
		click(sex, R.id.image_nv);
		Text_AgeActivity age = next(sex, Text_AgeActivity.class);
		assertEquals("女", text(age, R.id.age_sex_text));
		pick(age, R.id.list_age, 30);
		assertEquals("30", text(age, R.id.text_age));
		click(age, R.id.age_next);

		Text_HeightActivity height = next(age, Text_HeightActivity.class);
		assertEquals("30", text(height, R.id.text_age_he));
		assertEquals("女士", text(height, R.id.he_y_text));
		// List position 20 is expected to mean 170 cm, stored in Instruct before next is pressed.
		pick(height, R.id.he_list, 20);
		assertEquals(170, Instruct.getHEIGHT());
		click(height, R.id.next_he);

		Text_WeightActivity weight = next(height, Text_WeightActivity.class);
		assertEquals("170", text(weight, R.id.text_he));
		// Position 30 in the weight list is expected to be 70 kg.
		pick(weight, R.id.list_we, 30);
		assertEquals("70", text(weight, R.id.text_kg));
		click(weight, R.id.we_next);

		Text_ResultActivity result = next(weight, Text_ResultActivity.class);
		// 24.2 matches 70 kg divided by 1.70 m squared, which is 24.22 rounded to one decimal.
		assertEquals("24.2", text(result, R.id.text_fpzs));
		assertEquals("健康", text(result, R.id.text_fpzsnr));
		assertEquals("50%", text(result, R.id.text_fss));
		click(result, R.id.res_next);

		Thin_PlanActivity plan = next(result, Thin_PlanActivity.class);
		assertEquals("70", text(plan, R.id.mqtz_text));
		assertEquals("-20", text(plan, R.id.text_jin));
		click(plan, R.id.wc_next);
		next(plan, MainActivity.class);
	}

	@Test
	public void backStepsBack() {
		Activity[] screens = {start(TextActivity.class), start(Text_AgeActivity.class),
				start(Text_HeightActivity.class), start(Text_WeightActivity.class),
				start(Text_ResultActivity.class), start(Thin_PlanActivity.class)};
		// Each screen is paired with the screen that its back press must start.
		Class<?>[] previous = {MainActivity.class, TextActivity.class, Text_AgeActivity.class,
				Text_HeightActivity.class, Text_WeightActivity.class, Text_ResultActivity.class};
		for (int i = 0; i < screens.length; i++) {
			screens[i].onBackPressed();
			next(screens[i], previous[i].asSubclass(Activity.class));
		}
		// resetState left NUM_CHANGE at 0, so at least one of these back presses sets it to 1.
		assertEquals(1, Instruct.getNUM_CHANGE());
	}

	/** The score and band that the result screen shows for a height and weight. */
	private static String result(int heightCm, int weightKg) {
		// The result screen takes height and weight from Instruct, so setting them here is enough
		// to drive it.
		Instruct.setHEIGHT(heightCm);
		Instruct.setWEIGHT(weightKg);
		Activity result = start(Text_ResultActivity.class);
		return text(result, R.id.text_fpzs) + " " + text(result, R.id.text_fpzsnr) + " " + text(result, R.id.text_fss);
	}

	@Test
	public void resultBandsFollowTheScore() {
		// A height of 0 is expected to give 17.3 whatever the weight, and a weight of 0 gives 0.0.
		assertEquals("17.3 偏瘦 45%", result(0, 0));
		assertEquals("0.0 偏瘦 45%", result(170, 0));
		assertEquals("17.3 偏瘦 45%", result(0, 50));
		assertEquals("27.8 超重 55%", result(180, 90));
		// A score on a boundary falls in the upper band: 64 / 1.6² = 25.0 already counts as 超重 and
		// 63 / 1.5² = 28.0 as 肥胖, while 90 / 1.8² = 27.78 shows as 27.8.
		assertEquals("25.0 超重 55%", result(160, 64));
		assertEquals("28.0 肥胖 60%", result(150, 63));
		assertEquals("40.0 肥胖 60%", result(150, 90));
	}
}
