/*
 * Adapts Mobclix to the base adapter, using a MobclixMMABannerXLAdView for banners and a
 * MobclixFullScreenAdView for interstitials, with this class as the listener for both. The banner
 * is added to the container and shown or hidden by the load callbacks. The full-screen view is
 * requested and displayed at once, and it reports back through its own listener overloads,
 * including dismissal as an interstitial close.
 */
package com.admixer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import org.json.JSONObject;

public class MobclixAdapter extends BaseAdAdapter implements MobclixAdViewListener, MobclixFullScreenAdViewListener {
	MobclixMMABannerXLAdView bannerView;
	MobclixFullScreenAdView fullScreenView;
	
	@Override
	public String getAdapterName() {
		return "mobclix";
	}

	@Override
	public boolean loadAd(Activity activity, RelativeLayout adContainer) {
		if (appCode == null) return false;
		
		// Exceptions while building the banner are printed and reported as a false return.
		try {
			bannerView = new MobclixMMABannerXLAdView(activity);
			bannerView.addMobclixAdViewListener(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			bannerView.setLayoutParams(params);
			adContainer.addView(bannerView);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}

	@Override
	public boolean loadInterstitialAd(Activity activity, RelativeLayout adContainer) {
		if (appCode == null) return false;
		
		fullScreenView = new MobclixFullScreenAdView(activity);
		fullScreenView.addMobclixAdViewListener(this);
		// Request and display happen in one call; onFinishLoad and the full-screen onFailedLoad
		// report the outcome, and onDismissAd reports the close.
		fullScreenView.requestAndDisplayAd();
		
		return true;
	}
	
	@Override
	public void closeAdapter() {
		super.closeAdapter();

		// The listener is removed before the view is destroyed and the reference cleared.
		if (bannerView != null) {
			bannerView.removeMobclixAdViewListener(this);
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
	
	public String keywords() {
		return null;
	}
	
	public String query() {
		return null;
	}
	
	// MobclixAdViewListener
	@Override
	public void onFailedLoad(MobclixAdView adView, int errorCode) {
		// These two codes return without any report, leaving the banner's visibility unchanged.
		if (errorCode == -777777 || errorCode == -999999) return;
		// Other failures hide the banner and put the code into the message; for example, code 5
		// gives "Ad Request Failed(5)".
		if (bannerView != null) bannerView.setVisibility(View.GONE);
		fireOnAdReceiveAdFailed(errorCode, "Ad Request Failed(" + errorCode + ")");
	}
	
	@Override
	public void onSuccessfulLoad(MobclixAdView adView) {
		// The null check covers a callback arriving after closeAdapter cleared bannerView.
		if (bannerView != null) bannerView.setVisibility(View.VISIBLE);
		fireOnAdReceived();
	}
	
	@Override
	public boolean onOpenAllocationLoad(MobclixAdView adView, int code) {
		// Returns false for every open allocation code.
		return false;
	}

	@Override
	public void onAdClick(MobclixAdView adView) {
	}

	@Override
	public void onCustomAdTouchThrough(MobclixAdView adView, String text) {
	}

	// MobclixFullScreenAdViewListener
	@Override
	public void onFailedLoad(MobclixFullScreenAdView adView, int errorCode) {
		fireOnAdReceiveAdFailed(errorCode, "Interstitial Ad Request Failed(" + errorCode + ")");
	}

	@Override
	public void onFinishLoad(MobclixFullScreenAdView adView) {
		fireOnAdReceived();
	}

	@Override
	public void onPresentAd(MobclixFullScreenAdView adView) {
	}

	@Override
	public void onDismissAd(MobclixFullScreenAdView adView) {
		fireOnInterstitialAdClosed();
	}
}
