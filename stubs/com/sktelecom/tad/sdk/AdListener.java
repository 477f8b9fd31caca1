/*
 * Stand-in for the T ad SDK's listener (ad service; not rebuilt).
 */
package com.sktelecom.tad.sdk;

public interface AdListener {
	void onReceiveAd();

	void onFailedToReceiveAd(AdListenerResponse response);
}
