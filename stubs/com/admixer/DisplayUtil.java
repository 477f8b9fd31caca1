/*
 * Stand-in for the AdMixer SDK's display helper (ad mediation service; not rebuilt).
 */
package com.admixer;

import android.content.Context;

public class DisplayUtil {
	public static int PixelFromDP(Context context, float dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
