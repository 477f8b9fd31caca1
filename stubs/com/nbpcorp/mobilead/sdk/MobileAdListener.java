/*
 * Stand-in for the AdPost mobile ad SDK's listener (ad service; not rebuilt).
 */
package com.nbpcorp.mobilead.sdk;

public interface MobileAdListener {
	void onReceive(int resultCode);
}
