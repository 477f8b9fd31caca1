/*
 * Stand-in for the Mobclix SDK's full-screen ad (ad service; not rebuilt): requestAndDisplayAd()
 * answers onFinishLoad and then onPresentAd on the main looper.
 */
package com.mobclix.android.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MobclixFullScreenAdView {
	private MobclixFullScreenAdViewListener listener;

	public MobclixFullScreenAdView(Activity activity) {
	}

	public void addMobclixAdViewListener(MobclixFullScreenAdViewListener listener) {
		this.listener = listener;
	}

	public void requestAndDisplayAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onFinishLoad(MobclixFullScreenAdView.this);
				listener.onPresentAd(MobclixFullScreenAdView.this);
			}
		});
	}
}
