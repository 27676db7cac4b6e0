/*
 * Application entry point that installs multidex support as the base context attaches, before
 * other setup, then on creation records itself in a static field and initializes the mobile ads
 * SDK. One HTTP proxy cache server per application instance is built lazily by getProxy and reused
 * on later calls.
 */
package com.welritro.soundtools.ui.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.gms.ads.MobileAds;

import org.litepal.LitePalApplication;

public class App extends LitePalApplication {

    public static final String SHAREPREFERENCE_NAME = "music_cache";
    /**
     * Null until onCreate runs, so getApplication returns null before that point.
     */
    private static Application application;
    private HttpProxyCacheServer proxy;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        MobileAds.initialize(this);
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }
}
