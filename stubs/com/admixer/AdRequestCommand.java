/*
 * Stand-in for the AdMixer SDK's delayed ad request command (ad mediation service; not rebuilt):
 * completes on the main looper after its delay unless cancelled.
 */
package com.admixer;

import android.os.Handler;
import android.os.Looper;

public class AdRequestCommand extends Command implements Runnable {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final long delayMillis;

	public AdRequestCommand(long delayMillis) {
		this.delayMillis = delayMillis;
	}

	@Override
	public void execute() {
		MAIN.postDelayed(this, delayMillis);
	}

	@Override
	public void cancel() {
		MAIN.removeCallbacks(this);
	}

	@Override
	public void run() {
		if (listener != null) listener.onCommandCompleted(this);
	}
}
