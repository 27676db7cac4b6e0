/*
 * Drives the home screen's Earphone tab under Robolectric against a real MusicPlayService binder,
 * with the host's media player reporting every asset as 180 s long. Time passes through pass,
 * which moves the system clock 50 ms at a time and drains the due work, so frames, stage timers
 * and saves run in order; waitFor repeats that step until a condition holds. Stage progress is
 * read and seeded through CacheUtils and listening sessions through LitePal's DataSupport, both
 * reset in bindPlayer. Tests reach screens by clicking, building each next activity from the
 * intent the previous one started, and shadow rewarded ads where earning the reward matters.
 */
package com.welritro.soundtools.ui;

import static com.welritro.soundtools.AppFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.welritro.soundtools.AppFlow;
import com.welritro.soundtools.ICleanMusicPlayService;
import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.MusicRecordingInfo;
import com.welritro.soundtools.service.AutoStoreService;
import com.welritro.soundtools.service.MusicPlayService;
import com.welritro.soundtools.ui.dialog.PurchaseWithAdDialog;
import com.welritro.soundtools.ui.view.DeleteMusicDialog;
import com.welritro.soundtools.ui.view.PauseDialog;
import com.welritro.soundtools.ui.view.QuickIndexBar;
import com.welritro.soundtools.ui.view.ResetRecordDialog;
import com.welritro.soundtools.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** The Earphone tab: programmes, custom and added sounds, history, playback helpers. */
@RunWith(RobolectricTestRunner.class)
public class EarphoneTest {
    private static Application app;
    private static ICleanMusicPlayService player;

    /** MusicPlayService as the tab binds it, the assets played by the host's media player. */
    @Before
    public void bindPlayer() {
        // The application is kept static so static helpers such as progress and listened can use
        // it.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Every source is given a duration of 180000 ms and no preparation delay, so playback can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        // The binder the service returns is both what the tests query and what the tab gets when
        // it binds.
        player = (ICleanMusicPlayService) Robolectric.setupService(MusicPlayService.class).onBind(null);
        // Any bindService for MusicPlayService hands back this same binder, so the tab and the
        // test see one player.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicPlayService.class), player.asBinder());
        // screens of earlier tests stay on the bus, and the stand-in store keeps its database open
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DataSupport.class, "helper", null);
        // The store's record of created tables is static too; clearing it lets tables be made
        // again for the fresh database.
        ReflectionHelpers.<Set<?>>getStaticField(DataSupport.class, "tables").clear();
    }

    private static MainActivity earTab() {
        // Frames run freely while the home screen is set up, and are paused again once the tab is
        // open.
        ShadowChoreographer.setPaused(false);
        return earTab(AppFlow.home());
    }

    /** A later start of the app, as far as its Earphone tab. */
    private static MainActivity restart() {
        ShadowChoreographer.setPaused(false);
        // The launch screen's next started intent is the home screen, built here as a later start
        // would build it.
        Intent home = shadowOf(AppFlow.launch()).getNextStartedActivity();
        return earTab(Robolectric.buildActivity(MainActivity.class, home).setup().get());
    }

    private static MainActivity earTab(MainActivity main) {
        // view_2 selects the Earphone tab.
        main.findViewById(R.id.view_2).performClick();
        idle();
        // from here the 12-hour progress animation draws a frame only when the test lets time pass
        ShadowChoreographer.setPaused(true);
        step();
        return main;
    }

    private static void step() {
        pass(Duration.ofMillis(50));
    }

    /** Lets time pass with a frame every 50 ms; the work due meanwhile runs in order. */
    private static void pass(Duration time) {
        // Example: 120 ms runs as 50, 50 and 20 ms; 71 s runs as 1420 steps, each drawing a frame
        // and running what is due.
        for (long ms = time.toMillis(); ms > 0; ms -= 50) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(ms, 50)));
            idle();
        }
    }

    private static void waitFor(BooleanSupplier done) {
        // Waits in 50 ms steps of simulated time, so timed work such as the ad flow can finish.
        AppFlow.waitFor(300, EarphoneTest::step, done);
    }

    private static boolean playing() {
        try {
            return player.isPlaying();
        } catch (Exception e) {
            // The service call declares a checked exception, which a BooleanSupplier cannot throw;
            // any failure becomes a test failure.
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the screen started is not the expected one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // One step lets the new screen's posted work and first frame run before the test reads it.
        step();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int visibility(View parent, int id) {
        return parent.findViewById(id).getVisibility();
    }

    private static Dialog shown(Class<?> type) {
        // Waits for both: the latest dialog must be of that type and still showing, so an older
        // dialog of the type that was closed does not count.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        step();
    }

    private static View row(Activity activity, int list, int position) {
        ((RecyclerView) activity.findViewById(list)).scrollToPosition(position);
        step();
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int progress(int stage) {
        // Stages are counted from 1 here and from 0 in CacheUtils, so progress(1) is the first
        // stage.
        return CacheUtils.getModeProgress(app, stage - 1);
    }

    private static int listened(int record) {
        // Total listening time, in milliseconds, of the record at that index in the order findAll
        // returns.
        return DataSupport.findAll(MusicRecordingInfo.class).get(record).totalTime;
    }

    /** Unpaid play: the ad-or-pay dialog's free button, then the rewarded ad. */
    private static void playWithAd(MainActivity main) {
        click(main, R.id.iv_icon_play);
        // An unpaid start of play always goes through PurchaseWithAdDialog first.
        freeWithAd();
    }

    private static void freeWithAd() {
        shown(PurchaseWithAdDialog.class).findViewById(R.id.tv_free).performClick();
        // Under the default ad behaviour a free play ends in playback; waiting for playing
        // confirms the reward started it.
        waitFor(EarphoneTest::playing);
    }

    private static void autoStore() {
        // Runs the save service's command directly instead of waiting for its alarm.
        Robolectric.buildService(AutoStoreService.class).create().startCommand(0, 1);
        step();
    }

    private static AudioCustomSettingActivity customScreen(MainActivity main) {
        click(main, R.id.btn_setting);
        AudioSettingActivity settings = next(main, AudioSettingActivity.class);
        // The fifth card of the settings list opens the custom sound screen.
        row(settings, R.id.recycler_view, 4).performClick();
        step();
        return next(settings, AudioCustomSettingActivity.class);
    }

    private static MusicAddActivity addMusic(AudioCustomSettingActivity custom) {
        click(custom, R.id.iv_add_music);
        // The add screen is started for a result, so its intent is read from the for-result queue,
        // not the plain one.
        Intent intent = shadowOf(custom).getNextStartedActivityForResult().intent;
        MusicAddActivity add = Robolectric.buildActivity(MusicAddActivity.class, intent).setup().get();
        step();
        return add;
    }

    private static int count(Activity activity, int list) {
        // Counts adapter items, not laid-out rows, so it includes rows off screen.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void normalProgrammePlaysAfterTheAdPausesResumesAndStopResetsTheStage() throws Exception {
        MainActivity main = earTab();
        // the play mode can be set before any track is open
        player.setPlayMode(1);
        assertEquals(app.getString(R.string.stage_1), text(main, R.id.tv_music_name));
        click(main, R.id.iv_icon_play);
        shown(PurchaseWithAdDialog.class);
        assertFalse(playing());
        // Playback begins only after the free button, not when the dialog first opens.
        freeWithAd();

        pass(Duration.ofSeconds(90));
        // 90 s of play shows 00:01:30.
        assertEquals("00:01:30", text(main, R.id.tv_current_time));
        click(main, R.id.iv_icon_play);
        assertFalse(playing());
        // Paused for 60 s: the clock moves on but the stage time must not.
        pass(Duration.ofSeconds(60));
        click(main, R.id.iv_icon_play);
        assertTrue(playing());
        pass(Duration.ofSeconds(30));
        // 90 s plus 30 s of play gives 00:02:00; the 60 s pause is not counted. The total is the
        // stage's twelve hours.
        assertEquals("00:02:00 / 12:00:00", text(main, R.id.tv_current_time) + text(main, R.id.tv_total_time));

        click(main, R.id.iv_icon_stop);
        // "No" keeps the session and its playback.
        shown(ResetRecordDialog.class).findViewById(R.id.no).performClick();
        assertTrue(playing());
        click(main, R.id.iv_icon_stop);
        // "Yes" stops play and sets stage 1's progress back to zero.
        shown(ResetRecordDialog.class).findViewById(R.id.yes).performClick();
        step();
        assertFalse(playing());
        assertEquals("00:00:00", text(main, R.id.tv_current_time));
        assertEquals(0, progress(1));
    }

    @Test
    public void stageEndMovesToTheNextStageSavesEachStageAndRecordsOnce() {
        List<MediaPlayer> opened = new ArrayList<>();
        // Collects each MediaPlayer the app creates, so the first stage's player can be checked
        // later.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> opened.add(p));
        // 43200000 ms is twelve hours; minus 70000 leaves 70 s of stage 1, shown as 11:58:50.
        CacheUtils.putModeProgess(app, 0, 43200000 - 70000);
        MainActivity main = earTab();
        assertEquals("11:58:50", text(main, R.id.tv_current_time));
        playWithAd(main);
        // 71 s crosses the end of stage 1 by one second, so the tab moves to stage 2.
        pass(Duration.ofSeconds(71));
        assertEquals(app.getString(R.string.stage_2), text(main, R.id.tv_music_name));
        // The next stage needs another free play, and so another ad.
        freeWithAd();
        // the first stage's player is released when the second opens
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(opened.get(0)).getState());
        assertEquals(1, DataSupport.findAll(MusicRecordingInfo.class).size());
        // The finished stage is saved as one record holding this session's time, between 60 s and
        // 71 s.
        assertTrue(listened(0) > 60000 && listened(0) <= 71000);

        pass(Duration.ofSeconds(30));
        autoStore();
        // Stage 1 stays at or above its full twelve hours after the save.
        assertTrue(progress(1) >= 43200000);
        // Stage 2 saved its own progress of about 30 s, within a second.
        assertEquals(30000, progress(2), 1000);
    }

    @Test
    public void fourthStageEndsOnTheCompleteScreenWhoseStagesCanBeReset() {
        // Stores a current mode of index 3 in the music cache, so the tab opens on stage 4.
        app.getSharedPreferences("music_cache", Context.MODE_PRIVATE).edit().putInt("normal_mode", 3).commit();
        // 86400000 ms is 24 hours; minus 5000 leaves 5 s, so 6 s of play finishes the last stage.
        CacheUtils.putModeProgess(app, 3, 86400000 - 5000);
        MainActivity main = earTab();
        assertEquals(app.getString(R.string.stage_4), text(main, R.id.tv_music_name));
        playWithAd(main);
        pass(Duration.ofSeconds(6));

        CleanCompleteActivity complete = next(main, CleanCompleteActivity.class);
        assertEquals(app.getString(R.string.earphone_complete), text(complete, R.id.tv_complete_message));
        // After the fourth stage the again button reads check_position and leads to the stage
        // list.
        assertEquals(app.getString(R.string.check_position), text(complete, R.id.btn_again));
        click(complete, R.id.btn_again);
        AudioNormalSettingActivity stages = next(complete, AudioNormalSettingActivity.class);
        // Row 0 shows its progress circle and row 3, the finished stage, its cup.
        assertEquals(View.VISIBLE, visibility(row(stages, R.id.recycer_view, 0), R.id.circle_progressbar));
        assertEquals(View.VISIBLE, visibility(row(stages, R.id.recycer_view, 3), R.id.iv_cup));
        click(stages, R.id.btn_use);
        assertTrue(stages.isFinishing());
        // Using the list keeps stage 4 at full progress, at or above 24 hours.
        assertTrue(progress(4) >= 86400000);

        // Reopened with the same intent, since the previous list screen already finished.
        stages = Robolectric.buildActivity(AudioNormalSettingActivity.class, stages.getIntent()).setup().get();
        click(stages, R.id.tv_reset);
        assertTrue(stages.isFinishing());
        // Reset returns the tab to stage 1 at zero and clears the saved progress of stage 4.
        assertEquals(app.getString(R.string.stage_1), text(main, R.id.tv_music_name));
        assertEquals("00:00:00", text(main, R.id.tv_current_time));
        assertEquals(0, progress(4));
    }

    /** A rewarded ad that may be closed before its reward is earned. */
    @Implements(RewardedAd.class)
    public static class ShadowClosableAd {
        /**
         * Static so a test sets it before the ad object is created; true makes show grant the
         * reward.
         */
        static boolean watched;
        private FullScreenContentCallback callback;

        @Implementation
        protected void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Implementation
        protected void show(Activity activity, OnUserEarnedRewardListener listener) {
            // The reward is given only when watched; the close callback below runs either way,
            // like a user closing the ad early.
            if (watched) {
                listener.onUserEarnedReward(new RewardItem() {
                });
            }
            // The callback stored above; without one set beforehand this call would fail.
            callback.onAdDismissedFullScreenContent();
        }
    }

    @Test
    @Config(shadows = ShadowClosableAd.class, instrumentedPackages = "com.google.android.gms.ads.rewarded")
    public void aRewardStartsOnlyThePlayItWasEarnedFor() {
        ShadowClosableAd.watched = true;
        MainActivity main = earTab();
        playWithAd(main);
        click(main, R.id.iv_icon_stop);
        // The first, rewarded play is stopped and its stage reset, so the second start begins from
        // nothing.
        shown(ResetRecordDialog.class).findViewById(R.id.yes).performClick();

        ShadowClosableAd.watched = false;
        click(main, R.id.iv_icon_play);
        shown(PurchaseWithAdDialog.class).findViewById(R.id.tv_free).performClick();
        // One second is enough for a wrongly granted play to have begun.
        pass(Duration.ofSeconds(1));
        // A closed ad with no reward must not start play, even though an earlier ad was rewarded.
        assertFalse(playing());
    }

    @Test
    public void settingsCardsShowTheStagesAndAUsableOneStartsOnTheTab() {
        // 21600000 ms is six hours of stage 1.
        CacheUtils.putModeProgess(app, 0, 21600000);
        MainActivity main = earTab();
        click(main, R.id.btn_setting);
        AudioSettingActivity settings = next(main, AudioSettingActivity.class);
        assertEquals(View.VISIBLE, visibility(row(settings, R.id.recycler_view, 0), R.id.circle_progressbar));
        // Stage 2 is locked while stage 1 is unfinished; clicking it leaves the settings open.
        assertEquals(View.VISIBLE, visibility(row(settings, R.id.recycler_view, 1), R.id.iv_lock));
        row(settings, R.id.recycler_view, 1).performClick();
        assertFalse(settings.isFinishing());

        row(settings, R.id.recycler_view, 0).performClick();
        // A usable card closes the settings and starts that stage on the tab, which then asks for
        // the ad.
        assertTrue(settings.isFinishing());
        freeWithAd();
        pass(Duration.ofSeconds(20));
        // Pauses after 20 s so the save below records a fixed spot.
        click(main, R.id.iv_icon_play);
        autoStore();
        // the stage's progress is back when the app starts again
        assertEquals("06:00:20", text(restart(), R.id.tv_current_time));
    }

    @Test
    public void customSoundPlaysForTheChosenTimeAndItsEndScreenPlaysItAgain() {
        // the tab opens on stage 1 at ten minutes; only the custom session's time is recorded
        CacheUtils.putModeProgess(app, 0, 600000);
        MainActivity main = earTab();
        AudioCustomSettingActivity custom = customScreen(main);
        // Two built-in sounds are listed before any is added.
        assertEquals(2, count(custom, R.id.recycler_music));
        row(custom, R.id.recycler_music, 1).performClick();
        click(custom, R.id.rl_time_layout);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Zero hours and two minutes.
        time.updateTime(0, 2);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2" + app.getString(R.string.minute), text(custom, R.id.tv_time_minute));
        click(custom, R.id.tv_setting_complete);
        assertTrue(custom.isFinishing());

        freeWithAd();
        assertEquals(app.getString(R.string.white_music), text(main, R.id.tv_music_name));
        assertEquals(app.getString(R.string.current_mode_custom), text(main, R.id.tv_current_mode_explanation));
        // 121 s is past the chosen two minutes, so play has stopped by then.
        pass(Duration.ofSeconds(121));
        assertFalse(playing());
        // The record holds about 120000 ms, the custom time alone.
        assertEquals(120000, listened(0), 1000);

        CleanCompleteActivity complete = next(main, CleanCompleteActivity.class);
        // After a custom session the again button does not lead to the stage list.
        assertNotEquals(app.getString(R.string.check_position), text(complete, R.id.btn_again));
        click(complete, R.id.btn_again);
        // Here again closes the end screen and starts the same custom sound, behind a new ad.
        assertTrue(complete.isFinishing());
        freeWithAd();
        assertEquals(app.getString(R.string.white_music), text(main, R.id.tv_music_name));
    }

    @Test
    public void addedSoundsComeFromTheDeviceSortedByPinyinAndCanBeDeleted() {
        AudioCustomSettingActivity custom = customScreen(earTab());
        MusicAddActivity add = addMusic(custom);
        // Before the provider below exists, the add screen shows its empty layout.
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_empty_layout).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.rl_list_layout).getVisibility());

        // the device's music library, in the order the media store keeps it
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new FileProvider() {
            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(columns);
                // Four titles in media-store order; the test expects the screen to reorder them.
                for (String title : new String[]{"晴天", "Apple", "稻香", "爱"}) {
                    cursor.addRow(new Object[]{title, 200000, 3000000, "/sdcard/Music/" + title + ".mp3"});
                }
                return cursor;
            }
        });
        add = addMusic(custom);
        ListView list = add.findViewById(R.id.listview);
        // Expected order and section letters: only the first row of each letter shows a header, so
        // "Apple" shares the "A" header of the row above.
        String[] names = {"爱", "Apple", "稻香", "晴天"};
        String[] letters = {"A", "", "D", "Q"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], text(list.getChildAt(i), R.id.tv_name));
            boolean header = visibility(list.getChildAt(i), R.id.fl_word_layout) == View.VISIBLE;
            assertEquals(letters[i], header ? text(list.getChildAt(i), R.id.tv_first_word) : "");
        }
        QuickIndexBar bar = add.findViewById(R.id.quickIndexBar);
        // Touches the middle of the 17th of 27 equal bands of the index bar, near its left edge;
        // the list is expected to jump to row 3.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 16.5f / 27, 0));
        step();
        assertEquals(3, list.getSelectedItemPosition());
        list.performItemClick(list.getChildAt(3), 3, 0);
        click(add, R.id.tv_setting_complete);
        // The finished add screen's result is handed to the custom screen by hand.
        shadowOf(custom).receiveResult(add.getIntent(), Activity.RESULT_OK, shadowOf(add).getResultIntent());
        step();
        // The added sound follows the two built-in ones, at row 2.
        assertEquals("晴天", text(row(custom, R.id.recycler_music, 2), R.id.tv_music_name));

        // the built-in sounds stay; an added one goes on the dialog's yes
        row(custom, R.id.recycler_music, 0).performLongClick();
        // Built-in sounds open no delete dialog on a long press.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DeleteMusicDialog);
        row(custom, R.id.recycler_music, 2).performLongClick();
        shown(DeleteMusicDialog.class).findViewById(R.id.no).performClick();
        assertEquals(3, count(custom, R.id.recycler_music));
        row(custom, R.id.recycler_music, 2).performLongClick();
        shown(DeleteMusicDialog.class).findViewById(R.id.yes).performClick();
        assertEquals(2, count(custom, R.id.recycler_music));
        // The deletion persists: a restarted app's custom screen still lists two sounds.
        assertEquals(2, count(customScreen(restart()), R.id.recycler_music));
    }

    @Test
    public void historyListsSavedSessionsWithOneTitlePerDate() {
        MainActivity main = earTab();
        click(main, R.id.iv_icon_record);
        // With no saved sessions the history shows its empty layout.
        assertEquals(View.VISIBLE, next(main, RecordingActivity.class).findViewById(R.id.rl_empty_layout).getVisibility());

        String[] dates = {"2024/05/02", "2024/05/01", "2024/05/02"};
        for (int i = 0; i < 3; i++) {
            MusicRecordingInfo info = new MusicRecordingInfo();
            info.date = dates[i];
            info.musicName = "s" + i;
            // 5400000 ms is one and a half hours.
            info.totalTime = 5400000;
            info.save();
        }
        click(main, R.id.iv_icon_record);
        RecordingActivity history = next(main, RecordingActivity.class);
        // Expected rows: the earlier date first, then both later records, with the date title only
        // on the first of them.
        String[] rows = {"s1 2024/05/01", "s0 2024/05/02", "s2 "};
        for (int i = 0; i < 3; i++) {
            View item = row(history, R.id.recycler, i);
            boolean title = visibility(item, R.id.ll_title_layout) == View.VISIBLE;
            assertEquals(rows[i], text(item, R.id.tv_name) + " " + (title ? text(item, R.id.tv_date) : ""));
            // Every row shows 5400000 ms as one hour and thirty minutes.
            assertEquals("1" + app.getString(R.string.hour) + "30" + app.getString(R.string.minute), text(item, R.id.tv_time));
        }
    }

    @Test
    public void volumeAlarmUnplugTwoHourPromptAndTheSaveEvery15Seconds() {
        MainActivity main = earTab();
        click(main, R.id.iv_icon_voice);
        assertEquals(View.VISIBLE, main.findViewById(R.id.audio_seek_parent_layout).getVisibility());
        SeekBar volume = main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.audio_seek);
        // Moving the volume bar sets the music stream's volume.
        volume.setProgress(volume.getMax());
        assertEquals(volume.getMax(), ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("100%", text(main, R.id.tv_voice_value));

        click(main, R.id.iv_icon_notice);
        // With no app that handles the set-alarm action, the alarm icon only shows a toast.
        assertEquals("please install alarm app", ShadowToast.getTextOfLatestToast());
        ResolveInfo clock = new ResolveInfo();
        clock.activityInfo = new ActivityInfo();
        clock.activityInfo.packageName = "clock";
        clock.activityInfo.name = "SetAlarm";
        // Registers a handler for the set-alarm action, so the same click now starts it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(AlarmClock.ACTION_SET_ALARM), clock);
        click(main, R.id.iv_icon_notice);
        assertEquals(AlarmClock.ACTION_SET_ALARM, shadowOf(main).getNextStartedActivity().getAction());

        playWithAd(main);
        // The unplug broadcast pauses play and shows a toast.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        step();
        assertFalse(playing());
        assertEquals(app.getString(R.string.pull_out_earphone), ShadowToast.getTextOfLatestToast());
        click(main, R.id.iv_icon_play);
        // Jumps the clock two hours without running work; the passes after it let the two-hour
        // check fire.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        pass(Duration.ofSeconds(4));
        assertFalse(playing());
        shown(PauseDialog.class);
        // The prompt closes by itself within 11 s and play resumes.
        pass(Duration.ofSeconds(11));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(playing());

        // AutoStoreService, started with the tab, saves the spot and comes back 15 s later
        Intent started;
        do {
            // Skips other started services until the save service's start is found.
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().endsWith("AutoStoreService"));
        // Elapsed time before the save, the base the next alarm is measured from.
        long now = SystemClock.elapsedRealtime();
        autoStore();
        // Over 7200000 ms, so the two-hour jump counts toward stage 1.
        assertTrue(progress(1) > 7200000);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // The next save is set for 15000 ms after this one, on the wake-up elapsed-time clock.
        assertEquals(now + 15000, alarm.getTriggerAtMs());
    }
}
