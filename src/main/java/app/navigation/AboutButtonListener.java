package app.navigation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrotra.chickenfryrecipe.R;
import com.norrotra.vegetarianrecipesfree.fragments.AboutFragment;

/**
 * One click listener serves the three link buttons of the About screen; kind 0 opens the privacy
 * policy, 1 this app's store page (to review it), 2 the developer's other apps.
 */
public final class AboutButtonListener implements View.OnClickListener {
    public final AboutFragment fragment;
    // selects which link this listener opens
    public final int kind;

    public AboutButtonListener(AboutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String url;
        // Any kind other than 0 or 1 opens the other-apps link.
        switch (this.kind) {
            case 0:
                url = fragment.getString(R.string.privacy_policy_url);
                break;
            case 1:
                // The store page of whichever package is running, so it needs no per-app string.
                url = fragment.getString(R.string.store_page_prefix) + fragment.requireContext().getPackageName();
                break;
            default:
                url = fragment.getString(R.string.more_apps_url);
                break;
        }
        // If no installed app can open the link, startActivity throws ActivityNotFoundException.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
