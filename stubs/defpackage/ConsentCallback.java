package defpackage;

/**
 * Stand-in for the ad consent service's callback (an ad service, not rebuilt here).
 */
public class ConsentCallback {

    public void onConsentChecked() {
    }

    public void onError(String message) {
    }
}
