/*
 * Receives battery broadcasts and, when the "switch" preference is on, opens DialogActivity on
 * power connect or disconnect. An ACTION_BATTERY_CHANGED intent fills the instance fields with
 * level, scale, temperature, voltage and text labels for status and health. A power connect or
 * disconnect intent copies whatever those fields hold into the extras of the dialog intent. The
 * static dialogOpen flag is set here and cleared by DialogActivity, so a second dialog cannot open
 * while one is shown.
 */
package com.a.d;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import defpackage.PrefsHelper;

public class BatteryPercentageAnimation extends BroadcastReceiver {
    /**
     * Level and scale are passed on unchanged, and the dialog divides one by the other, so a level
     * of 45 on a scale of 100 shows 45 percent.
     */
    public int mLevel = 0;
    public int mScale=0;
    /**
     * Whole degrees Celsius.
     */
    public int mBatteryTemp = 0;
    public String mBStatus="";
    public String speed ="";
    public String mHealth="";
    public int mDeviceStatus;
    public int mVoltage=0;
    /**
     * Set before each launch and cleared by DialogActivity when it closes or is destroyed; while
     * it is true, power events open nothing.
     */
    public static boolean dialogOpen=false;
    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)){
            this.mLevel = intent.getIntExtra("level", 0);
            this.mScale = intent.getIntExtra("scale", -1);
            // The extra is in tenths of a degree, and dividing by 10 then casting truncates, so
            // 287 becomes 28.
            this.mBatteryTemp = (int) ((float)intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10);
            this.mVoltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE , 0);
            this.mDeviceStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Statuses other than these three, such as not charging or unknown, leave mBStatus at
            // its previous value.
            if (mDeviceStatus==BatteryManager.BATTERY_STATUS_DISCHARGING) {
                this.mBStatus = "discharging";
            }
            if(mDeviceStatus==BatteryManager.BATTERY_STATUS_CHARGING){
                this.mBStatus = "charging";
            }
            if(mDeviceStatus==BatteryManager.BATTERY_STATUS_FULL){
                this.mBStatus = "full";
            }
            // A health code not matched below leaves mHealth unchanged.
            int health= intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            if(health==BatteryManager.BATTERY_HEALTH_COLD){
                this.mHealth = "Cold";
            }
            if(health==BatteryManager.BATTERY_HEALTH_DEAD){
                this.mHealth = "Dead";
            }
            if(health==BatteryManager.BATTERY_HEALTH_GOOD){
                this.mHealth = "Good";
            }
            if(health==BatteryManager.BATTERY_HEALTH_OVERHEAT){
                this.mHealth = "OverHeat";
            }
            if(health==BatteryManager.BATTERY_HEALTH_UNKNOWN){
                this.mHealth = "Unknown";
            }
            if(health==BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE){
                this.mHealth = "Unspecified Failure";
            }
        }
        // Read on every broadcast, so turning the preference off stops new dialogs at once.
        boolean mSwitchvalue = PrefsHelper.getBoolean("switch",false);
        if(mSwitchvalue){

            if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
                if(!dialogOpen){
                    dialogOpen=true;
                    Intent i=new Intent(context, DialogActivity.class);
                    i.putExtra("level", this.mLevel);
                    i.putExtra("scale", this.mScale);
                    i.putExtra("battrystatus", mBStatus);
                    i.putExtra("batteryTemp", mBatteryTemp);
                    i.putExtra("health", this.mHealth);
                    i.putExtra("fullVoltage", this.mVoltage);
                    // A receiver's context is not an activity, so the new activity has to start in
                    // its own task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                }
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {

                if(!dialogOpen){
                    dialogOpen=true;
                    Intent i=new Intent(context, DialogActivity.class);
                    i.putExtra("level", this.mLevel);
                    i.putExtra("scale", this.mScale);
                    i.putExtra("battrystatus", mBStatus);
                    i.putExtra("batteryTemp", mBatteryTemp);
                    i.putExtra("health", this.mHealth);
                    i.putExtra("fullVoltage", this.mVoltage);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }

        }


    }

}
