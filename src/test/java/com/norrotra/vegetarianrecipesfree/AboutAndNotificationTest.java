/*
 * Covers the About screen and the daily notification path through MainActivity. The first test
 * opens About from the bottom bar, checks its content, and checks that each button fires an
 * ACTION_VIEW intent with its link. It then checks that the daily switch writes
 * ShowDailyNotification to the "MyPref" preferences and is restored from them after leaving and
 * returning. The second test fires the alarm scheduled at start-up, shows that the stored switch
 * gates the notification, and then follows the notification's tap intent into a new activity on
 * recipe details.
 */
package com.norrotra.vegetarianrecipesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alarms.AlarmScheduler;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.recipe.ads.TypedDispatcher;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norrotra.chickenfryrecipe.R;
import com.norrotra.vegetarianrecipesfree.activity.MainActivity;
import io.realm.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class AboutAndNotificationTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The same preferences file the app reads, so edits made here are what the screens and the alarm
   * see.
   */
  private final SharedPreferences prefs = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

  @Test
  public void aboutShowsVersionOpensLinksAndStoresSwitch() {
    MainActivity activity = Screens.start();
    View about = openAbout(activity);
    assertEquals("Version : 3.0.1", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
    assertEquals(R.mipmap.ic_launcher,
        shadowOf(((ImageView) about.findViewById(R.id.appIcon)).getDrawable()).getCreatedFromResId());

    // Listed in button order, so links[i] matches buttons[i]; each click is checked against the
    // next started activity only.
    String[] links = {
      activity.getString(R.string.privacy_policy_url),
      "market://details?id=com.norrotra.chickenfryrecipe",
      activity.getString(R.string.more_apps_url)
    };
    int[] buttons = {R.id.policyBtn, R.id.reviewBtn, R.id.moreAppsBtn};
    for (int i = 0; i < buttons.length; i++) {
      about.findViewById(buttons[i]).performClick();
      Intent started = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, started.getAction());
      assertEquals(links[i], started.getDataString());
    }

    SwitchMaterial daily = about.findViewById(R.id.dailyNotificationSwitch);
    // On a fresh start the switch is on; one click turns it off, and the read defaults to true, so
    // a missing key would fail.
    assertTrue(daily.isChecked());
    daily.performClick();
    assertFalse(prefs.getBoolean("ShowDailyNotification", true));
    ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView))
        .setSelectedItemId(R.id.homeFragment);
    Screens.idle();
    // Leaving About and coming back rebuilds its view, so the unchecked state here can only come
    // from preferences.
    daily = openAbout(activity).findViewById(R.id.dailyNotificationSwitch);
    assertFalse(daily.isChecked());
    daily.performClick();
    // The default is false here, so only a stored true passes.
    assertTrue(prefs.getBoolean("ShowDailyNotification", false));
  }

  @Test
  public void dailyAlarmPostsRecipeThatOpensDetailsWithoutAd() {
    ShadowNotificationManager notifications =
        shadowOf(app.getSystemService(NotificationManager.class));
    ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    Screens.start();
    // The alarm scheduled by the start-up is fired with the switch off, and nothing is posted.
    prefs.edit().putBoolean("ShowDailyNotification", false).commit();
    alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
    Screens.idle();
    assertEquals(0, notifications.size());

    // With the switch turned back on, the same alarm posts exactly one notification on the app's
    // channel.
    prefs.edit().putBoolean("ShowDailyNotification", true).putInt("EntryCount", 2).commit();
    alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
    Screens.idle();
    assertEquals(1, notifications.size());
    Notification posted = notifications.getAllNotifications().get(0);
    assertEquals(AlarmScheduler.CHANNEL_ID, posted.getChannelId());
    // Kept to match against the name of the recipe the tap opens.
    String title = posted.extras.getString(Notification.EXTRA_TITLE);

    // The saved tap intent starts a new MainActivity, which routes straight to recipe details.
    Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
    MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
    Screens.idle();
    assertEquals(R.id.recipeDetailsFragment, Screens.destination(opened));
    Bundle args = Screens.current(opened).requireArguments();
    // The arguments mark the notification origin and carry a recipe number whose stored name
    // equals the notification title.
    assertTrue(args.getBoolean("comeFromNotification"));
    assertEquals(title, new TypedDispatcher(Realm.getDefaultInstance())
        .findRecipeByNumber(args.getInt("recipeID")).getName());

    // Back from this entry leaves the details screen.
    opened.getOnBackPressedDispatcher().onBackPressed();
    assertNotEquals(R.id.recipeDetailsFragment, Screens.destination(opened));
  }

  /**
   * Selects the About tab, idles so the navigation completes, then returns the current fragment's
   * view.
   */
  private static View openAbout(MainActivity activity) {
    ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView))
        .setSelectedItemId(R.id.aboutFragment);
    Screens.idle();
    return Screens.current(activity).requireView();
  }
}
