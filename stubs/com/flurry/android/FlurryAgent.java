/*
 * Stand-in for the Flurry analytics SDK class com.flurry.android.FlurryAgent, with only the calls
 * that this app makes. Maven Central serves the SDK only from version 12, whose FlurryAgent has no
 * onStartSession(Context, String). It writes each call to android.util.Log and sends nothing.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

    private static final String TAG = "FlurryStandIn";

    /** Starts a session for the given screen. */
    public static void onStartSession(Context context, String screenName) {
        Log.i(TAG, "start session " + screenName + " in " + context.getClass().getSimpleName());
    }

    /** Ends the session of the given screen. */
    public static void onEndSession(Context context) {
        Log.i(TAG, "end session in " + context.getClass().getSimpleName());
    }

    /** Logs an event. */
    public static void logEvent(String event) {
        Log.i(TAG, "event " + event);
    }
}
