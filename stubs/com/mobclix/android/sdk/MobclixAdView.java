/*
 * Stand-in for the Mobclix SDK's banner view (ad service; not rebuilt): a solid purple banner
 * that requests an ad once made, answered with onSuccessfulLoad on the main looper.
 */
package com.mobclix.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

public class MobclixAdView extends View {
	private final ArrayList<MobclixAdViewListener> listeners = new ArrayList<MobclixAdViewListener>();

	public MobclixAdView(Context context) {
		super(context);
		setBackgroundColor(0xFF6A1B9A);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (MobclixAdViewListener listener : new ArrayList<MobclixAdViewListener>(listeners))
					listener.onSuccessfulLoad(MobclixAdView.this);
			}
		});
	}

	public void addMobclixAdViewListener(MobclixAdViewListener listener) {
		listeners.add(listener);
	}

	public void removeMobclixAdViewListener(MobclixAdViewListener listener) {
		listeners.remove(listener);
	}

	public void destroy() {
		listeners.clear();
	}
}
