/*
 * Drives FlashLightStrobe under Robolectric on a phone whose camera offers torch mode. It clicks
 * the switch and advances the main looper's fake clock, then watches the flash mode that the
 * strobe writes to the shared camera parameters. One test checks that a second click stops the
 * strobe for good, even across pause and resume, and that a third click and later lifecycle
 * changes restart it. The other checks that an alert appears when the camera-flash feature is not
 * declared.
 */
package com.elvaro.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import com.valvanex.flashlight.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FlashLightStrobeTest {

	/**
	 * Runs the tasks already due, then steps through four 200 ms windows and requires a changed
	 * mode in each; a strobe that flipped twice per window (every 100 ms) would land back where it
	 * began and fail.
	 */
	private void assertFlips(Camera.Parameters torch) {
		shadowOf(Looper.getMainLooper()).idle();
		for (int tick = 0; tick < 4; tick++) {
			String before = torch.getFlashMode();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			assertNotEquals("tick " + tick, before, torch.getFlashMode());
		}
	}

	@Test
	public void switchStartsAndStopsStrobeEveryTime() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		Camera.Parameters torch = Phone.camera("off", "torch");
		ActivityController<FlashLightStrobe> controller = Robolectric.buildActivity(FlashLightStrobe.class).setup();
		FlashLightStrobe strobe = controller.get();

		strobe.btnSwitch.performClick();
		assertEquals(R.drawable.btn_switch_on, Phone.image(strobe.btnSwitch));
		assertTrue(Phone.played(strobe.mp, R.raw.on));
		assertFlips(torch);

		strobe.btnSwitch.performClick();
		assertEquals(R.drawable.btn_switch_off, Phone.image(strobe.btnSwitch));
		assertTrue(Phone.played(strobe.mp, R.raw.off));
		// A full second with no flips shows that no strobe task is still queued after the switch
		// goes off.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("off", torch.getFlashMode());
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("off", torch.getFlashMode());

		strobe.btnSwitch.performClick();
		assertFlips(torch);
		controller.pause().resume();
		assertFlips(torch);
	}

	@Test
	public void deviceWithoutFlashGetsAlert() {
		Robolectric.buildActivity(FlashLightStrobe.class).setup();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
