package defpackage;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wait dialog: a spinner above a title and a message.
 */
public class LoadingDialog {

    public enum Style {
        SPIN_INDETERMINATE
    }

    public final Dialog dialog;
    public final LinearLayout content;
    public final ProgressBar spinner;
    public final TextView titleView;
    public final TextView messageView;

    /**
     * Private, so instances come only through create.
     */
    private LoadingDialog(Context context) {
        dialog = new Dialog(context);
        // This must come before setContentView, because a window feature can't be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner = new ProgressBar(context);
        titleView = new TextView(context);
        messageView = new TextView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // The padding is 40 pixels on every side.
        content.setPadding(40, 40, 40, 40);
        content.addView(spinner);
        content.addView(titleView);
        content.addView(messageView);
        dialog.setContentView(content);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public void setStyle(Style style) {
        // SPIN_INDETERMINATE is the only constant, so any non-null style turns indeterminate mode
        // on and null turns it off.
        spinner.setIndeterminate(style == Style.SPIN_INDETERMINATE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    // A View.LAYER_TYPE_* value for the dialog's content.
    public void setLayer(int layerType) {
        content.setLayerType(layerType, null);
    }

    // The alpha of the dialog's window.
    public void setAlpha(float alpha) {
        // The changed attributes are written back with setAttributes, which is what makes the
        // window apply the new alpha (1 is opaque, 0 is invisible).
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.alpha = alpha;
        dialog.getWindow().setAttributes(params);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
