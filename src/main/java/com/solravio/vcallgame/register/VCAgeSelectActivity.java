/*
 * Presents three age options as cards, each tied to a radio button. It also shows a banner ad and
 * unlocks a continue button once an option is checked. A card tap goes to onClick, which checks
 * that card's radio, unchecks the others, and fades the three frames in or out through
 * buttonSelect and buttonUnSelect. The continue button shows an interstitial ad, and whether the
 * ad closes or fails, VCBodyTypeSelectActivity opens 100 ms later. The chosen age is not read or
 * stored anywhere in this class.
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
import defpackage.AdSize;
import defpackage.BannerAd;
import defpackage.BaseActivity;
import defpackage.InterstitialAd;

public class VCAgeSelectActivity extends BaseActivity implements View.OnClickListener {

    public BannerAd bannerAd;
    public Button nextButton;
    public InterstitialAd interstitialAd;
    /**
     * The cards receive the taps, and the frames are the views faded by buttonSelect and
     * buttonUnSelect, one per card in the same order.
     */
    public CardView firstOptionCard, secondOptionCard, thirdOptionCard;
    public FrameLayout firstOptionFrame, secondOptionFrame, thirdOptionFrame;
    public RadioGroup ageRadioGroup;
    public RadioButton firstOptionRadio, secondOptionRadio, thirdOptionRadio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vc_age_select);

        bannerAd = new BannerAd(VCAgeSelectActivity.this);

        bannerAd.load(findViewById(R.id.bannerAdFrame), AdSize.SMART_BANNER);

        interstitialAd = new InterstitialAd(VCAgeSelectActivity.this);

        firstOptionCard = findViewById(R.id.first_option_card);
        secondOptionCard = findViewById(R.id.second_option_card);
        thirdOptionCard = findViewById(R.id.third_option_card);

        firstOptionFrame = findViewById(R.id.first_option_frame);
        secondOptionFrame = findViewById(R.id.second_option_frame);
        thirdOptionFrame = findViewById(R.id.third_option_frame);

        firstOptionCard.setOnClickListener(this);
        secondOptionCard.setOnClickListener(this);
        thirdOptionCard.setOnClickListener(this);

        ageRadioGroup = findViewById(R.id.ageRadiogroup);

        firstOptionRadio = findViewById(R.id.first_option);
        secondOptionRadio = findViewById(R.id.second_option);
        thirdOptionRadio = findViewById(R.id.third_option);

        // This listener reads the nextButton field, which is only assigned further down in
        // onCreate. It works because check changes arrive after onCreate has run. Once enabled,
        // the button is never disabled again by this class.
        ageRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != View.NO_ID) {
                    nextButton.setEnabled(true);
                }
            }
        });

        nextButton = findViewById(R.id.age_select_continue_button);
        // Stays disabled until the first check change, so the ad and the navigation cannot start
        // before an age is chosen.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only inside this callback, so the next screen waits until the
                // ad is finished or has failed.
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The no-argument Handler binds to the looper of the thread running this
                        // callback, and the navigation runs 100 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityNavigator.openActivity(VCAgeSelectActivity.this, VCBodyTypeSelectActivity.class, true);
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
        // Each case sets all three radios explicitly, so exactly one stays checked. For example,
        // tapping the second card checks second_option and fades secondOptionFrame to alpha 1 with
        // tag 1. The first and third frames fade to alpha 0 and become GONE with tag 0 after 200
        // ms. Taps from views not listed here fall through the switch and change nothing.
        switch (v.getId()) {
            case R.id.first_option_card:
                firstOptionRadio.setChecked(true);
                secondOptionRadio.setChecked(false);
                thirdOptionRadio.setChecked(false);
                buttonSelect(firstOptionFrame);
                buttonUnSelect(secondOptionFrame);
                buttonUnSelect(thirdOptionFrame);
                break;
            case R.id.second_option_card:
                firstOptionRadio.setChecked(false);
                secondOptionRadio.setChecked(true);
                thirdOptionRadio.setChecked(false);
                buttonSelect(secondOptionFrame);
                buttonUnSelect(firstOptionFrame);
                buttonUnSelect(thirdOptionFrame);
                break;
            case R.id.third_option_card:
                firstOptionRadio.setChecked(false);
                secondOptionRadio.setChecked(false);
                thirdOptionRadio.setChecked(true);
                buttonSelect(thirdOptionFrame);
                buttonUnSelect(secondOptionFrame);
                buttonUnSelect(firstOptionFrame);

                break;
        }
    }

    /**
     * Makes the view visible before fading in, since a view left GONE by buttonUnSelect would not
     * show the fade, and clears a fade-out's listener first so that it cannot hide the view again.
     * Tag 1 marks the frame as selected.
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
        // Fades to alpha 0 over 200 ms. Only when the fade ends does the view become GONE and get
        // tag 0. The listener is then cleared, because ViewPropertyAnimator would otherwise keep
        // it for later animations on this view. A buttonSelect call before the fade ends removes
        // this listener, so the view stays visible with tag 1.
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
