/*
 * Robolectric tests drive the sleep player. A SleepFragment is added under MainActivity by hand
 * and bound to a SleepMusicPlayerService that the test builds itself and reaches through its AIDL
 * stub. The tests also drive TimingActivity's stop timer. Setup resets the static track position
 * and timer choice, makes every stream a two-hour track, registers the service for bindService,
 * accepts the mobile-network warning and clears started activities. Most tests then subscribe
 * through the paywall before playing. Time moves by idling the main looper for set spans, and
 * choreographer frames are paused once playing starts.
 */
package com.welritro.soundtools.ui;

import static com.welritro.soundtools.AppFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.TestBilling;
import com.welritro.soundtools.AppFlow;
import com.welritro.soundtools.ISleepMusicPlayerService;
import com.welritro.soundtools.R;
import com.welritro.soundtools.service.SleepMusicPlayerService;
import com.welritro.soundtools.ui.fragment.SleepFragment;
import com.welritro.soundtools.ui.purchase.PurchaseActivity;
import com.welritro.soundtools.ui.purchase.PurchaseSuccessDialog;
import com.welritro.soundtools.ui.view.MusicListDialog;
import com.welritro.soundtools.ui.view.PickerView;
import com.welritro.soundtools.ui.view.ResetRecordDialog;
import com.welritro.soundtools.ui.view.TimeSelectDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.shadows.ShadowToast;

/** The sleep player (SleepFragment, SleepMusicPlayerService) and the sleep timer. */
@RunWith(RobolectricTestRunner.class)
public class SleepTest {
    /**
     * In ms: 2 × 60 × 60 × 1000 = 7,200,000, which the player prints as 2:00:00.
     */
    private static final int TWO_HOURS = 2 * 60 * 60 * 1000;
    private MainActivity main;
    private SleepFragment sleep;
    /**
     * The service object itself, for calls outside the binder such as onCacheAvailable; player is
     * the same service's binder interface.
     */
    private SleepMusicPlayerService service;
    private ISleepMusicPlayerService player;

    @Before
    public void openSleepTab() {
        // Static fields, reset so that a previous test's track or timer choice cannot carry over.
        SleepFragment.mPosition = 0;
        MainActivity.TIMING_CHECK = 0;
        // every stream is a two-hour track for the host's media player: nothing is fetched
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TWO_HOURS, 100));
        // Created directly rather than started by the app, so the test holds this instance.
        service = Robolectric.buildService(SleepMusicPlayerService.class).create().get();
        player = ISleepMusicPlayerService.Stub.asInterface(service.onBind(new Intent()));
        // Registers this same service's binder, so the fragment's bindService connects to the
        // instance the test holds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SleepMusicPlayerService.class), service.onBind(new Intent()));
        main = AppFlow.home();
        // no tab opens it: added the way MainActivity.selectFragment adds tab 3
        FragmentManager fm = main.getSupportFragmentManager();
        sleep = new SleepFragment();
        // Hides the tab tagged 0 and adds the sleep fragment under tag 3 in the frame.
        fm.beginTransaction().hide(fm.findFragmentByTag("0")).add(R.id.frame_contain, sleep, "3").commit();
        // 100 ms of main-thread time lets the fragment bind and load its first track.
        run(100);
        // the host's network is mobile: the first track waits for the Wi-Fi warning
        shown(ResetRecordDialog.class).findViewById(R.id.yes).performClick();
        run(200);
        // Drops activities started during setup, so each test sees only its own.
        shadowOf(main).clearNextStartedActivities();
    }

    @After
    public void unpaid() {
        TestBilling.setPaidForTests(false);
        // this home screen is never destroyed: the next test's player events must not reach it
        EventBus.getDefault().unregister(main);
    }

    @Test
    public void playerPlaysSeeksSkipsAndPicksFromTheList() throws Exception {
        // The name and length come from the fake media info: 7,200,000 ms prints as 2:00:00.
        assertEquals("East Of The Full Moon", text(R.id.tv_music_name));
        assertEquals("2:00:00", text(R.id.tv_total_time));
        subscribeAndPlay();

        SeekBar bar = sleep.getView().findViewById(R.id.audio_progress);
        // Calls the listener as a user drag would, with fromUser set to true, moving to 600,000
        // ms, which is ten minutes.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 600000, true);
        run(1000);
        assertTrue(player.getCurrentPosition() >= 600000);
        // Ten minutes plus up to one second played prints as 10:00 or 10:01, hence the prefix
        // check.
        assertTrue(text(R.id.tv_current_time).startsWith("10:0"));
        // the cache's buffered share of the playing stream fills the bar's second layer
        service.onCacheAvailable(null, player.getAudioPath(), 40);
        // Secondary progress is that percent of the duration: 7,200,000 / 100 × 40 = 2,880,000.
        assertEquals(TWO_HOURS / 100 * 40, bar.getSecondaryProgress());

        List<MediaPlayer> opened = new ArrayList<>();
        // Records each player created from here on; the first one is the player that next opens,
        // which pre must then release.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> opened.add(p));
        click(R.id.btn_next);
        assertEquals("The Liquid Path", text(R.id.tv_music_name));
        assertTrue(player.isPlaying());
        click(R.id.btn_pre);
        assertEquals("East Of The Full Moon", text(R.id.tv_music_name));
        // the track left behind is released, not kept open beside the new one
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(opened.get(0)).getState());
        // Play toggles, so pressed while playing it pauses.
        click(R.id.btn_play);
        assertFalse(player.isPlaying());

        // Row 3 of the five listed tracks.
        pickFromList(3);
        assertEquals("流水声催眠", text(R.id.tv_music_name));
        assertTrue(player.isPlaying());
        ViewPager pager = sleep.getView().findViewById(R.id.vp_music_pager);
        // Page 1 shows the track description and hides the ring animation layout.
        pager.setCurrentItem(1);
        run(100);
        assertEquals(View.GONE, sleep.getView().findViewById(R.id.fl_anim_layout).getVisibility());
        TextView desc = pager.findViewById(R.id.tv_desc);
        // The description opens with the current track's name in title brackets.
        assertTrue(desc.getText().toString().startsWith("《流水声催眠》"));
        // the description follows the track that previous starts
        click(R.id.btn_pre);
        // Found again after the track change.
        desc = pager.findViewById(R.id.tv_desc);
        assertTrue(desc.getText().toString().startsWith("《五倍深度睡眠》"));
    }

    @Test
    public void playModeCyclesListSingleRandom() throws Exception {
        subscribeAndPlay();
        // Each press steps the mode from list to single, then random, then back to list, with a
        // toast naming the new mode.
        click(R.id.btn_mode);
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast());
        // Three seconds into the track first, so a restart shows up as a position under 3000 ms.
        run(3000);
        click(R.id.btn_next);
        // the same track starts again
        assertEquals(0, SleepMusicPlayerService.position);
        assertTrue(player.getCurrentPosition() < 3000);
        assertTrue(player.isPlaying());

        click(R.id.btn_mode);
        assertEquals("随机播放", ShadowToast.getTextOfLatestToast());
        // Five nexts in random mode, each checked to land on an index other than the one before
        // it.
        for (int i = 0; i < 5; i++) {
            int before = SleepMusicPlayerService.position;
            click(R.id.btn_next);
            assertNotEquals(before, SleepMusicPlayerService.position);
        }

        click(R.id.btn_mode);
        assertEquals("列表循环", ShadowToast.getTextOfLatestToast());
        // List mode reads back as 0.
        assertEquals(0, player.getPlayMode());
        // From the last of the five tracks, list mode wraps next round to the first.
        pickFromList(4);
        click(R.id.btn_next);
        assertEquals("East Of The Full Moon", text(R.id.tv_music_name));
    }

    @Test
    public void randomModeWithOneCachedTrackPlaysItAgain() throws Exception {
        // a cached list of one track: random mode's next plays that track again
        RuntimeEnvironment.getApplication().getSharedPreferences("sleepmusic_cache", 0).edit()
                .putString("normalbean_list", "[{\"name\":\"One\",\"url\":\"http://media.example/one.mp3\"}]").commit();
        // A second service, built here so it reads the one-entry list; it is not the one bound in
        // setup.
        ISleepMusicPlayerService one = ISleepMusicPlayerService.Stub.asInterface(
                Robolectric.buildService(SleepMusicPlayerService.class).create().get().onBind(new Intent()));
        // Mode 2 is the random mode that the comment above names.
        one.setPlayMode(2);
        one.next();
        run(200);
        assertEquals("One", one.getMusicName());
        assertTrue(one.isPlaying());
    }

    @Test
    public void sleepTimerStopsTheMusicWhenItRunsOut() throws Exception {
        subscribeAndPlay();
        TimingActivity timing = openTiming();
        RecyclerView rows = timing.findViewById(R.id.recycler);
        // Seven choices, from off at row 0 to custom at row 6.
        assertEquals(7, rows.getAdapter().getItemCount());
        // Custom 0 h 2 min sets a two-minute stop and records choice 6.
        chooseCustom(row(rows, 6), 0, 2);
        assertEquals(6, MainActivity.TIMING_CHECK);
        // 02:00 right after choosing, or 01:59 if a second of wall clock passed.
        assertRemaining(timing, "02:00", "01:59");

        // At 119 s the music still plays; one more second brings the stop.
        run(119 * 1000);
        assertTrue(player.isPlaying());
        run(1000);
        assertFalse(player.isPlaying());
        View ring = sleep.getView().findViewById(R.id.iv_ring1);
        // On stop the ring is hidden with its animation cleared, the timer choice falls back to 0
        // and the timing page shows no remaining time.
        assertEquals(View.GONE, ring.getVisibility());
        assertEquals(null, ring.getAnimation());
        assertEquals(0, MainActivity.TIMING_CHECK);
        assertEquals(null, remaining(openTiming()));
    }

    @Test
    public void timerChoicesSetTheStopTimeAndOffCancelsIt() throws Exception {
        subscribeAndPlay();
        TimingActivity timing = openTiming();
        RecyclerView rows = timing.findViewById(R.id.recycler);
        // Row 1 sets a ten-minute stop.
        row(rows, 1).performClick();
        assertEquals(1, MainActivity.TIMING_CHECK);
        assertRemaining(timing, "10:00", "09:59");
        chooseCustom(row(rows, 6), 1, 5);
        // 1 h 5 min is shown with the hour: 1:05:00, or 1:04:59 a tick later.
        assertRemaining(timing, "1:05:00", "1:04:59");

        // A one-minute custom stop is set, then cancelled by off at row 0.
        chooseCustom(row(rows, 6), 0, 1);
        row(rows, 0).performClick();
        assertEquals(0, MainActivity.TIMING_CHECK);
        assertEquals(null, remaining(timing));
        // Two minutes pass, past the cancelled one-minute stop, and the music still plays.
        run(2 * 60 * 1000);
        assertTrue(player.isPlaying());
    }

    @Test
    public void theTrackRunsOutWithTheTabClosed() throws Exception {
        subscribeAndPlay();
        // Removes the fragment while the service keeps playing.
        main.getSupportFragmentManager().beginTransaction().remove(sleep).commitNow();
        // One second before the end, so the three seconds below let the track finish.
        player.seekTo(TWO_HOURS - 1000);
        run(3000);
        // No message with what 1 stays queued on the removed fragment's handler after the track
        // ends.
        assertFalse(sleep.mHandler.hasMessages(1));
    }

    /** The custom row asks for hours and minutes; only confirm applies them. */
    private static void chooseCustom(View customRow, int hours, int minutes) {
        customRow.performClick();
        Dialog dialog = shown(TimeSelectDialog.class);
        ((PickerView) dialog.findViewById(R.id.hour_pv)).setValue(hours);
        ((PickerView) dialog.findViewById(R.id.minute_pv)).setValue(minutes);
        // Confirm applies the picked values and closes the dialog.
        dialog.findViewById(R.id.tv_timeselector_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Unpaid, play opens the paywall; once subscribed there, play plays. */
    private void subscribeAndPlay() throws Exception {
        // Unpaid, the first play starts the paywall rather than the music.
        sleep.getView().findViewById(R.id.btn_play).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(player.isPlaying());

        // Paid only now, so the tap above met an unpaid user.
        TestBilling.setPaidForTests(true);
        PurchaseActivity paywall = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        TextView month = paywall.findViewById(R.id.radio_1);
        // The monthly label fills once the store's prices arrive.
        waitFor(() -> month.length() > 0);
        month.performClick();
        paywall.findViewById(R.id.btn_subscribe).performClick();
        // The success dialog means the purchase finished.
        waitFor(() -> shown(PurchaseSuccessDialog.class) != null);

        // from now on frames only when the clock moves: the rings' endless animation would keep
        // idle() busy
        ShadowChoreographer.setPaused(true);
        // The second tap, now paid, starts the music.
        sleep.getView().findViewById(R.id.btn_play).performClick();
        waitFor(() -> isPlaying());
    }

    /** The last dialog of that type the app has shown, or null. */
    private static Dialog shown(Class<? extends Dialog> type) {
        // Overwritten on each match, so the last matching dialog shown wins; stays null when none
        // match.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(dialog) ? dialog : found;
        }
        return found;
    }

    private boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (RemoteException e) {
            // Turns the binder's checked exception into a test failure, so that isPlaying fits a
            // BooleanSupplier.
            throw new AssertionError(e);
        }
    }

    /** Runs main-thread work until the billing calls made on background threads have answered. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Wraps AppFlow.waitFor, with AppFlow::idle as the step repeated between checks.
        AppFlow.waitFor(1000, AppFlow::idle, done);
    }

    private void run(long ms) {
        // Advances the main looper's clock by ms, running each task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        sleep.getView().findViewById(id).performClick();
        // Gives each click 200 ms of main-thread time for the player and the views to update.
        run(200);
    }

    private String text(int id) {
        return ((TextView) sleep.getView().findViewById(id)).getText().toString();
    }

    private void pickFromList(int index) {
        click(R.id.btn_list);
        Dialog list = shown(MusicListDialog.class);
        RecyclerView rows = list.findViewById(R.id.recycer_view);
        // The list dialog holds all five tracks.
        assertEquals(5, rows.getAdapter().getItemCount());
        row(rows, index).performClick();
        run(200);
        assertFalse(list.isShowing());
    }

    private static View row(RecyclerView rows, int index) {
        // Only rows laid out on screen have a holder; any other index gives null and a
        // NullPointerException.
        return rows.findViewHolderForAdapterPosition(index).itemView;
    }

    private TimingActivity openTiming() {
        click(R.id.iv_icon_alarm);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TimingActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the alarm icon started; 100 ms then lets it show its state.
        TimingActivity timing = Robolectric.buildActivity(TimingActivity.class, intent).setup().get();
        run(100);
        return timing;
    }

    private static String remaining(TimingActivity timing) {
        TextView left = timing.findViewById(R.id.tv_time);
        // A hidden remaining-time text reads as null, which means no timer is set.
        return left.getVisibility() == View.VISIBLE ? left.getText().toString() : null;
    }

    /** The wall clock may tick between storing the stop time and showing it. */
    private static void assertRemaining(TimingActivity timing, String exact, String aTickLater) {
        // The failure message shows the text actually displayed.
        String shown = remaining(timing);
        assertTrue(shown, shown.equals(timing.getString(R.string.timing_remaining, exact))
                || shown.equals(timing.getString(R.string.timing_remaining, aTickLater)));
    }
}
