/*
 * Builds each display-lighting activity under Robolectric and checks its window brightness and
 * background directly, through small readers for the window's screenBrightness and a view's solid
 * colour. Police lights are checked as a looping two-frame animation, the screen light as a
 * two-state switch with sounds, and the swipe screen by calling onFling with synthetic events.
 */
package com.elvaro.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valvanex.flashlight.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that light the display itself: police lights, screen light, swipe colours. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static float brightness(Activity activity) {
		return activity.getWindow().getAttributes().screenBrightness;
	}

	/**
	 * Throws ClassCastException unless the background is a plain ColorDrawable.
	 */
	private static int colour(android.view.View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void policeLightsAlternateRedAndBlue() {
		BlinkingLights police = Robolectric.buildActivity(BlinkingLights.class).setup().get();
		AnimationDrawable frames = (AnimationDrawable) police.bkglay.getBackground();
		assertEquals(2, frames.getNumberOfFrames());
		assertEquals(Color.RED, ((ColorDrawable) frames.getFrame(0)).getColor());
		assertEquals(Color.BLUE, ((ColorDrawable) frames.getFrame(1)).getColor());
		assertEquals(200, frames.getDuration(0));
		assertEquals(200, frames.getDuration(1));
		assertFalse(frames.isOneShot());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(frames.isRunning());
		assertEquals(1.0f, brightness(police), 0f);
	}

	@Test
	public void screenLightSwitchesWhiteOnAndBackOff() {
		// ScreenLight plays the toggle sounds, so their media info must be registered first.
		Phone.sounds();
		ScreenLight light = Robolectric.buildActivity(ScreenLight.class).setup().get();
		// The screen is dimmed to 0.4 until switched on; switching off restores 0.4, black and the
		// bg2 background.
		assertEquals(0.4f, brightness(light), 0.001f);

		light.screebBtn.performClick();
		assertEquals(1.0f, brightness(light), 0f);
		assertEquals(Color.WHITE, colour(light.bkg));
		assertEquals(R.drawable.btn_switch_on, Phone.image(light.screebBtn));
		assertTrue(Phone.played(light.mp, R.raw.on));

		light.screebBtn.performClick();
		assertEquals(0.4f, brightness(light), 0.001f);
		assertEquals(Color.BLACK, colour(light.bkg));
		assertEquals(R.drawable.bg2, shadowOf(light.bkg2.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.btn_switch_off, Phone.image(light.screebBtn));
		assertTrue(Phone.played(light.mp, R.raw.off));
	}

	/**
	 * Fakes a 100 ms gesture from (300, 300) moved by dx and dy, with a velocity ten times the
	 * offset, and calls onFling directly instead of going through touch dispatch.
	 */
	private static void fling(SwipeColorChange swipe, float dx, float dy) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0);
		swipe.onFling(down, up, dx * 10, dy * 10);
	}

	@Test
	public void swipesStepColoursAndBrightness() {
		SwipeColorChange swipe = Robolectric.buildActivity(SwipeColorChange.class).setup().get();
		String[] colours = { "#FF2100", "#003FFF", "#21FF00", "#ffffff", "#FFFA00", "#FF00E5" };
		// Starting at index 0, the i-th rightward fling shows colours[i % 6], so the sixth wraps
		// back to #FF2100; one leftward fling then wraps from index 0 to index 5.
		for (int i = 1; i <= 6; i++) {
			fling(swipe, 200, 0);
			assertEquals(Color.parseColor(colours[i % 6]), colour(swipe.changecolor));
		}
		fling(swipe, -200, 0);
		assertEquals(Color.parseColor(colours[5]), colour(swipe.changecolor));

		// An upward fling first gives 0.1; eleven more end at exactly 1.0 and eleven downward end
		// at 0.01, so both ends are clamped.
		fling(swipe, 0, -200);
		assertEquals(0.1f, brightness(swipe), 0.001f);
		for (int i = 0; i < 11; i++) {
			fling(swipe, 0, -200);
		}
		assertEquals(1.0f, brightness(swipe), 0f);
		for (int i = 0; i < 11; i++) {
			fling(swipe, 0, 200);
		}
		assertEquals(0.01f, brightness(swipe), 0f);
	}
}
