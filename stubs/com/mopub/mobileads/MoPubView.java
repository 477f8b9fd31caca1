/*
 * Stand-in for the MoPub SDK's banner view (ad service; not rebuilt): a solid blue banner whose
 * loadAd() answers OnAdLoaded on the main looper.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MoPubView extends View {

	public interface OnAdLoadedListener {
		void OnAdLoaded(MoPubView view);
	}

	public interface OnAdFailedListener {
		void OnAdFailed(MoPubView view);
	}

	private OnAdLoadedListener loadedListener;

	public MoPubView(Context context) {
		super(context);
		setBackgroundColor(0xFF1565C0);
	}

	/**
	 * Ignored here, unlike MoPub, which requests ads for this unit.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setOnAdLoadedListener(OnAdLoadedListener listener) {
		loadedListener = listener;
	}

	public void setOnAdFailedListener(OnAdFailedListener listener) {
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (loadedListener != null) loadedListener.OnAdLoaded(MoPubView.this);
			}
		});
	}

	public void destroy() {
		loadedListener = null;
	}
}
