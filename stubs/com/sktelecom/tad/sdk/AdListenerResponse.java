/*
 * Stand-in for the T ad SDK's failure reasons (ad service; not rebuilt).
 */
package com.sktelecom.tad.sdk;

public enum AdListenerResponse {
	NO_AD,
	NETWORK_ERROR,
	INVALID_REQUEST
}
