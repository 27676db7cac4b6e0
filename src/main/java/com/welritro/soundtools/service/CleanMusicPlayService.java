/*
 * Plays one audio track at a time for bound clients through an ICleanMusicPlayService binder,
 * whose stub forwards each call to the private method of the same name. A client opens either a
 * file path or an asset, together with a start offset. The service releases any earlier
 * MediaPlayer and prepares the new one asynchronously, and the prepared listener then starts
 * playback and seeks. The looping choice is held in playMode, saved through CacheUtils when it
 * changes, and applied to the current player and to later ones.
 */
package com.welritro.soundtools.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Toast;

import com.welritro.soundtools.ICleanMusicPlayService;
import com.welritro.soundtools.utils.CacheUtils;

import java.io.IOException;

public class CleanMusicPlayService extends Service {


    private MediaPlayer mPlayer;
    /**
     * Start offset in milliseconds from the latest open call; AudioOnPreparedListener reads it
     * once preparation finishes.
     */
    private int seekTo = 0;

    /**
     * Handed out by onBind; each method reaches the outer service through mService and only
     * delegates.
     */
    ICleanMusicPlayService.Stub mStub = new ICleanMusicPlayService.Stub() {

        CleanMusicPlayService mService = CleanMusicPlayService.this;

        @Override
        public void openAudio(String path, int seekTo) throws RemoteException {
            mService.openAudio(path, seekTo);
        }

        @Override
        public void openAssetsAudio(String assetPath, int seekTo) throws RemoteException {
            mService.openAssetsAudio(assetPath, seekTo);
        }

        @Override
        public void start() throws RemoteException {
            mService.start();
        }

        @Override
        public void pause() throws RemoteException {
            mService.pause();
        }

        @Override
        public void stop() throws RemoteException {
            mService.stop();
        }

        @Override
        public int getCurrentPosition() throws RemoteException {
            return mService.getCurrentPosition();
        }

        @Override
        public int getDuration() throws RemoteException {
            return mService.getDuration();
        }

        @Override
        public void setPlayMode(int mode) throws RemoteException {
            mService.setPlayMode(mode);
        }

        @Override
        public int getPlayMode() throws RemoteException {
            return mService.getPlayMode();
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return mService.isPlaying();
        }

        @Override
        public void seekTo(int position) throws RemoteException {
            mService.seekTo(position);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mStub;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources when the service goes away.
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    // 1 means single-track looping
    private int playMode = 1;

    private void openAudio(String path, int seekTo) {
        this.seekTo = seekTo;
        // Only one player exists at a time: the old one is released before its replacement is
        // built.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(path);
            // prepareAsync returns at once, so playback does not begin here but later, in
            // AudioOnPreparedListener.
            mPlayer.prepareAsync();
            mPlayer.setOnCompletionListener(new AudioOnCompletionListener());
            mPlayer.setOnErrorListener(new AudioOnErrorListener());
            mPlayer.setOnPreparedListener(new AudioOnPreparedListener());
            if (playMode == 1) {
                mPlayer.setLooping(true);
            } else {
                mPlayer.setLooping(false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void openAssetsAudio(String path, int seekTo) {
        try {
            this.seekTo = seekTo;
            // openFd throws IOException for a missing or compressed asset. The outer catch then
            // runs before release, so the previous player is left as it was.
            AssetFileDescriptor fileDescriptor = getAssets().openFd(path);
            if (fileDescriptor != null) {
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();
                try {
                    // The offset and length pick this asset's bytes out of the package file that
                    // the descriptor refers to.
                    mPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    mPlayer.prepareAsync();
                    mPlayer.setOnCompletionListener(new AudioOnCompletionListener());
                    mPlayer.setOnErrorListener(new AudioOnErrorListener());
                    mPlayer.setOnPreparedListener(new AudioOnPreparedListener());
                    if (playMode == 1) {
                        mPlayer.setLooping(true);
                    } else {
                        mPlayer.setLooping(false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // MediaPlayer's documented contract lets the caller close the descriptor once
                // setDataSource has returned.
                fileDescriptor.close();
            } else {
                Toast.makeText(this, "正在扫描本地音乐，请稍等。。。", Toast.LENGTH_SHORT).show();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * start, pause, stop, position, duration and seekTo need a prior open call;
     * mPlayer is null until then.
     */
    private void start() {
        mPlayer.start();
    }

    private void pause() {
        mPlayer.pause();
    }

    private void stop() {
        mPlayer.stop();
    }

    private int getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    private int getDuration() {
        return mPlayer.getDuration();
    }

    /**
     * The mode is persisted and also applied to the current player, if one is open. 1 loops the
     * track; any other value plays it once.
     */
    private void setPlayMode(int mode) {
        CacheUtils.putPlayMode(this, mode);
        playMode = mode;
        if (mPlayer != null) {
            if (mode == 1) {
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
        // The only control that works before any open; it reports false when no player exists.
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;

    }

    private void seekTo(int position) {
        mPlayer.seekTo(position);
    }

    class AudioOnPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback starts before the seek. With seekTo 30000 the track begins and then jumps
            // to 30 s; with 0 the seek is skipped and playback runs from the start.
            CleanMusicPlayService.this.start();
            if (seekTo != 0) {
                CleanMusicPlayService.this.mPlayer.seekTo(seekTo);
            }
        }
    }

    class AudioOnErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        }
    }

    /**
     * Empty: nothing happens when a non-looping track reaches its end.
     */
    class AudioOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
        }
    }
}
