// Stand-in for the ad network's full-screen ad: the ad service is not rebuilt here. It serves
// no ads, so isLoaded() stays false and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * This stub always returns false; the real one reports a finished load.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
