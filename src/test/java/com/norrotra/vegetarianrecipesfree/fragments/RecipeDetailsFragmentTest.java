/*
 * Drives the recipe details screen through the real app under Robolectric. Each test starts
 * MainActivity, opens details for recipe 1 through the NavController, then reads or clicks views
 * and checks the destination, the stored Realm records or the started intents. The helpers share
 * one pattern: act on a view, then idle the main looper so that navigation, snackbars and Realm
 * writes settle before any assertion. Rows are found by adapter position in the outer list, and
 * items inside ingredient, instruction, tag and related rows by position in their own horizontal
 * list.
 */
package com.norrotra.vegetarianrecipesfree.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Recipe;
import app.model.RecipeSection;
import app.realm.model.SyncStateRecord;
import app.recipe.ads.NativeAdBinder;
import app.recipe.ads.NativeAdRemote;
import app.recipe.ui.AdViewHolder;
import app.recipe.ui.NativeAdLoadListener;
import app.recipe.ui.RecipeDetailsAdapter;
import com.google.android.gms.ads.AdView;
import com.norrotra.chickenfryrecipe.R;
import com.norrotra.vegetarianrecipesfree.activity.MainActivity;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class RecipeDetailsFragmentTest {

  /**
   * Passes recipeID 1 and the notification flag as navigation arguments; backLeavesAtOnce sets the
   * flag to true to check the notification path.
   */
  private static void open(MainActivity a, boolean fromNotification) {
    Bundle args = new Bundle();
    args.putInt("recipeID", 1);
    args.putBoolean("comeFromNotification", fromNotification);
    Screens.nav(a).navigate(R.id.recipeDetailsFragment, args);
    Screens.idle();
  }

  /** The details row at a position, the whole list laid out at once (its rows are tall). */
  private static View row(MainActivity a, int position) {
    RecyclerView list = Screens.current(a).requireView().findViewById(R.id.detailsRecyclerView);
    // The height is AT_MOST 20000 rather than a screen height so every row gets a view holder;
    // rows left out of layout would make findViewHolderForAdapterPosition return null.
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /**
   * Holders of the inner list exist only once the outer list is laid out, so pass a row returned
   * by row().
   */
  private static View inner(View row, int position) {
    RecyclerView list = row.findViewById(R.id.rvHorizontal);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  private static void click(View parent, int id) {
    parent.findViewById(id).performClick();
    Screens.idle();
  }

  private static void back(MainActivity a) {
    Screens.nav(a).popBackStack();
    Screens.idle();
  }

  /** Clicks "View" on the snackbar showing the message. */
  private static void snackbarView(MainActivity a, String message) {
    Screens.idle();
    ArrayList<View> found = new ArrayList<>();
    a.getWindow().getDecorView().findViewsWithText(found, message, View.FIND_VIEWS_WITH_TEXT);
    // Takes the last match, since an earlier snackbar with the same text may still be attached;
    // the message's parent is the snackbar layout that also holds the action button.
    View bar = (View) found.get(found.size() - 1).getParent();
    click(bar, com.google.android.material.R.id.snackbar_action);
  }

  private static Recipe recipe1() {
    return Realm.getDefaultInstance().where(Recipe.class).equalTo("recipeID", 1).findFirst();
  }

  private static boolean inGroceryList(long id) {
    // Throws NullPointerException when no record with that id exists, so the toggle must have
    // created it first.
    return Realm.getDefaultInstance().where(SyncStateRecord.class).equalTo("id", id).findFirst().isEnabled();
  }

  private static String argument(MainActivity a, String key) {
    // Reads from the entry now on top of the back stack, so call it right after the navigation it
    // checks.
    return Screens.nav(a).getCurrentBackStackEntry().getArguments().getString(key);
  }

  @Test
  public void detailsShowsRecipeRowsAndRecordsVisit() {
    MainActivity a = Screens.start();
    open(a, false);
    assertEquals(R.id.recipeDetailsFragment, Screens.destination(a));

    View header = row(a, 0);
    assertEquals("Buttermilk Fried Chicken", text(header, R.id.recipeName));
    assertEquals("Fried Chicken", text(header, R.id.recipeType));
    assertEquals("1 hr 15 min", text(header, R.id.recipeTime));
    assertEquals("4", text(header, R.id.recipeServe));
    assertEquals("522 Kcal", text(header, R.id.recipeCalories));

    // 24 g carbs, 38 g proteins, 1 g fibers at 4 kcal/g and 30 g fats at 9 kcal/g of 522 kcal
    View nutrition = row(a, 1);
    assertEquals("522", text(nutrition, R.id.calorieAmounts));
    // Each share is the macro's kcal over the total, truncated: carbs 96/522 is 18.4, proteins
    // 152/522 is 29.1, fibers 4/522 is 0.77 and shows 0, fats 270/522 is 51.7 and shows 51.
    assertEquals("18", text(nutrition, R.id.carbsPercent));
    assertEquals("29", text(nutrition, R.id.proteinsPercent));
    assertEquals("0", text(nutrition, R.id.fibersPercent));
    assertEquals("51", text(nutrition, R.id.fatsPercent));

    View ingredients = row(a, 2);
    assertEquals("Ingredients", text(ingredients, R.id.rvLabel));
    assertEquals(6, ((RecyclerView) ingredients.findViewById(R.id.rvHorizontal)).getAdapter().getItemCount());
    assertEquals("1 whole chicken, cut into 8 pieces", text(inner(ingredients, 0), R.id.ingredientText));

    // Position 3 is an ad row, so instructions sit at 4 and each later section is shifted by one.
    View instructions = row(a, 4);
    assertEquals("Instructions", text(instructions, R.id.rvLabel));
    View step5 = inner(instructions, 4);
    // Step numbers are one-based: inner position 4 shows "5".
    assertEquals("5", text(step5, R.id.stepNumber));
    assertEquals("Drain on a rack for 5 minutes before serving.", text(step5, R.id.instructionText));

    View tags = row(a, 5);
    // Tags show upper-cased with a "# " prefix, while clicking one passes the lower-case name, as
    // detailsButtonsNavigateAndShare checks with "crispy".
    String[] expected = {"# CRISPY", "# FRIED", "# DINNER", "# COMFORT FOOD"};
    for (int i = 0; i < expected.length; i++) {
      assertEquals(expected[i], text(inner(tags, i), R.id.tag_text));
    }

    View related = row(a, 6);
    assertEquals("Whole chicken", text(related, R.id.rvLabel));
    assertEquals(18, ((RecyclerView) related.findViewById(R.id.rvHorizontal)).getAdapter().getItemCount());

    // Opening details leaves a negative priority on the stored recipe; this is the visit the test
    // name refers to.
    assertTrue(recipe1().priority < 0);

    // Seven sections take nine rows: ads at 3 and 7, the last section at 8.
    assertEquals(9, new RecipeDetailsAdapter(a, Collections.<RecipeSection>nCopies(7, null), 1,
        null, null, null, null, null, null).getItemCount());
  }

  @Test
  public void favouriteAndGroceryTogglesStoreFlagsAndSnackbarsLeadToTheirLists() {
    MainActivity a = Screens.start();
    open(a, false);
    click(row(a, 0), R.id.favBtn);
    assertTrue(recipe1().isFavorite());
    // The snackbar's action opens the favourites list.
    snackbarView(a, "Added In Favorite List");
    assertEquals(R.id.favoriteFragment, Screens.destination(a));

    back(a);
    // The first ingredient's toggle drives the record with id 101: the first click enables it, the
    // second disables it, and that second snackbar's action leads to the shopping list.
    click(inner(row(a, 2), 0), R.id.groceryToggle);
    assertTrue(inGroceryList(101L));
    click(inner(row(a, 2), 0), R.id.groceryToggle);
    assertFalse(inGroceryList(101L));
    snackbarView(a, "Remove From Grocery List");
    assertEquals(R.id.shoppingFragment, Screens.destination(a));
  }

  @Test
  public void detailsButtonsNavigateAndShare() {
    MainActivity a = Screens.start();
    open(a, false);
    // A single tag opens a one-tag result with its lower-case name, while btnMore on the tags row
    // opens the all-tags screen.
    click(inner(row(a, 5), 0), R.id.tag_text);
    assertEquals(R.id.tagResultFragment, Screens.destination(a));
    assertEquals("crispy", argument(a, "tagName"));

    back(a);
    click(row(a, 5), R.id.btnMore);
    assertEquals(R.id.tagsResultFragment, Screens.destination(a));

    back(a);
    // The related row's btnMore passes its label lower-cased as recipeType.
    click(row(a, 6), R.id.btnMore);
    assertEquals(R.id.resultFragment, Screens.destination(a));
    assertEquals("whole chicken", argument(a, "recipeType"));

    back(a);
    click(row(a, 0), R.id.shareBtn);
    // Sharing wraps an ACTION_SEND intent in a chooser, so the send intent is read from the
    // chooser's EXTRA_INTENT.
    Intent chooser = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Recipe Name: Buttermilk Fried Chicken\n"));

    // The search item sits in the activity's options menu and is clicked through the Robolectric
    // shadow.
    shadowOf(a).clickMenuItem(R.id.search);
    Screens.idle();
    assertEquals(R.id.searchFragment, Screens.destination(a));

    back(a);
    click(row(a, 0), R.id.homeBtn);
    assertEquals(R.id.homeFragment, Screens.destination(a));
  }

  /** Opens details and presses back; true when back left at once, without an ad in between. */
  private static boolean backLeavesAtOnce(MainActivity a, boolean fromNotification) {
    open(a, fromNotification);
    a.getOnBackPressedDispatcher().onBackPressed();
    // The destination is read before idling: when an ad comes first, home is reached only after
    // the looper runs, so atOnce is false; after idling, home must be the destination either way.
    boolean atOnce = Screens.destination(a) == R.id.homeFragment;
    Screens.idle();
    assertEquals(R.id.homeFragment, Screens.destination(a));
    return atOnce;
  }

  @Test
  public void detailsAdsBindNativeRowAndShowInterstitialOnEveryThirdBack() {
    MainActivity a = Screens.start();
    open(a, false);
    View ad = row(a, 3);
    // Idles after layout so the native ad load started by binding the row can deliver its content.
    Screens.idle();
    assertEquals("Test ad", text(ad, R.id.ad_headline));
    assertEquals("This is a test ad.", text(ad, R.id.ad_body));
    assertEquals("Open", text(ad, R.id.ad_call_to_action));
    assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_call_to_action).getVisibility());
    // The test ad has a call to action but no icon, so only the icon view is hidden.
    assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());

    // An ad without media content still binds.
    RecyclerView list = Screens.current(a).requireView().findViewById(R.id.detailsRecyclerView);
    AdViewHolder holder = (AdViewHolder) list.getChildViewHolder(ad);
    // Binds a hand-made ad with null media, body and advertiser into the same holder; only the
    // headline is checked afterwards.
    new NativeAdBinder(new NativeAdLoadListener(a, R.layout.admob_native_ads_categories, holder))
        .bindView(new NativeAdRemote() {
          public String getHeadline() { return "No media"; }
          public Object getMediaContent() { return null; }
          public String getBody() { return null; }
          public String getCallToAction() { return "Open"; }
          public String getAdvertiser() { return null; }
        });
    assertEquals("No media", text(ad, R.id.ad_headline));
    back(a);

    // Of these presses only the second has an ad between back and home; a press with
    // fromNotification true leaves at once.
    assertTrue(backLeavesAtOnce(a, false));
    assertFalse(backLeavesAtOnce(a, false));
    assertTrue(backLeavesAtOnce(a, false));
    assertTrue(backLeavesAtOnce(a, false));
    assertTrue(backLeavesAtOnce(a, true));
  }

  @Test
  public void bannersFollowTheirScreensLifecycle() {
    // Uses an ActivityController rather than Screens.start so the test can pause and resume the
    // activity.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity a = controller.get();
    Screens.idle();
    for (int screen : new int[] {R.id.searchFragment, R.id.tagsResultFragment}) {
      Screens.nav(a).navigate(screen);
      Screens.idle();
      AdView banner = Screens.current(a).requireView().findViewById(R.id.admobBanner);
      assertEquals("loaded", banner.getState());
      // Pausing the activity pauses the banner, and resuming returns it to loaded.
      controller.pause();
      assertEquals("paused", banner.getState());
      controller.resume();
      assertEquals("loaded", banner.getState());
      // Details over the screen, then back: the view comes again with a new banner.
      open(a, false);
      back(a);
      // The old banner must be destroyed, so the screen is queried again for its new banner, which
      // must be loaded.
      assertEquals("destroyed", banner.getState());
      banner = Screens.current(a).requireView().findViewById(R.id.admobBanner);
      assertEquals("loaded", banner.getState());
      back(a);
      // Leaving the screen destroys the second banner as well.
      assertEquals("destroyed", banner.getState());
    }
  }
}
