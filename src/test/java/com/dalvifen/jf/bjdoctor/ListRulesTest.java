/*
 * Builds the two list adapters directly on a bare Activity, with no server, to check how they
 * handle their input: MyListViewAdapter with two experts or with null, and ThinAdapter with
 * articles parsed by JsonUtil from an inline JSON string.
 */
package com.dalvifen.jf.bjdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvifen.jf.bjdoctor.adapter.MyListViewAdapter;
import com.dalvifen.jf.bjdoctor.adapter.ThinAdapter;
import com.dalvifen.jf.bjdoctor.bean.Expert;
import com.dalvifen.jf.bjdoctor.bean.JFList;
import com.dalvifen.jf.bjdoctor.net.JsonUtil;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.Arrays;

/** The expert rows, and the rules that the list rows rest on. */
public class ListRulesTest extends AppTestBase {

	@Test
	public void myListViewAdapterHasARowPerExpertAndNoneForNull() {
		Activity activity = start(Activity.class);
		// Two empty Expert beans are enough, since only the row count and the inflated layout are
		// checked.
		MyListViewAdapter adapter = new MyListViewAdapter(activity, Arrays.asList(new Expert(), new Expert()));
		assertEquals(2, adapter.getCount());
		View row = adapter.getView(1, null, new LinearLayout(activity));
		assertTrue(row.findViewById(R.id.ad_par) != null);
		// A null list counts as empty, and getItem then gives null instead of throwing.
		assertEquals(0, new MyListViewAdapter(activity, null).getCount());
		assertNull(new MyListViewAdapter(activity, null).getItem(0));
	}

	@Test
	public void rowImagesSkipMissingAndZeroKeys() {
		Activity activity = start(Activity.class);
		// The first article has no litpic and the second has the zero key /0.; both rows must end
		// up with no drawable in their image.
		JFList articles = JsonUtil.json2Bean("{\"list\":[{\"title\":\"a\"},{\"title\":\"b\",\"litpic\":\"/0.\"}]}",
				new TypeToken<JFList>() {
				});
		ThinAdapter adapter = new ThinAdapter(activity, articles.getList(), 2);
		LinearLayout parent = new LinearLayout(activity);
		assertNull(((ImageView) adapter.getView(0, null, parent).findViewById(R.id.image_apple)).getDrawable());
		assertNull(((ImageView) adapter.getView(1, null, parent).findViewById(R.id.image_apple)).getDrawable());
	}
}
