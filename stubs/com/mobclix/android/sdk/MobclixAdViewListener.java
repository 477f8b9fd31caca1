/*
 * Stand-in for the Mobclix SDK's banner listener (ad service; not rebuilt).
 */
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
	void onFailedLoad(MobclixAdView adView, int errorCode);

	void onSuccessfulLoad(MobclixAdView adView);

	boolean onOpenAllocationLoad(MobclixAdView adView, int code);

	void onAdClick(MobclixAdView adView);

	void onCustomAdTouchThrough(MobclixAdView adView, String text);
}
