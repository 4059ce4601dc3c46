/*
 * Main menu with three buttons. The server-call and connect buttons each show an interstitial
 * first and navigate 100 ms after it is dismissed or fails, to AppCall_ServercallActivity and
 * AppCall_ConnectActivity respectively, with different final navigator flags. The VIP button opens
 * AppCall_VipActivity straight away. A banner ad is loaded on create, and two looping button
 * animations run while the screen is resumed.
 */
package com.solravio.vcallgame.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.solravio.vcallgame.R;

import defpackage.ActivityNavigator;
import defpackage.AdCallback;
import defpackage.AdLoader;
import defpackage.InterstitialAd;
import androidx.appcompat.app.AppCompatActivity;

public class AppCall_MakeCallActivity extends AppCompatActivity {

    public AdLoader bannerAd;
    public Button connectButton;
    public Button serverCallButton;
    public Button vipButton;
    public InterstitialAd adHelper;
    public YoYo.YoYoString connectAnimation, vipAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_call);

        bannerAd = new AdLoader(this);
        bannerAd.attachBanner(findViewById(R.id.adViewContainer));
        bannerAd.loadBanner();

        adHelper = new InterstitialAd(this);

        serverCallButton = findViewById(R.id.servercall);

        serverCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only inside the ad callbacks, 100 ms after the ad closes, so
                // the tap itself moves nowhere until the ad finishes or fails.
                adHelper.showAd(new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        super.onAdDismissed();
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityNavigator.navigateTo(AppCall_MakeCallActivity.this, AppCall_ServercallActivity.class, true);
                            }
                        }, 100);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        // A failed ad goes through the dismiss path, so navigation still happens.
                        onAdDismissed();
                    }
                });


            }
        });

        // Randomly match partner
        connectButton = findViewById(R.id.btnConnect);

        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adHelper.showAd(new AdCallback() {

                    @Override
                    public void onAdDismissed() {
                        super.onAdDismissed();
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike the other two buttons, this passes false as the
                                // navigator's final argument.
                                ActivityNavigator.navigateTo(AppCall_MakeCallActivity.this, AppCall_ConnectActivity.class, false);
                            }
                        }, 100);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdDismissed();
                    }
                });
            }
        });

        vipButton = findViewById(R.id.btnGoVIP);

        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.navigateTo(AppCall_MakeCallActivity.this, AppCall_VipActivity.class, true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        final Handler handler = new Handler();
        // Animations start 400 ms after resume and repeat until onPause stops them.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Tada runs 1200 ms per cycle on the connect button and Pulse 600 ms on the VIP
                // button, both repeating without end.
                connectAnimation = YoYo.with(Techniques.Tada)
                        .duration(1200)
                        .repeat(YoYo.INFINITE)
                        .playOn(connectButton);
                vipAnimation = YoYo.with(Techniques.Pulse)
                        .duration(600)
                        .repeat(YoYo.INFINITE)
                        .playOn(vipButton);
            }
        }, 400);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both animations are assigned in the same runnable, so a non-null connectAnimation means
        // vipAnimation is set as well.
        if (connectAnimation != null) {
            connectAnimation.stop();
            vipAnimation.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
