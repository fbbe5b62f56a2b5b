package app.navigation;

import android.os.Bundle;

import com.norrotra.chickenfryrecipe.R;

import androidx.navigation.NavDirections;

/**
 * Navigation action from the all-tags screen to one tag's results; getArguments() supplies the
 * tag name and getActionId() the action id, both consumed through NavDirections.
 */
public final class TagDirections implements NavDirections {
  public final String tagName;

  public TagDirections(String tagName) {
    this.tagName = tagName;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The key "tagName" must match the argument name TagResultFragmentArgs reads back.
    __outBundle.putString("tagName", this.tagName);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    // This action belongs to the all-tags screen. Navigating with it from any other destination
    // throws IllegalArgumentException.
    return R.id.action_tagsResultFragment_to_tagResultFragment;
  }
}
