/*
 * LitePal-persisted row recording a music name, the time spent playing it and a date string.
 * compareTo compares the date strings character by character, so the result is chronological only
 * if every date uses the same fixed-width, year-first layout. A null date on either side gives 0.
 */
package com.welritro.soundtools.domain;

import androidx.annotation.NonNull;

import org.litepal.crud.DataSupport;

public class MusicRecordingInfo extends DataSupport implements Comparable<MusicRecordingInfo> {
        /**
         * 音乐的名字
         */
        public  String musicName;

        /**
         * 播放所用的时间
         */
        public  int totalTime;
        /**
         * 当天的日期
         */
        public  String date;


        @Override
        public int compareTo(@NonNull MusicRecordingInfo another) {
            if(this.date!=null&&another.date!=null){
                return this.date.compareTo(another.date);
            }
            return 0;
        }

        @Override
        public String toString() {
            return "MusicRecordingInfo{" +
                    "musicName='" + musicName + '\'' +
                    ", totalTime=" + totalTime +
                    ", date='" + date + '\'' +
                    '}';
        }
    }
