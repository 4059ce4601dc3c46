/*
 * Shows a privacy page in a WebView behind a spinning loading dialog, and when the user taps
 * continue it records acceptance and moves on to VCPromoActivity. onCreate opens the dialog,
 * starts loading the URL from R.string.privacyUrl, and installs a WebViewClient whose
 * onPageFinished closes the dialog held in the loadingDialog field.
 */
package com.solravio.vcallgame.register;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.solravio.vcallgame.R;
import com.solravio.vcallgame.appactivity.VCPromoActivity;

import defpackage.ActivityNavigator;
import defpackage.BaseActivity;
import defpackage.Constants;
import defpackage.LoadingDialog;
import defpackage.PrefsHelper;

public class PrivacyActivity extends BaseActivity {

    public WebView webView;
    public Button continueButton;
    public LoadingDialog loadingDialog;


    /**
     * Builds, shows and returns a cancelable dialog with the given message. The caller must keep
     * the result, because the page-finished callback dismisses whatever the loadingDialog field
     * holds.
     */
    public LoadingDialog showLoadingDialog(String message) {
        LoadingDialog loadingDialog = LoadingDialog.create(PrivacyActivity.this);
        loadingDialog.setStyle(LoadingDialog.Style.SPIN_INDETERMINATE);
        loadingDialog.setTitle("Please wait");
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(true);
        loadingDialog.setLayer(View.LAYER_TYPE_HARDWARE);
        loadingDialog.setAlpha(0.5f);
        loadingDialog.show();
        return loadingDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        loadingDialog = showLoadingDialog("Loading Privacy");
        webView = findViewById(R.id.webview);
        webView.loadUrl(getResources().getString(R.string.privacyUrl));
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        continueButton = findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes true under KEY_PRIVACY_ACCEPTED before navigating, with no check that the
                // page finished loading.
                PrefsHelper.putBoolean(Constants.KEY_PRIVACY_ACCEPTED,true);
                ActivityNavigator.openActivity(PrivacyActivity.this, VCPromoActivity.class, true);
            }
        });
    }
}
