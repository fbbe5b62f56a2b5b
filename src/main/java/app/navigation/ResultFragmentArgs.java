/*
 * Reads the result screen's one required argument from a Bundle and turns an absent or null value
 * into an exception.
 */
package app.navigation;

import android.os.Bundle;

/**
 * Arguments for the result screen; recipeType is required and is never null when built from a
 * Bundle.
 */
public final class ResultFragmentArgs {
  public final String recipeType;

  public ResultFragmentArgs(String recipeType) {
    this.recipeType = recipeType;
  }

  public static final ResultFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
    String recipeType;
    if (bundle.containsKey("recipeType")) {
      // A key that is present but mapped to null still reaches this branch, and the check below
      // rejects it. A recipeType of "Dinner" passes through unchanged.
      recipeType = bundle.getString("recipeType");
      if (recipeType == null) {
        throw new IllegalArgumentException("Argument \"recipeType\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"recipeType\" is missing and does not have an android:defaultValue");
    }
    return new ResultFragmentArgs(recipeType);
  }
}
