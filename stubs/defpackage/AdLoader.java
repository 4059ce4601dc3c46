package defpackage;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad network's banner loader (an ad service, not rebuilt here): a load puts one
 * plain placeholder reading "Ad" into the container, replacing the one before.
 */
public class AdLoader {

    public final Context context;
    public ViewGroup container;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void attach(ViewGroup container) {
        setContainer(container);
    }

    public void attachTo(ViewGroup container) {
        setContainer(container);
    }

    public void attachBanner(ViewGroup container) {
        setContainer(container);
    }

    public void loadAd() {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        container.removeAllViews();
        container.addView(placeholder);
    }

    public void load() {
        loadAd();
    }

    public void loadBanner() {
        loadAd();
    }

    public void refresh() {
        loadAd();
    }

    public void loadInto(ViewGroup container) {
        setContainer(container);
        loadAd();
    }
}
