/*
 * Checks the interstitial ad screen reached from the make-call menu: its skip countdown, its close
 * button and its download link. adSettings writes the skip time and link into the "settings"
 * preferences before the ad opens. openAd then starts the menu and taps Connect to reach
 * CustomInterstialActivity.
 */
package com.solravio.vcallgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hk.calmebex.ads.internal.interstitial.CustomInterstialActivity;
import com.solravio.vcallgame.activity.AppCall_ConnectActivity;
import com.solravio.vcallgame.activity.AppCall_MakeCallActivity;

import org.junit.Test;

import defpackage.PrefsHelper;

public class InterstitialTest extends AppTestBase {

    // The ad service fills these settings; the app reads them through PrefsHelper.
    private void adSettings(int timeToSkip, String link) {
        // commit writes synchronously, so the PrefsHelper read on the next line already sees the
        // new value.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putInt("timeToSkip", timeToSkip).putString("app_link", link).commit();
        assertEquals(timeToSkip, PrefsHelper.getInt("timeToSkip"));
    }

    private CustomInterstialActivity openAd() {
        AppCall_MakeCallActivity menu = start(AppCall_MakeCallActivity.class);
        click(menu.findViewById(R.id.btnConnect));
        return next(CustomInterstialActivity.class);
    }

    @Test
    public void countsDownThenClosesAndTheAppGoesOn() {
        adSettings(5, "https://example.com/app");
        CustomInterstialActivity ad = openAd();
        View close = ad.findViewById(R.id.iv_close_btn);
        // For timeToSkip 5 the first shown value is only held to be at least 4; 2000 ms later it
        // must be exactly two lower, with close still hidden.
        int seconds = Integer.parseInt(ad.countdownText.getText().toString());
        assertTrue(seconds >= 4);
        advance(2000);
        assertEquals(String.valueOf(seconds - 2), ad.countdownText.getText().toString());
        assertEquals(View.GONE, close.getVisibility());
        // After 5 s in all the countdown hides and close shows; closing lets the call screen open
        // once 100 ms pass.
        advance(3000);
        assertEquals(View.GONE, ad.countdownText.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        click(close);
        assertTrue(ad.isFinishing());
        advance(100);
        next(AppCall_ConnectActivity.class);
    }

    @Test
    public void downloadOpensTheLinkAndStaysWhenNothingCanOpenIt() {
        // With skip time 0, download opens app_link through ACTION_VIEW and finishes the ad.
        adSettings(0, "https://example.com/app");
        CustomInterstialActivity ad = openAd();
        click(ad.findViewById(R.id.iv_btn_download));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/app", view.getDataString());
        assertTrue(ad.isFinishing());

        ad = openAd();
        // checkActivities(true) makes starting an intent that no activity can open fail, so the ad
        // must stay open and nothing is recorded as started.
        shadowOf(app).checkActivities(true);
        click(ad.findViewById(R.id.iv_btn_download));
        assertFalse(ad.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
