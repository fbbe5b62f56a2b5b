package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.norrotra.chickenfryrecipe.R;

/**
 * Navigation action from the home screen to a top-recipes list: sortedName is the Recipe level
 * field to filter on, toolbarTitle the list title.
 */
public final class SortAction implements NavDirections {
  public final String sortedName;

  public final String toolbarTitle;

  public SortAction(String sortedName, String toolbarTitle) {
    this.sortedName = sortedName;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // sortedName must be a Recipe field name, such as "fatLevel" from HomeAdapter.pagerItems.
    __outBundle.putString("sortedName", this.sortedName);
    // This title becomes the list title, and that screen matches HomeAdapter's titles.
    __outBundle.putString("toolbarTitle", this.toolbarTitle);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_firstFragment_to_topRecipesFragment;
  }
}
