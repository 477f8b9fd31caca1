/*
 * Stand-in for the Cauly ad SDK's request settings (ad service; not rebuilt): the settings last
 * given by initData are the ones that the next AdView requests with.
 */
package com.cauly.android.ad;

public class AdInfo {
	static AdInfo current;
	String appCode;
	int priority;

	public void initData(String appCode, String adType, String gender, String age, String gps,
			String effect, String allowCall, int reloadInterval, boolean dynamicReload) {
		this.appCode = appCode;
		current = this;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
