/*
 * Tests the battery watch through the app's own flow. Each test takes the BatteryService the app
 * asked to start, creates it as the system would, then sends battery and plug broadcasts and
 * checks the DialogActivity that opens. The first test covers the notification's target, the
 * readings shown and the disable path in the popup menu. The second covers the colours that mark
 * the charge stage and the status line.
 */
package com.solravio.vcallgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.a.d.BatteryService;
import com.a.d.DialogActivity;
import com.solravio.vcallgame.activity.AppCall_VfirstSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import defpackage.PrefsHelper;

public class BatteryWatchTest extends AppTestBase {

    // The system's sticky battery broadcast, then a plug event.
    private void battery(int level, int status, int plugged, String plugAction) {
        // The sticky intent also reaches later registrations. With a scale of 100 the level is a
        // percent; temperature is in tenths of a degree and voltage in millivolts.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_VOLTAGE, 4187)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
        // Plain broadcast; the idle that follows delivers both queued broadcasts before any
        // assertion runs.
        app.sendBroadcast(new Intent(plugAction));
        idle();
    }

    // Starts the service that the app started, as the system would.
    private BatteryService startedService() {
        // The next started service must be BatteryService; its own intent is reused to build it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BatteryService.class.getName(), started.getComponent().getClassName());
        // Only create runs, so the test relies on onCreate's receiver registration and foreground
        // notification.
        return Robolectric.buildService(BatteryService.class, started).create().get();
    }

    private String text(DialogActivity dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private int color(DialogActivity dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void plugOpensTheDialogWithTheReadingsUntilDisabled() {
        // getBoolean defaults to false, so a true here means the app stored the setting before the
        // test.
        assertTrue(PrefsHelper.getBoolean("switch"));
        BatteryService service = startedService();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(AppCall_VfirstSplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        battery(80, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, Intent.ACTION_POWER_CONNECTED);
        DialogActivity dialog = next(DialogActivity.class);
        assertEquals("80%", text(dialog, R.id.charging));
        // 4187 mV is shown to two decimals: 4.187 rounds to 4.19 V.
        assertEquals("4.19 V", text(dialog, R.id.txtvoltage));
        assertEquals("Good", text(dialog, R.id.txthealth));
        // 312 tenths of a degree gives 31.0 °C.
        assertEquals("31.0 °C", text(dialog, R.id.txttemp));

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        // Unplugging while the dialog is open starts no other activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        click(dialog.findViewById(R.id.iv_more));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        // The first entry of the overflow popup is the one that disables the watch, as the checks
        // below show.
        items.performItemClick(items.getChildAt(0), 0, 0);
        idle();
        // Disabling sets both settings to false and stops the service, and the dialog finishes.
        assertFalse(PrefsHelper.getBoolean("switch"));
        assertFalse(PrefsHelper.getBoolean("userch", true));
        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(dialog.isFinishing());
        // Once disabled, a plug event opens no dialog.
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, Intent.ACTION_POWER_CONNECTED);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void dialogMarksTheChargeStageAndThePlug() {
        startedService();
        // This colour marks the active charge stage.
        int green = app.getColor(R.color.green);
        // At 30% and charging over USB, only the trickle stage is marked and the status reads
        // Charging....
        battery(30, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB, Intent.ACTION_POWER_CONNECTED);
        DialogActivity dialog = next(DialogActivity.class);
        assertEquals(green, color(dialog, R.id.txt_trickle));
        assertNotEquals(green, color(dialog, R.id.txt_fast));
        assertNotEquals(green, color(dialog, R.id.txt_full));
        assertEquals("Charging...", text(dialog, R.id.txt_charging_status));
        click(dialog.findViewById(R.id.imgclose));
        assertTrue(dialog.isFinishing());

        // At 70% with status full, fast and full are marked and trickle is not. An unplug event
        // also opens the dialog, which then reads Discharging.
        battery(70, BatteryManager.BATTERY_STATUS_FULL, 0, Intent.ACTION_POWER_DISCONNECTED);
        dialog = next(DialogActivity.class);
        assertEquals(green, color(dialog, R.id.txt_fast));
        assertNotEquals(green, color(dialog, R.id.txt_trickle));
        assertEquals(green, color(dialog, R.id.txt_full));
        assertEquals("Discharging", text(dialog, R.id.txt_charging_status));
    }
}
