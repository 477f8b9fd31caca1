/*
 * Stand-in for the T ad SDK's full-screen banner (ad service; not rebuilt): show() presents
 * nothing; the host hands the screen's result to the adapter's notifyInterstitialResult.
 */
package com.sktelecom.tad;

import android.app.Activity;

public class AdFullScreenBannerManager {
	public void show(Activity activity) {
	}
}
