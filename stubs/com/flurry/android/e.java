/*
 * Stand-in for the Flurry analytics SDK class com.flurry.android.e (the SDK's obfuscated name),
 * with only the calls that this app makes. It writes each call to android.util.Log and sends
 * nothing anywhere.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class e {

    private static final String TAG = "FlurryStandIn";

    /** Starts a session for the given screen. */
    public static void a(Context context, String screenName) {
        Log.i(TAG, "start session " + screenName + " in " + context.getClass().getSimpleName());
    }

    /** Ends the session of the given screen. */
    public static void a(Context context) {
        Log.i(TAG, "end session in " + context.getClass().getSimpleName());
    }

    /** Logs an event. */
    public static void a(String event) {
        Log.i(TAG, "event " + event);
    }
}
