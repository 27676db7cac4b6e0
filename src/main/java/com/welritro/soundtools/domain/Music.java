/*
 * Serializable description of one audio track that can be sorted by a pinyin key. The name
 * constructor derives pinyin from the name through PinYinUtil, while the no-argument constructor
 * leaves pinyin null. compareTo orders by pinyin and returns 0 whenever either side has none.
 */
package com.welritro.soundtools.domain;

import androidx.annotation.NonNull;

import com.welritro.soundtools.utils.PinYinUtil;

import java.io.Serializable;

/**
 * Function:音乐信息
 */
public class Music  implements Serializable, Comparable<Music>{
    /** 显示的名称 */
    public  String name;
    public  String pinyin;

    public  long duration;
    public  long size; // 文件大小

    public String data;  // 音乐的全路径



    /**
     * 是否为选中的歌曲
     */
    public boolean isCheck;
    /**
     * 是否为asset目录下的文件
     */
    public boolean isAssetFile;
    /**
     * 如果为asset目录下的文件时，记录文件具体的名字
     */
    public String assetFileName;

    @Override
    public String toString() {
        return "Music{" +
                "name='" + name + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", duration=" + duration +
                ", size=" + size +
                ", data='" + data + '\'' +
                ", isCheck=" + isCheck +
                ", isAssetFile=" + isAssetFile +
                ", assetFileName='" + assetFileName + '\'' +
                '}';
    }

    public Music(String name){
        this.name = name;
        // Computed once here; assigning name later does not update pinyin.
        this.pinyin = PinYinUtil.getPinyin(name);
    }

    public Music() {

    }

    @Override
    public int compareTo(@NonNull Music another) {
        // A null pinyin on either side makes the pair compare equal. For example, a Music built
        // with the no-argument constructor ties with every other track.
        if(this.pinyin!=null&&another.pinyin!=null){
            return this.pinyin.compareTo(another.pinyin);
        }
        return 0;
    }

    private static final long serialVersionUID = 1L;
}
