/*
 * Runs a foreground service whose ongoing notification shows the device's first non-loopback IPv4
 * address and port 8080, and hands bound clients a binder for a proxy-control interface. A
 * "START_SERVICE" command finds the address and colours the two labels in the text. It then
 * creates the notification channel on API 26+, fills the notificationBuilder field and puts the
 * service in the foreground. "STOP_SERVICE" leaves the foreground and stops the service, but only
 * once a start has set that field. Every command returns START_STICKY, so the system may recreate
 * the service after killing it.
 */
package siam.pro.net.hotspot;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import siam.pro.net.R;
import siam.pro.net.ui.activity.MainHotspot;

import unnamed.NotificationBuilder;
import unnamed.ForegroundHelper;
import unnamed.ResourceCompat;
import unnamed.NotificationChannelHelper;
import unnamed.NotificationManagerWrapper;
import unnamed.ProxyControlBinder;

public class ProxyService extends Service {

    /**
     * Set only by the START_SERVICE branch. A non-null value is what STOP_SERVICE checks to know
     * this instance went foreground.
     */
    public NotificationBuilder notificationBuilder;

    @Override
    public final IBinder onBind(final Intent intent) {
        // A new binder is made for each bind and registered under the interface descriptor. A
        // caller's queryLocalInterface with that same descriptor then returns this object.
        ProxyControlBinder binder = new ProxyControlBinder();
        binder.attachInterface(binder, "com.simple.encodesimple.manager.IProxyControl");
        return binder;
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        // A sticky restart delivers a null intent, which falls through to START_STICKY without
        // rebuilding the notification.
        final String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "START_SERVICE":
                    final Intent intentPending = new Intent(this, MainHotspot.class);
                    // CLEAR_TOP with SINGLE_TOP makes a tap bring an existing MainHotspot to the
                    // front instead of stacking a new one.
                    intentPending.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Request code 0 with FLAG_IMMUTABLE, so the receiver of the tap cannot alter
                    // the wrapped intent.
                    final PendingIntent pendingIntent = PendingIntent.getActivity(this,
                                                                                  0,
                                                                                  intentPending,
                                                                                  PendingIntent.FLAG_IMMUTABLE);
                    String ipAddressString;
                    try {
                        String address = null;
                        final Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                        while (interfaces.hasMoreElements()) {
                            final NetworkInterface networkInterface = interfaces.nextElement();
                            final Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                // get only IPv4 address and skipped loopback address
                                final InetAddress inetAddress = inetAddresses.nextElement();
                                if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                    address = inetAddress.getHostAddress();
                                    break;
                                }
                            }
                            // The inner break only leaves the address loop, so this check stops
                            // the interface loop too.
                            if (address != null) {
                                break;
                            }
                        }
                        // Also covers a device whose only IPv4 address is loopback.
                        if (address == null) {
                            address = "No IP Available";
                        }
                        ipAddressString = address;
                    } catch (final SocketException ex) {
                        ipAddressString = "ERROR Obtaining IP";
                    }
                    final String ipAddress = "IP Address: ";
                    final String port = " Port: ";
                    final String html = ipAddress + ipAddressString + port + "8080";
                    final SpannableStringBuilder spannable = new SpannableStringBuilder(html);

                    // Tìm và thay đổi màu sắc
                    final Pattern pattern = Pattern.compile("\\b(IP Address|Port)\\b");
                    // The matcher runs over the same string the builder was made from, so match
                    // offsets are valid span offsets. In the example, "IP Address" spans 0 to 10
                    // and "Port" spans 25 to 29.
                    final Matcher matcher = pattern.matcher(html);
                    while (matcher.find()) {
                        final int start = matcher.start();
                        final int end = matcher.end();
                        final String matchedText = html.substring(start, end);
                        switch (matchedText) {
                            case "IP Address":
                                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of
                                // a label from taking its colour.
                                spannable.setSpan(
                                        new ForegroundColorSpan(ResourceCompat.getColor(this, R.color.colorAccent)),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                            case "Port":
                                spannable.setSpan(
                                        new ForegroundColorSpan(ResourceCompat.getColor(this, R.color.colorAccent)),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                        }
                    }
                    final String name = getString(R.string.channel_name);
                    final String description = getString(R.string.channel_description);
                    // Notification channels exist only from API 26. The ".notification" id must
                    // match the one passed to NotificationBuilder below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final NotificationChannel channel = new NotificationChannel(".notification", name, NotificationManager.IMPORTANCE_DEFAULT);
                        channel.setDescription(description);
                        final NotificationManagerWrapper notificationManager = new NotificationManagerWrapper(this);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannelHelper.createChannel(notificationManager.manager, channel);
                        }
                    }
                    notificationBuilder = new NotificationBuilder(this, ".notification");
                    notificationBuilder.priority = 0;
                    notificationBuilder.notification.defaults = Notification.DEFAULT_VIBRATE;
                    notificationBuilder.contentIntent = pendingIntent;
                    notificationBuilder.notification.icon = R.mipmap.ic_launcher_foreground;
                    notificationBuilder.contentTitle = NotificationBuilder.limitText(getString(R.string.hotspot_on));
                    notificationBuilder.contentText = NotificationBuilder.limitText(spannable);
                    // ONLY_ALERT_ONCE stops re-posts from sounding or vibrating again, and
                    // ONGOING_EVENT keeps the user from swiping the notification away.
                    notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
                    notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT);
                    notificationBuilder.showWhen = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // API 34 and later go through ForegroundHelper. Older releases call
                        // startForeground directly with notification id 2000, which differs from
                        // the id 1 used by the VPN core services.
                        ForegroundHelper.start(this, notificationBuilder.build());
                    } else {
                        startForeground(2000, notificationBuilder.build());
                    }
                    break;
                case "STOP_SERVICE":
                    // A STOP that reaches an instance before any START leaves it running with no
                    // notification.
                    if (notificationBuilder != null) {
                        stopForeground(true);
                        stopSelf();
                    }
                    break;
            }
        }

        return START_STICKY;
    }

}
