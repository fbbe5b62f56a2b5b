package alarms;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.NavDeepLinkBuilder;

import com.norrotra.chickenfryrecipe.R;
import com.norrotra.vegetarianrecipesfree.activity.MainActivity;

import java.util.List;
import java.util.Random;

import app.model.Recipe;
import app.recipe.ads.TypedDispatcher;
import io.realm.Realm;

/**
 * Fired by the daily alarm: unless the About screen switch is off, posts a notification for a
 * random recipe that opens its details.
 */
public final class DailyNotificationReceiver extends BroadcastReceiver {
    // One id, so a new day's notification replaces an unread one.
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // A missing key reads as false, so nothing is posted until the switch has been turned on
        // once.
        if (!sharedPreferences.getBoolean("ShowDailyNotification", false)) return;

        List<Recipe> recipes = new TypedDispatcher(Realm.getDefaultInstance()).getAllRecipes();
        // An empty list makes nextInt(0) throw IllegalArgumentException, so at least one recipe
        // must exist.
        Recipe recipe = recipes.get(new Random().nextInt(recipes.size()));

        // The same keys as the details screen's arguments; comeFromNotification keeps the
        // interstitial away from this launch.
        Bundle arguments = new Bundle();
        arguments.putInt("recipeID", recipe.getId());
        arguments.putBoolean("comeFromNotification", true);
        // Builds a back stack from the graph's start destination down to recipeDetailsFragment,
        // inside MainActivity.
        PendingIntent contentIntent = new NavDeepLinkBuilder(context)
                .setGraph(R.xml.nav_graph)
                .setDestination(R.id.recipeDetailsFragment)
                .setArguments(arguments)
                .setComponentName(MainActivity.class)
                .createPendingIntent();

        // On API 26+ this shows only if AlarmScheduler.createChannel has already created the
        // channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, AlarmScheduler.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(recipe.getName())
                .setContentText(context.getString(R.string.daily_notification_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
