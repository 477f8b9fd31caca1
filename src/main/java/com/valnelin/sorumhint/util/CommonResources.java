package com.valnelin.sorumhint.util;

import android.content.Context;

/**
 * Values shared across the app.
 */
public class CommonResources {
    /**
     * Null until some code assigns it; while set it holds on to that Context.
     */
    public static Context COMMON_CONTEXT;
}
