/*
 * Stand-in for the AdMixer SDK's base adapter class (ad mediation service; not rebuilt): keeps
 * the adapter's configuration and hands its results to the host's listener.
 */
package com.admixer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import org.json.JSONObject;

public abstract class BaseAdAdapter {

	/** The mediation host's side: where an adapter's results go. */
	public interface AdAdapterListener {
		void onAdReceived(BaseAdAdapter adapter);

		void onAdReceiveAdFailed(BaseAdAdapter adapter, int code, String message);

		void onInterstitialAdClosed(BaseAdAdapter adapter);
	}

	protected Context context;
	protected JSONObject adConfig;
	protected AdInfo adInfo;
	protected String appCode;
	/** Whether this load has had its result; later results of the same load are dropped. */
	protected boolean isResultFired;
	private AdAdapterListener listener;

	public abstract String getAdapterName();

	public abstract boolean loadAd(Activity activity, RelativeLayout adContainer);

	public abstract boolean loadInterstitialAd(Activity activity, RelativeLayout adContainer);

	public abstract View getView();

	public void initAdapter(Context context, JSONObject adConfig, AdInfo adInfo) {
		this.context = context;
		this.adConfig = adConfig;
		this.adInfo = adInfo;
		appCode = adConfig.optString("appCode", null);
	}

	public void setAdAdapterListener(AdAdapterListener listener) {
		this.listener = listener;
	}

	public boolean supportMultiInstance() {
		return true;
	}

	/** Whether the current load has had its result. */
	public boolean checkEventFire() {
		return isResultFired;
	}

	/** Starts a new load, whose result is fired afresh. */
	public void reload() {
		isResultFired = false;
	}

	public void closeAdapter() {
		listener = null;
	}

	protected void fireOnAdReceived() {
		if (isResultFired) return;
		isResultFired = true;
		if (listener != null) listener.onAdReceived(this);
	}

	protected void fireOnAdReceiveAdFailed(int code, String message) {
		if (isResultFired) return;
		isResultFired = true;
		if (listener != null) listener.onAdReceiveAdFailed(this, code, message);
	}

	protected void fireOnInterstitialAdClosed() {
		if (listener != null) listener.onInterstitialAdClosed(this);
	}
}
