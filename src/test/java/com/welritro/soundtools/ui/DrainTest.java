/*
 * Drives the drain tab of the home screen under Robolectric and reads the fragment's private
 * fields play, synth_frequency and audioSynth by reflection to see whether tone runs and at what
 * frequency. Each test starts from AppFlow.home() with frames paused, so a timed drain moves on
 * only when a test advances the main looper's clock. tearDown hides the fragment and takes the
 * activity off the event bus. A segment is chosen by touching the three-part switch, a drain
 * starts from the play button, and an unpaid start goes through the ad-or-pay dialog's free
 * button. HeardTrack counts the samples and sign changes written to the audio track, so
 * assertHeard can measure the tone actually produced.
 */
package com.welritro.soundtools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;

import com.android.billingclient.api.TestBilling;
import com.welritro.soundtools.AppFlow;
import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.base.App;
import com.welritro.soundtools.ui.dialog.FinishWithNextDialog;
import com.welritro.soundtools.ui.dialog.PurchaseWithAdDialog;
import com.welritro.soundtools.ui.fragment.DrainFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drain tab: deep/light drain behind the purchase gate, custom tone, "how it works". */
@RunWith(RobolectricTestRunner.class)
public class DrainTest {
    private MainActivity main;
    private DrainFragment drain;

    @Before
    public void setUp() {
        main = AppFlow.home();
        // The drain tab is the fragment the home screen adds under the tag "0", the same tag that
        // the tab views pick with view_0.
        drain = (DrainFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        // frames come only as the clock is moved on, so a timed drain does not run to its end at once
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Paid state is test-wide, so each test puts it back to unpaid and the next test starts
        // behind the purchase gate.
        TestBilling.setPaidForTests(false);
        // no tone left running for later tests, and no later events reach this activity
        main.getSupportFragmentManager().beginTransaction().hide(drain).commitNow();
        EventBus.getDefault().unregister(main);
    }

    @Test
    public void deepDrainUnpaidRunsAfterRewardedAdLockedAndEndsWithDialog() {
        // Segment 1 is the deep drain: a 450 Hz tone with a three-minute run.
        select(1);
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PurchaseWithAdDialog);
        // Observer count taken before the free click, so the check after play begins can compare
        // against it.
        int observers = ((LifecycleRegistry) main.getLifecycle()).getObserverCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_free).performClick();
        waitFor(() -> playing());
        // the loading dialog shown while the ad loaded is gone, its view no longer tied to the activity
        assertEquals(observers, ((LifecycleRegistry) main.getLifecycle()).getObserverCount());
        // Read by reflection because the fragment exposes no getter; a delta of 0 expects the
        // exact preset value.
        assertEquals(450f, (float) ReflectionHelpers.getField(drain, "synth_frequency"), 0f);
        assertEquals(View.GONE, view(R.id.btn_play).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.fl_progress_layout).getVisibility());
        // 3 * 60 * 1000 = 180000, so the progress bar counts the three minutes in milliseconds.
        assertEquals(3 * 60 * 1000, ((ProgressBar) view(R.id.pb_clean)).getMax());
        assertEquals(main.getString(R.string.deep_draining), text(R.id.tv_drain_desc));
        // locked while it runs
        assertFalse(view(R.id.audio_seek).isEnabled());
        // A segment switch during the run must be ignored, so the shown frequency stays at 450
        // instead of the light drain's 230.
        select(2);
        assertEquals("450", text(R.id.tv_audiotext));

        // Jumps the paused clock over the whole three-minute run so the drain reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FinishWithNextDialog);
        assertFalse(playing());
        assertEquals(View.VISIBLE, view(R.id.btn_play).getVisibility());
        // Unpaid, the end shows FinishWithNextDialog and does not open the completion screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(view(R.id.audio_seek).isEnabled());
        select(2);
        // Once the run is over the switch works again, and segment 2 shows the light drain's 230.
        assertEquals("230", text(R.id.tv_audiotext));
    }

    @Test
    public void paidDrainEndsOnCompletionScreenWhoseAgainRunsItAgain() {
        // Paid, so the start goes straight to tone with no ad dialog.
        pay();
        select(2);
        start();
        waitFor(() -> playing());
        assertEquals(230f, (float) ReflectionHelpers.getField(drain, "synth_frequency"), 0f);
        // Two minutes covers the whole light drain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // The completion screen is started from posted work, so the test waits for the intent to
        // appear instead of reading it at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CleanCompleteActivity.class.getName(), next.getComponent().getClassName());
        // A paid run ends on the completion screen instead of the unpaid dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof FinishWithNextDialog);

        CleanCompleteActivity complete = Robolectric.buildActivity(CleanCompleteActivity.class, next).setup().get();
        assertEquals(main.getString(R.string.light_drain_complete),
                ((TextView) complete.findViewById(R.id.tv_complete_message)).getText().toString());
        complete.findViewById(R.id.btn_again).performClick();
        // One frame lets the restart posted by the again button reach the drain tab.
        step();
        assertTrue(complete.isFinishing());
        assertTrue(playing());
        // The rerun is the light drain again, the same segment that just finished.
        assertEquals(main.getString(R.string.light_drain), text(R.id.tv_drain_desc));
    }

    @Test
    public void hidingTheTabStopsTheDrain() {
        pay();
        select(1);
        start();
        waitFor(() -> playing());
        // view_1 selects another tab, which hides the drain fragment.
        main.findViewById(R.id.view_1).performClick();
        step();
        assertFalse(playing());
        // Four minutes is past the three-minute deep drain, so a timer left running would have
        // opened the completion screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Coming back to the drain tab shows it idle: play button back and seek bar usable again.
        main.findViewById(R.id.view_0).performClick();
        step();
        assertEquals(View.VISIBLE, view(R.id.btn_play).getVisibility());
        assertTrue(view(R.id.audio_seek).isEnabled());
    }

    @Test
    public void customToneFollowsTheSeekBarAndIsKept() {
        // Segment 0 is the custom tone, set from the seek bar before any start.
        seek(300);
        assertEquals("300", text(R.id.tv_audiotext));
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PurchaseWithAdDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_free).performClick();
        waitFor(() -> playing());
        assertEquals(main.getString(R.string.stop_drain), text(R.id.btn_play));
        // Unlike a preset, the custom tone stays adjustable while it plays, and the new value
        // reaches the synthesiser at once.
        seek(320);
        assertEquals(320f, (float) ReflectionHelpers.getField(drain, "synth_frequency"), 0f);

        // A second press of the play button stops the drain early and still shows the finishing
        // dialog.
        start();
        assertFalse(playing());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FinishWithNextDialog);
        // Two ten-second steps let the water animation move, so its layer ends below its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(view(R.id.fl_water_layout).getTranslationY() > 0);
        // The last custom frequency is saved in the app's preferences under the key "drain_count".
        assertEquals(320, main.getSharedPreferences(App.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getInt("drain_count", 0));

        // Presets do not overwrite the custom value: 450 for segment 1, then the saved 320 again
        // for segment 0.
        select(1);
        assertEquals("450", text(R.id.tv_audiotext));
        select(0);
        assertEquals("320", text(R.id.tv_audiotext));
        // A fresh home screen restores the seek bar from the stored value; it is taken off the
        // event bus so it does not take events meant for this test's activity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().unregister(again);
        assertEquals(320, ((SeekBar) again.findViewById(R.id.audio_seek)).getProgress());
    }

    /**
     * Native graphics give this test a sandbox of its own: the home screens of other tests are
     * never destroyed, so their tone tasks would hold the task pool and write into the counts.
     */
    @Test
    @Config(shadows = HeardTrack.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void toneWrittenStaysOnItsFrequencyAfterMinutesOfTone() {
        pay();
        select(1);
        start();
        waitFor(() -> playing());
        // About six minutes of tone at 450 Hz have to be written before the check, so a drift over
        // that long would show.
        assertHeard(450, 6);
        // Three minutes ends the deep drain; the test then waits for play to clear before
        // switching segment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        waitFor(() -> !playing());
        select(2);
        start();
        waitFor(() -> playing());
        // Twelve minutes in all, so the light drain is checked after the deep drain's samples are
        // already counted.
        assertHeard(230, 12);
    }

    @Test
    public void closingTheTabEndsItsToneTask() {
        // Removing the fragment destroys it, unlike the hide in tearDown.
        main.getSupportFragmentManager().beginTransaction().remove(drain).commitNow();
        // The tone task is read before waiting, so the check follows the same task object the
        // fragment ran.
        AsyncTask<?, ?, ?> tone = ReflectionHelpers.getField(drain, "audioSynth");
        waitFor(() -> tone.getStatus() == AsyncTask.Status.FINISHED);
    }

    @Test
    public void questionIconOpensTheDrainPage() {
        view(R.id.iv_icon_question).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkActivity.class.getName(), next.getComponent().getClassName());
        WorkActivity work = Robolectric.buildActivity(WorkActivity.class, next).setup().get();
        assertEquals(main.getString(R.string.drain_principle),
                ((TextView) work.findViewById(R.id.tv_principle_title)).getText().toString());
        work.findViewById(R.id.iv_close).performClick();
        assertTrue(work.isFinishing());
    }

    /** After at least that many minutes of tone in all, the next ten seconds of it are at hz. */
    private static void assertHeard(int hz, int minutes) {
        // Counts assume 44100 samples a second: six minutes means more than 6 * 60 * 44100 =
        // 15876000 samples. The step is empty because tone is written off the main looper.
        AppFlow.waitFor(3000, () -> { }, () -> HeardTrack.heard[0] > minutes * 60 * 44100L);
        // Each write replaces the array whole, so this reference stays a fixed snapshot of samples
        // and sign changes together.
        long[] from = HeardTrack.heard;
        // Ten seconds more is over 441000 samples.
        AppFlow.waitFor(1000, () -> { }, () -> HeardTrack.heard[0] > from[0] + 10 * 44100);
        long[] to = HeardTrack.heard;
        // a sine wave changes sign twice a period
        assertEquals(hz, (to[1] - from[1]) / 2f * 44100 / (to[0] - from[0]), 1f);
    }

    /** Counts the samples written to any AudioTrack and their sign changes. */
    @Implements(AudioTrack.class)
    public static class HeardTrack extends ShadowAudioTrack {
        /** Samples and sign changes so far, replaced whole at each write. */
        static volatile long[] heard = {0, 0};
        /**
         * Sign of the last sample of the previous write, so a change across the border between two
         * writes is still counted.
         */
        private static short last;

        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            // Starts from the running total; the sums are published only at the end, as a new
            // array.
            long changes = heard[1];
            for (int i = offset; i < offset + size; i++) {
                // Zero counts as non-negative, so a change is counted only when a sample crosses
                // below zero or back.
                changes += (last < 0) != (data[i] < 0) ? 1 : 0;
                last = data[i];
            }
            heard = new long[] {heard[0] + size, changes};
            // Reports every sample written, as a blocking write that took the whole buffer.
            return size;
        }
    }

    private View view(int id) {
        // Looks only inside the drain fragment's view, since other tabs may hold views with the
        // same ids, such as audio_seek.
        return drain.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean playing() {
        // The fragment's own play flag, read by reflection; it is true while a drain runs.
        return ReflectionHelpers.getField(drain, "play");
    }

    /** Touches the middle of the switch's segment. */
    private void select(int segment) {
        View button = view(R.id.switch_button);
        // Example: on a 300-pixel switch, segment 1 touches x = 300 * 1.5 / 3 = 150, the centre of
        // the middle third.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                button.getWidth() * (segment + 0.5f) / 3, button.getHeight() / 2f, 0);
        button.dispatchTouchEvent(down);
    }

    /** Moves the seek bar as a user's drag ends. */
    private void seek(int hz) {
        SeekBar seekBar = (SeekBar) view(R.id.audio_seek);
        // Calls the listener around the change, because the fragment acts when tracking stops
        // rather than on every progress step.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(hz);
        listener.onStopTrackingTouch(seekBar);
    }

    private void start() {
        ((Button) view(R.id.btn_play)).performClick();
    }

    /** Test-only paid state: the billing stand-in owns a subscription bought through the app's view model. */
    private void pay() {
        TestBilling.setPaidForTests(true);
        // Goes through the app's own subscribe path so the paid flag reaches the view model's
        // LiveData the way a real purchase would.
        main.viewModel.subscribe(main, true);
        // Paid only counts once getPaySure holds TRUE; null or false before the billing answer
        // keeps waiting.
        waitFor(() -> Boolean.TRUE.equals(main.viewModel.getPaySure().getValue()));
    }

    /** Lets the next frame and the work due by then run. */
    private static void step() {
        // About one frame, so one step lets a click's posted work run without moving a timed drain
        // much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the main looper and the purchase check's background work run until done holds. */
    private static void waitFor(BooleanSupplier done) {
        // Each round idles the main looper by 10 ms before checking done again, so clocked work
        // moves forward while the test waits.
        AppFlow.waitFor(1000, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)), done);
    }
}
