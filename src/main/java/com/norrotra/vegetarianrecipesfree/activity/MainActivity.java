/*
 * Builds the single host screen. It installs the toolbar as the action bar and lets night mode
 * follow the system. On the first launch it sets up daily alarms and records flags in the "MyPref"
 * preferences, which AboutFragment also reads. Every third launch it asks for an in-app review.
 * Finally it binds the action bar and bottom navigation to the navigation graph hosted in
 * R.id.fragment.
 */
package com.norrotra.vegetarianrecipesfree.activity;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.norrotra.chickenfryrecipe.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import alarms.AlarmScheduler;
import main.ReviewFlowListener;

public final class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Maps view ids to views already looked up; in this class only the toolbar is stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // The cache is empty on a fresh onCreate, so the toolbar is looked up through the
        // AppCompat delegate and then remembered.
        Toolbar toolbar = viewCache.containsKey(R.id.toolbar) ? (Toolbar) viewCache.get(R.id.toolbar) :
                getDelegate().findViewById(R.id.toolbar);
        if (toolbar != null) viewCache.put(R.id.toolbar, toolbar);
        getDelegate().setSupportActionBar(toolbar);

        // Applies to the whole app, so day or night resources track the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);


        SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEdit = (sharedPreferences == null) ? null : sharedPreferences.edit();

        // The key defaults to true, so a missing entry counts as the first launch and the block
        // below runs.
        if(sharedPreferences.getBoolean("firstTimeRun", true)) {

            Log.d(TAG, "First Time Run "+sharedPreferences.getBoolean("firstTimeRun", true) );

            // The channel is created before the daily schedule is set up, each through a new
            // AlarmScheduler bound to this activity.
            new AlarmScheduler(MainActivity.this).createChannel();
            new AlarmScheduler(MainActivity.this).scheduleDaily();


            // Clearing firstTimeRun makes this block run only once per install's stored data.
            if (sharedPreferencesEdit!=null)
                sharedPreferencesEdit.putBoolean("firstTimeRun", false).apply();

            // Turns the daily notification on by default; AboutFragment's switch shows this key.
            if (sharedPreferencesEdit!=null)
                sharedPreferencesEdit.putBoolean("ShowDailyNotification", true).apply();

        }

        //rate us
        SharedPreferences shared = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = (shared == null) ? null : shared.edit();

        // The counter is read, incremented and written back on every onCreate, including
        // recreations, e.g. stored 5 becomes 6.
        int count = shared.getInt("appOpenCount", 0) + 1;

        if (editor != null) {
            editor.putInt("appOpenCount", count).apply();
        }

        // This fires on counts 3, 6, 9 and so on; with 6 from the example, 6 % 3 == 0, so the
        // review flow is requested.
        if (count % 3 == 0) {
            // Prefers the application context and falls back to the activity.
            Context context = getApplicationContext() != null ? getApplicationContext() : this;
            ReviewManager reviewManager = ReviewManagerFactory.create(context);
            Task<ReviewInfo> result = reviewManager.requestReviewFlow();
            // The asynchronous result is handed to ReviewFlowListener along with the manager and
            // this activity.
            result.addOnCompleteListener(new ReviewFlowListener(reviewManager, MainActivity.this));
        }




        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);

        NavController navController = Navigation.findNavController(this, R.id.fragment);

        // These four destinations count as top level, so the action bar shows no Up arrow on them.
        Set<Integer> topLevelDestinationIds = new LinkedHashSet<>();
        topLevelDestinationIds.add(R.id.homeFragment);
        topLevelDestinationIds.add(R.id.favoriteFragment);
        topLevelDestinationIds.add(R.id.shoppingFragment);
        topLevelDestinationIds.add(R.id.aboutFragment);

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinationIds)
                .setFallbackOnNavigateUpListener(() -> false)
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // Tapping a bottom-bar item navigates the controller, and the selected item follows the
        // current destination.
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
    }
}
