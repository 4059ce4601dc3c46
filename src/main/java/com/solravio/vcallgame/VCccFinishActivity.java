/*
 * Plays the done animation, then after two seconds closes this activity together with the
 * activities below it in the same task by calling finishAffinity.
 */
package com.solravio.vcallgame;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import defpackage.BaseActivity;

public class VCccFinishActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_finish);

        View view = findViewById( R.id.done );
        Animation animation = AnimationUtils.loadAnimation( this, R.anim.done_anim );
        view.startAnimation( animation );


        // The Handler is created in onCreate, so the delayed close runs on the main thread once
        // 2000 ms have passed.
        new Handler().postDelayed( () -> {
            finishAffinity();

        }, 2000 );
    }
}
