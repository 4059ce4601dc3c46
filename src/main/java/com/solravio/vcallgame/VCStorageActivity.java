/*
 * Handles the storage step, which closes the permission walkthrough. It asks for external storage
 * access from the icon and enables the next button once WRITE_EXTERNAL_STORAGE is granted. The
 * next button stores the completion flag, shows an interstitial, and after the ad closes or fails
 * opens the start screen. A banner ad is loaded and the interstitial helper is created during
 * onCreate, so both exist before any click.
 */
package com.solravio.vcallgame;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solravio.vcallgame.appactivity.StartActivity;

import defpackage.ActivityNavigator;
import defpackage.AdCallback;
import defpackage.AdLoader;
import defpackage.BaseActivity;
import defpackage.Constants;
import defpackage.InterstitialAd;
import androidx.core.content.PermissionChecker;
import defpackage.PrefsHelper;

public class VCStorageActivity extends BaseActivity {

    public Button nextButton;
    public TextView storageIcon;
    public AdLoader bannerHelper;
    public InterstitialAd interstitialHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_storage );

        // The banner is attached to its container before loading.
        bannerHelper = new AdLoader( this );
        bannerHelper.attach( findViewById( R.id.viewContainer ) );
        bannerHelper.load();

        // Built at creation so the next button can show the interstitial right away.
        interstitialHelper = new InterstitialAd( this );

        storageIcon = findViewById( R.id.microphone_icon );
        storageIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime requests need Android M or later; older versions ignore the tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    onIconClicked( VCStorageActivity.this );
                }
            }
        } );

        nextButton = findViewById( R.id.nextButton );
        // Held disabled until write access to storage is confirmed.
        nextButton.setEnabled( false );
        nextButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The completion flag is written before the ad is shown, so it is set even if the
                // flow stops while the ad is on screen.
                PrefsHelper.putBoolean( Constants.PERMISSION_SCREENS_DONE, true );
                interstitialHelper.show( new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Navigation to the start screen is deferred by 100 ms through a Handler
                        // instead of running inside the ad callback.
                        new Handler().postDelayed( new Runnable() {
                            @Override
                            public void run() {
                                ActivityNavigator.navigate( VCStorageActivity.this, StartActivity.class, true );
                            }
                        }, 100 );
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

        // Enables the button at once when write access was granted before.
        if (PermissionChecker.checkSelfPermission( this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) ==
                PackageManager.PERMISSION_GRANTED) {
            Drawable drawable = getResources().getDrawable( R.drawable.check_white );
            storageIcon.setCompoundDrawablesWithIntrinsicBounds( drawable, null, null, null );
            nextButton.setEnabled( true );
        }

    }

    /**
     * Requests storage access only when write access is denied. Otherwise it just draws the check
     * icon at 60 by 60 pixels without enabling the next button.
     */
    public final void checkStoragePermission() {

        if (PermissionChecker.checkSelfPermission( this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) ==
                PackageManager.PERMISSION_DENIED) {

            // Write and read are requested together under code 100, but the result handler judges
            // success from the first entry, which is the write permission.
            requestPermissions( new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100 );

        } else {
            Drawable draw = getResources().getDrawable( R.drawable.check_white );
            draw.setBounds( 0, 0, 60, 60 );
            storageIcon.setCompoundDrawables( draw, null, null, null );
        }

    }


    public static void onIconClicked(VCStorageActivity activity) {
        activity.checkStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        switch (requestCode) {
            case 100:
                // An empty array, as after a cancelled dialog, goes to the toast branch; the read
                // result at index 1 is not checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Checks write access again before showing the check and enabling the next
                    // button.
                    if (PermissionChecker.checkSelfPermission( this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) ==
                            PackageManager.PERMISSION_GRANTED) {

                        Drawable draw = getResources().getDrawable( R.drawable.check_white );
                        storageIcon.setCompoundDrawablesWithIntrinsicBounds( draw, null, null, null );
                        nextButton.setEnabled( true );
                    }
                } else {
                    Toast.makeText( VCStorageActivity.this, "MicroPhone permission denied", Toast.LENGTH_LONG ).show();
                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
