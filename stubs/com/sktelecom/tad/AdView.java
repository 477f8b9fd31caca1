/*
 * Stand-in for the T ad SDK's banner view (ad service; not rebuilt): a solid red banner that
 * requests an ad once made, answered with onReceiveAd on the main looper.
 */
package com.sktelecom.tad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sktelecom.tad.sdk.AdListener;

public class AdView extends View {
	private AdListener listener;

	private AdView(Context context) {
		super(context);
		setBackgroundColor(0xFFC62828);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.onReceiveAd();
			}
		});
	}

	public static AdView createAdView(Activity activity) {
		return new AdView(activity);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
