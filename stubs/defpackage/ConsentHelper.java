package defpackage;

import android.app.Activity;

/**
 * Stand-in for the ad consent service (an ad service, not rebuilt here): the check passes with a
 * network connection and fails without one.
 */
public class ConsentHelper {

    public static void requestConsent(Activity activity, ConsentCallback callback) {
        if (NetworkUtils.isConnected(activity)) {
            callback.onConsentChecked();
        } else {
            callback.onError("No network connection");
        }
    }
}
