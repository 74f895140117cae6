/*
 * Checks that the launcher intent opens LaunchActivity showing the lotus splash image, and that
 * nothing is started until 700 ms of main-looper time after onCreate. At that point MainActivity
 * must be started and the splash must be finishing.
 */
package com.rs.mastermind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	@Test
	public void launcherShowsSplashThenBoardAfter700ms() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.rs.mastermind");
		// The time is read before setup so that the 699 ms window is measured from creation, not
		// from after setup returns.
		long created = SystemClock.uptimeMillis();
		LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
		// Takes the first child of the content frame, which is the layout's root; the splash image
		// must be that root's first child.
		ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		ImageView image = (ImageView) root.getChildAt(0);
		assertEquals(R.drawable.ic_lotus_splash, shadowOf(image.getDrawable()).getCreatedFromResId());

		// Drawing the first frame moves the clock on a little: wait up to 699 ms after onCreate.
		ShadowLooper.idleMainLooper(created + 699 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		// One more millisecond reaches exactly 700 ms, the point at which the delayed start must
		// have fired.
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
