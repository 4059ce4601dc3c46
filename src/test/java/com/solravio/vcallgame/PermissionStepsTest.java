/*
 * Walks the permission screens that follow the check screen, for both granted and denied answers.
 * answer taps a step's icon, reads the request the activity made, grants it in Robolectric when
 * asked, and delivers the result by calling onRequestPermissionsResult directly. allow builds on
 * answer to check that Next goes from disabled to enabled once the check mark shows.
 */
package com.solravio.vcallgame;

import static android.Manifest.permission.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.solravio.vcallgame.appactivity.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.Arrays;

import defpackage.Constants;
import defpackage.PrefsHelper;

public class PermissionStepsTest extends AppTestBase {

    @Test
    public void stepsRunCameraSoundMicrophoneStorageThenHome() {
        VccCCheckActivity check = start(VccCCheckActivity.class);
        // The check screen asks for its network and video capture permissions on open; containsAll
        // allows more in the same request.
        PermissionsRequest network = shadowOf(check).getLastRequestedPermission();
        assertTrue(Arrays.asList(network.requestedPermissions).containsAll(Arrays.asList(
                INTERNET, ACCESS_NETWORK_STATE, CHANGE_NETWORK_STATE, BLUETOOTH, CAPTURE_VIDEO_OUTPUT)));
        // Start leads behind an ad through camera, sound, microphone and storage, each step's Next
        // opening the following one; the storage screen reuses the microphone_icon id.
        click(check.findViewById(R.id.startVideoButton));
        closeAd();
        assertTrue(check.isFinishing());
        click(allow(next(CameraActivity.class), R.id.camera_icon, CAMERA));
        click(allow(next(VCSoundActivity.class), R.id.sound_icon, MODIFY_AUDIO_SETTINGS));
        click(allow(next(VCMicroPhoneActivity.class), R.id.microphone_icon, RECORD_AUDIO));
        click(allow(next(VCStorageActivity.class), R.id.microphone_icon, WRITE_EXTERNAL_STORAGE));
        // The last step stores PERMISSION_SCREENS_DONE before its ad, then goes home.
        assertTrue(PrefsHelper.getBoolean(Constants.PERMISSION_SCREENS_DONE));
        closeAd();
        next(StartActivity.class);
    }

    @Test
    public void deniedShowsToastAndGrantedAtOpenIsDoneAtOnce() {
        CameraActivity camera = start(CameraActivity.class);
        // A denial leaves the icon without its left drawable, shows a toast and keeps Next
        // disabled; storage's toast reads "MicroPhone permission denied".
        assertNull(answer(camera, R.id.camera_icon, CAMERA, false).getCompoundDrawables()[0]);
        assertEquals("camera permission denied", toast());
        assertFalse(camera.findViewById(R.id.nextButton).isEnabled());

        VCStorageActivity storage = start(VCStorageActivity.class);
        answer(storage, R.id.microphone_icon, WRITE_EXTERNAL_STORAGE, false);
        assertEquals("MicroPhone permission denied", toast());
        assertFalse(storage.findViewById(R.id.nextButton).isEnabled());

        // With everything granted beforehand, sound opens already done and a tap asks for nothing;
        // the check screen likewise makes no request.
        grant(MODIFY_AUDIO_SETTINGS, INTERNET, ACCESS_NETWORK_STATE, CHANGE_NETWORK_STATE, BLUETOOTH, CAPTURE_VIDEO_OUTPUT);
        VCSoundActivity sound = start(VCSoundActivity.class);
        TextView icon = sound.findViewById(R.id.sound_icon);
        assertNotNull(icon.getCompoundDrawables()[0]);
        assertTrue(sound.findViewById(R.id.nextButton).isEnabled());
        click(icon);
        assertNull(shadowOf(sound).getLastRequestedPermission());
        assertNull(shadowOf(start(VccCCheckActivity.class)).getLastRequestedPermission());
    }

    // Checks Next is disabled, asks and grants; returns Next once the check mark shows and it is enabled.
    private View allow(Activity step, int iconId, String permission) {
        View nextButton = step.findViewById(R.id.nextButton);
        assertFalse(nextButton.isEnabled());
        assertNotNull(answer(step, iconId, permission, true).getCompoundDrawables()[0]);
        assertTrue(nextButton.isEnabled());
        return nextButton;
    }

    // Taps the icon, sees the request the app made, and answers it as the system would.
    private TextView answer(Activity step, int iconId, String permission, boolean granted) {
        TextView icon = step.findViewById(iconId);
        click(icon);
        PermissionsRequest request = shadowOf(step).getLastRequestedPermission();
        // Only the first requested permission is checked, and every permission in the request gets
        // the same answer.
        assertEquals(permission, request.requestedPermissions[0]);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in Robolectric too keeps the app's own permission checks in line with the
        // results passed in.
        if (granted) {
            grant(request.requestedPermissions);
        }
        step.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // idle lets work posted by the result handler run before the icon and Next are inspected.
        idle();
        return icon;
    }
}
