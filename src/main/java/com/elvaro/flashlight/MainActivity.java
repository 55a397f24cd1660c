/*
 * Shows a flashlight screen only after the user accepts the terms, which are stored as "ISTC" in
 * shared preferences; until then it shows a terms layout whose accept button stores the flag and
 * restarts the activity. Once accepted, it drives the camera torch through camera parameters in
 * turnOnFlash and turnOffFlash, with isFlashOn as the torch state and toggleButtonImage mirroring
 * it on the switch. The lifecycle methods share one camera: onStart opens it, the first resume in
 * the process lights the torch, onPause turns the torch off and onStop releases the camera. A
 * slider picks a blink period for a Handler loop that alternates the two flash methods. A
 * screen-off receiver relights the torch while powerbutton is set, and four mode buttons open
 * other activities after requesting an interstitial ad.
 */
package com.elvaro.flashlight;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valvanex.flashlight.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class MainActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Blink half-period in milliseconds, set by the slider (1→1000, 2→800, 3→600, 4→400, 5→20) and
	 * read by timerupdate on each tick, so a change takes effect from the next reschedule.
	 */
	int updatetime = 500;
	/**
	 * False only after the user turns the torch off with the switch; the screen-off receiver
	 * relights the torch only while this is true, and moving the slider to 0 sets it back.
	 */
	private boolean powerbutton = true;
	ImageButton btnSwitch;
	Camera.Parameters params;
	MediaPlayer mp;
	/**
	 * Set together with flashlighton in the two flash methods; this one chooses the switch image,
	 * the sound and the switch's action, while flashlighton chooses timerupdate's direction.
	 */
	private boolean isFlashOn;
	/**
	 * Static, so it outlives this activity instance: only the first onResume in the process lights
	 * the torch automatically.
	 */
	public static boolean firsttime = true;
	private Camera camera;
	ImageView strobbtn, policlight, colorlight;

	ImageView screenlight;
	TextView tv;
	ImageView soundonoff;
	boolean flashlighton = false;

	public static boolean showprom = true;
	PermationChake permationChake;
	private Handler mHander;
	private Runnable mRunnable;
	private BroadcastReceiver mReceiver;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		permationChake = new PermationChake();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActionBar().hide();
		}
		// Without the stored acceptance, nothing below runs and the terms layout is shown instead.
		if (get_TC(getApplicationContext())) {
			setContentView(R.layout.activity_main);
			final IntentFilter filter = new IntentFilter(
					Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			mReceiver = new MyBroadcastReceiver();
			registerReceiver(mReceiver, filter);

			AddmobBaanner.addmobbannerBTOM(MainActivity.this,
					(AdView) findViewById(R.id.adViewtop));

			strobbtn = (ImageView) findViewById(R.id.stropbutton);
			policlight = (ImageView) findViewById(R.id.policebtn);
			colorlight = (ImageView) findViewById(R.id.colorbutton);
			screenlight = (ImageView) findViewById(R.id.screenbtn);
			soundonoff = (ImageView) findViewById(R.id.soundonoff);
			// The sound preference defaults to on, so a fresh install shows the "on" image.
			if (getlock4()) {
				soundonoff.setImageResource(R.drawable.onnn);
			} else {
				soundonoff.setImageResource(R.drawable.offff);
			}
			btnSwitch = (ImageButton) findViewById(R.id.btnSwitch);
			final SeekBar seek = (SeekBar) findViewById(R.id.slider);
			tv = (TextView) findViewById(R.id.setid);
			tv.setText("0");
			// Position 6 matches no branch in onProgressChanged, so it only updates the label and
			// leaves any running blink loop as it was.
			seek.setMax(6);
			seek.setProgress(0);
			seek.setOnSeekBarChangeListener(this);
			// Without camera permission the camera is not opened here, so params stays null and
			// hasFlash returns false until a grant arrives.
			if(permationChake.isCameraAllowed(this)) {
				getCamera();
				toggleButtonImage();
			}else {
				Permation__dialog();
			}
			/*
			 * First check if device is supporting flashlight or not
			 */
			if (!hasFlash()) {
				// device doesn't support flash: show alert message
				showalart();
			}

			// Switch button click event to toggle flash on/off
			btnSwitch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// powerbutton is set before the flash call so the screen-off receiver follows
					// the user's last choice.
					if (isFlashOn) {
						// turn off flash
						powerbutton = false;
						turnOffFlash();
					} else {
						// turn on flash
						powerbutton = true;
						turnOnFlash();
					}
				}
			});
			soundonoff.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Turning sound off also requests an interstitial; turning it on does not.
					if (getlock4()) {
						savelock4(false);
						soundonoff.setImageResource(R.drawable.offff);
						fulladd_Apodeal_startapp(MainActivity.this);
					} else {
						savelock4(true);
						soundonoff.setImageResource(R.drawable.onnn);
					}
				}
			});
			strobbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					fulladd_Apodeal_startapp(MainActivity.this);
								Intent myintent = new Intent(MainActivity.this,
								FlashLightStrobe.class);
					MainActivity.this.startActivity(myintent);
				}
			});
			policlight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent myIntent = new Intent(MainActivity.this,
							BlinkingLights.class);
				fulladd_Apodeal_startapp(MainActivity.this);
					MainActivity.this.startActivity(myIntent);
				}
			});
			colorlight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					fulladd_Apodeal_startapp(MainActivity.this);
					Intent myIntent = new Intent(MainActivity.this,
							ScreenLight.class);
					MainActivity.this.startActivity(myIntent);
				}
			});

			screenlight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					fulladd_Apodeal_startapp(MainActivity.this);
				 Intent myIntent = new Intent(MainActivity.this, SwipeColorChange.class);
					MainActivity.this.startActivity(myIntent);
				}
			});
			final ImageView eula=(ImageView) findViewById(R.id.optionbutton);
			eula.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showPrivacyPolicyPoup(eula);
				}
			});
		} else {
			setContentView(R.layout.terme_and_condation);
			privacy_policy_layout();
		}
	}

	/*
	 * Get the camera
	 */
	private void getCamera() {
		// Opens the camera only after the terms are accepted and only if none is held; a
		// RuntimeException from open leaves camera and params null, and the flash methods then
		// return early.
		if (get_TC(getApplicationContext())) {
			if (camera == null) {
				try {
					camera = Camera.open();
					params = camera.getParameters();
				} catch (RuntimeException e) {
				}
			}
		}

	}

	/*
	 * Turning On flash
	 */
	private void turnOnFlash() {
		if (get_TC(getApplicationContext())) {
			if (hasFlash()) {
				if (!isFlashOn) {
					if (camera == null || params == null) {
						return;
					}
					// flashlighton is set before playSound, but isFlashOn is still false there, so
					// playSound picks the "on" sound.
					flashlighton = true;
					playSound();
					// Parameters are read again from the camera rather than reused, so the torch
					// mode is applied to the camera's current settings.
					params = camera.getParameters();
					params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					camera.setParameters(params);
					camera.startPreview();
					isFlashOn = true;
					// changing button/switch image
					toggleButtonImage();
				}

			} else {
				showalart();
			}
		}
	}

	/*
	 * Turning Off flash
	 */
	private void turnOffFlash() {
		// Unlike turnOnFlash this does not check the terms flag, so onPause can switch the torch
		// off in any state.
		if (hasFlash()) {
			if (isFlashOn) {
				if (camera == null || params == null) {
					return;
				}
				// Called while isFlashOn is still true, so playSound picks the "off" sound.
				playSound();
				flashlighton = false;
				params = camera.getParameters();
				params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(params);
				camera.stopPreview();
				isFlashOn = false;
				// changing button/switch image
				toggleButtonImage();
			}
		} else {
			showalart();
		}
	}

	/*
	 * Playing sound
	 * 
	 * will play button toggle sound on flash on / off
	 */
	private void playSound() {
		// Each call creates a new MediaPlayer, and the completion listener releases it once
		// playback ends.
		if (getlock4()) {
			if (isFlashOn) {
				mp = MediaPlayer.create(MainActivity.this, R.raw.off);
			} else {
				mp = MediaPlayer.create(MainActivity.this, R.raw.on);
			}
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mp.start();
		}
	}

	/*
	 * Toggle switch button images changing the toggle button image depending on
	 * isFlashOn
	 */
	private void toggleButtonImage() {
		if (isFlashOn) {
			btnSwitch.setImageResource(R.drawable.btn_switch_on);
		} else {
			btnSwitch.setImageResource(R.drawable.btn_switch_off);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver and a running blink end with the activity; the receiver works on while
		// stopped, so the torch comes back on when the screen turns off.
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
		if (mHander != null) {
			mHander.removeCallbacks(mRunnable);
		}
	}

	@Override
	protected void onPause() {
		// This also clears isFlashOn, so after the first resume the torch stays off on return
		// until the user or the slider lights it.
		super.onPause();
		// on pause turn off the flash
		if (hasFlash())
			turnOffFlash();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// on the first resume turn on the flash
		if (hasFlash() && firsttime) {
			firsttime = false;
			turnOnFlash();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// on starting the app get the camera params
		getCamera();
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

	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			final boolean fromUser) {
		System.out.println();
		// Stops blinking: removing callbacks and nulling the handler also makes an already running
		// tick return early, then the torch is lit steadily.
		if (progress == 0) {
			if (mHander != null) {
				powerbutton = true;
				mHander.removeMessages(0);
				mHander.removeCallbacks(mRunnable);
				mHander = null;
				System.out.println("dfsdfsadfsd" + progress);
			}
			if (hasFlash())
				turnOnFlash();
			tv.setText(Integer.toString(progress));
		} else if (progress == 1) {
			// Each blink branch removes the old runnable before posting a new one, so only one
			// loop runs; for example, position 3 toggles the torch every 600 ms.
			updatetime = 1000;
			if (mHander != null) {
				mHander.removeCallbacks(mRunnable);
			}
			mHander = new Handler();
			mRunnable = new timerupdate();
			mHander.post(mRunnable);
			tv.setText(Integer.toString(progress));
		}

		else if (progress == 2) {
			updatetime = 800;
			if (mHander != null) {
				mHander.removeCallbacks(mRunnable);
			}
			mHander = new Handler();
			mRunnable = new timerupdate();
			mHander.post(mRunnable);
			tv.setText(Integer.toString(progress));

		} else if (progress == 3) {
			updatetime = 600;
			if (mHander != null) {
				mHander.removeCallbacks(mRunnable);
			}
			mHander = new Handler();
			mRunnable = new timerupdate();
			mHander.post(mRunnable);
			tv.setText(Integer.toString(progress));
		} else if (progress == 4) {
			updatetime = 400;
			if (mHander != null) {
				mHander.removeCallbacks(mRunnable);
			}
			mHander = new Handler();
			mRunnable = new timerupdate();
			mHander.post(mRunnable);
			tv.setText(Integer.toString(progress));
		} else if (progress == 5) {
			// Position 5 toggles every 20 ms, the fastest rate.
			updatetime = 20;
			if (mHander != null) {
				mHander.removeCallbacks(mRunnable);
			}
			mHander = new Handler();
			mRunnable = new timerupdate();
			mHander.post(mRunnable);
			tv.setText(Integer.toString(progress));
		}
		// Repeats the label update so position 6, which matches no branch, still shows its number.
		tv.setText(Integer.toString(progress));
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar arg0) {
	}

	/**
	 * One tick of the blink loop: it toggles the torch according to flashlighton, then reposts
	 * mRunnable with the current updatetime; for example, at 800 ms the torch is on 800 ms and off
	 * 800 ms.
	 */
	class timerupdate implements java.lang.Runnable {
		@Override
		public void run() {
			// Returns when the slider has gone back to 0 and nulled the handler, ending the loop.
			if (mHander == null)
				return;
			// toggle the flash on every tick
			if (flashlighton) {
				if (hasFlash()) {
					turnOffFlash();
				}
			} else {
				if (hasFlash()) {
					turnOnFlash();
				}
			}
			mHander.postDelayed(mRunnable, updatetime);
		}
	}

	/**
	 * Returns false when params is null, when the current flash mode is null, or when fewer than
	 * two flash modes are supported; for example, a device reporting only "off" has one mode and
	 * gets false.
	 */
	public boolean hasFlash() {
		System.out.println("aaaaa" + params);
		if (params != null) {
			if (params.getFlashMode() == null) {
				System.out.println("aaaaa" + params);
				return false;
			}
			final List<String> flashModes = params.getSupportedFlashModes();
			if (flashModes == null || flashModes.isEmpty()
					|| flashModes.size() == 1) {
				System.out.println("aaaaa11111" + flashModes);
				return false;
			}
		}
		return (params != null) ? true : false;
	}

	private void showalart() {
		// The alert appears only with camera permission; its OK button opens ScreenLight as a
		// substitute light.
		if(permationChake.isCameraAllowed(this)) {
			final AlertDialog alert = new AlertDialog.Builder(MainActivity.this)
					.create();
			alert.setTitle("Error");
			alert.setMessage("Sorry, your device doesn't support flash light!");
			alert.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int which) {
					alert.dismiss();
					Intent myIntent = new Intent(MainActivity.this, ScreenLight.class);
					MainActivity.this.startActivity(myIntent);
				}
			});
			alert.show();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * The sound toggle is stored as "LOCK4" in the same preferences file as the terms flag,
	 * defaulting to true.
	 */
	public boolean getlock4() {
		SharedPreferences preferences = getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		return preferences.getBoolean("LOCK4", true);
	}

	public void savelock4(boolean b) {
		SharedPreferences.Editor editor = getSharedPreferences("PROJECT_NAME",
				MODE_PRIVATE).edit();
		editor.putBoolean("LOCK4", b);
		editor.commit();
	}

	/**
	 * Returns true if the package manager finds info for the name, and false on
	 * NameNotFoundException.
	 */
	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Each call builds and loads a new interstitial, then shows it from onAdLoaded, so the ad
	 * appears whenever loading finishes, possibly over the next activity.
	 */
	public static void fulladd_Apodeal_startapp(final Activity showbaner) {
		final InterstitialAd interstitial = new InterstitialAd(showbaner);
		interstitial.setAdUnitId(showbaner.getResources().getString(
				R.string.addmoveFullID));
		final AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// show the interstitial as soon as it is loaded
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}

	/**
	 * Wires the terms layout: two views each open the EULA and the privacy page, exit finishes the
	 * activity, and accept stores the flag and relaunches this activity so the next onCreate takes
	 * the main branch.
	 */
	private void privacy_policy_layout() {
		final Button accessbtn = (Button) findViewById(R.id.eccessbutton);
		final TextView exit = (TextView) findViewById(R.id.exittext);
		final TextView tc = (TextView) findViewById(R.id.tc);
		final TextView pp = (TextView) findViewById(R.id.pp);
		final View bpp = findViewById(R.id.bpp);
		final View btc = findViewById(R.id.btc);
		btc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleEula eula = new SimpleEula(MainActivity.this);
				eula.show();
			}
		});
		tc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleEula eula = new SimpleEula(MainActivity.this);
				eula.show();
			}
		});
		pp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.flashapp.example/privacypolicy.php"));
				startActivity(myIntent);
			}
		});
		bpp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.flashapp.example/privacypolicy.php"));
				startActivity(myIntent);
			}
		});

		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		accessbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveuse_TC(true, getApplicationContext());
				Intent i = new Intent(MainActivity.this, MainActivity.class);
				startActivity(i);
				finish();
			}
		});
	}

	public static void saveuse_TC(Boolean status, Context c) {
		SharedPreferences.Editor editor = c.getSharedPreferences(
				"PROJECT_NAME", MODE_PRIVATE).edit();
		editor.putBoolean("ISTC", status);
		editor.commit();
	}

	/**
	 * Defaults to false, so the terms screen shows until saveuse_TC(true, ...) has been committed.
	 */
	public static boolean get_TC(Context c) {
		SharedPreferences preferences = c.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		return preferences.getBoolean("ISTC", false);
	}
	private void showPrivacyPolicyPoup(View v){
		final PopupMenu popupMenu = new PopupMenu(this, v);
		final android.view.MenuInflater menuInflater = popupMenu.getMenuInflater();
		menuInflater.inflate(R.menu.tc, popupMenu.getMenu());

		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Matches the item by its title, case-insensitively; any item with another title
				// opens the EULA.
				if(item.getTitle().toString().equalsIgnoreCase("Privacy Policy")) {
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.flashapp.example/privacypolicy.php"));
					startActivity(myIntent);
				}else {
					SimpleEula eula = new SimpleEula(MainActivity.this);
					eula.show();
				}
				return true;
			}
		});
		popupMenu.show();
	}
	/**
	 * On screen off it reopens the camera, which onStop released, and relights the torch if
	 * powerbutton allows; screen-on events do nothing.
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				if (hasFlash() && powerbutton) {
					getCamera();
					turnOnFlash();
				}
			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only request code 12 is handled; on a grant it opens the camera and refreshes the switch
		// image.
		if (requestCode == 12) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				getCamera();
				toggleButtonImage();
			} else {
				// A refusal with no rationale to show means "don't ask again", so that is stored
				// and the permission dialog is shown again.
				if(!ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.CAMERA)) {
					BreakInalertPermation.savebooleandata(this,"DONT_ASK_AGAIN_CAMERA_PERMATION",true);
					Permation__dialog();
				}
			}
		}
	}

	private void Permation__dialog() {
		BreakInalertPermation db = new BreakInalertPermation(this);
		// requestFeature has to come before the dialog is shown, which is why it precedes show().
		db.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		db.show();
		db.setCanceledOnTouchOutside(false);
		db.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
