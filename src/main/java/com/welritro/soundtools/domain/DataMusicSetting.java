/*
 * Serializable snapshot of playback state: the current Music, the current and total time, and two
 * flags that start false. Serializing it also serializes mMusic, whose class is Serializable too.
 * toString lists every field for logging.
 */
package com.welritro.soundtools.domain;

import java.io.Serializable;

public class DataMusicSetting implements Serializable{
     public  int currentTime;

     public Music mMusic;

     public int  totalTime;

     public boolean isNormal=false;
     // 是否中途恢复播放
     public boolean isReset=false;


    @Override
    public String toString() {
        return "DataMusicSetting{" +
                "mMusic=" + mMusic +
                ", totalTime=" + totalTime +
                ", currentTime=" + currentTime +
                ", isNormal=" + isNormal +
                ", isReset=" + isReset +
                '}';
    }
}
