/*
 * Drives the home, settings, update and profile screens under Robolectric and checks what each tap
 * leads to: the next started activity, a dialog, a toast or a stored preference. Screens come from
 * the base class's start helper, and results are read back through Robolectric shadows and
 * PrefsHelper. Later steps in a test depend on what earlier steps stored or started. Dialogs are
 * found with latestDialog, so each dialog check has to come right after the tap that opened it.
 */
package com.solravio.vcallgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solravio.vcallgame.appactivity.AppCall_MainActivity;
import com.solravio.vcallgame.appactivity.StartActivity;
import com.solravio.vcallgame.appactivity.VCSettingActivity;
import com.solravio.vcallgame.appactivity.VCUpdateActivity;
import com.solravio.vcallgame.appactivity.vcProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import defpackage.Constants;
import defpackage.PrefsHelper;

public class HomeTest extends AppTestBase {

    @Test
    public void homeAsksPermissionsAndOpensEachSection() {
        StartActivity home = start(StartActivity.class);
        // Home asks for camera, microphone and internet together under request code 1; containsAll
        // still passes if the request carries further permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET)));
        // Each section opens only after the interstitial is closed, and home stays open
        // afterwards, so every later button is tapped on the same screen.
        opensBehindAd(home, R.id.buttonStart, AppCall_MainActivity.class);
        opensBehindAd(home, R.id.buttonSettings, VCSettingActivity.class);
        opensBehindAd(home, R.id.buttonProfile, vcProfileActivity.class);
        opensBehindAd(home, R.id.buttonUpdates, VCUpdateActivity.class);
        assertFalse(home.isFinishing());

        // Contact opens a rating dialog; the negative button only has to dismiss it.
        click(home.findViewById(R.id.Contact));
        AlertDialog feedback = (AlertDialog) latestDialog();
        assertTrue(shows(feedback.getWindow().getDecorView(), "Enjoying the app? Tell us with a rating."));
        click(feedback.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(feedback.isShowing());
    }

    @Test
    public void termsAreAskedUntilAgreedAndDisagreeCloses() {
        // A screen destroyed without finishing (rotation) before the terms are due shows none.
        Robolectric.buildActivity(StartActivity.class).setup().pause().stop().destroy();
        // 1000 ms covers the delay before the terms dialog, so a null here shows that the
        // destroyed screen never shows its pending dialog.
        advance(1000);
        assertNull(latestDialog());

        StartActivity home = start(StartActivity.class);
        // No dialog appears at once; the terms show only after the clock moves 1000 ms.
        assertNull(latestDialog());
        advance(1000);
        Dialog terms = latestDialog();
        assertTrue(shows(terms.getWindow().getDecorView(), "Agree"));
        // Disagree finishes home with a toast and stores no acceptance, so the next start asks
        // again.
        click(terms.findViewById(R.id.buttonDisagree));
        assertTrue(home.isFinishing());
        assertEquals("If you want to use application you need to agree with terms", toast());

        home = start(StartActivity.class);
        advance(1000);
        terms = latestDialog();
        click(terms.findViewById(R.id.buttonNext));
        // Agree stores KEY_TERMS_ACCEPTED and dismisses the dialog while home stays open.
        assertTrue(PrefsHelper.getBoolean(Constants.KEY_TERMS_ACCEPTED));
        assertFalse(terms.isShowing());
        assertFalse(home.isFinishing());

        start(StartActivity.class);
        advance(1000);
        // Once agreed, a new start shows no new dialog, so latestDialog still returns the earlier
        // terms dialog.
        assertSame(terms, latestDialog());
    }

    @Test
    public void offlineDialogsCloseTheirScreen() {
        // Offline, both home and profile show a dialog whose close control finishes that screen:
        // buttonExit on home, imageClose on profile.
        setOnline(false);
        StartActivity home = start(StartActivity.class);
        click(latestDialog().findViewById(R.id.buttonExit));
        assertTrue(home.isFinishing());

        vcProfileActivity profile = start(vcProfileActivity.class);
        Dialog offline = latestDialog();
        assertTrue(offline.isShowing());
        click(offline.findViewById(R.id.imageClose));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void settingsRowsAndSave() {
        VCSettingActivity settings = start(VCSettingActivity.class);
        assertTrue(shows(settings.findViewById(R.id.version_des), "1.0, 1"));
        removeAds(settings);

        click(settings.findViewById(R.id.rateLayout));
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.solravio.vcallgame", market.getDataString());

        // Share opens a chooser whose wrapped intent carries the app name and Play Store link as
        // EXTRA_TEXT.
        click(settings.findViewById(R.id.shareLayout));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("VCall\n\nClick to download:\nhttps://play.google.com/store/apps/details?id=com.solravio.vcallgame",
                share.getStringExtra(Intent.EXTRA_TEXT));

        click(settings.findViewById(R.id.WebLayout));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(app.getString(R.string.baseurl), web.getDataString());

        // Save returns home behind an ad and finishes settings, so a fresh settings screen is
        // started for the update row.
        opensBehindAd(settings, R.id.btSave, StartActivity.class);
        assertTrue(settings.isFinishing());

        settings = start(VCSettingActivity.class);
        // The update row opens its screen directly, with no ad to close first.
        click(settings.findViewById(R.id.UpdateLayout));
        next(VCUpdateActivity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void updateCheckWaitsThenFindsNoUpdate() {
        VCUpdateActivity update = start(VCUpdateActivity.class);
        assertTrue(shows(update.findViewById(R.id.version_des), "1.0, 1"));
        removeAds(update);

        update.findViewById(R.id.UpdateLayout).performClick();
        // The check shows a waiting dialog; idle runs the queued work, after which the dialog is
        // gone and "No update found" is toasted.
        Dialog waiting = latestDialog();
        assertTrue(shows(waiting.getWindow().getDecorView(), "Checking for update..."));
        idle();
        assertFalse(waiting.isShowing());
        assertEquals("No update found", toast());

        opensBehindAd(update, R.id.btUpdateStart, StartActivity.class);
        assertTrue(update.isFinishing());
    }

    @Test
    public void profileLoadsAndSavesNameAndGender() {
        // Values are stored before start so the screen fills the name field and the gender radio
        // from them.
        PrefsHelper.putString(Constants.KEY_USER_NAME, "Ann");
        PrefsHelper.putString(Constants.KEY_GENDER, "female");
        vcProfileActivity profile = start(vcProfileActivity.class);
        EditText name = profile.findViewById(R.id.editText_name);
        assertEquals("Ann", name.getText().toString());
        assertTrue(((RadioButton) profile.findViewById(R.id.radioFemale)).isChecked());

        // Saving overwrites both stored values, with "male" as the gender text, and goes home with
        // no ad in between.
        name.setText("Bob");
        click(profile.findViewById(R.id.radioMale));
        click(profile.findViewById(R.id.btSave));
        assertEquals("Bob", PrefsHelper.getString(Constants.KEY_USER_NAME));
        assertEquals("male", PrefsHelper.getString(Constants.KEY_GENDER));
        next(StartActivity.class);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void profileSaveAsksForNameThenGender() {
        vcProfileActivity profile = start(vcProfileActivity.class);
        // Name is checked before gender; while either is missing nothing is stored and no screen
        // starts.
        click(profile.findViewById(R.id.btSave));
        assertEquals("Please enter your name.", toast());
        ((TextView) profile.findViewById(R.id.editText_name)).setText("Ann");
        click(profile.findViewById(R.id.btSave));
        assertEquals("Please select gender.", toast());
        assertEquals("", PrefsHelper.getString(Constants.KEY_USER_NAME));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Taps a button, closes the interstitial it brings up, then expects screen as the next started
     * activity.
     */
    private void opensBehindAd(Activity from, int button, Class<? extends Activity> screen) {
        click(from.findViewById(button));
        closeAd();
        next(screen);
    }

    /**
     * Remove Ads is confirmed with the positive button and the congratulation toast is expected
     * only after the ad is closed.
     */
    private void removeAds(Activity screen) {
        click(screen.findViewById(R.id.RemoveAdsLayout));
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        closeAd();
        assertEquals("Congratulations ads will remove in 24 hour", toast());
    }
}
