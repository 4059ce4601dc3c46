package defpackage;

import android.app.Activity;
import android.content.Intent;

import com.hk.calmebex.ads.internal.interstitial.CustomInterstialActivity;

/**
 * Stand-in for the ad network's interstitial (an ad service, not rebuilt here): shows the house
 * interstitial and answers the callback once when that posts "onAdsClose" on Tracker. One callback
 * waits at a time; a finishing activity gets onAdFailed at once.
 */
public class InterstitialAd {

    private static Tracker.Listener waiting;
    public final Activity activity;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void show(AdCallback callback) {
        open(callback, false);
    }

    public void showAd(AdCallback callback) {
        open(callback, true);
    }

    private void open(final AdCallback callback, final boolean dismissed) {
        if (activity.isFinishing()) {
            callback.onAdFailed();
            return;
        }
        Tracker.getInstance().unregister(waiting);
        waiting = new Tracker.Listener() {
            @Override
            public void onEvent(String event) {
                if (event.equals("onAdsClose")) {
                    Tracker.getInstance().unregister(this);
                    waiting = null;
                    if (dismissed) {
                        callback.onAdDismissed();
                    } else {
                        callback.onAdClosed();
                    }
                }
            }
        };
        Tracker.getInstance().register(waiting);
        activity.startActivity(new Intent(activity, CustomInterstialActivity.class));
    }
}
