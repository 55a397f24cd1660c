// Stand-in for the ad network's AdListener: the ad service is not rebuilt here, so no ad ever
// loads and this is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
