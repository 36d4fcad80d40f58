// Stand-in for AndroidX NotificationCompat.Builder: the fields a caller sets, built into a platform Notification.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public int priority;
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    /**
     * Starts false here, while AndroidX's builder starts with showWhen true.
     */
    public boolean showWhen;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitText(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setFlag(int flag) {
        notification.flags |= flag;
    }

    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        // Only these fields reach the platform builder; AndroidX also copies sound, vibration,
        // lights, extras and more.
        builder.setWhen(notification.when).setShowWhen(showWhen).setSmallIcon(notification.icon).setDefaults(notification.defaults)
                .setPriority(priority).setContentIntent(contentIntent).setContentTitle(contentTitle).setContentText(contentText);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
