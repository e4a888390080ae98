/*
 * Receives battery broadcasts and passes the reported charge level to every listener in a shared
 * list. Both methods synchronize on the receiver, so a broadcast is never delivered while a
 * listener is being removed. The receiver unregisters itself from the context once the last
 * listener is gone.
 */
package com.instabug.apm.util.powermanagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InstabugApmLogger;

import java.util.ArrayList;

public class BatteryLevelReceiver extends BroadcastReceiver {

    public final Context context;
    public final InstabugApmLogger logger = ServiceLocator.getApmLogger();
    /**
     * Walked in order on each broadcast; when removal leaves it empty, the receiver unregisters
     * from the context.
     */
    public final ArrayList<BatteryLevelListener> receivers = new ArrayList<>();

    public BatteryLevelReceiver(Context context) {
        this.context = context;
    }

    public final synchronized void unregisterListener(BatteryLevelListener receiver) {
        if (receiver == null) return;
        try {
            receivers.remove(receiver);
            if (receivers.isEmpty()) {
                // Unregistering a receiver that the context does not hold throws; the catch below
                // turns that into a log entry instead of a crash.
                context.unregisterReceiver(this);
                logger.logSdkError("batteryLevelReceiver unregistered from " + receiver.getClass().getSimpleName());
            }
        } catch (Exception e) {
            logger.logSdkError("Error: " + e.getMessage() + "While unregistering battery level receiver");
        }
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // A broadcast without the level extra reports 0 to every listener.
            int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            for (BatteryLevelListener receiver : receivers) {
                receiver.onBatteryLevelChanged(batteryLevel);
            }
        }
    }
}
