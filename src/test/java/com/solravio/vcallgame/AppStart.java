/*
 * A single Robolectric test walks the app's start-up chain. Each loop builds and sets up the
 * activity named by the current intent, drains the main looper so work posted for now runs, and
 * prints that screen's texts. It then takes the app's next started activity as the following
 * intent. The loop ends when the app has started nothing further, and the last decor view is drawn
 * to a PNG.
 */
package com.solravio.vcallgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here: the launcher activity from the package manager's
 * launch intent, then each activity that the app itself starts, until none comes. Prints each
 * screen's class and visible texts and saves the last screen to target/last-screen.png.
 * Run with: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is resolved from the manifest's launcher entry, as the system would resolve
        // it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        View screen = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs tasks the screen posted during setup, such as a start of the next activity,
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            screen = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(screen, texts);
            System.out.println("Screen " + type.getName() + ":" + texts);
            // This returns null when no new activity was started, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // The bitmap takes its size from the last screen's laid-out decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/last-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden view and its whole subtree are skipped, so only text a user could see is
        // printed.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; every other text is added as " [text]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
