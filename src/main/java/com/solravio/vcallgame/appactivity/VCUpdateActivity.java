/*
 * Builds an update screen with the same ad setup, version label, remove-ads dialog and
 * start-button flow as the settings screen, plus an update check. Tapping the update row shows a
 * non-cancelable waiting dialog, then asks the Play in-app update service for the app's update
 * info. The success listener either replaces the waiting dialog with an offer to open the store
 * page or dismisses it with a toast; the failure listener dismisses it with the same toast. Every
 * dismissal of the waiting dialog is guarded by isDestroyed and isShowing, because the result may
 * arrive after the activity is gone.
 */
package com.solravio.vcallgame.appactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.hkrtc.R;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import defpackage.AdCallback;
import defpackage.ActivityNavigator;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.Task;
import androidx.appcompat.app.AppCompatActivity;
import defpackage.AdSize;
import defpackage.BannerAd;
import defpackage.InterstitialAd;
import defpackage.AdLoader;

public class VCUpdateActivity extends AppCompatActivity {

    public BannerAd smartBannerAd;
    public AdLoader adBanner;
    public InterstitialAd interstitialAd;

    public TextView versionText;
    public RelativeLayout updateCheckLayout, removeAdsLayout;
    public Button startButton;

    /**
     * Static forwarder used by the remove-ads row; it only calls showRemoveAdsDialog on the given
     * activity.
     */
    public static void launchRemoveAdsDialog(VCUpdateActivity activity) {
        activity.showRemoveAdsDialog();
    }

    /**
     * Yes handler: the confirmation is dismissed, then the interstitial is shown, and the toast
     * follows once it closes, or at once if it fails, since onAdFailed calls onAdClosed.
     */
    private void onRemoveAdsConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        interstitialAd.show(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Toast.makeText(VCUpdateActivity.this, "Congratulations ads will remove in 24 hour", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                onAdClosed();
            }
        });
    }

    /**
     * Called from the show listener, so it runs only after the dialog has been shown.
     */
    private void tintPositiveButton(androidx.appcompat.app.AlertDialog dialog, DialogInterface dialogInterface) {
        // getButton returns null before the buttons are created, which calling from the show
        // listener rules out.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    public final void showRemoveAdsDialog() {
        // Fully qualified because the imported simple name AlertDialog refers to
        // android.app.AlertDialog, which the update offer below uses.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(VCUpdateActivity.this);
        builder.setTitle("Remove Ads?");
        builder.setMessage("Do you want to remove ads?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", this::onRemoveAdsConfirmed);
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // Overrides the builder's "Remove Ads?" title with the app name.
        dialog.setTitle(getString(R.string.app_name));
        dialog.setOnShowListener(d -> tintPositiveButton(dialog, d));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_layout);

        smartBannerAd = new BannerAd(this);
        smartBannerAd.load(findViewById(R.id.smart_container), AdSize.SMART_BANNER);

        adBanner = new AdLoader(this);
        adBanner.setContainer(findViewById(R.id.native_ad_container));
        adBanner.loadAd();

        interstitialAd = new InterstitialAd(this);

        versionText = findViewById(R.id.version_des);

        // Fallback values for when the package lookup throws; the label then reads "1.0, 1",
        // otherwise e.g. "2.3, 14".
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

        versionText.setText(versionName + ", " + versionCode);

        removeAdsLayout = findViewById(R.id.RemoveAdsLayout);
        removeAdsLayout.setOnClickListener(v -> launchRemoveAdsDialog(this));

        updateCheckLayout = findViewById(R.id.UpdateLayout);
        updateCheckLayout.setOnClickListener(v -> {
            // The waiting dialog is a local captured by both listeners below, and each tap builds
            // a new one.
            Dialog update = new Dialog(this, R.style.UpdateDialog);
            update.setContentView(R.layout.update_layout);
            update.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Glass2)));
            // Back and outside taps don't close it; the listeners below dismiss it when the query
            // ends.
            update.setCancelable(false);
            update.show();

            // A new update manager is created on each tap. The returned task completes later, and
            // listeners added without an executor run on the main thread, so they can touch
            // dialogs and toasts.
            Task<AppUpdateInfo> appUpdateInfoTask = AppUpdateManagerFactory.create(this).getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                        // An offer is made only when an update is available and the immediate type
                        // is allowed; an update that allows only the flexible type, or one
                        // reported as already in progress, falls to the "No update found" branch.
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            if (!isDestroyed() && update.isShowing()) {
                                update.dismiss();
                            }
                            // This is the platform android.app.AlertDialog, not the androidx one
                            // used for remove-ads.
                            AlertDialog.Builder builder = new AlertDialog.Builder(VCUpdateActivity.this);
                            builder.setMessage("New update available. \n Features improvements.");

                            builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    final String appPackageName = VCUpdateActivity.this.getPackageName(); // getPackageName() from Context or Activity object
                                    try {
                                        // Tries the store app's market scheme first; if no app
                                        // handles it, the catch opens the same details page over
                                        // https.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }
                            });
                            // Cancel closes only the offer; the waiting dialog was already
                            // dismissed above.
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            });

                            AlertDialog alertDialog = builder.create();
                            // Shown only while the screen is still there: the result can arrive
                            // after the user has left it.
                            if (!isFinishing() && !isDestroyed()) {
                                alertDialog.show();
                            }
                        } else {
                            if (!isDestroyed() && update.isShowing()) {
                                update.dismiss();
                            }
                            // Reached when no immediate update is available, e.g. when
                            // updateAvailability reports UPDATE_NOT_AVAILABLE.
                            Toast.makeText(this, "No update found", Toast.LENGTH_SHORT).show();
                        }
                    });
            // A failed query ends the same way as finding no update: the waiting dialog is
            // dismissed and the same toast is shown.
            appUpdateInfoTask.addOnFailureListener(e -> {
                if (!isDestroyed() && update.isShowing()) {
                    update.dismiss();
                }
                Toast.makeText(this, "No update found", Toast.LENGTH_SHORT).show();
            });
        });

        startButton = findViewById(R.id.btUpdateStart);
        startButton.setOnClickListener((View v) ->
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Navigation to StartActivity is posted with a 100 ms delay instead of
                        // being run inside the ad callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityNavigator.openActivity(VCUpdateActivity.this, StartActivity.class, true);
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
