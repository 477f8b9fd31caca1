/*
 * Stand-in for the Cauly ad SDK's ad view (ad service; not rebuilt): a solid orange banner that
 * requests with the current AdInfo and answers onReceiveAd on the main looper. The app code
 * "CAULY" is the SDK's test code, whose ads are free and so not chargeable.
 */
package com.cauly.android.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private final AdInfo info = AdInfo.current;
	private AdListener listener;
	private int errorCode;
	private String errorMessage;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFFEF6C00);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.onReceiveAd();
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isChargeableAd() {
		return !"CAULY".equals(info.appCode);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void stopLoading() {
	}

	public void destroy() {
		listener = null;
	}
}
