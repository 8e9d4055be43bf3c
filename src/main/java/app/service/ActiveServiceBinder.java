/*
 * Binder stub that starts and stops the ActiveService it wraps, and registers itself under the
 * interface descriptor when constructed. Starting chooses, by API level and foreground config,
 * between only refreshing the notification, a foreground start and a plain start. Stopping drops
 * foreground state, stops the service and cancels its notification, each step in its own try so
 * one failure does not skip the rest.
 */
package app.service;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import active.service.ActiveServiceManager;
import active.service.ActiveServiceStub;

import com.dalmelin.active.impl.ActiveService;

import androidx.core.content.ContextCompat;

public final class ActiveServiceBinder extends ActiveServiceStub {
    public final ActiveService service;

    public ActiveServiceBinder(ActiveService service) {
        this.service = service;
        this.attachInterface(this, "com.dalmelin.active.IActiveService");
    }

    @Override
    public final void startService() {
        ActiveService activeService = this.service;
        int defaultFlags = ActiveService.DEFAULT_FLAGS;
        activeService.getClass();

        try {
            Intent intent = new Intent(activeService, ActiveService.class);
            intent.setPackage(activeService.getPackageName());
            // On API 34 and above with a service type of 0, no start is issued; only the
            // notification is refreshed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ActiveServiceManager.getForegroundConfig().mServiceType == 0) {
                ActiveService.updateNotification(activeService);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(activeService, intent);
            } else {
                activeService.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ActiveService.updateNotification(activeService);
        }
    }

    @Override
    public final void stopService() {
        ActiveService activeService = this.service;
        int defaultFlags = ActiveService.DEFAULT_FLAGS;
        activeService.getClass();

        try {
            activeService.stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activeService.stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            NotificationManager notificationManager = (NotificationManager) activeService.getSystemService("notification");
            if (notificationManager != null) {
                // The notification id passed to cancel is the config's mFlags value.
                notificationManager.cancel(ActiveServiceManager.getForegroundConfig().mFlags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
