/*
 * Drives the call flows screen by screen: main options, server choice, call menu, connecting
 * screen, video call and VIP screen. Each test starts one activity, clicks as a user would, closes
 * the ad wherever the app shows one, and checks which activity starts next. The connect tests
 * point VideoConfig.BASE_URL at a local BackendServer. The After method restores the URL and stops
 * the server, so later tests see the original address.
 */
package com.solravio.vcallgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.solravio.vcallgame.activity.AppCall_CVActivity;
import com.solravio.vcallgame.activity.AppCall_ConnectActivity;
import com.solravio.vcallgame.activity.AppCall_MakeCallActivity;
import com.solravio.vcallgame.activity.AppCall_ServercallActivity;
import com.solravio.vcallgame.activity.AppCall_VipActivity;
import com.solravio.vcallgame.appactivity.AppCall_MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import backend.BackendServer;
import defpackage.VideoConfig;

public class CallTest extends AppTestBase {

    /**
     * Read when JUnit builds the instance for each test, before any test changes the static URL.
     */
    private final String baseUrl = VideoConfig.BASE_URL;
    private BackendServer server;

    @After
    public void stopBackend() {
        // BASE_URL is static and outlives this test, so it is put back here.
        VideoConfig.BASE_URL = baseUrl;
        // null when the test started no backend.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void optionsThenNextOpensServerCall() {
        AppCall_MainActivity main = start(AppCall_MainActivity.class);
        // Option 2 starts checked, so Next works without any choice.
        assertTrue(main.radioOption2.isChecked());
        assertTrue(main.nextButton.isEnabled());
        // The cards behave as a radio group: checking one unchecks the one before.
        click(main.cardOption1);
        assertTrue(main.radioOption1.isChecked());
        assertFalse(main.radioOption2.isChecked());
        click(main.cardOption3);
        assertTrue(main.radioOption3.isChecked());
        assertFalse(main.radioOption1.isChecked());
        click(main.nextButton);
        // Started activities are taken in order, so the ad must be consumed before next can see
        // the server call screen.
        closeAd();
        next(AppCall_ServercallActivity.class);
    }

    @Test
    public void serverChoiceEnablesNextToCallMenu() {
        AppCall_ServercallActivity choice = start(AppCall_ServercallActivity.class);
        // Next stays disabled until a server is picked.
        assertFalse(choice.nextButton.isEnabled());
        click(choice.findViewById(R.id.radioUK));
        assertTrue(choice.nextButton.isEnabled());
        click(choice.nextButton);
        closeAd();
        assertTrue(choice.isFinishing());
        next(AppCall_MakeCallActivity.class);
    }

    @Test
    public void callMenuLeadsToConnectServerCallAndVip() {
        AppCall_MakeCallActivity menu = start(AppCall_MakeCallActivity.class);
        click(menu.connectButton);
        closeAd();
        // Connect keeps the menu open, while server call finishes it.
        assertFalse(menu.isFinishing());
        next(AppCall_ConnectActivity.class);
        click(menu.serverCallButton);
        closeAd();
        assertTrue(menu.isFinishing());
        next(AppCall_ServercallActivity.class);

        // A new menu is needed, because the first one has finished.
        menu = start(AppCall_MakeCallActivity.class);
        // VIP opens with no ad in between.
        click(menu.vipButton);
        next(AppCall_VipActivity.class);
    }

    @Test
    public void connectCountsDownThenJoinsTheBackendsRoom() throws Exception {
        // The backend offers room-1, which the next screen must receive as its roomid extra.
        AppCall_ConnectActivity connect = connect(new BackendServer(0, "room-1"));
        // At 6.5 s the text has two dots and no request queue exists yet; the request goes out
        // only at 7 s.
        advance(6500);
        assertTrue(shows(connect.statusText, "Connecting.."));
        assertNull(connect.requestQueue);
        advance(500);
        // The reply comes back on Volley's threads, so one idle would not be enough.
        awaitReply();
        assertTrue(shows(connect.statusText, "Connecting..."));
        assertTrue(connect.isFinishing());
        assertEquals("room-1", next(com.hk.hkrtc.ConnectActivity.class).getIntent().getStringExtra("roomid"));
    }

    @Test
    public void connectFallsBackToVideoCallOrShowsError() throws Exception {
        // A backend with no room leads to the plain video call instead.
        connect(new BackendServer(0));
        advance(7000);
        awaitReply();
        next(AppCall_CVActivity.class);
        // The video call has asked for the camera.
        shadowOf(app).clearNextStartedActivities();

        // With the server stopped the request fails: the app toasts "error", finishes, and still
        // opens the video call.
        server.stop();
        AppCall_ConnectActivity connect = connect(server);
        advance(7000);
        awaitReply();
        assertEquals("error", toast());
        assertTrue(connect.isFinishing());
        next(AppCall_CVActivity.class);
    }

    @Test
    public void videoCallShowsCameraAndClipAndEndsBehindAd() {
        // The camera is granted before start, so the preview gets a surface at once.
        grant(Manifest.permission.CAMERA);
        AppCall_CVActivity call = start(AppCall_CVActivity.class);
        assertNotNull(call.previewTexture.getSurfaceTexture());
        // After 200 ms the clip view is shown and has its address.
        advance(200);
        assertTrue(call.videoView.isShown());
        assertTrue(clip(call).startsWith(VideoConfig.BASE_URL + VideoConfig.VIDEO_PATH + "/vid/"));
        click(call.endCallButton);
        closeAd();
        assertTrue(call.isFinishing());
    }

    @Test
    public void refusedCameraClosesVideoCall() {
        AppCall_CVActivity call = start(AppCall_CVActivity.class);
        // Without the grant there is no preview surface, and the screen asks for the camera with
        // request code 101.
        assertNull(call.previewTexture.getSurfaceTexture());
        assertEquals(Manifest.permission.CAMERA, shadowOf(call).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(101, shadowOf(call).getLastRequestedPermission().requestCode);
        // Answering with a denial shows a toast and closes the call.
        call.onRequestPermissionsResult(101, call.requiredPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("Permissions not granted by the user.", toast());
        assertTrue(call.isFinishing());
    }

    @Test
    public void speakerMutesAndSwitchCameraFlipsLens() {
        grant(Manifest.permission.CAMERA);
        AppCall_CVActivity call = start(AppCall_CVActivity.class);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        click(call.speakerButton);
        // Speaker off dims the button to 0.3 and sets music volume to 0; pressing again restores
        // full alpha and a non-zero volume.
        assertEquals(0.3f, call.speakerButton.getAlpha(), 0);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(call.speakerButton);
        assertEquals(1.0f, call.speakerButton.getAlpha(), 0);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);

        assertTrue(call.frontCamera);
        // Each lens switch makes a new preview surface.
        SurfaceTexture front = call.previewTexture.getSurfaceTexture();
        click(call.switchCameraButton);
        assertFalse(call.frontCamera);
        assertNotSame(front, call.previewTexture.getSurfaceTexture());
        click(call.switchCameraButton);
        assertTrue(call.frontCamera);
    }

    @Test
    public void clipAddressAndItsEndOrErrorCloseCall() {
        grant(Manifest.permission.CAMERA);
        AppCall_CVActivity call = start(AppCall_CVActivity.class);
        advance(200);
        String prefix = VideoConfig.BASE_URL + VideoConfig.VIDEO_PATH + "/vid/";
        // The clip name is a number below 653 followed by .mp4, such as 42.mp4.
        String name = clip(call).substring(prefix.length());
        assertTrue(name, name.matches("\\d+\\.mp4"));
        assertTrue(name, Integer.parseInt(name.replace(".mp4", "")) < 653);
        // The clip's end does not close the call at once: an ad comes first, and closing it
        // finishes the call.
        shadowVideo(call).getOnCompletionListener().onCompletion(null);
        idle();
        assertFalse(call.isFinishing());
        closeAd();
        assertTrue(call.isFinishing());

        call = start(AppCall_CVActivity.class);
        advance(200);
        // An error is reported as handled (true) and closes the call with no ad.
        assertTrue(shadowVideo(call).getOnErrorListener().onError(null, 1, 0));
        assertTrue(call.isFinishing());
    }

    @Test
    public void offlineVideoCallOffersRetryAndExit() {
        grant(Manifest.permission.CAMERA);
        // The network is off before start, so the dialog appears while the screen is created.
        setOnline(false);
        AppCall_CVActivity call = start(AppCall_CVActivity.class);
        AlertDialog offline = (AlertDialog) latestDialog();
        assertTrue(shows(offline.getWindow().getDecorView(), "Internet Connection Failed"));
        // Retry while still offline shows a fresh dialog and keeps the call open.
        click(offline.getButton(DialogInterface.BUTTON_POSITIVE));
        AlertDialog again = (AlertDialog) latestDialog();
        assertNotSame(offline, again);
        assertTrue(again.isShowing());
        assertFalse(call.isFinishing());
        click(again.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(call.isFinishing());
    }

    @Test
    public void vipTickerStripAndRequest() {
        AppCall_VipActivity vip = start(AppCall_VipActivity.class);
        // The ticker shows four digits.
        assertTrue(vip.ticker.getText(), vip.ticker.getText().matches("\\d{4}"));
        advance(500);
        // After 500 ms the icon strip has scrolled.
        assertTrue(vip.recyclerView.computeHorizontalScrollOffset() > 0);
        Dialog vipDialog = openVipDialog(vip);
        email(vipDialog, "a@b.com");
        assertEquals("Congratulations your request registered, Come back in 24hrs.", toast());
        assertFalse(vipDialog.isShowing());

        // The call card opens the video call but keeps the VIP screen.
        click(vip.cvLayout);
        assertFalse(vip.isFinishing());
        next(AppCall_CVActivity.class);
        // Back from VIP leads to the call menu.
        vip.onBackPressed();
        idle();
        next(AppCall_MakeCallActivity.class);

        // Once the screen is gone, its ticker no longer changes.
        ActivityController<AppCall_VipActivity> left = Robolectric.buildActivity(AppCall_VipActivity.class).setup();
        // Driving the lifecycle through destroy is what must stop the ticker.
        left.pause().stop().destroy();
        String price = left.get().ticker.getText();
        // Checks after each of three 4 s waits, 12 s in all.
        for (int i = 0; i < 3; i++) {
            advance(4000);
            assertEquals(price, left.get().ticker.getText());
        }
    }

    @Test
    public void vipEmailEmptyOrInvalidIsRefused() {
        AppCall_VipActivity vip = start(AppCall_VipActivity.class);
        Dialog vipDialog = openVipDialog(vip);
        // An empty address and one with no dot after @ each get their own toast, and the dialog
        // stays open.
        email(vipDialog, "");
        assertEquals("enter valid email address", toast());
        email(vipDialog, "a@b");
        assertEquals("Invalid email address", toast());
        assertTrue(vipDialog.isShowing());
    }

    private AppCall_ConnectActivity connect(BackendServer backend) {
        server = backend;
        // The app reads the static URL, so setting it before start points this screen at the
        // backend.
        VideoConfig.BASE_URL = server.url();
        return start(AppCall_ConnectActivity.class);
    }

    // Volley answers on its own threads: wait (up to 10 s) until the app starts a screen or toasts.
    private void awaitReply() throws InterruptedException {
        // Each round sleeps 100 ms, then idles so work the reply posted to the main thread runs.
        // peek, unlike get, leaves the activity queued for the next call to next.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null && toast() == null; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    private static ShadowVideoView shadowVideo(AppCall_CVActivity call) {
        return shadowOf(call.videoView);
    }

    private static String clip(AppCall_CVActivity call) {
        // The address the call set on its VideoView.
        return shadowVideo(call).getVideoURIString();
    }

    private Dialog openVipDialog(AppCall_VipActivity vip) {
        click(vip.vipButton);
        closeAd();
        // Once the ad is closed, the VIP dialog is the latest dialog.
        Dialog vipDialog = latestDialog();
        assertTrue(vipDialog.isShowing());
        return vipDialog;
    }

    // Opens the email dialog from the VIP dialog, types the address and presses OK.
    private void email(Dialog vipDialog, String address) {
        click(vipDialog.findViewById(R.id.buttonNext));
        AlertDialog dialog = (AlertDialog) latestDialog();
        // The email prompt is a new AlertDialog opened over the VIP dialog.
        assertNotSame(vipDialog, dialog);
        // The input field is the first child of the AlertDialog's custom view container.
        EditText input = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        input.setText(address);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
