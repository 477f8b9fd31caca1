/*
 * Stand-in for the Mobclix SDK's 320x50 banner (ad service; not rebuilt).
 */
package com.mobclix.android.sdk;

import android.content.Context;

public class MobclixMMABannerXLAdView extends MobclixAdView {
	public MobclixMMABannerXLAdView(Context context) {
		super(context);
	}
}
