/*
 * Shows a full-screen coloured panel whose colour and brightness change with swipes. Touch events
 * go to a GestureDetector, and its fling callback sorts each motion by its dominant axis.
 * Horizontal flings step through a six-colour table. Vertical flings raise or lower a 0–100
 * brightness value, which is then written to the window attributes. The colour index and
 * brightness are fields kept across gestures, and brightness starts at 0.
 */
package com.elvaro.flashlight;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.valvanex.flashlight.R;
import com.google.android.gms.ads.AdView;

public class SwipeColorChange extends Activity implements
		GestureDetector.OnGestureListener {
	int colorchange = 0;
	int changelight = 0;
	RelativeLayout changecolor;
	GestureDetector detector;
	WindowManager.LayoutParams layoutParams;
	private int brightness;
	int positionx, positiony, x1, x2, y1, y2;

	/**
	 * Order sets the swipe-right sequence; the swipe methods hard-code index 5 as the last entry,
	 * so resizing this table needs those bounds changed too.
	 */
	private String colorstring[] = { "#FF2100", "#003FFF", "#21FF00",
			"#ffffff", "#FFFA00", "#FF00E5" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.swipecolor);
		AddmobBaanner.addmobbannerBTOM(this, (AdView) findViewById(R.id.adViewtop));
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			ActionBar actionBar = getActionBar();
			actionBar.hide();
		}
		changecolor = (RelativeLayout) findViewById(R.id.changecolor);
		changecolor.setBackgroundColor(Color.parseColor(colorstring[0]));

		// The activity itself is the listener, so fling and tap callbacks arrive on the methods
		// below.
		detector = new GestureDetector(this);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);

	}

	@Override
	public boolean onDown(MotionEvent e) {

		// Returning true claims the gesture; without it the detector stops tracking and no fling
		// is reported.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		findSweep(e1, e2, velocityX, velocityY);
		return false;
	}

	public void findSweep(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		try {
			float dX = e2.getX() - e1.getX();
			float dY = e2.getY() - e1.getY();
			// The larger displacement decides the axis, then both distance and velocity on that
			// axis must exceed 100; e.g. dX=150, dY=-40, velocityX=500 gives a right swipe.
			if (Math.abs(dX) > Math.abs(dY)) {
				if (Math.abs(dX) > 100 && Math.abs(velocityX) > 100) {
					if (dX > 0) {
						onSwipeRight();
					} else {
						onSwipeLeft();
					}
				}
			} else {
				if (Math.abs(dY) > 100 && Math.abs(velocityY) > 100) {
					if (dY > 0) {
						onSwipeBottom();
					} else {
						onSwipeTop();
					}
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public void onSwipeTop() {

		onClickButton(true);
	}

	/**
	 * Swiping down decreases the brightness by 10%.
	 */
	public void onSwipeBottom() {
		onClickButton(false);
	}

	private void onSwipeRight() {
		try {
			colorchange++;

			// Steps past the last colour wrap to index 0.
			if (colorchange <= 5) {
				changecolor.setBackgroundColor(Color
						.parseColor(colorstring[colorchange]));

			} else {
				colorchange = 0;
				changecolor.setBackgroundColor(Color
						.parseColor(colorstring[colorchange]));
			}
		} catch (Exception e) {
		}

	}

	private void onSwipeLeft() {
		// Stepping left from index 0 wraps to the last colour, index 5.
		if (colorchange > 0) {
			colorchange--;
			changecolor.setBackgroundColor(Color
					.parseColor(colorstring[colorchange]));

		} else {
			colorchange = 5;
			changecolor.setBackgroundColor(Color
					.parseColor(colorstring[colorchange]));
		}
	}

	public void onClickButton(Boolean up) {

		try {
			// the up is true, then increase brightness
			// if the up is false, then decrease the brightness
			if (up) {
				// Brightness moves in steps of 10 and is clamped to 0..100, so repeated swipes
				// past either end leave it unchanged.
				brightness += 10;

				if (brightness > 100) {
					brightness = 100;
				}
			} else {
				brightness -= 10;

				if (brightness < 0) {
					brightness = 0;
				}
			}

			// apply the brightness to the window
			setBrightness();
		} catch (Exception e) {
		}
	}

	private void setBrightness() {
		try {
			Window window = getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();

			layoutParams.screenBrightness = (float) brightness / (float) 100;

			// Level 0 would give 0.0, so it is raised to 0.01; other levels map directly, e.g. 40
			// becomes 0.4.
			if (layoutParams.screenBrightness < .01f) {
				layoutParams.screenBrightness = (float) 0.01;
			}
			window.setAttributes(layoutParams);
		} catch (Exception e) {
		}
	}

}
