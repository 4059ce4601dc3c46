/*
 * Country chooser whose Next button stays disabled until any radio option is checked. Next shows
 * an interstitial and, 100 ms after it is dismissed or fails, goes to AppCall_MakeCallActivity. A
 * banner ad is loaded on create.
 */
package com.solravio.vcallgame.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.solravio.vcallgame.R;

import defpackage.ActivityNavigator;
import defpackage.AdCallback;
import defpackage.AdLoader;
import defpackage.InterstitialAd;
import androidx.appcompat.app.AppCompatActivity;

public class AppCall_ServercallActivity extends AppCompatActivity {
    public AdLoader bannerAd;

    public Button nextButton;
    public InterstitialAd adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_chooser);

        bannerAd = new AdLoader(this);
        bannerAd.attachBanner(findViewById(R.id.adViewContainer));
        bannerAd.loadBanner();

        adHelper = new InterstitialAd(this);

        RadioGroup radioGroup = findViewById(R.id.radioGroup1);
        // The chosen option does not change where Next leads.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // nextButton is assigned further down in onCreate; this listener runs only on user
                // checks after that, when the field is set, and nothing disables the button again.
                nextButton.setEnabled(true);

            }
        });


        nextButton = findViewById(R.id.btnNext);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation waits for the ad callbacks and then a 100 ms delay on the main
                // thread.
                adHelper.showAd(new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        super.onAdDismissed();
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityNavigator.navigateTo(AppCall_ServercallActivity.this, AppCall_MakeCallActivity.class, true);
                            }
                        }, 100);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        // A failed ad goes through the dismiss path, so Next always leads on.
                        onAdDismissed();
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
