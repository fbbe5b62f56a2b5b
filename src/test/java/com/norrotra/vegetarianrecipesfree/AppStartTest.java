/*
 * Checks what launching MainActivity sets up: the toolbar serves as the action bar, home is the
 * start destination, and each of the four bottom bar items navigates to its matching destination.
 * The second test runs three launches in a row to check the first-run work (notification channel,
 * a single daily repeating alarm and preference flags). It also checks that later launches neither
 * reschedule nor reset the switch, and that the launch counter triggers one review request on the
 * third open. Review requests are counted from PlayCore log lines captured by ShadowLog.
 */
package com.norrotra.vegetarianrecipesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alarms.AlarmScheduler;
import alarms.DailyNotificationReceiver;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrotra.chickenfryrecipe.R;
import com.norrotra.vegetarianrecipesfree.activity.MainActivity;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPendingIntent;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void startShowsBarsBoundToTheGraph() {
    MainActivity activity = Screens.start();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // A title set through the action bar shows on the toolbar, which proves the toolbar was
    // installed as the support action bar.
    activity.getSupportActionBar().setTitle("probe");
    assertEquals("probe", toolbar.getTitle().toString());
    assertEquals(R.id.homeFragment, Screens.destination(activity));

    BottomNavigationView bar = activity.findViewById(R.id.bottomNavigationView);
    assertEquals(4, bar.getMenu().size());
    // Home comes last, so the loop also checks returning to the start destination from another
    // tab.
    for (int id : new int[] {R.id.favoriteFragment, R.id.shoppingFragment, R.id.aboutFragment, R.id.homeFragment}) {
      bar.setSelectedItemId(id);
      Screens.idle();
      assertEquals(id, Screens.destination(activity));
    }
  }

  @Test
  public void firstRunSchedulesOnceAndEveryThirdOpenAsksForReview() {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    AlarmManager alarms = app.getSystemService(AlarmManager.class);
    ShadowAlarmManager shadowAlarms = shadowOf(alarms);
    Screens.start();

    assertNotNull(app.getSystemService(NotificationManager.class)
        .getNotificationChannel(AlarmScheduler.CHANNEL_ID));
    List<ScheduledAlarm> scheduled = shadowAlarms.getScheduledAlarms();
    assertEquals(1, scheduled.size());
    ScheduledAlarm alarm = scheduled.get(0);
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    // Repeats every day with the heuristic window the shadow records for inexact alarms.
    assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
    assertEquals(ShadowAlarmManager.WINDOW_HEURISTIC, alarm.getWindowLengthMs());
    // The trigger lies within the next day at TRIGGER_HOUR on the hour; if that hour were 8, a
    // launch at 21:30 would give 08:00 the next day, 10.5 hours ahead.
    Calendar at = Calendar.getInstance();
    long ahead = alarm.getTriggerAtMs() - at.getTimeInMillis();
    assertTrue(ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY);
    at.setTimeInMillis(alarm.getTriggerAtMs());
    assertEquals(AlarmScheduler.TRIGGER_HOUR, at.get(Calendar.HOUR_OF_DAY));
    assertEquals(0, at.get(Calendar.MINUTE));
    ShadowPendingIntent operation = shadowOf(alarm.operation);
    // The alarm fires an immutable broadcast aimed at DailyNotificationReceiver.
    assertTrue(operation.isBroadcast() && operation.isImmutable());
    assertEquals(DailyNotificationReceiver.class.getName(),
        operation.getSavedIntent().getComponent().getClassName());
    assertFalse(prefs.getBoolean("firstTimeRun", true));
    assertTrue(prefs.getBoolean("ShowDailyNotification", false));
    assertEquals(1, prefs.getInt("appOpenCount", 0));

    // With firstTimeRun already false, the second launch must not schedule the cancelled alarm
    // again or turn the switch back on.
    alarms.cancel(alarm.operation);
    prefs.edit().putBoolean("ShowDailyNotification", false).commit();
    Screens.start();
    assertTrue(shadowAlarms.getScheduledAlarms().isEmpty());
    assertFalse(prefs.getBoolean("ShowDailyNotification", true));
    assertEquals(2, prefs.getInt("appOpenCount", 0));
    // The open counter goes 1, 2, 3; only the third open requests a review, giving 0 and then 1
    // matching log lines.
    assertEquals(0, reviewRequests());

    MainActivity third = Screens.start();
    assertEquals(3, prefs.getInt("appOpenCount", 0));
    assertEquals(1, reviewRequests());
    // The review flow neither finishes the activity nor starts another one.
    assertFalse(third.isFinishing());
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  private static long reviewRequests() {
    // Each request writes one line under the PlayCore tag that mentions requestInAppReview, so the
    // count of such lines is the count of requests.
    return ShadowLog.getLogsForTag("PlayCore").stream()
        .filter(l -> l.msg.contains("requestInAppReview")).count();
  }
}
