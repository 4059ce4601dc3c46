/*
 * Offers four body-type cards, each paired with a radio button and a frame that fades in when its
 * card is picked. Setup loads an AdLoader into adUnitFrame and refreshes it, creates an
 * interstitial, and wires card taps to onClick. onClick checks one radio, unchecks the other
 * three, and fades the frames through buttonSelect and buttonUnSelect. Any check change enables
 * the continue button. Tapping it shows the interstitial, and whether the ad closes or fails,
 * VCUserInfoActivity opens after 100 ms. The chosen body type is not saved here.
 */
package com.solravio.vcallgame.register;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import com.solravio.vcallgame.R;

import defpackage.ActivityNavigator;
import defpackage.AdCallback;
import defpackage.AdLoader;
import defpackage.BaseActivity;
import defpackage.InterstitialAd;

public class VCBodyTypeSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds an AdLoader rather than a BannerAd type; onCreate calls loadInto and then refresh on
     * it.
     */
    public AdLoader bannerAd;
    public Button nextButton;
    public InterstitialAd interstitialAd;
    /**
     * These are four parallel sets: card, frame and radio with the same ordinal belong together.
     * onClick relies on that matching when it picks which frame to fade in.
     */
    public CardView firstBodyTypeCard, secondBodyTypeCard, thirdBodyTypeCard, fourthBodyTypeCard;
    public FrameLayout firstBodyTypeFrame, secondBodyTypeFrame, thirdBodyTypeFrame, fourthBodyTypeFrame;
    public RadioGroup bodyTypeGroup;
    public RadioButton firstBodyTypeRadio, secondBodyTypeRadio, thirdBodyTypeRadio, fourthBodyTypeRadio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vc_body_type_select);
        bodyTypeGroup = findViewById(R.id.bodyTypeRadiogroup);
        // The radio ids first_option to fourth_option are resolved by findViewById within this
        // activity's layout.
        firstBodyTypeRadio = findViewById(R.id.first_option);
        secondBodyTypeRadio = findViewById(R.id.second_option);
        thirdBodyTypeRadio = findViewById(R.id.third_option);
        fourthBodyTypeRadio = findViewById(R.id.fourth_option);

        firstBodyTypeCard = findViewById(R.id.first_body_type_card);
        secondBodyTypeCard = findViewById(R.id.second_body_type_card);
        thirdBodyTypeCard = findViewById(R.id.third_body_type_card);
        fourthBodyTypeCard = findViewById(R.id.fourth_body_type_card);
        firstBodyTypeCard.setOnClickListener(this);
        secondBodyTypeCard.setOnClickListener(this);
        thirdBodyTypeCard.setOnClickListener(this);
        fourthBodyTypeCard.setOnClickListener(this);


        firstBodyTypeFrame = findViewById(R.id.first_body_type_frame);
        secondBodyTypeFrame = findViewById(R.id.second_body_type_frame);
        thirdBodyTypeFrame = findViewById(R.id.third_body_type_frame);
        fourthBodyTypeFrame = findViewById(R.id.fourth_body_type_frame);

        // Created after all views are found. loadInto receives the adUnitFrame view, and refresh
        // follows immediately.
        bannerAd = new AdLoader(VCBodyTypeSelectActivity.this);
        bannerAd.loadInto(findViewById(R.id.adUnitFrame));
        bannerAd.refresh();

        interstitialAd = new InterstitialAd(VCBodyTypeSelectActivity.this);

        // nextButton is only assigned below, so this listener reads the field when a check changes
        // after onCreate. Nothing in this class disables the button again.
        bodyTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != View.NO_ID) {
                    nextButton.setEnabled(true);
                }
            }
        });

        // Uses the id age_select_continue_button from this screen's layout. The button starts
        // disabled, so nothing proceeds until a body type is checked.
        nextButton = findViewById(R.id.age_select_continue_button);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation waits inside the callback, and both ad outcomes end on the same path
                // to VCUserInfoActivity.
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The 100 ms delay is posted through a Handler bound to the looper of the
                        // thread running the callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityNavigator.openActivity(VCBodyTypeSelectActivity.this, VCUserInfoActivity.class, true);
                            }
                        }, 100);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        // Continue as if the ad had been closed
                        onAdClosed();
                    }
                });


            }
        });


    }


    @Override
    public void onClick(View v) {
        // Worked case: tapping the fourth card checks fourth_option and unchecks the other three.
        // It calls buttonSelect on fourthBodyTypeFrame, so that frame is VISIBLE, fades to alpha 1
        // and gets tag 1. It calls buttonUnSelect on the first three frames, which fade out over
        // 200 ms and then become GONE with tag 0. Taps from views not listed here change nothing.
        switch (v.getId()) {
            case R.id.first_body_type_card:
                firstBodyTypeRadio.setChecked(true);
                secondBodyTypeRadio.setChecked(false);
                thirdBodyTypeRadio.setChecked(false);
                fourthBodyTypeRadio.setChecked(false);
                buttonSelect(firstBodyTypeFrame);
                buttonUnSelect(secondBodyTypeFrame);
                buttonUnSelect(thirdBodyTypeFrame);
                buttonUnSelect(fourthBodyTypeFrame);
                break;
            case R.id.second_body_type_card:
                firstBodyTypeRadio.setChecked(false);
                secondBodyTypeRadio.setChecked(true);
                thirdBodyTypeRadio.setChecked(false);
                fourthBodyTypeRadio.setChecked(false);
                buttonUnSelect(firstBodyTypeFrame);
                buttonSelect(secondBodyTypeFrame);
                buttonUnSelect(thirdBodyTypeFrame);
                buttonUnSelect(fourthBodyTypeFrame);
                break;
            case R.id.third_body_type_card:
                firstBodyTypeRadio.setChecked(false);
                secondBodyTypeRadio.setChecked(false);
                thirdBodyTypeRadio.setChecked(true);
                fourthBodyTypeRadio.setChecked(false);
                buttonUnSelect(firstBodyTypeFrame);
                buttonUnSelect(secondBodyTypeFrame);
                buttonSelect(thirdBodyTypeFrame);
                buttonUnSelect(fourthBodyTypeFrame);
                break;
            case R.id.fourth_body_type_card:
                firstBodyTypeRadio.setChecked(false);
                secondBodyTypeRadio.setChecked(false);
                thirdBodyTypeRadio.setChecked(false);
                fourthBodyTypeRadio.setChecked(true);
                buttonUnSelect(firstBodyTypeFrame);
                buttonUnSelect(secondBodyTypeFrame);
                buttonUnSelect(thirdBodyTypeFrame);
                buttonSelect(fourthBodyTypeFrame);
                break;
        }
    }

    /**
     * Visibility is set before the fade-in because an unselected frame is left GONE, and a
     * fade-out's listener is cleared first so that it cannot hide the frame again. Tag 1 marks the
     * selection.
     */
    public void buttonSelect(final View view) {
        view.setVisibility(View.VISIBLE);
        view.animate()
                .setListener(null)
                .alpha(1f)
                .setDuration(200);
        view.setTag(1);
    }

    public void buttonUnSelect(final View view) {
        // Hides the frame only after its 200 ms fade to alpha 0 finishes, then sets tag 0 and
        // removes the listener. Removing it matters because ViewPropertyAnimator keeps a listener
        // for later animations, and a later fade-in from buttonSelect must not end by setting
        // GONE.
        view.animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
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
    public void onDestroy() {
        super.onDestroy();
    }
}
