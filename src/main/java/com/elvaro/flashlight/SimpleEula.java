/*
 * Keeps the activity given at construction so that each show() call builds and displays a new
 * dialog on it; no dialog is kept between calls.
 */
package com.elvaro.flashlight;

import android.app.Activity;
import android.app.AlertDialog;

import com.valvanex.flashlight.R;

/**
 * Terms dialog: shows R.string.eula under the app's name, with one button that closes it. The
 * acceptance itself is MainActivity's (ISTC).
 */
public class SimpleEula {
	private Activity mActivity;

	public SimpleEula(Activity context) {
		mActivity = context;
	}

	public void show() {
		new AlertDialog.Builder(mActivity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.eula)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
