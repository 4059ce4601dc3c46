/*
 * Builds a settings screen that loads a banner and a native ad into two containers, shows the
 * installed version, and wires five tappable rows plus a start button. onCreate creates the three
 * ad objects first, so every click handler set up later can reach the interstitial through its
 * field. Both the remove-ads confirmation and the start button go through interstitialAd.show with
 * a callback whose failure path calls the close path, so the follow-up runs whether the ad closes
 * or fails. The remove-ads row goes through the static launcher into showRemoveAdsDialog, whose
 * Yes button runs onRemoveAdsConfirmed.
 */
package com.solravio.vcallgame.appactivity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.hkrtc.R;

import defpackage.AdCallback;
import defpackage.ActivityNavigator;
import defpackage.FeedbackDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import defpackage.AdSize;
import defpackage.BannerAd;
import defpackage.InterstitialAd;
import defpackage.AdLoader;

public class VCSettingActivity extends AppCompatActivity {

    public BannerAd smartBannerAd;
    public AdLoader adBanner;
    public InterstitialAd interstitialAd;

    public TextView versionText;
    public RelativeLayout updateLayout, removeAdsLayout, rateLayout, webLayout, shareLayout;
    public Button startButton;

    /**
     * Static entry point used by the remove-ads row's click listener; it only forwards to the
     * instance method.
     */
    public static void launchRemoveAdsDialog(VCSettingActivity activity) {
        activity.showRemoveAdsDialog();
    }

    /**
     * Dismisses the dialog first, then shows the interstitial; the toast appears after the ad
     * closes, or straight away if it fails, because onAdFailed calls onAdClosed.
     */
    private void onRemoveAdsConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        interstitialAd.show(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Toast.makeText(VCSettingActivity.this, "Congratulations ads will remove in 24 hour", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                // Forwarding here means a failed ad gives the same toast as a closed one and also
                // runs super.onAdClosed.
                onAdClosed();
            }
        });
    }

    /**
     * Called from the show listener, so it runs only after the dialog has been shown.
     */
    private void tintPositiveButton(AlertDialog dialog, DialogInterface dialogInterface) {
        // AlertDialog.getButton returns null until the dialog's buttons have been created, which
        // is why this call waits for the show listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    public final void showRemoveAdsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VCSettingActivity.this);
        builder.setTitle("Remove Ads?");
        builder.setMessage("Do you want to remove ads?");
        // Not cancelable, so Back and outside taps don't close it; only Yes or No do.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", this::onRemoveAdsConfirmed);
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        // This title replaces the "Remove Ads?" title set on the builder, so the shown dialog
        // carries the app name.
        dialog.setTitle(getString(R.string.app_name));
        dialog.setOnShowListener(d -> tintPositiveButton(dialog, d));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);


        // The ad objects are created before any listener is attached, so interstitialAd is
        // non-null by the time the start button or the remove-ads dialog calls show.
        smartBannerAd = new BannerAd(this);
        smartBannerAd.load(findViewById(R.id.smart_container), AdSize.SMART_BANNER);

        adBanner = new AdLoader(this);
        adBanner.setContainer(findViewById(R.id.native_ad_container));
        adBanner.loadAd();

        interstitialAd = new InterstitialAd(this);

        versionText = findViewById(R.id.version_des);

        // Defaults used when the package lookup throws; in that case the label reads "1.0, 1".
        String versionName = "1.0";
        int versionCode = 1;
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName  = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        // Shown as "name, code", e.g. name 2.3 and code 14 give "2.3, 14".
        versionText.setText(versionName + ", " + versionCode);

        removeAdsLayout = findViewById(R.id.RemoveAdsLayout);
        removeAdsLayout.setOnClickListener(v -> launchRemoveAdsDialog(this));

        rateLayout = findViewById(R.id.rateLayout);
        // The dialog object is created and not kept; nothing else in this class refers to it.
        rateLayout.setOnClickListener(v -> new FeedbackDialog(this));

        updateLayout = findViewById(R.id.UpdateLayout);
        updateLayout.setOnClickListener(v ->  ActivityNavigator.openActivity(VCSettingActivity.this, VCUpdateActivity.class, true));

        shareLayout = findViewById(R.id.shareLayout);
        shareLayout.setOnClickListener(v -> {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            // The body is the app name, a blank line, then a store link built from this app's own
            // package name, so no package id is hard-coded.
            String shareBody = getResources().getString(R.string.app_name) + "\n\nClick to download:\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        });

        webLayout = findViewById(R.id.WebLayout);
        // If no app can open the base URL, ActivityNotFoundException is caught and printed, so the
        // tap simply does nothing.
        webLayout.setOnClickListener(v -> {
            try {
                Intent launchBrowser = new Intent();
                launchBrowser.setAction(Intent.ACTION_VIEW);
                launchBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
                launchBrowser.setData(Uri.parse(getResources().getString(R.string.baseurl)));
                startActivity(launchBrowser);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        startButton = findViewById(R.id.btSave);
        startButton.setOnClickListener((View v) ->
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Navigation to StartActivity is posted with a 100 ms delay instead of
                        // being run inside the ad callback itself.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityNavigator.openActivity(VCSettingActivity.this, StartActivity.class, true);
                            }
                        }, 100);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
