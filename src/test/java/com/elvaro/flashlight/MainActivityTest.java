/*
 * Exercises MainActivity under Robolectric through the terms gate, torch switch, blink slider,
 * sound toggle, camera-permission dialogs, no-flash fallback, screen-off receiver, and the buttons
 * and menu that open other screens. Each test gets a fresh fake camera from Phone, and most build
 * through accepted() so that setup lands straight on the main screen. Because acceptance and the
 * sound choice are stored in the app and firsttime is static, the order of steps in each test
 * decides which screen and torch state it sees.
 */
package com.elvaro.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valvanex.flashlight.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Address that both the terms screen's privacy link and the options menu's first item must
	 * open.
	 */
	static final String PRIVACY = "http://www.flashapp.example/privacypolicy.php";
	Application app;
	Camera.Parameters torch;

	/**
	 * firsttime is static and would carry over between tests; with it reset to false the main
	 * screen starts with the torch off, while tests that set it true see setup light the torch.
	 */
	@Before
	public void phone() {
		app = RuntimeEnvironment.getApplication();
		torch = Phone.camera("off", "torch");
		MainActivity.firsttime = false;
	}

	/** The main screen after the terms are accepted, on a phone that granted CAMERA. */
	private ActivityController<MainActivity> accepted() {
		MainActivity.saveuse_TC(true, app);
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * Advances the main looper's fake clock by ms and runs every task that falls due; idle(0) runs
	 * only what is already due.
	 */
	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void termsGateLeadsToMainScreen() throws Exception {
		// The activity is found from the manifest's launch intent rather than named, so this also
		// proves that the launcher opens MainActivity; with no acceptance stored, it shows the
		// terms layout, which has no torch switch.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends android.app.Activity> start = Class.forName(launch.getComponent().getClassName())
				.asSubclass(android.app.Activity.class);
		MainActivity terms = (MainActivity) Robolectric.buildActivity(start, launch).setup().get();
		assertNull(terms.findViewById(R.id.btnSwitch));

		terms.findViewById(R.id.tc).performClick();
		assertEquals(app.getString(R.string.eula),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		terms.findViewById(R.id.pp).performClick();
		Intent privacy = shadowOf(terms).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, privacy.getAction());
		assertEquals(PRIVACY, privacy.getDataString());

		// Accepting must store the flag, finish this screen and start MainActivity again; the new
		// instance, built from that recorded intent, now passes the gate.
		terms.findViewById(R.id.eccessbutton).performClick();
		assertTrue(MainActivity.get_TC(app));
		assertTrue(terms.isFinishing());
		Intent again = shadowOf(terms).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, again).setup().get();
		assertNotNull(main.findViewById(R.id.btnSwitch));
	}

	@Test
	public void exitClosesTermsScreen() {
		MainActivity terms = Robolectric.buildActivity(MainActivity.class).setup().get();
		terms.findViewById(R.id.exittext).performClick();
		assertTrue(terms.isFinishing());
	}

	@Test
	public void torchSwitchLightsAndPutsOut() {
		MainActivity.firsttime = true;
		ActivityController<MainActivity> controller = accepted();
		MainActivity main = controller.get();
		// With firsttime true, setup lights the torch, shows the on image and plays the on sound.
		assertEquals("torch", torch.getFlashMode());
		assertEquals(R.drawable.btn_switch_on, Phone.image(main.btnSwitch));
		assertTrue(Phone.played(main.mp, R.raw.on));

		main.btnSwitch.performClick();
		assertEquals("off", torch.getFlashMode());
		assertEquals(R.drawable.btn_switch_off, Phone.image(main.btnSwitch));
		assertTrue(Phone.played(main.mp, R.raw.off));

		main.btnSwitch.performClick();
		assertEquals("torch", torch.getFlashMode());
		// Pausing puts out a torch the user left on.
		controller.pause();
		assertEquals("off", torch.getFlashMode());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void blinkSpeedFlipsTorchAndZeroLeavesItOn() {
		ActivityController<MainActivity> controller = accepted();
		MainActivity main = controller.get();
		SeekBar slider = main.findViewById(R.id.slider);
		slider.setProgress(1);
		// Runs what the slider change already queued: the label reads 1 and the torch is lit
		// before any time passes.
		idle(0);
		assertEquals("1", main.tv.getText().toString());
		assertEquals("torch", torch.getFlashMode());
		// At speed 1 the mode flips once a second: lit at 0 ms, off at 1000, lit at 2000 and off
		// again at 3000.
		idle(1000);
		assertEquals("off", torch.getFlashMode());
		idle(1000);
		assertEquals("torch", torch.getFlashMode());
		idle(1000);

		// The torch was off at 3000 ms, so staying lit for three more seconds shows that speed 0
		// stops the blinking and turns the torch back on.
		slider.setProgress(0);
		assertEquals("0", main.tv.getText().toString());
		idle(3000);
		assertEquals("torch", torch.getFlashMode());

		// Speed 5 leaves a blink task queued; after destroy, a next-task time of zero means
		// nothing remains on the main looper.
		slider.setProgress(5);
		controller.pause().stop().destroy();
		idle(100);
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void soundOffIsKeptAndSilencesToggle() {
		MainActivity main = accepted().get();
		ImageView sound = main.findViewById(R.id.soundonoff);
		assertEquals(R.drawable.onnn, Phone.image(sound));
		sound.performClick();
		assertFalse(main.getlock4());
		assertEquals(R.drawable.offff, Phone.image(sound));

		main.btnSwitch.performClick();
		assertEquals("torch", torch.getFlashMode());
		// With sound off, the switch still lights the torch but leaves mp null, so no player is
		// made.
		assertNull(main.mp);

		// A second activity reads the stored choice, so muting outlives the instance; tapping
		// there turns sound back on.
		MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.offff, Phone.image((ImageView) later.findViewById(R.id.soundonoff)));
		later.findViewById(R.id.soundonoff).performClick();
		assertTrue(later.getlock4());
		assertEquals(R.drawable.onnn, Phone.image((ImageView) later.findViewById(R.id.soundonoff)));
	}

	/**
	 * Without CAMERA, create shows a BreakInalertPermation dialog whose Allow button requests the
	 * permission with code 12. A grant lets the switch work. A denial stores
	 * DONT_ASK_AGAIN_CAMERA_PERMATION and swaps the button for one that opens this app's details
	 * in system settings for a result.
	 */
	@Test
	public void cameraPermissionIsAskedThenGrantedOrSentToSettings() {
		MainActivity.saveuse_TC(true, app);
		// created only: without CAMERA a phone's Camera.open fails, so nothing else may open it
		MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof BreakInalertPermation);
		TextView button = dialog.findViewById(R.id.textView344);
		assertEquals(app.getString(R.string.allow), button.getText().toString());
		button.performClick();
		ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
		assertEquals(12, request.requestCode);
		assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		main.onRequestPermissionsResult(12, request.requestedPermissions,
				new int[] { PackageManager.PERMISSION_GRANTED });
		main.btnSwitch.performClick();
		assertEquals("torch", torch.getFlashMode());

		// The same instance is reused; a denial after the earlier grant still sets the flag, and
		// the latest dialog then offers settings.
		main.onRequestPermissionsResult(12, request.requestedPermissions,
				new int[] { PackageManager.PERMISSION_DENIED });
		assertTrue(BreakInalertPermation.getbooleandata(main, "DONT_ASK_AGAIN_CAMERA_PERMATION"));
		dialog = ShadowDialog.getLatestDialog();
		button = dialog.findViewById(R.id.textView344);
		assertEquals(app.getString(R.string.GOTOSETTINGS), button.getText().toString());
		button.performClick();
		ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
		assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
	}

	@Test
	public void noFlashAlertLeadsToScreenLight() {
		// Only the off mode is supported, unlike the off and torch pair from phone(), so setup
		// shows the no-flash alert.
		Phone.camera("off");
		MainActivity main = accepted().get();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sorry, your device doesn't support flash light!",
				shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets any work the button queued run before the started activity is read.
		idle(0);
		assertEquals(ScreenLight.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void screenOffRelightsOnlyTorchTheUserLeftOn() {
		// First run: the torch was never lit and the activity is destroyed, so a screen-off
		// broadcast leaves it off.
		accepted().pause().stop().destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		assertEquals("off", torch.getFlashMode());

		MainActivity.firsttime = true;
		// Second run: the torch was lit at setup and put out by pause; while stopped, the activity
		// still reacts to screen-off and relights it.
		ActivityController<MainActivity> controller = accepted().pause().stop();
		assertEquals("off", torch.getFlashMode());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		assertEquals("torch", torch.getFlashMode());

		// A click while stopped turns the remembered torch off, so the next screen-off leaves it
		// dark.
		controller.get().btnSwitch.performClick();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		assertEquals("off", torch.getFlashMode());
	}

	@Test
	public void buttonsOpenOtherScreens() {
		MainActivity main = accepted().get();
		int[] buttons = { R.id.stropbutton, R.id.policebtn, R.id.colorbutton, R.id.screenbtn };
		Class<?>[] screens = { FlashLightStrobe.class, BlinkingLights.class, ScreenLight.class,
				SwipeColorChange.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void optionsMenuOpensPrivacyOrTerms() {
		MainActivity main = accepted().get();
		main.findViewById(R.id.optionbutton).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// The menu's click listener is taken from the shadow and called directly, first with item
		// 0 (the privacy link) and then with item 1 (the terms dialog).
		PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
		listener.onMenuItemClick(popup.getMenu().getItem(0));
		assertEquals(PRIVACY, shadowOf(main).getNextStartedActivity().getDataString());
		listener.onMenuItemClick(popup.getMenu().getItem(1));
		assertEquals(app.getString(R.string.eula),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
