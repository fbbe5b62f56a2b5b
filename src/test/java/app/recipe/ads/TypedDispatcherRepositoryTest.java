package app.recipe.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.model.Recipe;
import app.realm.model.SyncStateRecord;
import io.realm.Realm;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypedDispatcherRepositoryTest {

  private static TypedDispatcher repo() {
    return new TypedDispatcher(Realm.getDefaultInstance());
  }

  private static List<Integer> ids(List<?> rows) {
    List<Integer> ids = new ArrayList<>();
    for (Object row : rows) {
      ids.add(row instanceof Recipe ? ((Recipe) row).getId() : ((SyncStateRecord) row).getId().intValue());
    }
    return ids;
  }

  /** The stored Recipe object with this id, read back from <filesDir>/chickenFry.realm. */
  private static JSONObject storedRecipe(int id) throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "chickenFry.realm");
    JSONArray recipes = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
        .getJSONArray("Recipe");
    for (int i = 0; i < recipes.length(); i++) {
      if (recipes.getJSONObject(i).getInt("recipeID") == id) {
        return recipes.getJSONObject(i);
      }
    }
    throw new AssertionError("recipe " + id + " not stored");
  }

  @Test
  public void listsRecipesByTypeAndTag() {
    TypedDispatcher repo = repo();
    assertEquals(18, repo.getAllRecipes().size());
    assertEquals(Arrays.asList(7, 8, 9, 10), ids(repo.getRecipes("Grilled Chicken")));
    assertTrue(repo.getRecipes("Buttermilk Fried Chicken").isEmpty());
    List<String> types = repo.getRecipeNames();
    assertEquals(18, types.size());
    assertEquals("Fried Chicken", types.get(5));
    assertEquals("Grilled Chicken", types.get(6));
    assertEquals("Chicken Curry", types.get(13));
    assertEquals("Chicken Soup", types.get(14));
    assertEquals(Arrays.asList("comfort food", "crispy", "curry", "dinner", "easy", "fried",
        "gluten free", "grilled", "healthy", "indian", "kids", "one pot", "party", "quick", "snack",
        "soup", "spicy", "sweet"), repo.getTags());

    assertEquals("Butter Chicken", repo.findRecipeByNumber(12).getName());
    assertEquals(Integer.valueOf(1), repo.findById(106L).getRecipeId());
    assertNull(repo.findRecipeByRecipeId(99));
  }

  @Test
  public void recentViewsAreOpenedRecipesLatestFirst() {
    TypedDispatcher repo = repo();
    assertTrue(repo.getRecentViews().isEmpty());
    repo.getRealm().beginTransaction();
    repo.findRecipeByRecipeId(7).setPriority(-1010101010);
    repo.findRecipeByRecipeId(2).setPriority(-1010101112);
    repo.findRecipeByRecipeId(15).setPriority(-1010101050);
    repo.getRealm().commitTransaction();
    assertEquals(Arrays.asList(2, 15, 7), ids(repo().getRecentViews()));
  }

  @Test
  public void favouriteFlagIsSharedAndStored() throws Exception {
    TypedDispatcher first = repo();
    assertFalse(first.getRecipeFlag(12));
    assertTrue(first.getFavoriteRecipes().isEmpty());
    first.setRecipeFlag(12, true);
    first.setRecipeFlag(1, true);

    TypedDispatcher second = repo();
    assertSame(first.findRecipeByRecipeId(12), second.findRecipeByRecipeId(12));
    assertTrue(second.getRecipeFlag(12));
    assertNull(second.getRecipeFlag(99));
    assertEquals(Arrays.asList(1, 12), ids(second.getFavoriteRecipes()));
    assertTrue(storedRecipe(12).getBoolean("favorite"));
    second.setRecipeFlag(1, false);
    assertEquals(Arrays.asList(12), ids(first.getFavoriteRecipes()));
    assertFalse(storedRecipe(1).getBoolean("favorite"));
  }

  @Test
  public void groceryFlagsKeepOnlyEnabledRowsAndChecks() throws Exception {
    TypedDispatcher first = repo();
    assertTrue(first.getEnabledRecipes().isEmpty());
    first.setRecordPrimaryFlag(101L, true);
    first.setRecordPrimaryFlag(1502L, true);
    first.setRecordPrimaryFlag(103L, true);
    first.setRecordPrimaryFlag(103L, false);
    first.setRecordSecondaryFlag(101L, true);

    TypedDispatcher second = repo();
    assertEquals(Arrays.asList(101, 1502), ids(second.getEnabledRecipes()));
    assertTrue(second.findById(101L).getChecked());
    assertFalse(second.findById(1502L).getChecked());
    assertFalse(second.findById(103L).getInGroceryList());
    JSONObject stored = storedRecipe(1).getJSONArray("ingredients").getJSONObject(0);
    assertEquals(101, stored.getInt("id"));
    assertTrue(stored.getBoolean("enabled"));
    assertTrue(stored.getBoolean("synced"));
  }
}
