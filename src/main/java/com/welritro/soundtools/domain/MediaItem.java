/*
 * Serializable record of one media file: name, duration, size, playback url, description, artist
 * and cover image. The fixed serialVersionUID keeps the stored form's version stable across
 * recompiles.
 */
package com.welritro.soundtools.domain;

import java.io.Serializable;

/**
 * 封装本地视频的信息
 *
 */
public class MediaItem implements Serializable {

    /** 视频名称 */
    public String name;
    /** 视频总时长 */
    public long duration;
    /** 视频大小 */
    public long size;

    public String url;// 视频播放地址 = 视频路径
    
    public String musicDesc;//轻音乐描述

    public String artist;

    public String coverImg;

    private static final long serialVersionUID = 1L;

}
