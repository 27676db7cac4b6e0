package com.welritro.soundtools;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import com.welritro.soundtools.ui.FlashActivity;
import com.welritro.soundtools.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** Test helper: reaches the app's screens from its start, as a user does. */
public final class AppFlow {
    private AppFlow() {
    }

    /** Runs the work posted to the main thread that is due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity as the system does and lets its posted work run. */
    public static FlashActivity launch() {
        ActivityController<FlashActivity> controller = Robolectric.buildActivity(FlashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle();
        return controller.get();
    }

    /** First start: agrees to the privacy policy and opens the home screen the splash starts. */
    public static MainActivity home() {
        FlashActivity flash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        idle();
        Intent next = shadowOf(flash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /**
     * Runs step and lets 10 ms of real time pass, at most polls times, until done holds (work that
     * a background thread finishes, such as the purchase check); fails if it never does.
     */
    public static void waitFor(int polls, Runnable step, BooleanSupplier done) {
        for (int i = 0; i < polls && !done.getAsBoolean(); i++) {
            step.run();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
