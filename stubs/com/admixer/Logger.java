/*
 * Stand-in for the AdMixer SDK's logger (ad mediation service; not rebuilt): writes to the
 * Android log.
 */
package com.admixer;

import android.util.Log;

public class Logger {
	public enum LogLevel {
		Debug
	}

	public static void writeLog(LogLevel level, String message) {
		Log.d("AdMixer", message);
	}
}
