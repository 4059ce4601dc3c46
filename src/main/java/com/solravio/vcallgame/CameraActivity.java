/*
 * Handles the camera step of a permission walkthrough. The screen asks for the camera permission,
 * marks its icon with a check once the permission is held, and only then enables the next button
 * that moves on to the sound screen. A banner ad is loaded into the view container on creation.
 * The grant is picked up in one of two places: at creation if it was already held, or in
 * onRequestPermissionsResult after the system dialog answers request code 100.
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

public class CameraActivity extends BaseActivity {

    public TextView cameraIcon;
    public Button nextButton;
    public AdLoader bannerHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_camera );

        // The banner helper is created, attached to its container and then loaded, in that order.
        bannerHelper = new AdLoader( this );
        bannerHelper.attach( findViewById( R.id.viewContainer ) );
        bannerHelper.load();

        cameraIcon = findViewById( R.id.camera_icon );

        cameraIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission requests exist only from Android M, so on older versions
                // tapping the icon does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    onIconClicked( CameraActivity.this );
                }
            }
        } );

        nextButton = findViewById( R.id.nextButton );
        // Starts disabled so the user cannot move on until the camera permission is confirmed.
        nextButton.setEnabled( false );
        nextButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigator is passed true when moving on to the sound step.
                ActivityNavigator.navigate( CameraActivity.this, VCSoundActivity.class, true );
            }
        } );
        // Covers a permission granted earlier, so a returning user can go on without tapping the
        // icon.
        if (PermissionChecker.checkSelfPermission( this, Manifest.permission.CAMERA ) ==
                PackageManager.PERMISSION_GRANTED) {

            Drawable drawable = getResources().getDrawable( R.drawable.check_white );
            cameraIcon.setCompoundDrawablesWithIntrinsicBounds( drawable, null, null, null );
            nextButton.setEnabled( true );

        }
    }

    /**
     * Requests the permission if it is denied. If it is already held, this only shows the check
     * icon at 60 by 60 pixels and does not enable the next button, which only the creation check
     * or the permission result turn on.
     */
    public final void checkCameraPermission() {
        if (PermissionChecker.checkSelfPermission( this, Manifest.permission.CAMERA ) ==
                PackageManager.PERMISSION_DENIED) {

            requestPermissions( new String[]{Manifest.permission.CAMERA}, 100 );

        } else {
            Drawable draw = getResources().getDrawable( R.drawable.check_white );
            draw.setBounds( 0, 0, 60, 60 );
            cameraIcon.setCompoundDrawables( draw, null, null, null );
        }

    }


    public static void onIconClicked(CameraActivity activity) {
        activity.checkCameraPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        switch (requestCode) {
            case 100:
                // An empty result array, as when the request is cancelled, falls to the denied
                // branch and shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Checks the live permission state again before showing the check and enabling
                    // the next button.
                    if (PermissionChecker.checkSelfPermission( this, Manifest.permission.CAMERA ) ==
                            PackageManager.PERMISSION_GRANTED) {

                        Drawable draw = getResources().getDrawable( R.drawable.check_white );
                        cameraIcon.setCompoundDrawablesWithIntrinsicBounds( draw, null, null, null );
                        nextButton.setEnabled( true );
                    }
                } else {
                    Toast.makeText( CameraActivity.this, "camera permission denied", Toast.LENGTH_LONG ).show();
                }
        }
    }

}
