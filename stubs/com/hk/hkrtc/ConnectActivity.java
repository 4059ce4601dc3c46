package com.hk.hkrtc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the maker's RTC call library (can't be had here): shows the room named by the
 * "roomid" extra and a hang-up button that closes it.
 */
public class ConnectActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtc_call);
        TextView room = findViewById(R.id.room);
        room.setText("Room " + getIntent().getStringExtra("roomid"));
        findViewById(R.id.hangup).setOnClickListener(v -> finish());
    }
}
