/*
 * Shows a full-screen background that flashes between red and blue at full screen brightness, with
 * a banner ad. onCreate loads the banner, hides the action bar on newer API levels and raises the
 * window brightness. It then builds a looping two-colour frame animation and posts its start to a
 * Handler.
 */
package com.elvaro.flashlight;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.valvanex.flashlight.R;
import com.google.android.gms.ads.AdView;

public class BlinkingLights extends Activity {
 
	public int color = 0;
	RelativeLayout bkglay;
	private int brightness;
	private static int DEFAULT=100;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blinking);

		bkglay = (RelativeLayout) findViewById(R.id.bkgrnd);
		brightness=DEFAULT;
		AddmobBaanner.addmobbannerBTOM(this,(AdView) findViewById(R.id.adViewtop));
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().hide();
		}
		setBrightness();
		blink();

	}
	private void setBrightness() {
		WindowManager.LayoutParams lp;
		Window w = getWindow();
		lp = w.getAttributes();
		// Maps the 0–100 brightness value to the window's 0.0–1.0 scale; the default of 100 gives
		// 1.0.
		lp.screenBrightness = brightness / (float) 100;
		// A brightness of 0 would give 0.0, so anything below 0.01 is raised to 0.01.
		if (lp.screenBrightness < 0.01f) {
			lp.screenBrightness = 0.01f;
		}
		w.setAttributes(lp);
	}

	public void blink() {
		RelativeLayout ll = (RelativeLayout) findViewById(R.id.bkgrnd);

		final AnimationDrawable frameanim = new AnimationDrawable();

		Handler handler = new Handler();
		frameanim.addFrame(new ColorDrawable(0xffff0000), 200);
		frameanim.addFrame(new ColorDrawable(0xff0000ff), 200);
		// Loops without end: red for 200 ms, then blue for 200 ms, a 400 ms cycle.
		frameanim.setOneShot(false);
		ll.setBackgroundDrawable(frameanim);
		// The Handler is created on the main thread in onCreate, so start() runs there 200 ms
		// later, after onCreate has returned.
		handler.postDelayed(new Update(frameanim), 200);
	}

	class Update implements Runnable {
		private final AnimationDrawable d;

		Update(AnimationDrawable d) {
			this.d = d;
		}

		@Override
		public void run() {
			d.start();
		}
	}
	

}
