package com.welritro.soundtools.domain;

/**
 * One sleep track of the cached list (read by Gson from CacheUtils.getSleepMusicList); the keys
 * are the field names, the same as MediaItem's.
 */
public class SleepMusicInfo {

    public String name;

    public String url;

    public String musicDesc;

    public String artist;

    /**
     * Copies this track's fields into item; its duration is left for the player to set.
     */
    public void copyField(MediaItem item) {
        item.name = name;
        item.url = url;
        item.musicDesc = musicDesc;
        item.artist = artist;
    }
}
