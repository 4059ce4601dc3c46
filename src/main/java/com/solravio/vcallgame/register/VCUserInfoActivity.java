/*
 * Collects the user's name, gender and an 18+ confirmation, and checks them when the continue
 * button is tapped. It writes the values through PrefsHelper, then shows an interstitial before
 * opening VccCCheckActivity. The first failing check shows a short toast and ends the tap. Only
 * when all three checks pass are the values written and the ad shown. An AdLoader fills
 * adUnitFrame when the screen is created.
 */
package com.solravio.vcallgame.register;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.solravio.vcallgame.R;
import com.solravio.vcallgame.VccCCheckActivity;

import defpackage.ActivityNavigator;
import defpackage.AdCallback;
import defpackage.AdLoader;
import defpackage.BaseActivity;
import defpackage.Constants;
import defpackage.InterstitialAd;
import defpackage.PrefsHelper;

public class VCUserInfoActivity extends BaseActivity {


    public Button nextButton;
    public CheckBox ageConfirmCheckBox;
    public EditText nameInput;
    public RadioGroup genderGroup;
    public AdLoader bannerAd;
    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vc_user_info);

        bannerAd = new AdLoader(VCUserInfoActivity.this);
        bannerAd.loadInto(findViewById(R.id.adUnitFrame));
        bannerAd.refresh();
        interstitialAd = new InterstitialAd(VCUserInfoActivity.this);

        nameInput = findViewById(R.id.enter_name_text);
        // The gender group is found under the id bodyTypeRadiogroup, and the button under
        // age_select_continue_button, as these ids are named in this layout.
        genderGroup = findViewById(R.id.bodyTypeRadiogroup);
        ageConfirmCheckBox = findViewById(R.id.age_confirm_check_box);
        nextButton = findViewById(R.id.age_select_continue_button);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, gender, checkbox, and the first failure ends the
                // tap. The name is compared to "" without trimming, so a name made only of spaces
                // passes and is stored as typed.
                if (nameInput.getText().toString().equals("")) {
                    Toast.makeText(VCUserInfoActivity.this, "Please enter your name.", Toast.LENGTH_SHORT).show();
                } else if (genderGroup.getCheckedRadioButtonId() == View.NO_ID) {
                    Toast.makeText(VCUserInfoActivity.this, "Please select gender.", Toast.LENGTH_SHORT).show();
                } else if (!ageConfirmCheckBox.isChecked()) {
                    Toast.makeText(VCUserInfoActivity.this, "Check if you are 18+", Toast.LENGTH_SHORT).show();
                } else {
                    // The values are written before the ad is shown, so they are already in place
                    // whether the ad closes, fails, or the user leaves during it.
                    PrefsHelper.putString(Constants.KEY_USER_NAME, nameInput.getText().toString());
                    // Any checked option other than male_option is stored as "female".
                    if (genderGroup.getCheckedRadioButtonId() == R.id.male_option) {
                        PrefsHelper.putString(Constants.KEY_GENDER, "male");
                    } else {
                        PrefsHelper.putString(Constants.KEY_GENDER, "female");
                    }
                    PrefsHelper.putBoolean(Constants.KEY_AGE_CONFIRMED, true);

                    // A failed ad follows the same path as a closed one: VccCCheckActivity opens
                    // after a 100 ms delay, posted on a Handler bound to the calling thread's
                    // looper.
                    interstitialAd.show(new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityNavigator.openActivity(VCUserInfoActivity.this, VccCCheckActivity.class, true);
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
            }
        });
    }
}
