package com.dalbetro.japppipe;

import android.util.Log;

/**
 * Debug logging for the japppipe classes.
 */
public class ADLog {

    /**
     * The sender argument is ignored; only tag and message reach Log.d.
     */
    public static void d(Object sender, String tag, String message) {
        Log.d(tag, message);
    }
}
