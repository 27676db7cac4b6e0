/*
 * Posts a StoreEvent on the default EventBus each time the service is started, then arms an alarm
 * that starts the service again 15 seconds later. Once started, it therefore posts every 15
 * seconds for as long as the alarm keeps firing.
 */
package com.welritro.soundtools.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.welritro.soundtools.domain.StoreEvent;

import org.greenrobot.eventbus.EventBus;

public class AutoStoreService extends Service {


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("wsong", "AutoStoreService onStartCommand");
        storePlayPosition();
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        int fifteenSeconds = 15 * 1000;
        long triggerAtTime = SystemClock.elapsedRealtime() + fifteenSeconds;
        Intent serviceIntent = new Intent(this, AutoStoreService.class);
        PendingIntent pi = PendingIntent.getService(this, 0, serviceIntent, 0);
        // Cancelling the matching PendingIntent first leaves at most one pending alarm, even when
        // the service is also started from elsewhere.
        manager.cancel(pi);
        // From KitKat on, set may be delayed or batched, so setExact keeps the 15-second spacing;
        // the WAKEUP type fires even while the device sleeps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        }else {
            manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void storePlayPosition() {
        EventBus.getDefault().post(new StoreEvent());
    }
}
