package app.navigation;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.norrotra.vegetarianrecipesfree.fragments.AboutFragment;

/**
 * Stores the daily notification switch; the alarm keeps running and its receiver reads the key.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences.Editor editor;

    /**
     * Only the editor is kept. The key written must stay the one DailyNotificationReceiver reads.
     */
    public NotificationSwitchListener(SharedPreferences.Editor editor, AboutFragment fragment, SharedPreferences sharedPreferences) {
        this.editor = editor;
    }

    /**
     * apply() writes in the background, so the click is not blocked. The next alarm sees the new
     * value.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without an editor (fragment detached) the change is not stored.
        if (editor != null) editor.putBoolean("ShowDailyNotification", isChecked).apply();
    }
}
