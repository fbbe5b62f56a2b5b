/*
 * Reads and holds the two string arguments of the top recipes screen, a sort name and a toolbar
 * title. fromBundle hands off to the nested Builder, which requires both keys with non-null values
 * and builds the object only after both checks pass. equals, hashCode and toString handle the two
 * fields in the same order.
 */
package app.navigation;

import android.os.Bundle;

public final class TopRecipesFragmentArgs {
  public final String sortedName;

  public final String toolbarTitle;

  public TopRecipesFragmentArgs(String sortedName, String toolbarTitle) {
    this.sortedName = sortedName;
    this.toolbarTitle = toolbarTitle;
  }

  public static final TopRecipesFragmentArgs fromBundle(Bundle bundle) {
    return Builder.fromBundle(bundle);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TopRecipesFragmentArgs that = (TopRecipesFragmentArgs) object;
    // Each field is compared null-safely: a null sortedName matches only another null, and a
    // mismatch here returns false before the title is looked at.
    if (this.sortedName == null) {
      if (that.sortedName != null) {
        return false;
      }
    } else if (!this.sortedName.equals(that.sortedName)) {
      return false;
    }
    if (this.toolbarTitle == null) {
      return that.toolbarTitle == null;
    } else return this.toolbarTitle.equals(that.toolbarTitle);
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + sortedName.hashCode();
    // Example: sortedName "a" (hash 97) and toolbarTitle "b" (hash 98) give 31*97 + 98 = 3105.
    // Swapping them gives 31*98 + 97 = 3135, so field order matters.
    result = 31 * result + toolbarTitle.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TopRecipesFragmentArgs(");
    sb.append("sortedName=")
        .append(sortedName);
    sb.append(", ");
    sb.append("toolbarTitle=")
        .append(toolbarTitle);
    sb.append(")");
    return sb.toString();
  }

  public static final class Builder {
    public static final TopRecipesFragmentArgs fromBundle(Bundle bundle) {
      bundle.setClassLoader(TopRecipesFragmentArgs.class.getClassLoader());
      String sortedName;
      // Checked first: a missing or null sortedName throws before toolbarTitle is read, so the
      // message names only the first bad argument.
      if (bundle.containsKey("sortedName")) {
        sortedName = bundle.getString("sortedName");
        if (sortedName == null) {
          throw new IllegalArgumentException("Argument \"sortedName\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new IllegalArgumentException("Required argument \"sortedName\" is missing and does not have an android:defaultValue");
      }
      String toolbarTitle;
      if (bundle.containsKey("toolbarTitle")) {
        toolbarTitle = bundle.getString("toolbarTitle");
        if (toolbarTitle == null) {
          throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue");
      }
      return new TopRecipesFragmentArgs(sortedName, toolbarTitle);
    }
  }
}
