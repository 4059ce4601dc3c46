/*
 * Application class that keeps the first application context in a static field. On each process
 * start it launches the battery foreground service unless the stored userch flag is false, and it
 * sets the switch flag to true before doing so.
 */
package com.solravio.vcallgame;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.a.d.BatteryService;

import defpackage.PrefsHelper;

@SuppressLint({"NewApi", "WrongConstant", "ResourceType", "DefaultLocale"})
public class VccAppControl extends Application {
    public static Context appContext;
    @Override public void onCreate() {
        super.onCreate();
        // Assigned only while the field is still null, so the first context stored is kept.
        if(appContext==null){
            appContext=this;
        }
        // The battery watch runs unless the user turned it off in its dialog.
        if(PrefsHelper.getBoolean("userch", true)){
            PrefsHelper.putBoolean("switch", true);
            // ContextCompat chooses the start call for the API level. From Android O the service
            // must call startForeground shortly after starting, or the system stops it.
            ContextCompat.startForegroundService(this, new Intent(this, BatteryService.class));
        }
    }
}
