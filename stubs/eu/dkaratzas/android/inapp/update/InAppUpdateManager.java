package eu.dkaratzas.android.inapp.update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import defpackage.UpdateType;

/**
 * Stand-in for the in-app update library (not served), under the names its caller uses; it hands
 * on to Play app-update. An available update allowed for the mode, or with resume on an update
 * already in progress, starts the update flow for result with the request code.
 */
public class InAppUpdateManager {

    public final Activity activity;
    public final int requestCode;
    public final AppUpdateManager appUpdateManager;
    public boolean resumeUpdates;
    public UpdateType mode = UpdateType.IMMEDIATE;

    private InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    public static InAppUpdateManager e(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    // Resume updates.
    public InAppUpdateManager u(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    // Update mode.
    public InAppUpdateManager q(UpdateType mode) {
        this.mode = mode;
        return this;
    }

    // Checks for an update.
    public void m() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            boolean available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(mode.value);
            boolean inProgress = resumeUpdates
                    && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
            if (available || inProgress) {
                startUpdate(info);
            }
        });
    }

    private void startUpdate(AppUpdateInfo info) {
        try {
            appUpdateManager.startUpdateFlowForResult(info, mode.value, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
