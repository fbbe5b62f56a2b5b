package app.navigation;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.norrotra.vegetarianrecipesfree.fragments.RecipeDetailsFragment;

/**
 * Set on the details screen's interstitial before it is shown: closing the ad finishes the back
 * navigation that showed it. It pops the back stack directly, because the screen's back callback
 * is still enabled and would lead back to the ad.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {
  public final RecipeDetailsFragment fragment;

  public InterstitialDismissCallback(RecipeDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    // This runs after the ad closes. findNavController throws IllegalStateException if the
    // fragment is no longer inside its NavHostFragment.
    NavHostFragment.findNavController(fragment).popBackStack();
  }
}
