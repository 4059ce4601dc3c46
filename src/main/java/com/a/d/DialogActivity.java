/*
 * Shows the battery details passed in by BatteryPercentageAnimation, loads an ad into its
 * container, and lets the user close the dialog or turn the feature off. onCreate reads the level,
 * scale, voltage, health and temperature extras and derives a percentage and a voltage string from
 * them. It highlights one charging stage by that percentage, then reads the current sticky battery
 * intent for the full state and plug type. Every exit path clears
 * BatteryPercentageAnimation.dialogOpen so the receiver can open the dialog again.
 */
package com.a.d;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import defpackage.AdLoader;
import defpackage.BaseActivity;
import com.solravio.vcallgame.R;
import androidx.appcompat.widget.PopupMenu;
import defpackage.PrefsHelper;
import defpackage.ResourceIds;

import java.text.DecimalFormat;

public class DialogActivity extends BaseActivity {

    private TextView txtvoltage;
    private TextView charging;
    private ProgressBar pb;
    private TextView txthealth;
    private TextView txttemp;
    private ImageView imgclose;
    private TextView txt_charging_status;
    private TextView txtfull;
    private TextView txttrickle;
    private TextView txtfast;

    private ImageView iv_more;
    /**
     * Must hold a service class with a public no-argument constructor before the disable menu item
     * is used, because an instance is created only to get its class for stopService.
     */
    public static Class serviceClass;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        AdLoader adLoader = new AdLoader(this);
        View adContainer = findViewById(ResourceIds.ad_view_container);
        adLoader.setContainer((ViewGroup)adContainer);
        adLoader.loadAd();

        imgclose = findViewById(ResourceIds.imgclose);
        imgclose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cleared before finishing so the next power event can open a new dialog;
                // onDestroy clears it again.
                BatteryPercentageAnimation.dialogOpen = false;
                finish();
            }


        });

        iv_more = findViewById(ResourceIds.iv_more);
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final PopupMenu popupMenu = new PopupMenu(DialogActivity.this,iv_more);
                popupMenu.getMenuInflater().inflate(R.menu.dialog, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Acts only when the feature is on; if "switch" is already false, the
                        // click is consumed and nothing changes.
                        if (item.getItemId() == ResourceIds.enable) {
                            if (PrefsHelper.getBoolean("switch", false)) {
                                PrefsHelper.putBoolean("userch", false);
                                PrefsHelper.putBoolean("switch", false);
                                BatteryPercentageAnimation.dialogOpen = false;
                                try {
                                    // On either exception the stack trace is printed and the
                                    // service keeps running, but the preferences are already off
                                    // and the activity still finishes.
                                    Object intentObject = serviceClass.newInstance();
                                    DialogActivity.this.stopService(new Intent(DialogActivity.this, intentObject.getClass()));
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (InstantiationException e) {
                                    e.printStackTrace();
                                }
                                DialogActivity.this.finish();
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });


        Intent i = getIntent();
        int level = i.getIntExtra("level", 0);
        int scale = getIntent().getIntExtra("scale", -1);
        int fullVoltage = getIntent().getIntExtra("fullVoltage",0);
        // Float division keeps the fraction before scaling, so level 45 and scale 100 give 0.45,
        // then 45.
        final int percent = (int)(((float)level / scale)*100);
        DecimalFormat df = new DecimalFormat();
        // The pattern ".##" keeps at most two decimals and forces no integer digit, so 3850 mV
        // becomes 3.85 and is shown as "3.85 V".
        df.applyPattern(".##");
        float num = (float)fullVoltage/1000;
        String voltage = df.format(num);
        String health = getIntent().getStringExtra("health");
        float temp = getIntent().getIntExtra("batteryTemp", 0);

        charging = findViewById(ResourceIds.charging);
        // Shows the level extra as it came in, while the progress bar uses the computed percent.
        charging.setText(level + "%");
        pb = findViewById(ResourceIds.pb);
        pb.setProgress(percent);
        txtvoltage = findViewById(ResourceIds.txtvoltage);
        txtvoltage.setText(voltage + " V");
        txthealth = findViewById(ResourceIds.txthealth);
        txthealth.setText("" + health);
        txttemp = findViewById(ResourceIds.txttemp);
        txttemp.setText(temp + " °C");

        txtfast = findViewById(ResourceIds.txt_fast);
        txtfull = findViewById(ResourceIds.txt_full);
        txttrickle = findViewById(ResourceIds.txt_trickle);
        txt_charging_status = findViewById(ResourceIds.txt_charging_status);

        // These thresholds form three bands: 70 and above lights the fast stage, 30 and below
        // lights the trickle stage, and values in between light neither. Both colour changes run
        // only above Lollipop.
        if(percent >= 70){
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                txtfast.setTextColor(getResources().getColor(R.color.green));
            }
        }else if(percent <= 30){
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                txttrickle.setTextColor(getResources().getColor(R.color.green));
            }
        }
        // A null receiver returns the last sticky battery intent without registering anything, so
        // these values reflect the moment of creation rather than the extras.
        Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // True only when the battery reports full, and that drives the full-stage highlight.
        boolean isFull = status == BatteryManager.BATTERY_STATUS_FULL;
        int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        if(isFull){
            txtfull.setTextColor(getResources().getColor(R.color.green));
        }
        // Any other plug value, including wireless or unplugged, is shown as discharging.
        if(usbCharge || acCharge){
            txt_charging_status.setText("Charging...");
        }else{
            txt_charging_status.setText("Discharging");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers exits that bypass the close button, such as the back key.
        BatteryPercentageAnimation.dialogOpen=false;
    }

}
