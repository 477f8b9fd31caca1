/*
 * Wraps the AdPost MobileAdView as a banner-only adapter. loadAd adds a hidden view to the
 * container, starts it and calls reload. reload then does one of three things: it replays a stored
 * result, reports an ad that is already available through an AdRequestCommand, or, on the first
 * pass, shows and restarts the view. The onReceive callback maps SDK result codes to success or to
 * named failures. A result that arrives after one was already fired is kept in static fields for
 * the next reload, so that state is shared by every instance, which is why supportMultiInstance
 * returns false.
 */
package com.admixer;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.nbpcorp.mobilead.sdk.MobileAdListener;
import com.nbpcorp.mobilead.sdk.MobileAdView;

public class AdPostAdapter extends BaseAdAdapter implements Command.OnCommandCompletedListener, MobileAdListener {
	static final int STATE_PENDING = 1;
	static final int STATE_READY = 2;
	/**
	 * True until the first reload finishes; only that first call makes the view visible and
	 * restarts it when no ad is ready.
	 */
	boolean isFirstReload = true;
	
	/**
	 * Most recent command started by reload; closeAdapter cancels it.
	 */
	AdRequestCommand request;
	MobileAdView adView;
	
	// Result received while an earlier result was already fired; replayed on the next reload
	static boolean hasRecentResult = false;
	static int lastResultCode;
	static String lastResultMessage;
	
	@Override
	public boolean supportMultiInstance() {
		return false;
	}
	
	@Override
	public boolean checkEventFire(){
		// Without a view the base class decides; otherwise the view's own availability picks
		// success, or failure code 900 with a fixed message.
		if (adView == null) {
			return super.checkEventFire();
		} else if (adView.isAdAvailable()) {
			fireOnAdReceived();
			return true;
		} else {
			fireOnAdReceiveAdFailed(900, "AdPost Unknown Error");
			return false;
		}
	}

	@Override
	public String getAdapterName() {
		return "adpost";
	}

	@Override
	public boolean loadAd(Activity activity, RelativeLayout adContainer) {
		// Without a channel code nothing is created and the caller gets false.
		if (appCode == null) return false;
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		adView = new MobileAdView(activity);
		adView.setChannelID(appCode);
		adView.setLayoutParams(params);
		adView.useAnimation(false);
		adView.setListener(this);
		adView.setTest(adInfo.testMode);
		// Added hidden; reload makes it visible on the first pass only when no ad is available
		// yet.
		adView.setVisibility(View.GONE);
		adContainer.addView(adView);
		adView.start();
		
		reload();
		
		return true;
	}

	@Override
	public boolean loadInterstitialAd(Activity activity, RelativeLayout adContainer) {
		return false;
	}

	@Override
	public void reload() {
		super.reload();
		
		// A stored late result wins over the view's state; the flag is cleared first so it is
		// replayed only once, and the command carries the stored code and message on to
		// onCommandCompleted.
		if (hasRecentResult) {
			hasRecentResult = false;
			Logger.writeLog(Logger.LogLevel.Debug, "AdPost - Recent result applied");
			request = new AdRequestCommand(10);
			request.setOnCommandCompletedListener(this);
			request.resultCode = lastResultCode;
			request.resultMessage = lastResultMessage;
			request.execute();
		} else if (adView.isAdAvailable()) {
			Logger.writeLog(Logger.LogLevel.Debug, "AdPost - isAdAvailable");
			request = new AdRequestCommand(10);
			request.setOnCommandCompletedListener(this);
			request.resultCode = 0;
			request.resultMessage = "";
			request.execute();
		} else {
			if (isFirstReload) {
				adView.setVisibility(View.VISIBLE);
				adView.start();
			}
		}
		
		isFirstReload = false;
	}
	
	@Override
	public void closeAdapter() {
		super.closeAdapter();

		if (adView != null) {
			adView.stop();
			adView.setListener(null);
			adView.destroy();
			adView = null;
		}
		
		if (request != null){
			request.cancel();
			request = null;
		}
	}

	@Override
	public View getView() {
		return adView;
	}
	
	// AdRequestCommand
	public void onCommandCompleted(Command command) {
		// Zero means success; any other code is a failure whose message is the command's result
		// data.
		int returnCode = command.getResultCode();
		if (returnCode == 0) {
			fireOnAdReceived();
		} else {
			String msg = (String) command.getResultData();
			fireOnAdReceiveAdFailed(returnCode, msg);
		}
	}

	// MobileAdListener
	@Override
	public void onReceive(int resultCode) {
		String msg = null;
		// Read before the fire calls so it reflects whether a result had already gone out before
		// this callback.
		boolean fired = isResultFired;
		
		// Code 104 is reported as a received ad, the same as 0.
		if (resultCode == 0 || resultCode == 104) {
			Logger.writeLog(Logger.LogLevel.Debug, "AdPost - ad received : " + resultCode);
			fireOnAdReceived();
		} else {
			switch(resultCode) {
			case 3:
				msg = "ERROR_NETWORK";
				break;
			case 4:
				msg = "ERROR_INVALID_REGION";
				break;
			case 5:
				msg = "ERROR_INVALID_STATE";
				break;
			case 101:
				msg = "ERROR_INTERNAL";
				break;
			case 102:
				msg = "ERROR_INVALID_REQUEST";
				break;
			case 103:
				msg = "ERROR_NO_ADS";
				break;
			case 104:
				msg = "ERROR_WAIT_FOR_APPROVAL";
				break;
			case 105:
				msg = "ERROR_INVALID_MEDIA";
				break;
			case 106:
				msg = "ERROR_INVALID_CHANNEL";
				break;
			// Any code not listed, for example 7, is reported as ERROR_UNKNOWN.
			default:
				msg = "ERROR_UNKNOWN";
			break;
			}
			
			Logger.writeLog(Logger.LogLevel.Debug, "AdPost - ad receive failed : " + resultCode + "(" + msg + ")");
			fireOnAdReceiveAdFailed(resultCode, msg);
		}
		
		// When a result had already been fired, this one is stored for the next reload; for a
		// success msg stays null.
		if (fired) {
			hasRecentResult = true;
			lastResultCode = resultCode;
			lastResultMessage = msg;
		}
	}
}
