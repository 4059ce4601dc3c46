/*
 * First screen of the permission walkthrough. On creation it loads a banner ad, prepares an
 * interstitial, and asks for network, Bluetooth and video-capture permissions if any one is
 * missing. The start button shows the interstitial and, once the ad closes or fails, moves to the
 * camera screen after a 100 ms delay. This class does not handle the result of the permission
 * request, and the start button works whatever the user answers.
 */
package com.solravio.vcallgame;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import defpackage.ActivityNavigator;
import defpackage.AdCallback;
import defpackage.AdLoader;
import defpackage.BaseActivity;
import defpackage.InterstitialAd;
import androidx.core.content.PermissionChecker;
import androidx.core.app.ActivityCompat;

public class VccCCheckActivity extends BaseActivity {
    public Button startButton;
    public AdLoader bannerHelper;
    public InterstitialAd interstitialHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_check );

        // The banner helper is attached to its container before it loads.
        bannerHelper = new AdLoader( this );
        bannerHelper.attach( findViewById( R.id.viewContainer ) );
        bannerHelper.load();

        interstitialHelper = new InterstitialAd( this );

        // Runs on every creation, so the request comes back each time the screen is recreated
        // while any of the five permissions is missing.
        requestNetworkPermissions();
        startButton = findViewById( R.id.startVideoButton );
        startButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialHelper.show( new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Navigation is deferred by 100 ms through a Handler instead of running
                        // inside the ad callback.
                        new Handler().postDelayed( new Runnable() {
                            @Override
                            public void run() {
                                ActivityNavigator.navigate( VccCCheckActivity.this,CameraActivity.class,true );
                            }
                        },100 );
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        // continue the same way as after a closed ad
                        onAdClosed();
                    }
                } );
            }
        } );

    }

    public final void requestNetworkPermissions() {
        // One missing permission is enough to request all five together under request code 1.
        if (!hasInternetPermission() || !hasAccessNetworkPermission() || !hasChangeNetworkPermission() ||
                !hasBluetoothPermission() || !hasCaptureVideoPermission()) {
            ActivityCompat.requestPermissions( this, new String[]{Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.BLUETOOTH, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CAPTURE_VIDEO_OUTPUT}, 1 );
        }
    }

    /**
     * Like the four checks after it, this compares the live self-permission state with
     * PERMISSION_GRANTED, and requestNetworkPermissions combines all five results.
     */
    public final boolean hasInternetPermission() {
        return PermissionChecker.checkSelfPermission( this, Manifest.permission.INTERNET ) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasAccessNetworkPermission() {
        return PermissionChecker.checkSelfPermission( this, Manifest.permission.ACCESS_NETWORK_STATE ) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasChangeNetworkPermission() {
        return PermissionChecker.checkSelfPermission( this, Manifest.permission.CHANGE_NETWORK_STATE ) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasBluetoothPermission() {
        return PermissionChecker.checkSelfPermission( this, Manifest.permission.BLUETOOTH ) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasCaptureVideoPermission() {
        return PermissionChecker.checkSelfPermission( this, Manifest.permission.CAPTURE_VIDEO_OUTPUT ) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
