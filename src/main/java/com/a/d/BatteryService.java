/*
 * On creation the service first records itself as DialogActivity's service class. It then
 * registers its receiver for battery-changed, power-connected and power-disconnected broadcasts
 * and goes to the foreground with notification id 1. On destruction it unregisters that same
 * receiver, so create and destroy must stay paired.
 */
package com.a.d;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.solravio.vcallgame.R;
import com.solravio.vcallgame.activity.AppCall_VfirstSplashActivity;

/**
 * Battery watch: keeps one BatteryPercentageAnimation registered for battery changes and plug
 * events while it runs in the foreground; a tap on its notification opens the launcher screen.
 */
public class BatteryService extends Service {

    public final BatteryPercentageAnimation receiver = new BatteryPercentageAnimation();

    @Override
    public void onCreate() {
        super.onCreate();
        DialogActivity.serviceClass = BatteryService.class;
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Battery-changed is a sticky broadcast, so the receiver gets the current reading right
        // after it is registered.
        registerReceiver(receiver, filter);
        try {
            startForeground(1, new NotificationUtils(AppCall_VfirstSplashActivity.class, getString(R.string.app_name),
                    "Battery watch is on", this, R.drawable.check_white).notificationCommon());
        } catch (InstantiationException | IllegalAccessException e) {
            // If the notification can't be built, the error is only printed: the receiver stays
            // registered and the service is not in the foreground.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service runs only through start
        // requests.
        return null;
    }
}
