/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not served by Maven Central): an ad
 * request. It also plays the ad server, which has nothing to fill: every request ends in
 * onAdFailedToLoad(ERROR_CODE_NO_FILL), posted to the main thread as the SDK does, unless a test
 * calls setTestFill(true). Each request is logged under the tag "AdRequest".
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static boolean testFill = false;

    /** For tests only: makes the stand-in server fill (true) or not (false) the next requests. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Answers one request for adUnitId; returns whether it was filled. */
    static boolean answer(String adUnitId, final AdListener listener) {
        // Unlike the SDK, which asks the ad network, this stub decides fill from a static flag
        // read when the request is made.
        final boolean filled = testFill;
        Log.i("AdRequest", "request " + adUnitId + (filled ? " filled" : " no fill"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (filled) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
        return filled;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
