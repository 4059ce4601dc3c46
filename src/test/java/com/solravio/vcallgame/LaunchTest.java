/*
 * Follows launch: the first splash, the privacy screen, and the promo screen whose Start button
 * routes by what is already done. Flags are stored with PrefsHelper between taps on one promo
 * screen, so each tap sees every flag set above it. Offline retry on the splash and the two-step
 * back exit on promo are checked as well.
 */
package com.solravio.vcallgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solravio.vcallgame.activity.AppCall_VfirstSplashActivity;
import com.solravio.vcallgame.appactivity.StartActivity;
import com.solravio.vcallgame.appactivity.VCPromoActivity;
import com.solravio.vcallgame.register.PrivacyActivity;
import com.solravio.vcallgame.register.VCAgeSelectActivity;

import org.junit.Test;

import defpackage.Constants;
import defpackage.PrefsHelper;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunGoesThroughPrivacyToPromo() {
        // With no privacy flag stored, splash finishes at once and hands off to privacy, which
        // shows a "Loading Privacy" dialog.
        AppCall_VfirstSplashActivity splash = start(AppCall_VfirstSplashActivity.class);
        assertTrue(splash.isFinishing());
        PrivacyActivity privacy = next(PrivacyActivity.class);
        Dialog loading = latestDialog();
        assertTrue(loading.isShowing());
        assertTrue(shows(loading.getWindow().getDecorView(), "Loading Privacy"));
        // Continue stores KEY_PRIVACY_ACCEPTED, finishes privacy and opens promo.
        click(privacy.findViewById(R.id.continue_button));
        assertTrue(PrefsHelper.getBoolean(Constants.KEY_PRIVACY_ACCEPTED));
        assertTrue(privacy.isFinishing());
        next(VCPromoActivity.class);
    }

    @Test
    public void splashSkipsPrivacyOnceAcceptedAndOffersRetryOffline() {
        PrefsHelper.putBoolean(Constants.KEY_PRIVACY_ACCEPTED, true);
        start(AppCall_VfirstSplashActivity.class);
        next(VCPromoActivity.class);

        // Offline, splash starts nothing and shows a retry dialog; retrying offline again starts
        // nothing, and the same dialog's button opens promo once online.
        setOnline(false);
        start(AppCall_VfirstSplashActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
        AlertDialog oops = (AlertDialog) latestDialog();
        assertTrue(shows(oops.getWindow().getDecorView(), "Something went wrong please try again."));
        click(oops.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(shadowOf(app).getNextStartedActivity());
        setOnline(true);
        click(oops.getButton(DialogInterface.BUTTON_POSITIVE));
        next(VCPromoActivity.class);
    }

    @Test
    public void promoStartRoutesByWhatIsDone() {
        VCPromoActivity promo = start(VCPromoActivity.class);
        // No store here: the update check fails and starts no update flow.
        assertNull(shadowOf(promo).getNextStartedActivityForResult());
        // Start routes on stored flags, each route behind an ad: none set goes to age selection,
        // KEY_AGE_CONFIRMED to the check screen, and PERMISSION_SCREENS_DONE as well to home.
        click(promo.findViewById(R.id.buttonStart));
        closeAd();
        next(VCAgeSelectActivity.class);

        PrefsHelper.putBoolean(Constants.KEY_AGE_CONFIRMED, true);
        click(promo.findViewById(R.id.buttonStart));
        closeAd();
        next(VccCCheckActivity.class);

        PrefsHelper.putBoolean(Constants.PERMISSION_SCREENS_DONE, true);
        click(promo.findViewById(R.id.buttonStart));
        closeAd();
        next(StartActivity.class);
    }

    @Test
    public void promoBackTwiceShowsAdThenFinishes() {
        VCPromoActivity promo = start(VCPromoActivity.class);
        // The first back only shows the exit hint once idle runs; the second finishes promo after
        // the ad and opens the finish screen, which closes itself within 2000 ms.
        promo.onBackPressed();
        idle();
        assertTrue(shows(promo.getWindow().getDecorView(), "Please click BACK again to exit"));
        assertNull(shadowOf(app).getNextStartedActivity());
        promo.onBackPressed();
        closeAd();
        assertTrue(promo.isFinishing());
        VCccFinishActivity done = next(VCccFinishActivity.class);
        assertTrue(done.findViewById(R.id.done).isShown());
        assertFalse(done.isFinishing());
        advance(2000);
        assertTrue(done.isFinishing());
    }
}
