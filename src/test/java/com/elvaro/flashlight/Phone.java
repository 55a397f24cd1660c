/*
 * Prepares Robolectric's fake camera and media player for the activities under test, and reads
 * back what they did: which drawable an ImageView shows and which sound a MediaPlayer was given.
 */
package com.elvaro.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.MediaPlayer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Sets up what a phone has: a camera with the given flash modes, and the two toggle sounds. */
class Phone {
	/**
	 * Returns the parameters object the tests read the flash mode from, reset to off, and
	 * registers the two sounds as well.
	 */
	static Camera.Parameters camera(String... flashModes) {
		Camera camera = Camera.open();
		Camera.Parameters p = camera.getParameters();
		shadowOf(p).setSupportedFlashModes(flashModes);
		p.setFlashMode("off");
		camera.setParameters(p);
		camera.release();
		sounds();
		return p;
	}

	static void sounds() {
		for (int sound : new int[] { com.valvanex.flashlight.R.raw.on, com.valvanex.flashlight.R.raw.off }) {
			// Each toggle sound gets a 100 ms length and no preparation delay.
			ShadowMediaPlayer.addMediaInfo(sound(sound), new ShadowMediaPlayer.MediaInfo(100, 0));
		}
	}

	/**
	 * played() matches only if the app set its source with this same android.resource URI form.
	 */
	static DataSource sound(int resId) {
		return DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + resId);
	}

	static boolean played(MediaPlayer mp, int resId) {
		return shadowOf(mp).getDataSource().equals(sound(resId));
	}

	static int image(android.widget.ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
