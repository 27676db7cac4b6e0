/*
 * Mutable state for a playback mode: current and total position, stage, base volume, the music
 * list, and switching and lock settings. mMusics starts as an empty list rather than null.
 * lockState starts at 1 and both booleans start false. toString includes every field except
 * version.
 */
package com.welritro.soundtools.domain;

import java.util.ArrayList;

public class NormalModeBean {
    public int currentPos;   //当前播放的位置
    public int totalPos;     //总个数
    public int stage;        //记录存储当前的模式
    public float soundValue; //各个音乐的基准音量
    public ArrayList<Music> mMusics = new ArrayList<>(); //展示的列表
    public boolean isSwitchMusic = false; //是否自动切歌

    public int switchTime = 0;   //切歌时间

    public boolean isLock = false; //是否锁屏
    public String version;

    public int lockState = 1;

    @Override
    public String toString() {
        return "NormalModeBean{" +
                "currentPos=" + currentPos +
                ", totalPos=" + totalPos +
                ", stage=" + stage +
                ", soundValue=" + soundValue +
                ", mMusics=" + mMusics +
                ", isSwitchMusic=" + isSwitchMusic +
                ", switchTime=" + switchTime +
                ", isLock=" + isLock +
                ", lockState=" + lockState +
                '}';
    }
}
