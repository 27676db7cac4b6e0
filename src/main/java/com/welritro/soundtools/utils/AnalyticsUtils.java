/*
 * Keeps one shared instance that filters event names and may write them to the log. logEvent does
 * nothing until an Application has been stored through the three-argument constructor, whose value
 * sits in a static field that every instance sees.
 */
package com.welritro.soundtools.utils;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

public class AnalyticsUtils {
    private static AnalyticsUtils INSTANCE;
    private static Application application;
    private static boolean logcat;

    public AnalyticsUtils(Application application, String userId, String channel) {
        AnalyticsUtils.application = application;
    }

    private AnalyticsUtils() {
    }

    /**
     * Only the first call of either getInstance builds the instance; later calls ignore their
     * arguments.
     */
    public static AnalyticsUtils getInstance(Application application, String userId, String channel) {

        if (INSTANCE == null) {
            INSTANCE = new AnalyticsUtils(application, userId, channel);
        }
        return INSTANCE;
    }

    public static AnalyticsUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AnalyticsUtils();
        }
        return INSTANCE;
    }


    public void logEvent(String name) {
        if (application == null) {
            return;
        }
        // Null or empty names are dropped.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        LOGS(name, logcat);
    }

    private static void LOGS(String name, boolean debug) {
        if (debug) {
            Log.e("analytics", "mida：" + name);
        }
    }
}
