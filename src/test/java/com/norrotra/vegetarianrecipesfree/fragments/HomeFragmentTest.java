/*
 * Drives the home screen of MainActivity, a vertical RecyclerView whose rows each hold a label
 * and, in most cases, a horizontal strip of cells. Helpers map a row position to its strip and
 * cells, and opens() clicks a view, checks the destination and its arguments, then pops back so
 * the next check starts on home again. Tests cover each section's label and size, navigation from
 * each kind of cell and More button, the favourite toggle as stored in Realm, the order of recent
 * views, and the exit dialog shown on back.
 */
package com.norrotra.vegetarianrecipesfree.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Recipe;
import app.recipe.ads.TypedDispatcher;
import app.recipe.ui.RecipeAdapter;
import com.norrotra.chickenfryrecipe.R;
import com.norrotra.vegetarianrecipesfree.activity.MainActivity;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
  private MainActivity activity;

  @Before
  public void setUp() {
    activity = Screens.start();
  }

  private View row(int position) {
    // Looked up on every call because the home view is rebuilt after returning from another
    // screen, so a kept reference would go stale.
    RecyclerView home = Screens.current(activity).requireView().findViewById(R.id.recyclerView);
    return Screens.item(home, position);
  }

  private RecyclerView strip(int position) {
    return row(position).findViewById(R.id.rvHorizontal);
  }

  private View cell(int position, int index) {
    return Screens.item(strip(position), index);
  }

  private List<Integer> recentViews() {
    List<Integer> ids = new ArrayList<>();
    // Row 1 is Recent views; its adapter's list gives the recipe ids in the order shown.
    for (Recipe recipe : ((RecipeAdapter) strip(1).getAdapter()).recipes) ids.add(recipe.getId());
    return ids;
  }

  /** Clicks the view, checks the screen and argument it opened, then goes back to Home. */
  private void opens(View view, int destination, Object... keyValues) {
    view.performClick();
    Screens.idle();
    assertEquals(destination, Screens.destination(activity));
    Bundle args = Screens.nav(activity).getCurrentBackStackEntry().getArguments();
    // keyValues alternates key and expected value; ("recipeID", 7) checks args.get("recipeID")
    // equals boxed 7, so the value's type must match as well.
    for (int i = 0; i < keyValues.length; i += 2) {
      assertEquals(keyValues[i + 1], args.get((String) keyValues[i]));
    }
    // Going back after each click keeps every check independent of the previous one.
    Screens.nav(activity).popBackStack();
    Screens.idle();
    assertEquals(R.id.homeFragment, Screens.destination(activity));
  }

  @Test
  public void homeShowsEverySectionAndEachClickOpensItsScreenWithItsArgument() {
    // Rows are checked in display order against their labels and expected strip sizes.
    List<String> labels = Arrays.asList("ViewPager", "Recent views", "Recommended", "Tags",
        "Categories", "Fried Chicken", "Grilled Chicken", "Chicken Curry", "Chicken Soup");
    // Recent views (row 1) is empty on a fresh start; -1 skips the exact check for Recommended,
    // which is bounded to 16 to 18 below instead.
    int[] counts = {6, 0, -1, 18, 6, 6, 4, 4, 4};
    for (int i = 0; i < labels.size(); i++) {
      assertEquals(labels.get(i),
          ((TextView) row(i).findViewById(R.id.rvLabel)).getText().toString());
      if (counts[i] >= 0) assertEquals(counts[i], strip(i).getAdapter().getItemCount());
    }
    int recommended = strip(2).getAdapter().getItemCount();
    assertTrue(recommended >= 16 && recommended <= 18);
    // Pager cells in order; cell(0, 3) below is the fourth, "20 High PROTEIN Recipes".
    String[] titles = {"20 ZERO FAT Recipes", "20 Low PROTEIN Recipes", "20 Low CARB Recipes",
        "20 High PROTEIN Recipes", "10 Low CALORIE Recipes", "10 High FIBER Recipes"};
    for (int i = 0; i < titles.length; i++) {
      assertEquals(titles[i],
          ((TextView) cell(0, i).findViewById(R.id.pagerTitle)).getText().toString());
    }

    // A pager card passes the level field to sort by and its own title for the toolbar.
    opens(cell(0, 3).findViewById(R.id.pagerCard), R.id.topRecipesFragment,
        "sortedName", "proteinLevel", "toolbarTitle", "20 High PROTEIN Recipes");
    opens(cell(6, 0).findViewById(R.id.mainCard), R.id.recipeDetailsFragment, "recipeID", 7);
    // A tag chip passes its tag name; the More button of the tags row opens the full tag list with
    // no argument checked.
    opens(cell(3, 0), R.id.tagResultFragment, "tagName", "comfort food");
    opens(row(3).findViewById(R.id.btnMore), R.id.tagsResultFragment);
    // A category cell passes its own name as recipeType, while a section's More button passes the
    // section label.
    opens(cell(4, 0), R.id.resultFragment, "recipeType", "chicken breasts");
    opens(row(6).findViewById(R.id.btnMore), R.id.resultFragment, "recipeType",
        "Grilled Chicken");

    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // Search is a toolbar menu action; performIdentifierAction returns true only if the item was
    // handled.
    assertTrue(toolbar.getMenu().performIdentifierAction(R.id.search, 0));
    Screens.idle();
    assertEquals(R.id.searchFragment, Screens.destination(activity));
  }

  @Test
  public void favouriteButtonTogglesStoredFlagAndIcon() {
    TypedDispatcher repo = new TypedDispatcher(Realm.getDefaultInstance());
    // The first Fried Chicken cell is recipe 1: the first click stores the flag and shows the red
    // icon, the second clears both; the cell is fetched again each round because the list rebinds.
    for (boolean flagged : new boolean[] {true, false}) {
      ImageView fav = cell(5, 0).findViewById(R.id.favBtn);
      fav.performClick();
      Screens.idle();
      assertEquals(flagged, repo.isFavorite(1));
      assertEquals(flagged ? R.drawable.ic_favorite_red : R.drawable.ic_favorite,
          shadowOf(fav.getDrawable()).getCreatedFromResId());
    }
  }

  @Test
  public void openedRecipesShowInRecentViewsLatestFirst() throws InterruptedException {
    assertEquals(Arrays.asList(), recentViews());
    opens(cell(5, 0).findViewById(R.id.mainCard), R.id.recipeDetailsFragment, "recipeID", 1);
    assertEquals(Arrays.asList(1), recentViews());
    Thread.sleep(1100); // visits are stamped from the wall clock, to the second
    opens(cell(8, 0).findViewById(R.id.mainCard), R.id.recipeDetailsFragment, "recipeID", 15);
    // The later visit comes first: 15, then 1.
    assertEquals(Arrays.asList(15, 1), recentViews());
  }

  /**
   * Back on home shows an exit dialog instead of leaving; it is returned so the caller can press
   * one of its buttons.
   */
  private AlertDialog back() {
    activity.getOnBackPressedDispatcher().onBackPressed();
    Screens.idle();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  @Test
  public void backOnHomeAsksCancelStaysYesFinishes() {
    AlertDialog dialog = back();
    // Cancel closes the dialog and stays on home.
    dialog.findViewById(R.id.cancelBtn).performClick();
    Screens.idle();
    assertFalse(dialog.isShowing());
    assertFalse(activity.isFinishing());
    assertEquals(R.id.homeFragment, Screens.destination(activity));

    dialog = back();
    // Yes closes the dialog and finishes the activity.
    dialog.findViewById(R.id.yesBtn).performClick();
    Screens.idle();
    assertFalse(dialog.isShowing());
    assertTrue(activity.isFinishing());
  }
}
