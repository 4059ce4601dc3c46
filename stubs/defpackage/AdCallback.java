package defpackage;

/**
 * Stand-in for the ad network's callback (an ad service, not rebuilt here): the screens override
 * what they need.
 */
public class AdCallback {

    public void onAdClosed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailed() {
    }
}
