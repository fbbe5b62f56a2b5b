/*
 * Shows the about screen. It fills in the app version and icon, and gives three buttons one shared
 * click listener type, told apart by an index. A switch mirrors the "ShowDailyNotification" flag
 * in the "MyPref" preferences, the same file and key MainActivity sets on the first launch, and
 * hands the preferences and their editor to NotificationSwitchListener.
 */
package com.norrotra.vegetarianrecipesfree.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrotra.chickenfryrecipe.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.LinkedHashMap;
import java.util.Map;

import app.navigation.AboutButtonListener;
import app.navigation.NotificationSwitchListener;

public final class AboutFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Emptied in onDestroyView so no views are held after the fragment's view is gone.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_about, container, false);

        TextView version = view.findViewById(R.id.appVersion);
        ImageView icon = view.findViewById(R.id.appIcon);
        // The version label is a fixed string, not read from the package info.
        version.setText("Version : " + "3.0.1");
        icon.setImageResource(R.mipmap.ic_launcher);

        Button policyBtn = view.findViewById(R.id.policyBtn);
        // The second argument tells the shared listener which button fired: 0 for policy, 1 for
        // review, 2 for more apps.
        policyBtn.setOnClickListener(new AboutButtonListener(this, 0));

        Button reviewBtn= view.findViewById(R.id.reviewBtn);
        reviewBtn.setOnClickListener(new AboutButtonListener(this, 1));

        Button moreAppsBtn = view.findViewById(R.id.moreAppsBtn);
        moreAppsBtn.setOnClickListener(new AboutButtonListener(this, 2));


        Activity activity = getActivity();
        // When the fragment is not attached, getActivity is null, and both the preferences and the
        // editor stay null.
        SharedPreferences sharedPreferences = activity == null ? null : activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEdit = (sharedPreferences == null) ? null : sharedPreferences.edit();

        SwitchMaterial dailyNotificationSwitch = view.findViewById(R.id.dailyNotificationSwitch);
        // A missing key reads as false; the state is set before the listener is attached, so this
        // initial value does not reach the listener.
        dailyNotificationSwitch.setChecked(sharedPreferences == null ? null : sharedPreferences.getBoolean("ShowDailyNotification", false));

        // The listener gets both the editor, for writing the flag, and the preferences, for
        // reading it.
        dailyNotificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(sharedPreferencesEdit, AboutFragment.this, sharedPreferences));

        return view;
    }

}
