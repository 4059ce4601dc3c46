/*
 * Runs a promotional screen whose button shows an interstitial ad and then a full-screen VIP
 * dialog. That dialog's Next button opens an email prompt, which checks the typed address against
 * emailPattern and shows a toast with the outcome. One field handler drives two self-reposting
 * loops: a four-digit ticker refresh started in onCreate, and a one-pixel scroll of a horizontal
 * icon strip started in onResume. onStop removes the scroll loop and onDestroy clears both.
 * vipDialog is shared state: showVipDialog creates it and the email dialog's buttons dismiss it,
 * so showEmailDialog must only run after showVipDialog has assigned it.
 */
package com.solravio.vcallgame.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.solravio.vcallgame.R;
import com.robinhood.ticker.TickerView;

import defpackage.AdCallback;
import defpackage.ActivityNavigator;
import defpackage.BaseActivity;
import defpackage.IconListAdapter;
import defpackage.InterstitialAd;
import com.robinhood.ticker.TickerUtils;
import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;
import java.util.Random;

public class AppCall_VipActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Index of the first visible icon as last seen by scrollRunnable; it is only moved to positive
     * indexes, so it stays 0 until the strip has scrolled past the first icon.
     */
    public int scrollPosition = 0;
    /**
     * Handler shared by the ticker and scroll loops; onDestroy clears everything posted to it, so
     * any callback meant to stop with the screen must be posted through this instance.
     */
    public Handler handler = new Handler();

    /**
     * Last text typed in the email prompt, kept untrimmed; only a trimmed copy is checked against
     * the pattern.
     */
    public String email = "";
    /**
     * Reassigned by each showVipDialog call; the email dialog's buttons dismiss whichever dialog
     * it holds at that moment.
     */
    public Dialog vipDialog;
    /**
     * Accepts only lowercase letters, digits, dots and hyphens in the domain and lowercase letters
     * in the extension, so an address typed with uppercase letters after the @ is rejected.
     */
    public String emailPattern = "[a-zA-Z0-9._-]+@[a-z0-9.-]+\\.+[a-z]+";
    public InterstitialAd interstitialAd;

    public FrameLayout vipButton;
    public RelativeLayout cvLayout;

    /**
     * Builds and shows an email prompt over the VIP dialog. The AlertDialog closes itself after
     * either button, so after an empty or invalid entry the user must press Next on the VIP dialog
     * again to retry.
     */
    public final void showEmailDialog() {
        TextView titleView = new TextView(this);

        titleView.setText("Enter Email");
        titleView.setPadding(20, 30, 20, 30);

        titleView.setTextSize(20);
        titleView.setTextColor(Color.BLACK);

        AlertDialog.Builder builder = new AlertDialog.Builder(AppCall_VipActivity.this);

        builder.setCustomTitle(titleView);

        final EditText input = new EditText(AppCall_VipActivity.this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        builder.setView(input);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                email = input.getText().toString();

                // Emptiness is checked before trimming: input of only spaces passes this test, but
                // its trimmed form is empty and fails the pattern below, which gives the
                // invalid-address toast.
                if(email.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "enter valid email address", Toast.LENGTH_SHORT).show();
                } else {
                    if (email.trim().matches(emailPattern)) {
                        // Only a valid address closes the VIP dialog; the address is kept nowhere
                        // beyond the email field.
                        if(vipDialog.isShowing()) {
                            vipDialog.dismiss();
                        }

                        Toast.makeText(AppCall_VipActivity.this, "Congratulations your request registered, Come back in 24hrs.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the VIP dialog as well as the prompt.
                if(vipDialog.isShowing()) {
                    vipDialog.dismiss();
                }

                dialog.cancel();
                Toast.makeText(AppCall_VipActivity.this, "Request cancel", Toast.LENGTH_SHORT).show();
            }
        });

        // This toast appears as the prompt is built, before the dialog itself is shown.
        Toast.makeText(this, "Please enter correct information, you will get information for further process via email", Toast.LENGTH_LONG).show();
        AlertDialog dialog = builder.create();
        dialog.setTitle(getResources().getString(R.string.action_settings));
        // Button colours are set in onShow because getButton only returns the buttons once the
        // dialog has been created and shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog) {

                Button okButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                okButton.setTextColor(getResources().getColor(R.color.accentColor));

                Button cancelButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
                cancelButton.setTextColor(getResources().getColor(R.color.accentColor));
            }
        });

        dialog.show();
    }

    /**
     * Creates a fresh non-cancelable full-screen dialog on each call, so back does not close it.
     * Only the close icon, a valid email, or Cancel in the prompt dismiss it.
     */
    public final void showVipDialog() {
        vipDialog = new Dialog(this, R.style.FullScreenDialog);
        vipDialog.setContentView(R.layout.vip_dialog);
        vipDialog.setCancelable(false);

        vipDialog.findViewById(R.id.buttonNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEmailDialog();
            }
        });

        vipDialog.findViewById(R.id.ivTermsClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(vipDialog.isShowing()) {
                    vipDialog.dismiss();
                }
            }
        });

        // Showing a dialog on a finishing or destroyed activity can throw a window token error; this
        // can happen when the ad closes after the user has left, or the screen turned meanwhile.
        if (!isFinishing() && !isDestroyed()) {
            vipDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the make-call screen is opened.
        super.onBackPressed();

        ActivityNavigator.navigate(this, AppCall_MakeCallActivity.class, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);

        interstitialAd = new InterstitialAd(this);

        vipButton = findViewById(R.id.buttonVip);
        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed ad takes the same path as a closed one, so the VIP dialog opens either
                // way, 100 ms later.
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        // Posted on a new Handler rather than the field one, so onDestroy does not
                        // remove it; the finishing and destroyed check in showVipDialog covers
                        // that case.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showVipDialog();
                            }
                        }, 100);

                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });

            }
        });

        cvLayout = findViewById(R.id.layoutMakeVideoMsg);
        cvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.navigate(AppCall_VipActivity.this, AppCall_CVActivity.class, false);
            }
        });

        // The ticker is given the digit character list so that each digit of the new text rolls to
        // its value.
        ticker = findViewById(R.id.callPriceTickerView);
        ticker.setCharacterLists(TickerUtils.provideNumberList());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each run sets a four-digit string: the current minute, or 21 when the minute is
                // 0 to 10, followed by a random number from 29 to 99. At 14:07 with a draw of 45
                // the text is "2145"; at 14:33 with a draw of 70 it is "3370".
                Calendar c = Calendar.getInstance();
                int minutes = c.get(Calendar.MINUTE);
                if(minutes <= 10) minutes = 21;

                ticker.setText(minutes + String.valueOf(new Random().nextInt(71) + 29));
                // Reschedules itself every 2.5 to 4 s, on the screen's handler, until onDestroy
                // removes it.
                handler.postDelayed(this, new Random().nextInt(1501) + 2500);
            }
        });


        // The bounce repeats forever; like the ad callback, it is posted on its own Handler,
        // outside the one onDestroy clears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.Bounce)
                        .duration(1000)
                        .repeat(YoYo.INFINITE)
                        .playOn(findViewById(R.id.layoutMakeVideoMsg));
            }
        }, 100);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setClickable(false);
        recyclerView.setFocusable(false);

        layoutManager = new LinearLayoutManager(this);
        // With scrollBy(1, 0) below, the strip scrolls horizontally.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);

        // Taps on icons do nothing; the strip is only for display.
        IconListAdapter recyclerAdapter = new IconListAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        recyclerAdapter.addIcon(R.drawable.icon0);
        recyclerAdapter.addIcon(R.drawable.icon2);
        recyclerAdapter.addIcon(R.drawable.icon3);
        recyclerAdapter.addIcon(R.drawable.icon4);
        recyclerAdapter.addIcon(R.drawable.icon5);
        recyclerAdapter.addIcon(R.drawable.icon6);
        recyclerAdapter.addIcon(R.drawable.icon7);
        recyclerAdapter.addIcon(R.drawable.icon8);
        recyclerAdapter.addIcon(R.drawable.icon9);
        recyclerAdapter.addIcon(R.drawable.icon1);

        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the ticker loop and any scroll loop still queued on the shared handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Started in onResume and removed in onStop, so the strip moves only while the screen can
        // be seen; a chain left from a resume without onStop is removed first.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, 10);
    }

    @Override
    public void onStop() {
        super.onStop();

        handler.removeCallbacks(scrollRunnable);
    }

    // Scrolls the icon strip by one pixel every 10 ms
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            recyclerView.scrollBy(1, 0);

            // findFirstVisibleItemPosition returns -1 when nothing is laid out; the > 0 test keeps
            // both -1 and index 0 out of scrollPosition.
            int itemPosition = layoutManager.findFirstVisibleItemPosition();
            if(itemPosition != scrollPosition) {
                if(itemPosition > 0) scrollPosition = itemPosition;
            }

            // Self-reposting; only one chain runs, since onResume removes any earlier one.
            handler.postDelayed(scrollRunnable, 10);
        }
    };
    /**
     * Shows the four-digit text written by the ticker loop started in onCreate.
     */
    public TickerView ticker;
}
