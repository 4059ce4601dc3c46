/*
 * Handles the sound step of the permission walkthrough, based on MODIFY_AUDIO_SETTINGS, and leads
 * to the microphone screen. A banner ad loads on creation. The next button starts disabled. It
 * becomes enabled when the permission is found already held at creation, or when the request made
 * from the icon returns a grant under request code 100.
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

public class VCSoundActivity extends BaseActivity {

    public TextView soundIcon;
    public Button nextButton;
    public AdLoader bannerHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_sound );


        // Creates the banner helper, attaches it to the container view, then loads it.
        bannerHelper = new AdLoader( this );
        bannerHelper.attach( findViewById( R.id.viewContainer ) );
        bannerHelper.load();

        soundIcon = findViewById( R.id.sound_icon );
        soundIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request path needs Android M or later, so older versions skip the
                // tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    onIconClicked( VCSoundActivity.this );
                }
            }
        } );

        nextButton = findViewById( R.id.nextButton );
        // Disabled until the audio settings permission is confirmed.
        nextButton.setEnabled( false );
        nextButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ActivityNavigator.navigate( VCSoundActivity.this,VCMicroPhoneActivity.class,true );
            }
        } );
        // A grant from an earlier visit enables the button at once.
        if(PermissionChecker.checkSelfPermission( this,Manifest.permission.MODIFY_AUDIO_SETTINGS )==
        PackageManager.PERMISSION_GRANTED){
            Drawable drawable = getResources().getDrawable( R.drawable.check_white);
            soundIcon.setCompoundDrawablesWithIntrinsicBounds( drawable,null,null,null );
            nextButton.setEnabled( true );
        }
    }

    /**
     * Requests the permission only when it is denied. When it is held, only the check icon is
     * drawn at 60 by 60 pixels and the next button stays as it was.
     */
    public final void checkSoundPermission() {

        if (PermissionChecker.checkSelfPermission( this, Manifest.permission.MODIFY_AUDIO_SETTINGS ) ==
                PackageManager.PERMISSION_DENIED) {
            requestPermissions( new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS}, 100 );
        } else {
            Drawable draw = getResources().getDrawable( R.drawable.check_white );
            draw.setBounds( 0, 0, 60, 60 );
            soundIcon.setCompoundDrawables( draw, null, null, null );
        }
    }

    public static void onIconClicked(VCSoundActivity activity) {
        activity.checkSoundPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        switch (requestCode) {
            case 100:
                // With one permission requested, the first entry decides. An empty array counts as
                // a denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Confirms the live state before turning on the next button.
                    if (PermissionChecker.checkSelfPermission( this, Manifest.permission.MODIFY_AUDIO_SETTINGS ) == PackageManager.PERMISSION_GRANTED) {
                        Drawable draw = getResources().getDrawable( R.drawable.check_white );
                        soundIcon.setCompoundDrawablesWithIntrinsicBounds( draw, null, null, null );
                        nextButton.setEnabled( true );
                    }
                } else {
                    Toast.makeText( VCSoundActivity.this, "Sound permission denied", Toast.LENGTH_LONG ).show();
                }
        }
    }
}
