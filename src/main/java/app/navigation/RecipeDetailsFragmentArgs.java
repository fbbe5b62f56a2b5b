/*
 * Reads the details screen's arguments back out of a Bundle and keeps them as two final fields.
 */
package app.navigation;

import android.os.Bundle;

/**
 * Arguments for the recipe details screen; recipeID is required, comeFromNotification defaults to
 * false.
 */
public final class RecipeDetailsFragmentArgs {
  public final int recipeId;

  public final boolean comeFromNotification;

  public RecipeDetailsFragmentArgs(int recipeId, boolean comeFromNotification) {
    this.recipeId = recipeId;
    this.comeFromNotification = comeFromNotification;
  }

  /**
   * Fails fast on a Bundle without recipeID. For example, a Bundle holding only recipeID 42 yields
   * recipeId 42 and comeFromNotification false.
   */
  public static final RecipeDetailsFragmentArgs fromBundle(Bundle bundle) {
    // Set before any read, so parcelled values are resolved with this app's classes.
    bundle.setClassLoader(RecipeDetailsFragmentArgs.class.getClassLoader());
    int recipeId;
    if (bundle.containsKey("recipeID")) {
      recipeId = bundle.getInt("recipeID");
    } else {
      throw new IllegalArgumentException("Required argument \"recipeID\" is missing and does not have an android:defaultValue");
    }
    boolean comeFromNotification = false;
    if (bundle.containsKey("comeFromNotification")) {
      comeFromNotification = bundle.getBoolean("comeFromNotification");
    }
    return new RecipeDetailsFragmentArgs(recipeId, comeFromNotification);
  }
}
