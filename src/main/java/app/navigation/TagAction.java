package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.norrotra.chickenfryrecipe.R;

/**
 * Navigation action from the home screen to the recipes carrying one tag.
 */
public final class TagAction implements NavDirections {
  public final String tagName;

  public TagAction(String tagName) {
    this.tagName = tagName;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Uses the same "tagName" key as TagDirections, since both lead to tagResultFragment.
    __outBundle.putString("tagName", this.tagName);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    // This id resolves only from the home screen.
    return R.id.action_firstFragment_to_tagResultFragment;
  }
}
