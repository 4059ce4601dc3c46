/*
 * Handles the microphone step of the permission walkthrough, in the same shape as the camera and
 * sound steps but for RECORD_AUDIO. A banner ad loads on creation. The next button starts disabled
 * and leads to the storage screen. It is enabled either at creation when the permission is already
 * held, or when the system dialog started from the icon returns a grant under request code 100.
 */
package com.solravio.vcallgame;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import defpackage.ActivityNavigator;
import defpackage.AdLoader;
import defpackage.BaseActivity;
import androidx.core.content.PermissionChecker;

public class VCMicroPhoneActivity extends BaseActivity {

    public TextView microphoneIcon;
    public Button nextButton;
    public AdLoader bannerHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_microphone );

        // The banner helper is attached to the view container before load is called.
        bannerHelper = new AdLoader( this );
        bannerHelper.attach( findViewById( R.id.viewContainer ) );
        bannerHelper.load();

        microphoneIcon = findViewById( R.id.microphone_icon );
        microphoneIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android M there is no runtime request, so the icon tap is ignored there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    onIconClicked( VCMicroPhoneActivity.this );
                }
            }
        } );
        nextButton = findViewById( R.id.nextButton );
        // Stays disabled until a granted RECORD_AUDIO state has been seen.
        nextButton.setEnabled( false );
        nextButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.navigate( VCMicroPhoneActivity.this, VCStorageActivity.class, true );
            }
        } );
        // Lets a user who granted the microphone earlier go on straight away.
        if (PermissionChecker.checkSelfPermission( this, Manifest.permission.RECORD_AUDIO ) ==
                PackageManager.PERMISSION_GRANTED) {

            Drawable drawable = getResources().getDrawable( R.drawable.check_white );
            microphoneIcon.setCompoundDrawablesWithIntrinsicBounds( drawable, null, null, null );
            nextButton.setEnabled( true );

        }
    }

    /**
     * Only asks when the state is denied. Otherwise it draws the check icon with explicit 60 by 60
     * bounds and does not change the next button.
     */
    public final void checkMicrophonePermission() {
        if (PermissionChecker.checkSelfPermission( this, Manifest.permission.RECORD_AUDIO ) ==
                PackageManager.PERMISSION_DENIED) {
            requestPermissions( new String[]{Manifest.permission.RECORD_AUDIO}, 100 );
        } else {
            Drawable draw = getResources().getDrawable( R.drawable.check_white );
            draw.setBounds( 0, 0, 60, 60 );
            microphoneIcon.setCompoundDrawables( draw, null, null, null );
        }
    }

    public static void onIconClicked(VCMicroPhoneActivity activity) {
        activity.checkMicrophonePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        switch (requestCode) {
            case 100:
                // Only the first result entry matters because a single permission was requested.
                // An empty array, as after a cancelled dialog, counts as denied and shows the
                // toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Reads the permission state again before enabling, so the button follows the
                    // current grant.
                    if (PermissionChecker.checkSelfPermission( this, Manifest.permission.RECORD_AUDIO ) ==
                            PackageManager.PERMISSION_GRANTED) {
                        Drawable draw = getResources().getDrawable( R.drawable.check_white );
                        microphoneIcon.setCompoundDrawablesWithIntrinsicBounds( draw, null, null, null );
                        nextButton.setEnabled( true );
                    }
                } else {
                    Toast.makeText( VCMicroPhoneActivity.this, "MicroPhone permission denied", Toast.LENGTH_LONG ).show();
                }
        }
    }
}
