/*
 * Adapts MoPub to the base adapter. Banners go through a MoPubView placed full width and 50 dp
 * high in the container, and interstitials through a MoPubInterstitial that loads as soon as it is
 * made. Load and failure callbacks from either path map to fireOnAdReceived and
 * fireOnAdReceiveAdFailed, with code -1 for failures.
 */
package com.admixer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import org.json.JSONObject;

public class MoPubAdapter extends BaseAdAdapter implements MoPubInterstitial.MoPubInterstitialListener, MoPubView.OnAdFailedListener, MoPubView.OnAdLoadedListener {
	MoPubView bannerView;
	MoPubInterstitial interstitial;
	
	@Override
	public String getAdapterName() {
		return "mopub";
	}

	@Override
	public boolean loadAd(Activity activity, RelativeLayout adContainer) {
		// Any exception while building or starting the banner is printed and turned into a false
		// return.
		if (appCode == null) return false;
		
		try {
			bannerView = new MoPubView(activity);
			bannerView.setAdUnitId(appCode);
			bannerView.setOnAdLoadedListener(this);
			bannerView.setOnAdFailedListener(this);
			bannerView.setVisibility(View.GONE);
			// The height comes from DisplayUtil.PixelFromDP for 50.0, while the width fills the
			// container.
			int height = DisplayUtil.PixelFromDP(activity, 50.0f);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			bannerView.setLayoutParams(params);
			adContainer.addView(bannerView);
			bannerView.loadAd();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}

	@Override
	public boolean loadInterstitialAd(Activity activity, RelativeLayout adContainer) {
		if (appCode == null) return false;
		
		interstitial = new MoPubInterstitial(activity, appCode);
		interstitial.setListener(this);
		// The result of this load arrives through OnInterstitialLoaded or OnInterstitialFailed.
		interstitial.load();
		
		return true;
	}
	
	@Override
	public void closeAdapter() {
		super.closeAdapter();

		// The banner is destroyed and its reference cleared, so a later getView returns null.
		if (bannerView != null) {
			bannerView.destroy();
			bannerView = null;
		}
	}
	
	@Override
	public void initAdapter(Context context, JSONObject adConfig, AdInfo adInfo) {
		super.initAdapter(context, adConfig, adInfo);
	}

	@Override
	public View getView() {
		return bannerView;
	}
	
	public boolean isSupportClickEvent() {
		return true;
	}
	
	// MoPubView
	@Override
	public void OnAdLoaded(MoPubView view) {
		fireOnAdReceived();
	}

	@Override
	public void OnAdFailed(MoPubView view) {
		fireOnAdReceiveAdFailed(-1, "Ad Request Failed");
	}

	// MoPubInterstitial
	public void OnInterstitialLoaded() {
		fireOnAdReceived();
	}
	
	public void OnInterstitialFailed() {
		fireOnAdReceiveAdFailed(-1, "InterstitialAd Request Failed");
	}
}
