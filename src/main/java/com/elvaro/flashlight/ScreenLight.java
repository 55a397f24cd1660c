/*
 * Uses the screen itself as a light: a switch toggles window brightness between 40% and 100% and
 * swaps the backgrounds between black and white, with a sound on each change. isScreenon holds the
 * state; turnOnScreen and turnOffScreen set brightness and state first, then setBrightness,
 * playSound and toggleButtonImage read them in that order. Each step catches and drops its own
 * exceptions, so a failure in one step does not stop the others.
 */
package com.elvaro.flashlight;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valvanex.flashlight.R;
import com.google.android.gms.ads.AdView;

public class ScreenLight extends Activity {
	Boolean isScreenon = false;
	private int brightness;
	Camera.Parameters params;
	MediaPlayer mp;
	RelativeLayout bkg, bkg2;
	ImageView bak;
	Button minus, plus;
	SharedPreferences.Editor editor;
	/**
	 * A percentage; setBrightness divides by 100, so 40 becomes 0.4.
	 */
	private static int DEFAULT = 40;
	private int posi;
	ImageView screebBtn;

	public int color = 0;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screenlight);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().hide();
		}
		AddmobBaanner.addmobbannerBTOM(ScreenLight.this,
				(AdView) findViewById(R.id.adViewtop));
		try {
			// The default brightness is applied before any view is bound, so it holds even if a
			// lookup below throws.
			brightness = DEFAULT;
			setBrightness();
			screebBtn = (ImageView) findViewById(R.id.screenSwitch);

			bkg = (RelativeLayout) findViewById(R.id.bkgrnd1);
			bkg2 = (RelativeLayout) findViewById(R.id.bkgrnd2);

			screebBtn.setImageResource(R.drawable.btn_switch_off);

			screebBtn.setOnClickListener(new ButtonLisner());

		} catch (Exception e) {
		}
	}

	protected void turnOnScreen() {
		try {
			// full brightness
			brightness = 100;
			isScreenon = true;
			setBrightness();
			playSound();
			toggleButtonImage();
		} catch (Exception e) {
		}
	}

	protected void turnOffScreen() {
		try {

			// back to the default brightness
			brightness = DEFAULT;
			isScreenon = false;
			setBrightness();
			playSound();
			toggleButtonImage();
		} catch (Exception e) {
		}
	}

	private void toggleButtonImage() {
		try {
			if (isScreenon) {
				screebBtn.setImageResource(R.drawable.btn_switch_on);
				bkg.setBackgroundColor(Color.WHITE);
				bkg2.setBackgroundColor(Color.WHITE);
			} else {
				screebBtn.setImageResource(R.drawable.btn_switch_off);
				bkg.setBackgroundColor(Color.BLACK);
				bkg2.setBackgroundResource(R.drawable.bg2);
			}
		} catch (Exception e) {
		}
	}

	private void setBrightness() {
		try {
			final Window window = getWindow();
			final WindowManager.LayoutParams layout = window.getAttributes();
			// The percentage is mapped to the 0–1 window scale, for example 100 → 1.0; the clamp
			// turns anything under 0.01, such as 0, into 0.01.
			layout.screenBrightness = brightness / (float) 100;
			if (layout.screenBrightness < (float) 0.01) {
				layout.screenBrightness = (float) 0.01;// dont allow total black
			}
			window.setAttributes(layout);
		} catch (Exception e) {
		}
	}

	private void playSound() {
		try {
			// isScreenon has already been updated by the caller, so true means it just turned on.
			if (isScreenon) {
				mp = MediaPlayer.create(ScreenLight.this, R.raw.on);
			} else {
				mp = MediaPlayer.create(ScreenLight.this, R.raw.off);
			}
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mp.start();
		} catch (Exception e) {
		}
	}

	class ButtonLisner implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// isScreenon alone decides the direction, so each tap flips the state.
			if (isScreenon) {
				turnOffScreen();
			} else {
				turnOnScreen();
			}
		}
	}
}
