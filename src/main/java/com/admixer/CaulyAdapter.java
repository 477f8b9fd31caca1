/*
 * Adapts the Cauly AdView for both banners and interstitials. Both load paths read optional age,
 * gps and allow_call settings from adConfig and build a Cauly AdInfo from the app code and the
 * user's gender. They then add an AdView to the container: banners use the "cpc" mode and start
 * hidden, while interstitials use "cpm" and are shown centered. When the SDK reports a received
 * ad, the adapter requires it to be chargeable or test mode to be on. It then runs an
 * AdRequestCommand whose completion reports success; otherwise it reports a no-fill failure.
 */
package com.admixer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.cauly.android.ad.AdListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CaulyAdapter extends BaseAdAdapter implements Command.OnCommandCompletedListener, AdListener {
	boolean interstitial;
	com.cauly.android.ad.AdInfo caulyInfo;
	com.cauly.android.ad.AdView adView;
	AdRequestCommand request;
	
	/**
	 * Defaults sent to Cauly when adConfig has no matching key.
	 */
	String gpsOption = "off";
	String allowCall = "yes";
	String ageRange = "all";
	
	@Override
	public String getAdapterName() {
		return "cauly";
	}

	@Override
	public boolean loadAd(Activity activity, RelativeLayout adContainer) {
		if (appCode == null) return false;
		
		// Keys are read in order, so a JSONException on one leaves it and every later key at its
		// default.
		try {
			if (adConfig.has("age")) ageRange = adConfig.getString("age");
			if (adConfig.has("gps")) gpsOption = adConfig.getString("gps");
			if (adConfig.has("allow_call")) allowCall = adConfig.getString("allow_call");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		caulyInfo = new com.cauly.android.ad.AdInfo();
		caulyInfo.initData(
				appCode,
				"cpc",
				adInfo.getGender().toString(),
				ageRange,
				gpsOption,
				"default",
				allowCall,
				0,
				false);
		caulyInfo.setPriority(adInfo.getThreadPriority());

		adView = new com.cauly.android.ad.AdView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adView.setVisibility(View.GONE);
		adView.setAdListener(this);
		adView.setLayoutParams(params);
		adContainer.addView(adView);
		
		// getView reads this flag to withhold the view for interstitials.
		interstitial = false;
		
		return true;
	}

	@Override
	public boolean loadInterstitialAd(Activity activity, RelativeLayout adContainer) {
		if (appCode == null) return false; 

		try {
			if (adConfig.has("age")) ageRange = adConfig.getString("age");
			if (adConfig.has("gps")) gpsOption = adConfig.getString("gps");
			if (adConfig.has("allow_call")) allowCall = adConfig.getString("allow_call");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		caulyInfo = new com.cauly.android.ad.AdInfo();
		caulyInfo.setPriority(Thread.NORM_PRIORITY);
		caulyInfo.initData(
				appCode,
				"cpm",
				adInfo.getGender().toString(),
				ageRange,
				gpsOption,
				"default",
				allowCall,
				0,
				false);
		// setPriority is called again after initData, this time with the priority from adInfo
		// instead of the NORM_PRIORITY set earlier.
		caulyInfo.setPriority(adInfo.getThreadPriority());
		
		adView = new com.cauly.android.ad.AdView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		adView.setVisibility(View.VISIBLE);
		adView.setAdListener(this);
		adContainer.addView(adView, params);
		
		interstitial = true;
		
		return true;
	}
	
	@Override
	public void closeAdapter() {
		super.closeAdapter();

		// The pending command is cancelled before the view is torn down, and the listener is
		// detached before stopLoading and destroy.
		if (request != null){
			request.cancel();
			request = null;
		}
		
		if (adView != null) {
			adView.setAdListener(null);
			adView.stopLoading();
			adView.destroy();
			adView = null;
		}
	}
	
	@Override
	public void initAdapter(Context context, JSONObject adConfig, AdInfo adInfo) {
		super.initAdapter(context, adConfig, adInfo);
		
	}

	@Override
	public View getView() {
		// Interstitials return null; only a banner view is handed out.
		return interstitial ? null : adView;
	}
	
	public boolean isSupportClickEvent() {
		return false;
	}

	public void onShowScreen() {
	}

	/**
	 * Both close callbacks report the interstitial as closed.
	 */
	@Override
	public void onCloseScreen() {
		fireOnInterstitialAdClosed();
	}

	@Override
	public void onCloseInterstitialAd() {
		fireOnInterstitialAdClosed();
	}

	@Override
	public void onFailedToReceiveAd(boolean isChargeableAd) {
		// Code and message are read from adView, so this expects the view to still exist.
		fireOnAdReceiveAdFailed(adView.getErrorCode(), adView.getErrorMessage());
	}

	@Override
	public void onReceiveAd() {
		if (adView != null) {
			// A non-chargeable ad counts only in test mode; otherwise the fixed code -2147483644
			// with "No Fill" is reported instead of success.
			if (adView.isChargeableAd() || adInfo.isTestMode()){
				request = new AdRequestCommand(10);
				request.setOnCommandCompletedListener(this);
				request.execute();
			} else {
				fireOnAdReceiveAdFailed(-2147483644, "No Fill");
			}
		}
	}

	// AdRequestCommand
	public void onCommandCompleted(Command command) {
		fireOnAdReceived();
	}
}
