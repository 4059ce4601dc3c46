/*
 * Launch screen that asks ConsentHelper for consent before going on. When the check succeeds, it
 * opens PrivacyActivity if the privacy-accepted flag in PrefsHelper is not set, or VCPromoActivity
 * if it is. On error it shows a dialog that cannot be cancelled and whose Retry runs the whole
 * check again. The dialog is kept in a field so onDestroy can dismiss it.
 */
package com.solravio.vcallgame.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.solravio.vcallgame.R;
import com.solravio.vcallgame.appactivity.VCPromoActivity;
import com.solravio.vcallgame.register.PrivacyActivity;

import defpackage.ActivityNavigator;
import defpackage.ConsentCallback;
import defpackage.ConsentHelper;
import defpackage.Constants;
import defpackage.PrefsHelper;
import androidx.appcompat.app.AlertDialog;

@SuppressLint({"NewApi", "WrongKeyManager", "ResourceType"})
public class AppCall_VfirstSplashActivity extends Activity {
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad);

        checkConsentAndProceed();
    }

    // Each Retry calls this again, so a failing consent request can cycle through the error dialog
    // any number of times.
    public final void checkConsentAndProceed() {
        ConsentHelper.requestConsent(AppCall_VfirstSplashActivity.this, new ConsentCallback() {
            @Override
            public void onError(String message) {
                super.onError(message);
                showErrorDialog();
            }

            @Override
            public void onConsentChecked() {
                // A false or unset privacy-accepted flag sends the user to the privacy screen
                // first.
                if (!PrefsHelper.getBoolean(Constants.KEY_PRIVACY_ACCEPTED)) {
                    ActivityNavigator.navigateTo(AppCall_VfirstSplashActivity.this, PrivacyActivity.class, true);
                } else {
                    ActivityNavigator.navigateTo(AppCall_VfirstSplashActivity.this, VCPromoActivity.class, true);
                }
            }

            public void showErrorDialog() {
                AlertDialog.Builder builder = new AlertDialog.Builder(AppCall_VfirstSplashActivity.this);
                builder.setTitle("Oops");
                builder.setMessage("Something went wrong please try again.");

                // With cancelling off, back and outside taps do not close it, so Retry is the only
                // way out.
                builder.setCancelable(false);
                builder.setPositiveButton(
                        "Retry",
                        (dialog, id) -> checkConsentAndProceed());

                AlertDialog alert = builder.create();
                dialog = alert;
                alert.setTitle(getString(R.string.app_name));
                // The callback can arrive after the screen has started finishing, and showing a
                // window then would fail.
                if (!isFinishing()) {
                    alert.show();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // The field holds the error dialog, which is closed with the screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
