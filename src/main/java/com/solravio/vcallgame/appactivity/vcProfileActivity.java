/*
 * Collects a display name and gender, stores them through PrefsHelper and then opens
 * StartActivity. onCreate first checks connectivity and, when offline, shows a dialog whose close
 * icon ends the activity. It then loads a native ad, fills the form from saved values and wires
 * Save. Saving needs a non-empty name and a checked gender; otherwise a toast says what is missing
 * and nothing is stored.
 */
package com.solravio.vcallgame.appactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.hk.hkrtc.R;

import defpackage.ActivityNavigator;
import defpackage.NetworkUtils;
import defpackage.PrefsHelper;
import defpackage.Constants;
import androidx.appcompat.app.AppCompatActivity;
import defpackage.AdLoader;

@SuppressLint({"NewApi", "WrongKeyManager", "ResourceType"})
public class vcProfileActivity extends AppCompatActivity {

    public Dialog profileDialog;

    public EditText nameInput;
    public Button saveButton;
    public RadioGroup genderGroup;
    public RadioButton maleButton, femaleButton;

    public AdLoader adBanner;

    // Dismisses and drops any showing dialog before building a new one, so repeated calls leave at
    // most one on screen.
    public final void showProfileDialog() {
        if (profileDialog != null && profileDialog.isShowing()) {
            profileDialog.dismiss();
            profileDialog = null;
        }

        profileDialog = new Dialog(vcProfileActivity.this, R.style.DialogSlideAnim);
        profileDialog.setContentView(R.layout.check_internet_layout);
        profileDialog.setCancelable(true);
        profileDialog.findViewById(R.id.imageClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon closes the dialog and finishes the whole activity. Since the
                // dialog is cancelable, Back dismisses only the dialog.
                profileDialog.dismiss();
                finish();
            }
        });

        // Skips show while the activity is finishing, since showing a dialog into a finishing
        // activity's window can throw.
        if (!isFinishing()) {
            profileDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_layout);

        // The offline dialog is shown before the rest of the screen is set up; the ad and form
        // below are still built.
        if (!NetworkUtils.isConnected(this)) {
            showProfileDialog();
        }

        adBanner = new AdLoader(this);
        adBanner.setContainer(findViewById(R.id.native_ad_container));
        adBanner.loadAd();

        nameInput = findViewById(R.id.editText_name);
        genderGroup = findViewById(R.id.radioGroup_gender);
        maleButton = genderGroup.findViewById(R.id.radioMale);
        femaleButton = genderGroup.findViewById(R.id.radioFemale);

        String savedName = PrefsHelper.getString(Constants.KEY_USER_NAME);
        String savedGender = PrefsHelper.getString(Constants.KEY_GENDER);

        // An empty stored string means nothing was saved, so the field keeps its layout default.
        if (!savedName.equals("")) {
            nameInput.setText(savedName);
        }

        // Only "male" and "female" check a button; any other stored value leaves both unchecked,
        // and Save then refuses until one is picked.
        if (!savedGender.equals("")) {
            if (savedGender.equals("male")) {
                maleButton.setChecked(true);
            } else if (savedGender.equals("female")) {
                femaleButton.setChecked(true);
            }
        }

        saveButton = findViewById(R.id.btSave);
        saveButton.setOnClickListener((View v) -> {
            // The check is for an exactly empty string, so a name made only of spaces passes and
            // is stored.
            if (nameInput.getText().toString().equals("")) {
                Toast.makeText(vcProfileActivity.this, "Please enter your name.", Toast.LENGTH_SHORT).show();
            } else if (genderGroup.getCheckedRadioButtonId() == View.NO_ID) {
                Toast.makeText(vcProfileActivity.this, "Please select gender.", Toast.LENGTH_SHORT).show();
            } else {
                PrefsHelper.putString(Constants.KEY_USER_NAME, nameInput.getText().toString());

                // Any checked id other than radioMale, e.g. radioFemale, is stored as "female".
                if (genderGroup.getCheckedRadioButtonId() == R.id.radioMale) {
                    PrefsHelper.putString(Constants.KEY_GENDER, "male");
                } else {
                    PrefsHelper.putString(Constants.KEY_GENDER, "female");
                }

                // Reached only after both the name and the gender have been written.
                ActivityNavigator.openActivity(vcProfileActivity.this, StartActivity.class, true);
            }
        });
    }
}
