/*
 * Every overload builds an explicit Intent for the target class and funnels into startIntent.
 * startIntent starts the screen and, when asked, then finishes the caller. navigateTo,
 * openActivity and launchActivity are plain aliases of navigate, and openScreen always passes
 * false, so the caller always stays.
 */
package defpackage;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a screen from another; the caller is finished when the flag is true. All forms hand on to
 * startIntent.
 */
public class ActivityNavigator {

    public static void startIntent(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        if (finish) {
            // Finishing comes after startActivity, so the next screen is already requested when
            // the caller goes.
            activity.finish();
        }
    }

    public static void navigate(Activity activity, Class<?> screen, boolean finish) {
        startIntent(activity, new Intent(activity, screen), finish);
    }

    public static void navigateTo(Activity activity, Class<?> screen, boolean finish) {
        navigate(activity, screen, finish);
    }

    public static void openActivity(Activity activity, Class<?> screen, boolean finish) {
        navigate(activity, screen, finish);
    }

    public static void launchActivity(Activity activity, Class<?> screen, boolean finish) {
        navigate(activity, screen, finish);
    }

    public static void openScreen(Activity activity, Class<?> screen) {
        navigate(activity, screen, false);
    }
}
