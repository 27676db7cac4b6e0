package com.welritro.soundtools.domain;

/**
 * Function:关闭睡音
 */
public class StopSleepMusicEvent {
}
