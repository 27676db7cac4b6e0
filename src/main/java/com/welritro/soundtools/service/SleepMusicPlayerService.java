/*
 * Runs a bound Android service that plays a list of sleep tracks through a local caching HTTP
 * proxy and lets clients control playback through the ISleepMusicPlayerService binder. onCreate
 * loads the play mode and the track list. Clients then call prepareAudio to load a track without
 * playing it, or openAudio to load and start it. Each load releases the previous MediaPlayer and
 * routes the track URL through the proxy. Once prepared, the track is posted with its duration on
 * EventBus, and cache progress is posted as PercentsAvailableEvent. The static position, mItem and
 * mPlayer hold the current track and player for all methods, and next and pre move position
 * according to playMode before reopening.
 */
package com.welritro.soundtools.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.welritro.soundtools.ISleepMusicPlayerService;
import com.welritro.soundtools.domain.MediaItem;
import com.welritro.soundtools.domain.PercentsAvailableEvent;
import com.welritro.soundtools.domain.SleepMusicInfo;
import com.welritro.soundtools.ui.base.App;
import com.welritro.soundtools.utils.CacheUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class SleepMusicPlayerService extends Service implements CacheListener {
    private static final String TAG = "SleepMusicPlayerService";
    /**
     * Filled once in onCreate by getSleepMusicData; the positions passed to prepareAudio and
     * openAudio index into it.
     */
    private ArrayList<MediaItem> mediaItems;
    private int playMode = 0; //默认为0，代表顺序播放，1代表单曲循环，2代表随机播放
    /**
     * Replaced on each prepareAudio or openAudio call, with the old one released first. It stays
     * null until the first such call, which is why the control methods check it.
     */
    private MediaPlayer mPlayer;
    /**
     * Track loaded by the last prepareAudio or openAudio call; null before then.
     */
    private MediaItem mItem;
    /**
     * Index of the current track in mediaItems. Being static, it is one value shared by every
     * instance of this class; the parameters named position in openAudio, prepareAudio and seekTo
     * shadow it.
     */
    public static int position;

    @Override
    public void onCreate() {
        super.onCreate();
        // The mode is read before any track is opened, so the first load sets looping to match it.
        playMode = CacheUtils.getSleepPlayMode(this);
        getDataFromLocal();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns this same stub, so every bound client controls the one player held by
        // this service.
        return stub;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this service as a cache listener so the proxy stops reporting progress to a
        // destroyed service.
        App.getProxy(this).unregisterCacheListener(this);
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * Binder entry points; each method forwards to the private method of the same name on the
     * enclosing service, so no playback logic lives here.
     */
    ISleepMusicPlayerService.Stub stub = new ISleepMusicPlayerService.Stub() {
        SleepMusicPlayerService service = SleepMusicPlayerService.this;

        @Override
        public void openAudio(int position) throws RemoteException {
            service.openAudio(position);
        }

        @Override
        public void start() throws RemoteException {
            service.start();
        }

        @Override
        public void pause() throws RemoteException {
            service.pause();
        }

        @Override
        public void stop() throws RemoteException {
            service.stop();
        }

        @Override
        public int getCurrentPosition() throws RemoteException {
            return service.getCurrentPosition();
        }

        @Override
        public int getDuration() throws RemoteException {
            return service.getDuration();
        }

        @Override
        public String getArtist() throws RemoteException {
            return service.getArtist();
        }

        @Override
        public String getMusicName() throws RemoteException {
            return service.getMusicName();
        }

        @Override
        public String getAudioPath() throws RemoteException {
            return service.getAudioPath();
        }

        @Override
        public void next() throws RemoteException {
            service.next();
        }

        @Override
        public void pre() throws RemoteException {
            service.pre();
        }

        @Override
        public void setPlayMode(int playMode) throws RemoteException {
            service.setPlayMode(playMode);
        }

        @Override
        public int getPlayMode() throws RemoteException {
            return service.getPlayMode();
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return service.isPlaying();
        }

        @Override
        public void seekTo(int position) throws RemoteException {
            service.seekTo(position);
        }

        @Override
        public void prepareAudio(int position) throws RemoteException {
            service.prepareAudio(position);
        }
    };

    private void getDataFromLocal() {
        getSleepMusicData();
    }

    //准备播放音频
    private void prepareAudio(int position) {
        // The index is stored before the list check, so it changes even when nothing gets loaded.
        this.position = position;
        if (mediaItems != null && mediaItems.size() > 0) {
            if (mPlayer != null) {
                // Only one MediaPlayer is kept; the old one is released to free its resources
                // before a new one takes the field.
                mPlayer.release();
            }
            try {
                mPlayer = new MediaPlayer();
                // position must lie in 0..size-1; otherwise get throws IndexOutOfBoundsException,
                // which the IOException handler below does not catch.
                mItem = mediaItems.get(position);
                Log.e(TAG, "prepareAudio: " + mItem.url);
                checkCachedState(mItem.url);

                HttpProxyCacheServer proxy = App.getProxy(this);
                // Progress for this URL arrives in onCacheAvailable; getProxyUrl gives a local
                // address that the proxy serves while it downloads and caches the remote file.
                proxy.registerCacheListener(this, mItem.url);
                String proxyUrl = proxy.getProxyUrl(mItem.url);
                Log.e(TAG, "prepareAudio: " + proxyUrl);


                mPlayer.setDataSource(proxyUrl);
                // Only logs; no completion listener is set here, so an error on a prepared-only
                // track does not advance to another track.
                mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.e(TAG, "onError: " + what);
                        return false;
                    }
                });
                // true makes onPrepared only record and post the duration without starting
                // playback; a later start call begins it.
                mPlayer.setOnPreparedListener(new AudioOnPreparedListener(true));
                mPlayer.prepareAsync();
                // With looping on, the player repeats the track itself and onCompletion is not
                // called, which keeps mode 1 on one track.
                if (playMode == 1) {
                    mPlayer.setLooping(true);
                } else {
                    mPlayer.setLooping(false);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "prepareAudio: " + e);
            }
        } else {
            // Shown when the track list is empty.
            Toast.makeText(this, "正在加载中，请稍等。。。", Toast.LENGTH_SHORT).show();
        }
    }

    //播放音频
    private void openAudio(int position) {
        this.position = position;
        if (mediaItems != null && mediaItems.size() > 0) {
            if (mPlayer != null) {
                mPlayer.release();
            }
            try {
                mPlayer = new MediaPlayer();
                mItem = mediaItems.get(position);
                checkCachedState(mItem.url);

                HttpProxyCacheServer proxy = App.getProxy(this);
                proxy.registerCacheListener(this, mItem.url);
                String proxyUrl = proxy.getProxyUrl(mItem.url);

                mPlayer.setDataSource(proxyUrl);
                // Unlike prepareAudio, both completion and errors advance through next, and the
                // prepared listener starts playback as soon as preparing ends.
                mPlayer.setOnCompletionListener(new AudioOnCompletionListener());
                mPlayer.setOnErrorListener(new AudioOnErrorListener());
                mPlayer.setOnPreparedListener(new AudioOnPreparedListener(false));
                mPlayer.prepareAsync();
                // Same looping rule as in prepareAudio, applied to the new player.
                if (playMode == 1) {
                    mPlayer.setLooping(true);
                } else {
                    mPlayer.setLooping(false);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "正在加载中，请稍等。。。", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCacheAvailable(File file, String url, int percents) {
        // The proxy calls this as caching progresses for a registered URL. The URL is posted with
        // the percentage so subscribers can tell which track it belongs to.
        EventBus.getDefault().post(new PercentsAvailableEvent(percents, url));
    }

    private void checkCachedState(String url) {
    }

    /**
     * Each control method does nothing, or returns 0 or false, until a player exists.
     */
    private void start() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    private void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    private void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    private int getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    private int getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    private String getArtist() {
        // Throws NullPointerException if called before prepareAudio or openAudio has set mItem;
        // the same holds for getMusicName and getAudioPath.
        return mItem.artist;
    }

    private String getMusicName() {
        return mItem.name;
    }

    private String getAudioPath() {
        return mItem.url;
    }

    private void next() {
        // The index is updated first, then the track at the new index is opened and started.
        setNextPlayModePosition();
        openNextAudio();
    }

    private void openNextAudio() {
        //根据播放模式播放下一首音乐
        if (playMode == 0) {
            if (position < mediaItems.size()) {
                openAudio(position);
            } else {
                position = position - 1;
            }
        } else if (playMode == 1 || playMode == 2) {
            openAudio(position);
        }
    }

    private void setNextPlayModePosition() {
        //根据播放模式，设置下一首音乐的位置
        playMode = getPlayMode();
        // Mode 1 leaves position unchanged, so next reopens the same track from its start.
        if (playMode == 1) {
            //单曲循环，位置不变
        } else if (playMode == 0) {
            // Example with 5 tracks: index 4 becomes 5, then 5 % 5 gives 0, so the list wraps to
            // the first track.
            position++;
            position = position % mediaItems.size(); //防止角标越界
            Log.e("wsong", "position:" + position);
        } else if (playMode == 2 && mediaItems.size() > 1) {
            Random random = new Random();
            // temp is in 0..size-2. If it hits the current index, the next index is used (1 when
            // current is 0), so the pick always differs from the current track. Example: 5 tracks,
            // current 2, temp 2 gives 3. With current 4, temp can never equal it. A single track
            // keeps its position, as in mode 1, since nextInt requires size-1 > 0.
            int temp = random.nextInt(mediaItems.size() - 1);
            if (position != temp) {
                position = temp;
            } else {
                if (position != 0) {
                    position = position + 1;
                } else {
                    position = 1;
                }
            }
        }
    }

    private void pre() {
        // The index is moved first, then openPreAudio decides whether to open the track at it.
        setPrePlayModePosition();
        openPreAudio();
    }

    private void openPreAudio() {
        //根据播放模式播放上一首音乐
        if (playMode == 0) {
            // In mode 0, pre from the first track leaves position at -1. The else branch then
            // resets it to 0 without opening anything, so the current player keeps going.
            if (position >= 0) {
                openAudio(position);
            } else {
                position = 0;
            }
        } else if (playMode == 1 || playMode == 2) {
            openAudio(position);
        }
    }

    private void setPrePlayModePosition() {
        //根据播放模式，设置上一首音乐的位置
        playMode = getPlayMode();
        if (playMode == 0) {
            // Mode 0 does not wrap backward here; a negative result is handled in openPreAudio.
            position--;
        } else if (playMode == 2 || playMode == 1) {
            position--;
            // Modes 1 and 2 both step back one track and wrap from the first to the last index.
            // Example: with 5 tracks, index 0 becomes -1, then 4.
            if (position < 0) {
                position = mediaItems.size() - 1; //列表循环

            }
        }
    }

    private void setPlayMode(int playMode) {
        // The mode is handed to CacheUtils before the field changes; onCreate reads a mode back
        // through CacheUtils.getSleepPlayMode.
        CacheUtils.putPlayMode(this, playMode);
        this.playMode = playMode;
        // Looping is updated on the current player, so a mode change takes effect without
        // reloading; next and pre use the new mode from their next call.
        if (mPlayer != null) {
            if (playMode == 1) {
                mPlayer.setLooping(true);
            } else {
                mPlayer.setLooping(false);
            }
        }
    }

    private int getPlayMode() {
        return playMode;
    }

    private boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    /**
     * The argument is a time in milliseconds within the current track; it shadows the static track
     * index, which stays unchanged.
     */
    private void seekTo(int position) {
        if (mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    class AudioOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            //播放完成
            Log.e("wsong", "onCompletion:");
            // Runs only for players loaded by openAudio; advancing here makes playback continue
            // through the list according to playMode.
            next();
        }
    }

    class AudioOnErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            Log.e("wsong", "onError:");
            next(); //播放下一个
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion, which would advance a second time.
            return true;
        }
    }

    class AudioOnPreparedListener implements MediaPlayer.OnPreparedListener {
        /**
         * true when set by prepareAudio (load only), false when set by openAudio (load and play).
         */
        private boolean isPrepare = false;

        public AudioOnPreparedListener(boolean isPrepare) {
            this.isPrepare = isPrepare;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            Log.e(TAG, "onPrepared: " + isPrepare);
            if (!isPrepare) {
                start();
            }
            // The duration is known only once preparing finishes, so it is stored on the item here
            // before the item is posted to EventBus subscribers.
            mItem.duration = mediaPlayer.getDuration();
            EventBus.getDefault().post(mItem);
        }
    }


    private void getSleepMusicData() {
        // A fresh list is built each call; stored entries are copied into new MediaItem objects
        // through copyField.
        mediaItems = new ArrayList<>();
        ArrayList<SleepMusicInfo> localSleep = CacheUtils.getSleepMusicList(this);
        // The built-in list of five tracks is used only when no stored list exists or the stored
        // list is empty.
        if (localSleep != null && !localSleep.isEmpty()) {
            for (SleepMusicInfo info : localSleep) {
                MediaItem mediaItem = new MediaItem();
                info.copyField(mediaItem);
                mediaItems.add(mediaItem);
            }
        } else {

            //1.Deuter - East Of The Full Moon

            MediaItem item1 = new MediaItem();
            item1.url = "http://media.example/soundtool/musical/Deuter%20-%20East%20Of%20The%20Full%20Moon.mp3";
            item1.name = "East Of The Full Moon";
            item1.musicDesc = "《East Of The Full Moon》是著名音乐家Deuter所做，Deuter的音乐风格以舒缓的旋律和欢愉的节奏为特点，并且他将东西方不同的风格一起融合进音乐中。《East Of The Full Moon》似宁静月光般的轻柔乐曲旋律轻柔、乐音委婉，营造特别的安然气氛，适合夜晚聆听，除去一天的繁忙，带来一夜安宁好眠。这首歌用了某些特定的乐器、编曲、音频，配合上适度安排的节奏与速度，不同于一般催人放松睡眠的轻音乐，而是根据不同心理状态，使用与当下感觉相近的音乐治疗，活化我们的生物性直觉，最大改善我们的睡眠。";
            mediaItems.add(item1);

            //2.Dan Gibson - The Liquid Path
            MediaItem item2 = new MediaItem();
            item2.url = "http://media.example/soundtool/musical/Dan%20Gibson%20-%20The%20Liquid%20Path.mp3";
            item2.name = "The Liquid Path";
            item2.musicDesc = "《The Liquid Path》是Dan Gibson（丹·吉布森）所做，Dan Gibson（丹·吉布森）世界上最著名的自然录音大师，Dan.Gibson（丹．吉布森）南征北战到各地去录制大自然的声音。从北边的森林到西南炽热的沙漠；由浪声滔天的太平洋沿岸到毒蛇遍布的佛罗里达。他在不同的季节、不同的天候，录下了各种不同的声音，让作品的内容更加丰富。近年来，Solitudes的作品除了品味大自然外，消费者也认为它具有心灵疗效，评价很高。听《The Liquid Path》闭着眼睛，脑袋里浮现的是一条潺潺流动的小溪，溪边有山，山上的树郁郁葱葱，溪旁还有一望无际的草原和各色的野花，蓝蓝的天空里飘着几朵白云，徐徐的微风吹拂着绿草和野花随风舞动，明媚的阳光让人让人十分的惬意。";
            mediaItems.add(item2);

            //3.5倍深度睡眠
            MediaItem item3 = new MediaItem();
            item3.url = "http://media.example/soundtool/musical/5%E5%80%8D%E6%B7%B1%E5%BA%A6%E7%9D%A1%E7%9C%A0.mp3";
            item3.name = "5倍深度睡眠";
            item3.musicDesc = "《五倍深度睡眠》这种音乐叫也称为音乐中的“白噪音”，是一种自然的声音，特点是音乐频率没有变化，重复、单一等。音乐为不断重复的海浪声和柔和的蜂鸣声，蜂鸣声会渐渐减弱，它的存在有科学根据，是说，睡不着的原因大都因为大脑处于兴奋状态，而这种音乐听后能使人脑子产生疲劳感。从而个人能够及时容易入睡，不过并不是对每个人都有用。有人对它不敏感就没有效果。";
            mediaItems.add(item3);

            //4.流水声催眠
            MediaItem item4 = new MediaItem();
            item4.url = "http://media.example/soundtool/musical/%E6%B5%81%E6%B0%B4%E5%A3%B0%E5%82%AC%E7%9C%A0-%E8%BD%BB%E9%9F%B3%E4%B9%90-4280209.mp3";
            item4.name = "流水声催眠";
            item4.musicDesc = "《流水声催眠》是一种极度放松睡眠轻音乐,鸟叫水声,催眠舒压音乐，曲目中的鸟叫水声，就想一首清新舒缓的轻音，融入大自然的天籁之声，让人仿佛置身于水边，一切是那么的自然，没有喧嚣，也没有尘世的纷扰。在听这首歌的时候，如果轻轻地合上双眼。顿时感觉走到另一个世界，在这个世界里，你在和鸟儿欢语，你在跟水花嬉戏。没有烦恼的事物缠身，没有工作上的压力，没有汽车上的哀鸣，一切又是那么的自然，那么的轻快，这是对大自然最好的诠释。";
            mediaItems.add(item4);

            //5.Dan Gibson - Natural Grace
            MediaItem item5 = new MediaItem();
            item5.url = "http://media.example/soundtool/musical/Dan%20Gibson%20-%20Natural%20Grace.mp3";
            item5.name = "Natural Grace";
            item5.musicDesc = "Solitudes公司是世界自然音乐的第一品牌公司，是Dan.Gibson（丹．吉布森）Dan.Gibson（丹．吉布森）南征北战到各地去录制大自然的声音。从北边的森林到西南炽热的沙漠；由浪声滔天的太平洋沿岸到毒蛇遍布的佛罗里达。他在不同的季节、不同的天候，录下了各种不同的声音，让作品的内容更加丰富。近年来，Solitudes的作品除了品味大自然外，消费者也认为它具有心灵疗效，评价很高。Natural Grace，更是钢琴音伴随晶莹的雨声，给你隔窗观雨已经仿若持伞闲庭漫步雨中，给你无比的放松。";
            mediaItems.add(item5);

        }
    }

}
