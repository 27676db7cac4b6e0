/*
 * Walks the app start under Robolectric and saves what each step shows. The test repeats the steps
 * of AppFlow.home inline rather than calling it, so the privacy dialog can be captured while it is
 * still open and the splash and home screens can each be passed to save. save renders an
 * activity's decor view, and optionally a dialog's decor view, into one bitmap. It then writes
 * that bitmap out as a PNG.
 */
package com.welritro.soundtools;

import static com.welritro.soundtools.AppFlow.idle;
import static com.welritro.soundtools.AppFlow.launch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welritro.soundtools.ui.FlashActivity;
import com.welritro.soundtools.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start, run under Robolectric (the app's host here) as a user would: the launcher activity,
 * the privacy dialog accepted, the home screen. Writes target/start-*.png of each screen.
 * Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartExample {

    @Test
    public void start() throws IOException {
        // launch has already run the posted work, so the privacy dialog is showing by the time
        // getLatestDialog is read.
        FlashActivity flash = launch();
        Dialog policy = ShadowDialog.getLatestDialog();
        save("start-1-splash-policy.png", flash, policy);
        System.out.println("start: " + flash.getClass().getSimpleName() + " shows "
                + policy.getClass().getSimpleName());

        // Under Robolectric the activity the splash starts is only recorded, so the test builds
        // MainActivity from that intent itself.
        policy.findViewById(R.id.tv_agree).performClick();
        idle();
        Intent next = shadowOf(flash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        save("start-2-home.png", main, null);
        // Tag "0" is the fragment MainActivity shows first; if no fragment has that tag, getClass
        // throws a NullPointerException and the test fails.
        System.out.println("start: reached " + main.getClass().getSimpleName() + " on tab "
                + main.getSupportFragmentManager().findFragmentByTag("0").getClass().getSimpleName());
    }

    /** Draws the activity's window and, centred over it, the dialog's window. */
    private static void save(String name, Activity activity, Dialog dialog) throws IOException {
        // The bitmap takes the decor view's laid-out size, which follows the @Config qualifiers;
        // at hdpi one dp is 1.5 px, so a window 360dp wide is 540 px wide.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Alpha 0x80 is 128 of 255, so the screen is dimmed about halfway before the dialog is
            // drawn over it.
            canvas.drawARGB(0x80, 0, 0, 0);
            // This centres the dialog; for example, a 540 px screen and a 400 px dialog shift it
            // by (540 - 400) / 2 = 70 px.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f,
                    (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory, and the directory must exist; otherwise
        // FileOutputStream throws, and that surfaces as the test's IOException.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: wrote " + file);
    }
}
