package alarms;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norrotra.chickenfryrecipe.R;

import java.util.Calendar;

/**
 * Sets up the daily recipe notification: its channel and the repeating alarm that fires
 * DailyNotificationReceiver.
 */
public final class AlarmScheduler {
    // Shared with DailyNotificationReceiver, which posts to this channel.
    public static final String CHANNEL_ID = "daily_recipe";
    // Hour of day (local time) at which the alarm fires.
    public static final int TRIGGER_HOUR = 10;

    public final Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    /**
     * Must run before the first post on API 26+, or notifications sent to CHANNEL_ID are not
     * shown. Recreating the channel only refreshes its name and description.
     */
    public void createChannel() {
        // Channels exist from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.daily_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.daily_channel_description));
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * Calling this again replaces the earlier alarm, because the same receiver and request code 0
     * give a matching PendingIntent.
     */
    public void scheduleDaily() {
        // The next TRIGGER_HOUR:00, today if still ahead, otherwise tomorrow.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, TRIGGER_HOUR);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // The test uses <=, so a call at exactly 10:00:00.000 schedules tomorrow. add rolls month
        // ends over, as 31 January to 1 February.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) next.add(Calendar.DAY_OF_MONTH, 1);

        Intent intent = new Intent(context, DailyNotificationReceiver.class);
        // FLAG_IMMUTABLE is required from API 31, and the intent carries no extras for
        // FLAG_UPDATE_CURRENT to change.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact: needs no exact-alarm permission, and the system may batch it with others.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
