package defpackage;

import com.google.android.play.core.install.model.AppUpdateType;

/**
 * Stand-in for the in-app update library's update modes (not served), each with Play's
 * AppUpdateType.
 */
public enum UpdateType {
    IMMEDIATE(AppUpdateType.IMMEDIATE);

    public final int value;

    UpdateType(int value) {
        this.value = value;
    }
}
