package com.solravio.vcallgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.calmebex.ads.internal.interstitial.CustomInterstialActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * What the tests share: start a screen as Android would, follow the app's own navigation, close
 * the house interstitial as a user would, and play the host's part (time, network, permissions).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
    }

    public <T extends Activity> T start(Class<T> type) {
        // setup runs create, start, postCreate, resume and makes the window visible.
        T activity = Robolectric.buildActivity(type).setup().get();
        // Runs what the screen posted while starting.
        idle();
        return activity;
    }

    // Starts the activity that the app started last, which must be of the given type.
    public <T extends Activity> T next(Class<T> type) {
        // Takes the intent off Robolectric's list, so each start can be consumed only once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    // Closes the house interstitial that the app just opened, once its countdown has ended.
    public void closeAd() {
        CustomInterstialActivity ad = next(CustomInterstialActivity.class);
        // Gives the ad's countdown 1000 ms before the close tap, then gives the app another 1000
        // ms to act after the close.
        advance(1000);
        click(ad.findViewById(R.id.iv_close_btn));
        advance(1000);
    }

    public void click(View view) {
        // Listeners run synchronously; idle then runs what they posted.
        view.performClick();
        idle();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void advance(int millis) {
        // Moves the fake clock forward and runs every delayed task that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public void setOnline(boolean online) {
        // A null active network is what NetworkUtils.isConnected reads as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    public void grant(String... permissions) {
        // Permission checks then report granted, with no system dialog.
        shadowOf(app).grantPermissions(permissions);
    }

    // Whether a shown TextView (or Button) under the view reads the text.
    public static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        // contentEquals compares the characters, so spans do not matter; the match is exact and
        // case-sensitive.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Dialog latestDialog() {
        // Null when no dialog has been shown.
        return ShadowDialog.getLatestDialog();
    }

    public String toast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }
}
