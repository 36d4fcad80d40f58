/*
 * Creates a low-importance notification channel named after the package, then keeps one builder
 * whose text tracks the VPN state. Each state change or update call re-posts the notification
 * under id 1. cancel stops listening before removing the foreground notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;

import siam.pro.net.R;

/** The VPN services' foreground notification (id 1), showing the connection state; as a state listener it follows it. */
public final class ServiceNotification implements StateListener {
    public final Service service;
    public final Notification.Builder builder;

    public ServiceNotification(Service service) {
        this.service = service;
        String channel = service.getPackageName();
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(channel, service.getString(R.string.channel_name), NotificationManager.IMPORTANCE_LOW));
        // The builder is kept and reused, so later updates change only the text and keep the icon,
        // title and ongoing flag.
        builder = new Notification.Builder(service, channel)
                .setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(service.getString(VpnStatus.getStateResId(VpnStatus.currentState)))
                .setOngoing(true);
    }

    public void update(String text) {
        builder.setContentText(text);
        service.getSystemService(NotificationManager.class).notify(1, builder.build());
    }

    @Override
    public void onStateChanged(String state) {
        update(service.getString(VpnStatus.getStateResId(state)));
    }

    public void cancel() {
        // The listener is removed first so that later state changes no longer re-post the
        // notification after it is gone.
        VpnStatus.removeListener(this);
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}
