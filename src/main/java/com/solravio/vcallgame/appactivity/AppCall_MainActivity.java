/*
 * Runs a screen of three option cards that behave as a single choice, shows native and banner ads,
 * and leads through an interstitial ad to the server-call screen. Each card click sets the three
 * radio buttons by hand, fades the matching check overlay in and fades the other two out. The
 * radio group listener enables the next button once any option is checked. onCreate ends by
 * clicking the second card, so that option starts selected. Without a network connection an exit
 * dialog appears whose button finishes the screen.
 */
package com.solravio.vcallgame.appactivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import com.solravio.vcallgame.R;
import com.solravio.vcallgame.activity.AppCall_ServercallActivity;

import defpackage.ActivityNavigator;
import defpackage.AdCallback;
import defpackage.AdLoader;
import defpackage.AdSize;
import defpackage.BannerAd;
import defpackage.BaseActivity;
import defpackage.InterstitialAd;
import defpackage.NetworkUtils;

@SuppressLint({"NewApi", "WrongKeyManager", "ResourceType"})
public class AppCall_MainActivity extends BaseActivity implements View.OnClickListener {

    public CardView cardOption1, cardOption2, cardOption3;
    public RadioGroup optionGroup;
    public RadioButton radioOption1, radioOption2, radioOption3;
    public FrameLayout checkOverlay1, checkOverlay2, checkOverlay3;

    public Dialog dialog;
    // Holds the last exit dialog created by showExitDialog.
    public Dialog exitDialog;

    public BannerAd bannerAd;
    public InterstitialAd interstitialAd;
    public AdLoader adLoader;

    public Button nextButton;
    // The dialog is cancelable, so back closes only the dialog and leaves the screen open; only
    // its exit button finishes the screen.
    public final void showExitDialog() {
        // Closes an exit dialog that is still showing before a new one replaces it, so two are
        // never stacked.
        if(exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }

        // Shown when there is no network.
        exitDialog = new Dialog(this, R.style.AppDialogTheme);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialog.setCancelable(true);


        exitDialog.findViewById(R.id.buttonExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Skipped while the screen is finishing, since showing a dialog on a closing window can
        // fail with a window token error.
        if (!isFinishing()) {
            exitDialog.show();
        }

    }

    // Fades an overlay in over 200 ms and marks it with tag 1.
    public void buttonSelect(View view) {
        // set to show
        view.setVisibility(View.VISIBLE);
        // A fade-out's listener is cleared first, so that it cannot hide the view again.
        view.animate().setListener(null).alpha(1.0f).setDuration(200);
        view.setTag(1);

    }

    // Fades an overlay out over 200 ms. Only when the fade ends is the view set GONE, its listener
    // removed and its tag set to 0, so the tag still reads 1 during the fade.
    public void buttonUnSelect(final View view) {
        // set to hide
        view.animate().alpha(0.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                view.setVisibility(View.GONE);

                view.animate().setListener(null);
                view.setTag(0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every case sets all three radios and all three overlays, so any card click leaves
        // exactly one radio checked and one overlay fading in.
        switch(view.getId()) {
            case R.id.cardOption1:
                radioOption1.setChecked(true);
                radioOption2.setChecked(false);
                radioOption3.setChecked(false);

                buttonSelect(checkOverlay1);
                buttonUnSelect(checkOverlay2);
                buttonUnSelect(checkOverlay3);

                break;

            case R.id.cardOption2:
                radioOption1.setChecked(false);
                radioOption2.setChecked(true);
                radioOption3.setChecked(false);

                buttonUnSelect(checkOverlay1);
                buttonSelect(checkOverlay2);
                buttonUnSelect(checkOverlay3);

                break;

            case R.id.cardOption3:
                radioOption1.setChecked(false);
                radioOption2.setChecked(false);
                radioOption3.setChecked(true);

                buttonUnSelect(checkOverlay1);
                buttonUnSelect(checkOverlay2);
                buttonSelect(checkOverlay3);

                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The native ad loader fills layoutAds and the banner fills layoutTopAds; the interstitial
        // created below is shown by the next button.
        adLoader = new AdLoader(this);
        adLoader.attachTo(findViewById(R.id.layoutAds));
        adLoader.load();

        bannerAd = new BannerAd(this);
        bannerAd.attachTo(findViewById(R.id.layoutTopAds), AdSize.SMART_BANNER);

       interstitialAd = new InterstitialAd(this);

        // Ads are set up before this check, so they are still created when the exit dialog
        // appears.
        if(!NetworkUtils.isConnected(this)) {
            showExitDialog();

        }

        nextButton = findViewById(R.id.buttonSubmit);
        cardOption1 = findViewById(R.id.cardOption1);

        cardOption2 = findViewById(R.id.cardOption2);

        cardOption3 = findViewById(R.id.cardOption3);
        checkOverlay1 = findViewById(R.id.checkOverlay1);
        checkOverlay2 = findViewById(R.id.checkOverlay2);
        checkOverlay3 = findViewById(R.id.checkOverlay3);

        cardOption1.setOnClickListener(this);
        cardOption2.setOnClickListener(this);
        cardOption3.setOnClickListener(this);

        optionGroup = findViewById(R.id.optionGroup);
        radioOption1 = findViewById(R.id.option1);
        radioOption2 = findViewById(R.id.option2);
        radioOption3 = findViewById(R.id.option3);
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {

                // NO_ID arrives when the group is cleared; this listener only ever enables the
                // button, never disables it.
                if(id != View.NO_ID) {
                    nextButton.setEnabled(true);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed ad falls through to onAdClosed, so the server-call screen opens 500 ms
                // after the ad either closes or fails.
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityNavigator.launchActivity(AppCall_MainActivity.this, AppCall_ServercallActivity.class, false);
                            }
                        }, 500);

                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });

            }
        });

        // Selects option 2 at start through the same click path that a user tap takes.
        cardOption2.performClick();

    }

    @Override
    public void onDestroy() {
        // Both dialogs are closed with the screen.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if(exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        super.onDestroy();
    }
}
