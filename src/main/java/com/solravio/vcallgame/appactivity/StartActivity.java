/*
 * Runs the home screen: it sets up native, banner and interstitial ads, shows an exit dialog when
 * there is no network, and asks for the app's runtime permissions. One second after creation it
 * shows a terms dialog unless acceptance is stored. Four buttons each show the interstitial and
 * open their screen once the ad closes or fails; the contact button opens a feedback dialog with
 * no ad. The permission checks read the context field, which onCreate sets before checkPermissions
 * runs, and both dialogs live in fields so that onDestroy can close them.
 */
package com.solravio.vcallgame.appactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.solravio.vcallgame.R;

import defpackage.ActivityNavigator;
import defpackage.AdCallback;
import defpackage.AdLoader;
import defpackage.AdSize;
import defpackage.BannerAd;
import defpackage.BaseActivity;
import defpackage.Constants;
import defpackage.FeedbackDialog;
import defpackage.InterstitialAd;
import defpackage.NetworkUtils;
import defpackage.PrefsHelper;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

@SuppressLint({"NewApi", "WrongKeyManager", "ResourceType"})
public class StartActivity extends BaseActivity {

    public static boolean isConnected(Context context) {
        return true;
    }

    // Set to this in onCreate; every permission check method reads it, so none of them may run
    // before that assignment.
    public Context context;

    public Dialog dialog;
    public AdLoader adLoader;

    // Returns at once when all ten permissions are granted. If any one is missing, the whole list
    // of ten is requested with request code 1, including those already granted; the system prompts
    // only for those that need the user's consent.
    public final void requestAppPermissions() {
        if (hasInternetPermission() && hasAccessNetworkPermission() && hasCameraPermission() && hasChangeNetworkPermission() && hasModifyAudioPermission() && hasRecordAudioPermission() && hasBluetoothPermission() && hasWriteStoragePermission() && hasCapturePermission() && hasReadStoragePermission()) {

            return;
        }

        ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.CHANGE_NETWORK_STATE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.INTERNET,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CAPTURE_VIDEO_OUTPUT,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                },
                1);
    }


    public BannerAd bannerAd;
    public InterstitialAd interstitialAd;

    public Button mainButton, settingsButton, updateButton, contactButton, profileButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Runs before the ads and buttons are set up, and that setup still proceeds behind the
        // dialog.
        if(!NetworkUtils.isConnected(this)) {
            showExitDialog();
        }

        context = this;

        adLoader = new AdLoader(this);
        adLoader.attachTo(findViewById(R.id.layoutAds));
        adLoader.load();

        bannerAd = new BannerAd(this);
        bannerAd.attachTo(findViewById(R.id.layoutTopAds), AdSize.SMART_BANNER);

        interstitialAd = new InterstitialAd(this);

        mainButton = findViewById(R.id.buttonStart);
        // Each of the four ad-gated buttons opens its screen in onAdClosed, and onAdFailed calls
        // onAdClosed, so the screen opens whether or not an ad was shown.
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        ActivityNavigator.openScreen(StartActivity.this, AppCall_MainActivity.class);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });

            }
        });

        settingsButton = findViewById(R.id.buttonSettings);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        ActivityNavigator.openScreen(StartActivity.this, VCSettingActivity.class);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });

            }
        });


        profileButton = findViewById(R.id.buttonProfile);
        profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        ActivityNavigator.openScreen(StartActivity.this, vcProfileActivity.class);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });

            }
        });

        updateButton = findViewById(R.id.buttonUpdates);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        ActivityNavigator.openScreen(StartActivity.this, VCUpdateActivity.class);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });
            }
        });

        // Opens the feedback dialog directly, with no interstitial.
        contactButton = findViewById(R.id.Contact);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new FeedbackDialog(StartActivity.this);
            }
        });

        isConnected(this);

        // Runs after context has been set at the top of onCreate, which the permission checks rely
        // on.
        checkPermissions();

        // After one second the terms dialog opens unless acceptance is stored. A false stored by
        // Disagree also counts as not accepted, so the dialog opens again on the next launch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!PrefsHelper.getBoolean(Constants.KEY_TERMS_ACCEPTED)) {
                    showTermsDialog();
                }

            }
        }, 1000);
    }


    @Override
    public void onDestroy() {
        // The dialog field holds the terms dialog; it and the exit dialog are closed with the screen.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if(exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        super.onDestroy();
    }

    // Each check compares checkSelfPermission for a single permission, made through the context
    // field, against PERMISSION_GRANTED.
    public final boolean hasInternetPermission() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasWriteStoragePermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasReadStoragePermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasCapturePermission() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAPTURE_VIDEO_OUTPUT)
                == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasModifyAudioPermission() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.MODIFY_AUDIO_SETTINGS) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasBluetoothPermission() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasChangeNetworkPermission() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.CHANGE_NETWORK_STATE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasAccessNetworkPermission() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }


    public void checkPermissions() {
        requestAppPermissions();
    }


    // Builds a non-cancelable full-screen terms dialog and keeps it in dialog for onDestroy; back
    // cannot close it, only Next or Disagree.
    public final void showTermsDialog() {
        final Dialog termsDialog = new Dialog(this, R.style.FullScreenDialog);
        dialog = termsDialog;
        termsDialog.setContentView(R.layout.terms_dialog);
        termsDialog.setCancelable(false);

        termsDialog.findViewById(R.id.buttonNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acceptance is stored before the dialog is dismissed, so the delayed check in
                // onCreate skips the dialog on later launches.
                PrefsHelper.putBoolean(Constants.KEY_TERMS_ACCEPTED, true);
                if(termsDialog.isShowing()) {
                    termsDialog.dismiss();
                }
            }
        });

        termsDialog.findViewById(R.id.buttonDisagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores false and finishes the screen; the toast is still shown after finish
                // because a toast is displayed outside the activity's window.
                PrefsHelper.putBoolean(Constants.KEY_TERMS_ACCEPTED, false);
                finish();
                Toast.makeText(StartActivity.this, "If you want to use application you need to agree with terms", Toast.LENGTH_SHORT).show();
            }
        });

        // The delayed call can come after the screen was destroyed without finishing (rotation).
        if (!isFinishing() && !isDestroyed()) {
            termsDialog.show();
        }

    }

    // Holds the last exit dialog; showExitDialog dismisses one that is still showing before
    // replacing it.
    public Dialog exitDialog;
    // The dialog is cancelable, so back closes only the dialog; its exit button finishes the
    // screen.
    public final void showExitDialog() {
        if(exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }

        exitDialog = new Dialog(this, R.style.AppDialogTheme);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialog.setCancelable(true);


        exitDialog.findViewById(R.id.buttonExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Not shown while the screen is finishing, as showing a dialog on a closing window can
        // fail.
        if (!isFinishing()) {
            exitDialog.show();
        }

    }

}
