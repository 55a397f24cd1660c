// Stand-in for the ad network's AdRequest: the ad service is not rebuilt here. It holds
// nothing and serves no ads; only the members that the app calls are here.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		/**
		 * This stub drops the ID; the real builder records it.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
