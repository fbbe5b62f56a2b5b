/*
 * Covers the list screens reached from MainActivity: search, favourites, shopping list, category
 * result, tag list, tag result and top recipes, plus how screens release Realm. open() navigates
 * to a destination with arguments, tab() selects a bottom bar item, and both return the current
 * screen's RecyclerView, looked up again each time. A TypedDispatcher over the default Realm seeds
 * favourites and grocery items and confirms what the screens stored. ids() reads the adapter's
 * backing recipe list for either adapter type.
 */
package com.norrotra.vegetarianrecipesfree.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Recipe;
import app.recipe.ads.TypedDispatcher;
import app.recipe.ui.FavoriteAdapter;
import app.recipe.ui.RecipeAdapter;
import app.recipe.ui.TagAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrotra.chickenfryrecipe.R;
import com.norrotra.vegetarianrecipesfree.activity.MainActivity;
import io.realm.Realm;
import io.realm.RealmConfiguration;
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
public class ListScreensTest {
  private MainActivity activity;
  private TypedDispatcher repo;

  @Before
  public void setUp() {
    activity = Screens.start();
    // A Realm instance opened before any screen; it counts toward the baseline used in the last
    // test.
    repo = new TypedDispatcher(Realm.getDefaultInstance());
  }

  private RecyclerView open(int destination, Bundle args) {
    Screens.nav(activity).navigate(destination, args);
    Screens.idle();
    return list();
  }

  private RecyclerView tab(int item) {
    ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
    Screens.idle();
    assertEquals(item, Screens.destination(activity));
    return list();
  }

  private RecyclerView list() {
    return Screens.current(activity).requireView().findViewById(R.id.recyclerView);
  }

  private static List<Integer> ids(RecyclerView list) {
    RecyclerView.Adapter<?> adapter = list.getAdapter();
    // Favourites use a FavoriteAdapter and the other lists a RecipeAdapter; any other adapter
    // fails the cast.
    List<Recipe> recipes = adapter instanceof FavoriteAdapter
        ? ((FavoriteAdapter) adapter).recipes : ((RecipeAdapter) adapter).recipes;
    List<Integer> ids = new ArrayList<>();
    for (Recipe recipe : recipes) ids.add(recipe.getId());
    // The backing list and the shown count must agree, so a filter that updates only one of them
    // fails here.
    assertEquals(ids.size(), adapter.getItemCount());
    return ids;
  }

  private static View row(RecyclerView list, int position, int id) {
    return Screens.item(list, position).findViewById(id);
  }

  /** Taps the row's card and checks that details opened for the expected recipe. */
  private void opensDetails(RecyclerView list, int position, int recipeId) {
    row(list, position, R.id.mainCard).performClick();
    Screens.idle();
    assertEquals(R.id.recipeDetailsFragment, Screens.destination(activity));
    assertEquals(recipeId,
        Screens.nav(activity).getCurrentBackStackEntry().getArguments().getInt("recipeID"));
  }

  private String title() {
    return String.valueOf(activity.getSupportActionBar().getTitle());
  }

  private static Bundle args(String... keyValues) {
    Bundle bundle = new Bundle();
    // keyValues alternates key and value, all stored as strings; an odd count runs past the array
    // and throws.
    for (int i = 0; i < keyValues.length; i += 2) bundle.putString(keyValues[i], keyValues[i + 1]);
    return bundle;
  }

  private RecyclerView query(SearchView search, String text) {
    // false sets the text without submitting it, so the list filters on the text change alone.
    search.setQuery(text, false);
    Screens.idle();
    return list();
  }

  @Test
  public void searchFiltersIgnoringCaseHighlightsTogglesFavouriteAndOpensDetails() {
    RecyclerView list = open(R.id.searchFragment, null);
    // An empty query shows all 18 recipes, a non-matching one none, and matching ignores case, so
    // "CHICKEN WINGS" finds only recipe 2.
    assertEquals(18, ids(list).size());
    SearchView search = Screens.current(activity).requireView().findViewById(R.id.search_view);
    assertEquals(0, ids(query(search, "zzz")).size());
    assertEquals(Arrays.asList(2), ids(query(search, "CHICKEN WINGS")));

    CharSequence name = ((TextView) row(list, 0, R.id.recipeName)).getText();
    assertEquals("Crispy Fried Chicken Wings", name.toString());
    // One highlight span covers "Chicken Wings" in "Crispy Fried Chicken Wings": "Crispy Fried "
    // is 13 characters, so the span runs from 13 to 26, end exclusive.
    TextAppearanceSpan[] spans =
        ((Spanned) name).getSpans(0, name.length(), TextAppearanceSpan.class);
    assertEquals(1, spans.length);
    assertEquals(13, ((Spanned) name).getSpanStart(spans[0]));
    assertEquals(26, ((Spanned) name).getSpanEnd(spans[0]));

    // Favouriting from search stores the flag and shows a snackbar with the confirmation text on
    // the activity's window.
    row(list, 0, R.id.favBtn).performClick();
    Screens.idle();
    assertTrue(repo.isFavorite(2));
    TextView snack = activity.getWindow().getDecorView()
        .findViewById(com.google.android.material.R.id.snackbar_text);
    assertEquals("Added In Favorite List", snack.getText().toString());

    opensDetails(list, 0, 2);
  }

  @Test
  public void favouritesListFlaggedRecipesDropUnflaggedOnesAndOpenDetails() {
    // Two seeded favourites appear as 7, then 12.
    repo.setFavorite(7, true);
    repo.setFavorite(12, true);
    RecyclerView list = tab(R.id.favoriteFragment);
    assertEquals(Arrays.asList(7, 12), ids(list));

    // Unflagging from this list removes the row at once, leaving 12 at position 0.
    row(list, 0, R.id.favBtn).performClick();
    Screens.idle();
    assertFalse(repo.isFavorite(7));
    assertEquals(Arrays.asList(12), ids(list));

    opensDetails(list, 0, 12);
  }

  private AlertDialog askDelete(RecyclerView list, int position) {
    row(list, position, R.id.favBtn).performClick();
    Screens.idle();
    return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void shoppingGroupsByRecipeStoresChecksAndDeletesOnlyOnYes() {
    // Three grocery items are enabled; the headers below show that 101 and 102 share one recipe
    // while 701 belongs to another.
    for (long id : new long[] {101, 102, 701}) repo.setInGroceryList(id, true);
    RecyclerView list = tab(R.id.shoppingFragment);
    assertEquals(3, list.getAdapter().getItemCount());
    // A header shows only on the first item of each recipe group: visible, hidden, visible.
    int[] headers = {View.VISIBLE, View.GONE, View.VISIBLE};
    for (int i = 0; i < 3; i++) {
      assertEquals(headers[i], row(list, i, R.id.header_layout2).getVisibility());
    }
    assertEquals("Lemon Garlic Grilled Chicken",
        ((TextView) row(list, 2, R.id.recipeName)).getText().toString());

    // Tapping an item stores it as checked and strikes its text through, while other rows keep no
    // strike flag.
    row(list, 1, R.id.mainCard).performClick();
    Screens.idle();
    assertTrue(repo.findById(102L).getChecked());
    assertTrue((((TextView) row(list, 1, R.id.ingredientText)).getPaintFlags()
        & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    assertEquals(0, ((TextView) row(list, 0, R.id.ingredientText)).getPaintFlags()
        & Paint.STRIKE_THRU_TEXT_FLAG);

    // The negative button keeps all three items.
    askDelete(list, 2).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    Screens.idle();
    assertEquals(3, list.getAdapter().getItemCount());

    // Confirming on row 0 deletes its whole recipe group: 101 and 102 are both disabled and
    // unchecked, while 701 stays and is the only row left.
    askDelete(list, 0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Screens.idle();
    assertEquals(1, list.getAdapter().getItemCount());
    for (long id : new long[] {101, 102}) {
      assertFalse(repo.findById(id).isEnabled());
      assertFalse(repo.findById(id).getChecked());
    }
    assertTrue(repo.findById(701L).isEnabled());
  }

  @Test
  public void categoryResultListsEveryRecipeUnderItsTitle() {
    // The category result lists all 18 recipes under the recipe type as title; position 3 is
    // recipe 4.
    RecyclerView list = open(R.id.resultFragment, args("recipeType", "Chicken Soup"));
    assertEquals(18, ids(list).size());
    assertEquals("Chicken Soup", title());
    opensDetails(list, 3, 4);
  }

  @Test
  public void allTagsAreDistinctSortedChipsAndATagListsItsRecipes() {
    RecyclerView chips = open(R.id.tagsResultFragment, null);
    // Chips hold each tag once, in alphabetical order.
    assertEquals(Arrays.asList("comfort food", "crispy", "curry", "dinner", "easy", "fried",
        "gluten free", "grilled", "healthy", "indian", "kids", "one pot", "party", "quick",
        "snack", "soup", "spicy", "sweet"), ((TagAdapter) chips.getAdapter()).getCurrentList());
    // The first chip, "comfort food", lists recipes 1, 12 and 15 under a title with only its first
    // letter capitalised.
    row(chips, 0, R.id.tag_text).performClick();
    Screens.idle();
    assertEquals(R.id.tagResultFragment, Screens.destination(activity));
    RecyclerView list = list();
    assertEquals(Arrays.asList(1, 12, 15), ids(list));
    assertEquals("Comfort food", title());
    opensDetails(list, 1, 12);
  }

  @Test
  public void topRecipeTitlesFilterByLevelWithTheirLimits() {
    // Each case gives the level field, the title and the expected ids in the order shown;
    // proteinLevel appears twice with different lists, so the title, not the field alone, decides
    // the filter.
    Object[][] cases = {
      {"fatLevel", "20 ZERO FAT Recipes", Arrays.asList(7, 9, 15, 16, 17, 18)},
      {"proteinLevel", "20 Low PROTEIN Recipes", Arrays.asList(4, 5, 6, 10, 11, 13, 15, 16, 17, 18)},
      {"carbLevel", "20 Low CARB Recipes", Arrays.asList(2, 5, 7, 8, 9, 11, 12, 13, 14)},
      {"proteinLevel", "20 High PROTEIN Recipes", Arrays.asList(1, 2, 3, 7, 8, 9, 12, 14)},
      {"calorieLevel", "10 Low CALORIE Recipes", Arrays.asList(4, 5, 6, 7, 8, 9, 10, 11, 15, 16)},
      {"fiberLevel", "10 High FIBER Recipes", Arrays.asList(11, 13, 18)},
    };
    RecyclerView list = null;
    for (Object[] c : cases) {
      list = open(R.id.topRecipesFragment,
          args("sortedName", (String) c[0], "toolbarTitle", (String) c[1]));
      assertEquals(c[1], title());
      // The title is the failure message, so a failing case names itself.
      assertEquals((String) c[1], c[2], ids(list));
    }
    // The loop leaves the last case's list (11, 13, 18), so position 2 is recipe 18.
    opensDetails(list, 2, 18);
  }

  @Test
  public void screensCloseTheirRealmWhenTheirViewGoes() {
    // Baseline global instance count, taken with the activity and the test's own Realm open.
    RealmConfiguration config = repo.getRealm().getConfiguration();
    int open = Realm.getGlobalInstanceCount(config);
    Bundle details = new Bundle();
    details.putInt("recipeID", 1);
    Object[][] screens = {
      {R.id.searchFragment, null}, {R.id.tagResultFragment, args("tagName", "crispy")},
      {R.id.topRecipesFragment, args("sortedName", "fatLevel", "toolbarTitle", "20 ZERO FAT Recipes")},
      {R.id.resultFragment, args("recipeType", "Chicken Soup")}, {R.id.recipeDetailsFragment, details},
    };
    // Each screen is opened and then popped; once its view is gone the count must be back at the
    // baseline, and the failure message names the screen's resource entry.
    for (Object[] screen : screens) {
      open((Integer) screen[0], (Bundle) screen[1]);
      Screens.nav(activity).popBackStack();
      Screens.idle();
      assertEquals(activity.getResources().getResourceEntryName((Integer) screen[0]),
          open, Realm.getGlobalInstanceCount(config));
    }
    // Switching tabs through favourites, shopping and back to home also leaves the count at the
    // baseline.
    tab(R.id.favoriteFragment);
    tab(R.id.shoppingFragment);
    tab(R.id.homeFragment);
    assertEquals(open, Realm.getGlobalInstanceCount(config));
  }
}
