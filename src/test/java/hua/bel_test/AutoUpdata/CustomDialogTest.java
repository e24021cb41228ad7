/*
 * Checks that CustomDialog applies its constructor arguments to the shown window: an explicit
 * size, gravity and layout, or full width, content height and centering when those are left out.
 * It also checks that the animation is the app's own style unless one is passed in. Robolectric
 * supplies a real dialog window for these checks.
 */
package hua.bel_test.AutoUpdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import hua.bel_test.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Attributes are read only after show, so the assertions see the settings on the live window.
	 */
	private static WindowManager.LayoutParams shown(CustomDialog dialog) {
		dialog.show();
		assertTrue(dialog.isShowing());
		return dialog.getWindow().getAttributes();
	}

	@Test
	public void dialogTakesLayoutSizeGravityAndAnimation() {
		CustomDialog dialog = new CustomDialog(context, 600, 400,
				android.R.layout.simple_list_item_1, android.R.style.Theme_Dialog, Gravity.BOTTOM);
		WindowManager.LayoutParams params = shown(dialog);
		assertEquals(600, params.width);
		assertEquals(400, params.height);
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertEquals(R.style.pop_anim_style, params.windowAnimations);
		// The resource name is checked too, so the id must belong to the app's package rather than
		// the framework.
		assertEquals("hua.bel_test:style/pop_anim_style",
				context.getResources().getResourceName(params.windowAnimations));
		assertTrue(dialog.findViewById(android.R.id.text1) != null);

		params = shown(new CustomDialog(context, android.R.layout.simple_list_item_1,
				android.R.style.Theme_Dialog));
		assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
		assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.height);
		assertEquals(Gravity.CENTER, params.gravity);

		params = shown(new CustomDialog(context, 300, 200, android.R.layout.simple_list_item_1,
				android.R.style.Theme_Dialog, Gravity.TOP, android.R.style.Animation_Dialog));
		assertEquals(android.R.style.Animation_Dialog, params.windowAnimations);
	}
}
