/*
 * Stand-in for the Mobclix SDK's full-screen ad listener (ad service; not rebuilt).
 */
package com.mobclix.android.sdk;

public interface MobclixFullScreenAdViewListener {
	void onFailedLoad(MobclixFullScreenAdView adView, int errorCode);

	void onFinishLoad(MobclixFullScreenAdView adView);

	void onPresentAd(MobclixFullScreenAdView adView);

	void onDismissAd(MobclixFullScreenAdView adView);
}
