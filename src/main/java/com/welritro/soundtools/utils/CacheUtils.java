/*
 * Stores settings and lists in SharedPreferences files: single longs, play-mode ints, a
 * NormalModeBean list serialised with Gson, a raw sleep-music JSON string read back as
 * SleepMusicInfo objects, and per-index progress ints. Each getter returns a default when its key
 * is absent, 0 for numbers and null for lists, so callers must handle a null list.
 */
package com.welritro.soundtools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welritro.soundtools.domain.NormalModeBean;
import com.welritro.soundtools.domain.SleepMusicInfo;

import java.util.ArrayList;

public class CacheUtils {

    public static void putLong(Context context, String key, long value) {
        // apply writes asynchronously; getLong returns 0 for a key never stored.
        context.getSharedPreferences("sharepref_file", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return context.getSharedPreferences("sharepref_file", Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static void putPlayMode(Context context, int progress) {
        context.getSharedPreferences("audio",
                Context.MODE_PRIVATE)
                .edit().putInt("playMode", progress).apply();
    }

    public static int getPlayMode(Context context) {
        return context.getSharedPreferences("audio", Context.MODE_PRIVATE).getInt("playMode", 0);
    }

    public static void putSleepPlayMode(Context context, int progress) {
        context.getSharedPreferences("audio",
                Context.MODE_PRIVATE)
                .edit().putInt("sleepPlayMode", progress).apply();
    }

    public static int getSleepPlayMode(Context context) {
        return context.getSharedPreferences("audio", Context.MODE_PRIVATE).getInt("sleepPlayMode", 0);
    }

    public static void putNormalModeBeanList(Context context, ArrayList<NormalModeBean> list){
        SharedPreferences sharedPreferences = context.getSharedPreferences("normalbean_cache", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // commit is used here rather than apply, so the write finishes before returning and its
        // success flag can be logged.
        boolean commit = sharedPreferences.edit().putString("normalbean_list_new_1", json).commit();
        Log.e("wsong","进度保存"+ (commit?"成功":"失败"));
    }

    public static ArrayList<NormalModeBean> getNormalModeBeanList(Context context){
        // Reads the key normalbean_list, while putNormalModeBeanList writes normalbean_list_new_1,
        // which getNewNormalModeBeanList reads.
        String normalbean_list = context.getSharedPreferences("normalbean_cache", Context.MODE_PRIVATE).getString("normalbean_list", "");
        ArrayList<NormalModeBean> list= null;
        if(!TextUtils.isEmpty(normalbean_list)) {
            // Gson needs the TypeToken subclass to keep the generic element type; malformed JSON
            // makes fromJson throw JsonSyntaxException rather than return null.
            list = new Gson().fromJson(normalbean_list, new TypeToken<ArrayList<NormalModeBean>>() {
            }.getType());
        }
        return list;
    }

    /**新版本处理*/
    public static ArrayList<NormalModeBean> getNewNormalModeBeanList(Context context){
        String normalbean_list = context.getSharedPreferences("normalbean_cache", Context.MODE_PRIVATE).getString("normalbean_list_new_1", "");
        ArrayList<NormalModeBean> list= null;
        if(!TextUtils.isEmpty(normalbean_list)) {
            list = new Gson().fromJson(normalbean_list, new TypeToken<ArrayList<NormalModeBean>>() {
            }.getType());
        }
        return list;
    }

    public static void putSleepMusicJson(Context context, String json){
        SharedPreferences sharedPreferences = context.getSharedPreferences("sleepmusic_cache", Context.MODE_PRIVATE);
        // The JSON is stored as given without parsing, so a malformed string only surfaces later
        // as a parse exception in getSleepMusicList.
        sharedPreferences.edit().putString("normalbean_list", json).apply();

    }

    public static ArrayList<SleepMusicInfo> getSleepMusicList(Context context){
        String normalbean_list = context.getSharedPreferences("sleepmusic_cache", Context.MODE_PRIVATE).getString("normalbean_list", "");
        ArrayList<SleepMusicInfo> list= null;
        if(!TextUtils.isEmpty(normalbean_list)) {
            list = new Gson().fromJson(normalbean_list, new TypeToken<ArrayList<SleepMusicInfo>>() {
            }.getType());
        }
        return list;
    }

    public static void putModeProgess(Context context,int index,int pregress){
        SharedPreferences sharedPreferences = context.getSharedPreferences("normalbean_cache", Context.MODE_PRIVATE);
        // Each index gets its own key, so index 3 is stored under progress_3; an index never
        // stored reads back as 0.
        sharedPreferences.edit().putInt("progress_"+index,pregress).apply();
    }

    public static int getModeProgress(Context context,int index){
        return context.getSharedPreferences("normalbean_cache", Context.MODE_PRIVATE).getInt("progress_"+index,0);
    }
}
