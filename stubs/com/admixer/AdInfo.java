/*
 * Stand-in for the AdMixer SDK's ad request settings (ad mediation service; not rebuilt).
 */
package com.admixer;

public class AdInfo {
	public boolean testMode;
	public String gender = "all";
	public int threadPriority = Thread.NORM_PRIORITY;

	public boolean isTestMode() {
		return testMode;
	}

	public String getGender() {
		return gender;
	}

	public int getThreadPriority() {
		return threadPriority;
	}
}
