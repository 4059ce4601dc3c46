/*
 * Drives sign-up: age choice, body type, then name, gender and an 18+ box, ending at the check
 * screen. pick holds that each choice screen keeps continue disabled until a card is tapped and
 * that the card ticks its radio. User info saves on continue, before its ad; every step moves on
 * only once closeAd has run.
 */
package com.solravio.vcallgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.solravio.vcallgame.register.VCAgeSelectActivity;
import com.solravio.vcallgame.register.VCBodyTypeSelectActivity;
import com.solravio.vcallgame.register.VCUserInfoActivity;

import org.junit.Test;

import defpackage.Constants;
import defpackage.PrefsHelper;

public class RegistrationTest extends AppTestBase {

    @Test
    public void ageThenBodyTypeThenUserInfoOpenTheCheck() {
        VCAgeSelectActivity age = start(VCAgeSelectActivity.class);
        // Picking the second age card and closing the ad finishes the age screen and opens body
        // type.
        pick(age, R.id.second_option_card, R.id.second_option);
        closeAd();
        assertTrue(age.isFinishing());
        pick(next(VCBodyTypeSelectActivity.class), R.id.fourth_body_type_card, R.id.fourth_option);
        closeAd();
        VCUserInfoActivity info = next(VCUserInfoActivity.class);
        ((EditText) info.findViewById(R.id.enter_name_text)).setText("Sam");
        // Gender is stored as "male" when continue is tapped, before the ad is closed.
        click(info.findViewById(R.id.male_option));
        click(info.findViewById(R.id.age_confirm_check_box));
        click(info.findViewById(R.id.age_select_continue_button));
        assertEquals("male", PrefsHelper.getString(Constants.KEY_GENDER));
        closeAd();
        assertTrue(info.isFinishing());
        next(VccCCheckActivity.class);
    }

    @Test
    public void userInfoChecksNameGenderAgeInOrderThenSaves() {
        VCUserInfoActivity info = start(VCUserInfoActivity.class);
        View nextButton = info.findViewById(R.id.age_select_continue_button);
        // Name, gender and 18+ are checked in that order; each miss shows its toast, stores
        // nothing and starts no screen.
        click(nextButton);
        assertEquals("Please enter your name.", toast());
        ((EditText) info.findViewById(R.id.enter_name_text)).setText("Ann");
        click(nextButton);
        assertEquals("Please select gender.", toast());
        click(info.findViewById(R.id.female_option));
        click(nextButton);
        assertEquals("Check if you are 18+", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", PrefsHelper.getString(Constants.KEY_USER_NAME));
        assertFalse(PrefsHelper.getBoolean(Constants.KEY_AGE_CONFIRMED));

        // With all three set, one tap stores name, gender and KEY_AGE_CONFIRMED, then goes to the
        // check screen behind an ad.
        click(info.findViewById(R.id.age_confirm_check_box));
        click(nextButton);
        assertEquals("Ann", PrefsHelper.getString(Constants.KEY_USER_NAME));
        assertEquals("female", PrefsHelper.getString(Constants.KEY_GENDER));
        assertTrue(PrefsHelper.getBoolean(Constants.KEY_AGE_CONFIRMED));
        closeAd();
        next(VccCCheckActivity.class);
    }

    // Next must stay disabled until the card is picked; the card ticks its radio.
    private void pick(Activity screen, int card, int radio) {
        View nextButton = screen.findViewById(R.id.age_select_continue_button);
        assertFalse(nextButton.isEnabled());
        // The card is tapped, not the radio, so this shows the card checks its radio and enables
        // continue.
        click(screen.findViewById(card));
        assertTrue(((RadioButton) screen.findViewById(radio)).isChecked());
        assertTrue(nextButton.isEnabled());
        click(nextButton);
    }
}
