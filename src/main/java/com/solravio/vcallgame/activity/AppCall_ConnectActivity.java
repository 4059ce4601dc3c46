/*
 * Shows a connecting status for a 7-second countdown and then asks the server's /random/call1
 * endpoint for a room. A JSON reply holding roomId opens ConnectActivity with that id as the
 * "roomid" extra, while a reply that fails JSON parsing or lacks roomId, or a network error, opens
 * AppCall_CVActivity instead. The countdown starts on each resume, and onPause cancels both it and
 * any pending request. The banner ad is attached and loaded on create and again on each resume.
 */
package com.solravio.vcallgame.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.hk.hkrtc.ConnectActivity;
import com.solravio.vcallgame.R;

import defpackage.ActivityNavigator;
import defpackage.AdLoader;
import defpackage.InterstitialAd;
import defpackage.VideoConfig;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NewApi", "WrongKeyManager", "ResourceType"})
public class AppCall_ConnectActivity extends AppCompatActivity {
    public AdLoader bannerAd;


    public RequestQueue requestQueue;
    public String tag = AppCall_ConnectActivity.class.getSimpleName();

    public TextView statusText;
    // Created in onCreate before any resume, so it is non-null when back is pressed or onPause
    // runs.
    public CountDownTimer timeoutTimer = null;


    @Override
    public void onBackPressed() {
        timeoutTimer.cancel();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);

        bannerAd = new AdLoader(this);
        bannerAd.attachBanner(findViewById(R.id.adViewContainer));
        bannerAd.loadBanner();

        new InterstitialAd(this);
        statusText = findViewById(R.id.connect_status);

        // A 7000 ms countdown ticking every 1000 ms: onTick sets the same text about once a
        // second, and the request goes out from onFinish after 7 seconds.
        timeoutTimer = new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                statusText.setText("Connecting..");
            }

            @Override
            public void onFinish() {

                statusText.setText("Connecting...");
                // A new queue is made each time the timer finishes, so each resume can start
                // another request; onPause stops it.
                requestQueue = Volley.newRequestQueue(AppCall_ConnectActivity.this);

                Request<String> request = new StringRequest(Request.Method.GET, VideoConfig.BASE_URL + "/random/call1", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject reply = new JSONObject(response);
                            Intent pickupintent = new Intent(AppCall_ConnectActivity.this, ConnectActivity.class);
                            // getString throws JSONException when roomId is absent, which sends
                            // the user to AppCall_CVActivity.
                            pickupintent.putExtra("roomid", reply.getString("roomId"));

                            ActivityNavigator.startIntent(AppCall_ConnectActivity.this, pickupintent, true);
                        } catch (JSONException e) {

                            e.printStackTrace();
                            ActivityNavigator.navigateTo(AppCall_ConnectActivity.this, AppCall_CVActivity.class, true);
                        }


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //something went wrong
                        Toast.makeText(AppCall_ConnectActivity.this, "error", Toast.LENGTH_SHORT).show();
                        ActivityNavigator.navigateTo(AppCall_ConnectActivity.this, AppCall_CVActivity.class, true);
                    }
                });
                // A 10-second timeout with zero retries makes exactly one attempt; a timeout
                // reaches the error listener and opens AppCall_CVActivity.
                request.setRetryPolicy(new DefaultRetryPolicy(
                        10000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The tag is the class's simple name, which onPause passes to cancelAll to drop
                // this screen's requests.
                request.setTag(tag);
                requestQueue.add(request);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerAd.attachBanner(findViewById(R.id.adViewContainer));
        bannerAd.loadBanner();
        timeoutTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling on pause stops the request from firing while the screen is hidden; a request
        // already sent is cancelled, so its answer opens nothing, and its queue's threads stop.
        timeoutTimer.cancel();
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
            requestQueue.stop();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


}
