/*
 * Adapts the tad SDK to the base adapter. Banners use an SDK-created AdView with this class as its
 * listener. Interstitials are shown by an AdFullScreenBannerManager, and their outcome comes back
 * as an Intent through notifyInterstitialResult. closeAdapter detaches the listener and drops both
 * references.
 */
package com.admixer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.sktelecom.tad.AdFullScreenBannerManager;
import com.sktelecom.tad.sdk.AdListener;
import com.sktelecom.tad.sdk.AdListenerResponse;

import org.json.JSONObject;

public class TAdAdapter extends BaseAdAdapter implements AdListener {

	com.sktelecom.tad.AdView adView;
	AdFullScreenBannerManager fullScreenManager;

	@Override
	public boolean checkEventFire(){
		// While a full-screen manager exists, success is reported and true returned without asking
		// the SDK; otherwise the base class decides.
		if (fullScreenManager == null) {
			return super.checkEventFire();
		} else {
			fireOnAdReceived();
			return true;
		}
	}
	
	@Override
	public String getAdapterName() {
		return "tad";
	}

	@Override
	public boolean loadAd(Activity activity, RelativeLayout adContainer) {
		if (appCode == null) return false;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		adView = com.sktelecom.tad.AdView.createAdView(activity);
		adView.setLayoutParams(params);
		adView.setAdListener(this);
		adContainer.addView(adView);
		
		return true;
	}

	@Override
	public boolean loadInterstitialAd(Activity activity, RelativeLayout adContainer) {
		if (appCode == null) return false;
		
		// Nothing here waits for a result; notifyInterstitialResult turns the later Intent into
		// events.
		fullScreenManager = new AdFullScreenBannerManager();
		fullScreenManager.show(activity);
		
		return true;
	}

	public void notifyInterstitialResult(int resultCode, Intent intent){
		// A resultCode of 0 returns at once, so the intent is not read and nothing is reported.
		if (resultCode == 0) return;
		
		String action = intent.getAction();
		// A shown banner counts as received and then closed, in that order. If it was not shown, a
		// close is reported when a result already went out, otherwise a failure with code -1. Any
		// other action reports nothing.
		if ("BannerShowed".equals(action)){
			fireOnAdReceived();
			fireOnInterstitialAdClosed();
		} else if ("BannerNotShowed".equals(action)){
			if (isResultFired) {
				fireOnInterstitialAdClosed();
			} else {
				fireOnAdReceiveAdFailed(-1, "BannerNotShowed");
			}
		}
	}
	
	@Override
	public void closeAdapter() {
		super.closeAdapter();

		if (adView != null) {
			adView.setAdListener(null);
			adView = null;
		}
		
		fullScreenManager = null;
	}
	
	@Override
	public void initAdapter(Context context, JSONObject adConfig, AdInfo adInfo) {
		super.initAdapter(context, adConfig, adInfo);
	}

	@Override
	public View getView() {
		return adView;
	}
	
	public boolean isSupportClickEvent() {
		return false;
	}
	
	@Override
	public void onFailedToReceiveAd(AdListenerResponse response) {
		// The response enum's ordinal becomes the error code and its toString text the message.
		fireOnAdReceiveAdFailed(response.ordinal(),  response.toString());
	}

	@Override
	public void onReceiveAd() {
		fireOnAdReceived();
	}
}
