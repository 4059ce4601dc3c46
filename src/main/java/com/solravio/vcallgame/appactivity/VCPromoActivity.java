/*
 * Runs an entry screen that starts an immediate in-app update flow on creation. Its start button
 * goes through an interstitial ad and then, by two stored flags, to the age screen, the permission
 * screens or the home screen. Back needs two presses within 2.1 s: the first shows a snackbar, and
 * the second shows an ad, opens the finish screen and closes this one.
 */
package com.solravio.vcallgame.appactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.solravio.vcallgame.R;
import com.solravio.vcallgame.VCccFinishActivity;
import com.solravio.vcallgame.VccCCheckActivity;
import com.solravio.vcallgame.register.VCAgeSelectActivity;

import defpackage.ActivityNavigator;
import defpackage.AdCallback;
import defpackage.BaseActivity;
import defpackage.Constants;
import defpackage.InterstitialAd;
import defpackage.PrefsHelper;
import defpackage.UpdateType;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

public class VCPromoActivity extends BaseActivity {

    /**
     * Created in onCreate with request code 530, the same code onActivityResult checks.
     */
    public InAppUpdateManager updateManager;

    public InterstitialAd interstitialAd;

    private void resetExitPending() {
        exitPending = false;
    }

    /**
     * True for 2.1 s after a first back press; a second press within that time exits.
     */
    public boolean exitPending = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the result for request code 530 comes back cancelled, m() is called on the manager
        // again, the same call onCreate makes after setup.
        if (requestCode == 530 && resultCode == RESULT_CANCELED) {
            updateManager.m();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After the ad closes or fails, waits 50 ms, opens the finish screen and then finishes this
     * one.
     */
    public final void showAdAndFinish() {
        interstitialAd.show(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(VCPromoActivity.this, VCccFinishActivity.class));

                        finish();
                    }
                }, 50);
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                onAdClosed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        if(!exitPending) {
            exitPending = true;
            Snackbar.make(findViewById(R.id.rootLayout), "Please click BACK again to exit", Snackbar.LENGTH_SHORT).show();

            // resetExitPending runs after 2100 ms: a second press at 1.5 s exits, while one at 2.5
            // s only shows the snackbar again.
            new Handler().postDelayed(() -> resetExitPending(), 2100);

        } else {
            showAdAndFinish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_start);

        updateManager = InAppUpdateManager.e(this, 530);
        updateManager.u(true);
        updateManager.q(UpdateType.IMMEDIATE);

        updateManager.m();

        interstitialAd = new InterstitialAd(this);

        findViewById(R.id.buttonStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Routing: age not confirmed opens age selection; age confirmed
                                // but permission screens not done opens the check screen; both
                                // flags set opens StartActivity.
                                if(!PrefsHelper.getBoolean(Constants.KEY_AGE_CONFIRMED)) {
                                    ActivityNavigator.launchActivity(VCPromoActivity.this, VCAgeSelectActivity.class, false);
                                } else {
                                    if(!PrefsHelper.getBoolean(Constants.PERMISSION_SCREENS_DONE)) {
                                        ActivityNavigator.launchActivity(VCPromoActivity.this, VccCCheckActivity.class, false);
                                    } else {
                                        ActivityNavigator.launchActivity(VCPromoActivity.this, StartActivity.class, false);
                                    }

                                }
                            }
                        }, 50);


                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
