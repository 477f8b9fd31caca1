/*
 * Stand-in for the MoPub SDK's interstitial (ad service; not rebuilt): load() answers
 * OnInterstitialLoaded on the main looper.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {

	public interface MoPubInterstitialListener {
		void OnInterstitialLoaded();

		void OnInterstitialFailed();
	}

	private MoPubInterstitialListener listener;

	public MoPubInterstitial(Activity activity, String adUnitId) {
	}

	public void setListener(MoPubInterstitialListener listener) {
		this.listener = listener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.OnInterstitialLoaded();
			}
		});
	}
}
