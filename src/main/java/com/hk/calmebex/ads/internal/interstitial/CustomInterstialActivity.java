/*
 * Shows a full-screen custom ad whose close control appears only after a countdown, with the
 * countdown length read from stored preferences. onCreate inflates the layout, then binds views,
 * sets listeners and starts the timer. Binding has to come first because the listeners and the
 * timer callbacks use the view fields. Display, close and click events are posted to the Tracker
 * singleton as plain strings, and the download button opens the stored app link.
 */
package com.hk.calmebex.ads.internal.interstitial;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravio.vcallgame.R;
import defpackage.BaseActivity;
import defpackage.PrefsHelper;
import defpackage.ResourceIds;
import defpackage.Tracker;

public class CustomInterstialActivity extends BaseActivity {

    public Button downloadButton;
    public ImageView closeButton;
    public TextView countdownText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_interstial);

        bindViews();
        setListeners();
        startCountdown();
    }

    public final void bindViews() {
        // The displayed event is posted as soon as views are bound, before the countdown starts or
        // the user acts.
        Tracker.getInstance().post("onAdDisplayed");
        downloadButton = findViewById(ResourceIds.iv_btn_download);
        closeButton = findViewById(ResourceIds.iv_close_btn);
        countdownText = findViewById(ResourceIds.iv_count_down_timer);
    }

    public final void setListeners() {
        closeButton.setOnClickListener(this::onCloseClicked);
        downloadButton.setOnClickListener(this::onDownloadClicked);
    }

    private void onCloseClicked(View view) {
        Tracker.getInstance().post("onAdsClose");
        // Closing goes through onBackPressed so the same slide-down exit animation is used as for
        // the back key.
        onBackPressed();
    }

    private void onDownloadClicked(View view) {
        Tracker.getInstance().post("onAdsClick");
        try {
            // If no activity can handle the parsed link, the exception is caught and logged,
            // finish is skipped and the ad screen stays open.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PrefsHelper.getString("app_link")));
            startActivity(intent);
            finish();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void startCountdown() {
        // The total time is timeToSkip seconds turned into milliseconds, with a tick every second;
        // for example 5 gives 5000 ms. The multiplication is done in int before it is widened to
        // long.
        CountDownTimer countDownTimer = new CountDownTimer(PrefsHelper.getInt("timeToSkip") * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, wrapped by modulo 60, so 75 seconds remaining displays
                // as 15.
                long seconds = (millisUntilFinished / 1000) % 60;
                countdownText.setText(seconds + "");
            }

            @Override
            public void onFinish() {
                // When the timer ends, the countdown text is removed and the close button is
                // shown; its starting visibility comes from the layout.
                countdownText.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass back handling so the slide-down exit animation replaces the
        // default transition.
        overridePendingTransition(R.anim.slide_down, R.anim.no_animation);
    }
}
