/*
 * The constructor builds and shows an AlertDialog at once, so constructing the object is its whole
 * use. Rate first tries the market: scheme; if no activity handles that, the same package id goes
 * to the store's web page.
 */
package defpackage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.solravio.vcallgame.R;

/**
 * The feedback dialog, shown when it is constructed: Rate opens the store listing, Exit closes it.
 */
public class FeedbackDialog {

    public FeedbackDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Enjoying the app? Tell us with a rating.");
        builder.setPositiveButton("Rate", (dialog, which) -> {
            final String appPackageName = activity.getPackageName();
            try {
                // The market: scheme needs a store app; with none installed, startActivity throws
                // ActivityNotFoundException, which leads to the web fallback.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
        // Exit only dismisses the dialog; the activity underneath stays open.
        builder.setNegativeButton("Exit", (dialog, which) -> dialog.dismiss());
        builder.show();
    }
}
