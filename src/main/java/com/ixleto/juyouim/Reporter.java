package com.ixleto.juyouim;

import android.util.Log;

/**
 * Reports an unexpected failure to the log.
 */
public class Reporter {

    /**
     * Logs at error level under the "Reporter" tag, with t's stack trace.
     */
    public static void post(String message, Throwable t) {
        Log.e("Reporter", message, t);
    }
}
