/*
 * Tests the Clean tab end to end under Robolectric. Setup registers cleardust.mp3 with
 * ShadowMediaPlayer and binds a real CleanMusicPlayService for the app to reach. It then opens the
 * home screen and taps the tab tagged "1". Each test taps through the purchase gate and alert
 * dialogs, advances the paused main looper with run, and checks the audio mode, the player and the
 * tab's layout. The player field always holds the most recently created MediaPlayer. The paid flag
 * is static, so it is reset after every test.
 */
package com.welritro.soundtools.ui;

import static com.welritro.soundtools.AppFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.TestBilling;
import com.welritro.soundtools.AppFlow;
import com.welritro.soundtools.R;
import com.welritro.soundtools.service.CleanMusicPlayService;
import com.welritro.soundtools.ui.dialog.FinishWithNextDialog;
import com.welritro.soundtools.ui.dialog.PurchaseWithAdDialog;
import com.welritro.soundtools.ui.view.DrainAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.function.Supplier;

/** The Clean tab: the 60-second dust clean through CleanMusicPlayService. */
@RunWith(RobolectricTestRunner.class)
public class CleanTest {
    private MainActivity main;
    private View tab;
    /**
     * Set by the create listener, so after a second clean it points at the new player.
     */
    private MediaPlayer player;
    /**
     * The assertions compare the player's data source with this, so it must be built the same way
     * the app opens the asset.
     */
    private DataSource clip;
    private AudioManager audio;

    @Before
    public void openCleanTab() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The host's player knows cleardust.mp3 by its place in the package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "package@" + offset);
        try (AssetFileDescriptor fd = app.getAssets().openFd("cleardust.mp3")) {
            clip = DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
        // Duration 5000 ms and no preparation delay: the clip is far shorter than the minute-long
        // clean, so the clean depends on looping.
        ShadowMediaPlayer.addMediaInfo(clip, new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
        CleanMusicPlayService service = Robolectric.setupService(CleanMusicPlayService.class);
        // Any bindService call for this component then receives this service's binder, so the tab
        // drives this exact instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CleanMusicPlayService.class), service.onBind(null));
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        main = AppFlow.home();
        // view_1 selects the Clean tab, which is looked up by tag "1" just below.
        main.findViewById(R.id.view_1).performClick();
        idle();
        tab = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        // The dust animation never ends by itself: frames now come only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void unpaid() {
        // The paid flag is static, so a paid test would otherwise leak into the tests after it.
        TestBilling.setPaidForTests(false);
    }

    @Test
    public void unpaidCleanPlaysTheClipOnTheSpeakerForAMinute() {
        tab.findViewById(R.id.btn_clean).performClick();
        // While unpaid, Clean first shows the purchase gate; tv_free goes on to the alert, and
        // confirm there starts the clean.
        Dialog gate = dialog(PurchaseWithAdDialog.class);
        gate.findViewById(R.id.tv_free).performClick();
        Dialog alert = dialog(DrainAlertDialog.class);
        alert.findViewById(R.id.confirm).performClick();
        run(Duration.ofMillis(50));

        // No choice was touched, so the default setting is expected to play loudly through the
        // speaker.
        assertEquals(AudioManager.MODE_RINGTONE, audio.getMode());
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(clip, shadowOf(player).getDataSource());
        assertTrue(player.isLooping());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.dustview).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.btn_clean).getVisibility());

        run(Duration.ofSeconds(30));
        ProgressBar bar = tab.findViewById(R.id.pb_clean);
        // The progress counts tenths of a second: 60 s × 10 = 600, and 30 s gives 300, which the
        // label shows as 300/600 = 50%.
        assertEquals(600, bar.getMax());
        assertEquals(300, bar.getProgress());
        assertEquals("50%", ((TextView) tab.findViewById(R.id.tv_ratio)).getText().toString());
        assertTrue(player.isPlaying());

        run(Duration.ofSeconds(30));
        // The second 30 s completes the minute, after which the finish dialog appears and playback
        // stops.
        dialog(FinishWithNextDialog.class);
        assertFalse(player.isPlaying());
        assertIdleLayout();

        // a second clean opens the clip anew and lets the first player go
        MediaPlayer first = player;
        tab.findViewById(R.id.btn_clean).performClick();
        dialog(PurchaseWithAdDialog.class).findViewById(R.id.tv_free).performClick();
        dialog(DrainAlertDialog.class).findViewById(R.id.confirm).performClick();
        // END is the state a MediaPlayer enters after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void earpieceChosenAndPaidEndOpensTheCleanComplete() {
        TestBilling.setPaidForTests(true);
        main.viewModel.subscribe(main, true);
        // Waits until the purchase record is stored, since the paid check finishes on another
        // thread.
        await(() -> main.getSharedPreferences("purchase_sp", Context.MODE_PRIVATE).contains("purchase_json"));

        View choice = tab.findViewById(R.id.clean_switch_btn);
        // Three quarters of the width falls on the right-hand option of the switch, which this
        // test treats as the earpiece.
        touch(choice, MotionEvent.ACTION_DOWN, choice.getWidth() * 3 / 4f);
        touch(choice, MotionEvent.ACTION_UP, choice.getWidth() * 3 / 4f);
        // the host draws no frames: draw the switch as the next frame would
        choice.draw(new Canvas(Bitmap.createBitmap(choice.getWidth(), choice.getHeight(), Bitmap.Config.ARGB_8888)));
        // Because the user is paid, Clean skips the purchase gate and goes straight to the alert.
        tab.findViewById(R.id.btn_clean).performClick();
        Dialog alert = dialog(DrainAlertDialog.class);
        alert.findViewById(R.id.confirm).performClick();
        run(Duration.ofMillis(50));
        // The earpiece route means communication mode with the speaker off.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        assertTrue(player.isPlaying());

        run(Duration.ofSeconds(60));
        Intent next = await(() -> hasNext(CleanCompleteActivity.class));
        assertFalse(player.isPlaying());
        // When the clean ends, the audio is returned to normal mode with the speaker on.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertTrue(audio.isSpeakerphoneOn());
        CleanCompleteActivity done = Robolectric.buildActivity(CleanCompleteActivity.class, next).setup().get();
        assertEquals(done.getString(R.string.clean_dust), done.getSupportActionBar().getTitle());
        // btn_again is checked hidden on the completion screen opened from this flow.
        assertEquals(View.GONE, done.findViewById(R.id.btn_again).getVisibility());
    }

    @Test
    public void hidingTheTabStopsTheCleanAndQuestionOpensItsPage() {
        tab.findViewById(R.id.iv_icon_question).performClick();
        Intent work = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkActivity.class.getName(), work.getComponent().getClassName());
        // The -1 default makes a missing type extra fail the check instead of reading as 0.
        assertEquals(2, work.getIntExtra("type", -1));

        tab.findViewById(R.id.btn_clean).performClick();
        dialog(PurchaseWithAdDialog.class).findViewById(R.id.tv_free).performClick();
        dialog(DrainAlertDialog.class).findViewById(R.id.confirm).performClick();
        run(Duration.ofSeconds(10));
        assertTrue(player.isPlaying());

        // view_0 switches away from the Clean tab; hiding the tab must stop the player and restore
        // the idle layout.
        main.findViewById(R.id.view_0).performClick();
        run(Duration.ofMillis(50));
        assertFalse(player.isPlaying());
        assertIdleLayout();
        // After the reset, a full minute with no new dialog shows the stopped clean does not
        // finish later.
        ShadowDialog.reset();
        run(Duration.ofSeconds(60));
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void assertIdleLayout() {
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btn_clean).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.fl_progress_layout).getVisibility());
        assertEquals(0, ((ProgressBar) tab.findViewById(R.id.pb_clean)).getProgress());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.dust_img).getVisibility());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.dustview).getVisibility());
    }

    /**
     * Peeks rather than takes, so the queued intent stays available; returns null until the next
     * started activity is the given class.
     */
    private Intent hasNext(Class<?> activity) {
        Intent next = shadowOf(main).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(activity.getName()) ? next : null;
    }

    /**
     * idleFor moves the paused looper's clock forward and runs each task that becomes due along
     * the way.
     */
    private static void run(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Sends a single event at the vertical middle with down time equal to event time, going
     * through dispatchTouchEvent as a real touch would.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    /** The purchase check answers from a background thread: lets the main thread run until done. */
    private static <T> T await(Supplier<T> found) {
        // Up to 200 rounds of 50 ms looper time plus 5 ms real sleep: 10 s of simulated time and
        // about 1 s of real waiting.
        for (int i = 0; i < 200; i++) {
            run(Duration.ofMillis(50));
            T value = found.get();
            // Anything non-null except Boolean.FALSE counts as found, so one helper serves both
            // boolean checks and lookups that return an intent or a dialog.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("not reached");
    }

    private static Dialog dialog(Class<? extends Dialog> type) {
        // Only the newest dialog is checked, so an earlier dialog of the requested type does not
        // count once another dialog has been shown.
        return await(() -> type.isInstance(ShadowDialog.getLatestDialog()) ? ShadowDialog.getLatestDialog() : null);
    }
}

