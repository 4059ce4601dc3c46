package defpackage;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network's sized banner (an ad service, not rebuilt here): loads like
 * AdLoader.
 */
public class BannerAd extends AdLoader {

    public BannerAd(Context context) {
        super(context);
    }

    public void load(ViewGroup container, AdSize size) {
        loadInto(container);
    }

    public void attachTo(ViewGroup container, AdSize size) {
        load(container, size);
    }
}
