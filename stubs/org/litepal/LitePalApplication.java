/*
 * Stand-in for LitePal's LitePalApplication: an Application that keeps itself as the context
 * the stand-in DataSupport store opens its SQLite database with.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
