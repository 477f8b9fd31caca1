/*
 * Stand-in for the AdPost mobile ad SDK's banner view (ad service; not rebuilt): a solid green
 * banner; start() requests an ad, answered with result 0 on the main looper, after which an ad is
 * available.
 */
package com.nbpcorp.mobilead.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MobileAdView extends View {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private MobileAdListener listener;
	private boolean requesting;
	private boolean available;

	public MobileAdView(Context context) {
		super(context);
		setBackgroundColor(0xFF2E7D32);
	}

	public void setChannelID(String channelId) {
	}

	public void useAnimation(boolean animate) {
	}

	public void setTest(boolean test) {
	}

	public void setListener(MobileAdListener listener) {
		this.listener = listener;
	}

	public boolean isAdAvailable() {
		return available;
	}

	public void start() {
		if (requesting) return;
		requesting = true;
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (!requesting) return;
				requesting = false;
				available = true;
				if (listener != null) listener.onReceive(0);
			}
		});
	}

	public void stop() {
		requesting = false;
	}

	public void destroy() {
		listener = null;
	}
}
