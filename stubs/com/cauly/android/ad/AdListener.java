/*
 * Stand-in for the Cauly ad SDK's listener (ad service; not rebuilt).
 */
package com.cauly.android.ad;

public interface AdListener {
	void onReceiveAd();

	void onFailedToReceiveAd(boolean isChargeableAd);

	void onCloseScreen();

	void onCloseInterstitialAd();
}
