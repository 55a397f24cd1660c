/*
 * Runs a camera-flash strobe that one button starts and stops, with a banner ad and a sound on
 * each tap. A tap opens the camera lazily and then stops or starts the strobe. While the strobe is
 * active, StrobeRunnable flips the torch with turnOnFlash or turnOffFlash and reposts itself every
 * 200 ms on a main-thread Handler until mActive is cleared. isFlashblinking holds whether the user
 * switched the strobe on, and isFlashOn holds the current torch state. onPause ends the chain,
 * onStop and onDestroy release the camera, and onResume reposts the chain if the strobe was left
 * on.
 */
package com.elvaro.flashlight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.valvanex.flashlight.R;
import com.google.android.gms.ads.AdView;

public class FlashLightStrobe extends Activity {
	  MediaPlayer mp;  
	private Camera camera;
	/**
	 * Both flash methods check this first, so a repeated on or off call changes nothing.
	 */
	private boolean isFlashOn;
	private boolean hasFlash;
	private Handler mHander = new Handler();
	Camera.Parameters params;
	ImageView btnSwitch;
	ImageView bak;
	private boolean mActive = false;
	private boolean mSwap = true;
	/**
	 * This survives onPause, which lets onResume restart a strobe the user left on.
	 */
	private boolean isFlashblinking =false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashlight);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().hide();
		}
		AddmobBaanner.addmobbannerBTOM(this,(AdView) findViewById(R.id.adViewtop));
		btnSwitch = (ImageView) findViewById(R.id.btnSwitch);
		btnSwitch.setImageResource(R.drawable.btn_switch_off);
		hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);
		if (!hasFlash) {
			// device doesn't support flash
			// Show alert message
			AlertDialog alert = new AlertDialog.Builder(FlashLightStrobe.this)
					.create();
			alert.setTitle("Error");
			alert.setMessage("Sorry, your device doesn't support flash light!");
			alert.setButton("OK", new DilogBoxClick());
			alert.show();
		}
		
		btnSwitch.setOnClickListener(new ButtonClick());

	}

	// Get the camera
	private void getCamera() {
		// Opens the camera once and reuses it until onStop or onDestroy releases it and nulls the
		// field. If opening fails, camera stays null and the flash methods return early.
		if (camera == null) {
			try {
				camera = Camera.open();
				params = camera.getParameters();
			} catch (Exception e) {
				Log.e("Camera Error. Failed to Open. Error: ", e.getMessage());
			}
		}
	}

	private void turnOnFlash() {
		try
		{
		if (!isFlashOn) {
			// Without an opened camera isFlashOn stays false, so every strobe tick calls this
			// again and nothing happens.
			if (camera == null || params == null) {
				return;
			}
			// Fresh parameters are read before each change instead of reusing the cached ones.
			params = camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(params);
			camera.startPreview();
			isFlashOn = true;
		}
		}
		catch(Exception e)
		{}
	}

	// Turning Off flash
	private void turnOffFlash() {
		try
		{
		if (isFlashOn) {
			if (camera == null || params == null) {
				return;
			}
			params = camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(params);
			camera.stopPreview();
			isFlashOn = false;
		}
		}
		catch(Exception e)
		{
			
		}
	}

private void playSound(){
try
{
		// The click handler calls this before flipping isFlashblinking, so stopping plays
		// R.raw.off and starting plays R.raw.on.
		if(isFlashblinking){
			mp = MediaPlayer.create(FlashLightStrobe.this, R.raw.off);
		}
		else
			{
			mp = MediaPlayer.create(FlashLightStrobe.this, R.raw.on);
		}
		
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// Each tap creates a new player, and each player is released once its sound
				// finishes.
				mp.release();
			}
		});
		mp.start();
}
catch(Exception e)
{
	
}
	}


private void setbuttonimage(){
	// This is read before the flip, like playSound, so stopping shows the off image and starting
	// shows the on image.
	if(isFlashblinking)
	{
		
		btnSwitch.setImageResource(R.drawable.btn_switch_off);
	}
	else
	{
		
		btnSwitch.setImageResource(R.drawable.btn_switch_on);	
	}
}
	private void startStrobeTimer() {
		mActive = true;
		mHander.post(mRunnable);
	}

	/**
	 * A single shared instance lets removeCallbacks(mRunnable) find and drop whatever copy is
	 * queued.
	 */
	private final Runnable mRunnable = new StrobeRunnable();

	class StrobeRunnable implements Runnable {
		@Override
		public void run() {
			// onPause and the stop branch clear mActive, so a callback already queued returns
			// without reposting and the chain ends.
			if (!mActive) {
				return;
			}
			// mSwap is never cleared in this class, so each active tick inverts the torch and
			// reposts, giving 200 ms on and 200 ms off.
			if (mSwap) {
				if (isFlashOn) {
					turnOffFlash();
				} else {
					turnOnFlash();
				}
				// Schedule next
				mHander.postDelayed(mRunnable, 200);
			}
			
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// release the camera
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ending the chain here keeps it from touching the camera, which onStop then releases.
		mActive = false;
		mHander.removeCallbacks(mRunnable);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	// on resume turn on the flash
	@Override
	protected void onResume() {
		super.onResume();
		try
		{
		// Only a strobe the user left running starts again.
		if (hasFlash && isFlashblinking) {
			mActive = true;
			mHander.removeCallbacks(mRunnable);
			mHander.post(mRunnable);
			turnOnFlash();
		}
		}
		catch (Exception e)
		{
			
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// on stop release the camera
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	class DilogBoxClick implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	}

	class ButtonClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			try
			{
			getCamera();
			setbuttonimage();
			// This posts a chain on every tap, even one that stops the strobe. Both branches below
			// remove it before it can run, because this handler is still on the main thread.
			startStrobeTimer();
			if (!hasFlash)
			{  
				mActive = false;
				mHander.removeCallbacks(mRunnable);
			}
			}
			catch (Exception e)
			{
				
			}
			// on/off flash
			try
			{
			if (isFlashblinking) {
				// turn off flash
				try
				{
				// To stop, the chain ends, the torch is forced off, and then the image and sound
				// are updated while isFlashblinking is still true.
				mActive = false;
				mHander.removeCallbacks(mRunnable);
				turnOffFlash();
				setbuttonimage();
				playSound();
				
				}
				catch(Exception e)
				{
				}
				// The flag is flipped last, after setbuttonimage and playSound have read the old
				// value.
				isFlashblinking=false;
			} else {
				mActive = true;
				// Drops the chain that startStrobeTimer just posted, so one runs per start: two
				// chains flipping at once cancel out.
				mHander.removeCallbacks(mRunnable);
				mHander.post(mRunnable);
				// The torch turns on now. The first tick, which runs just after this handler
				// returns, sees isFlashOn true and turns it off, and later ticks alternate every
				// 200 ms.
				turnOnFlash();
				setbuttonimage();
				playSound();
				isFlashblinking = true;
				
				
			}
			}
			catch(Exception e)
			{
				
			}
			
		}
	}
}
