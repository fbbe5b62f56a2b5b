/*
 * Reads and holds the single string argument of the tag result screen. fromBundle hands off to the
 * nested Builder, which throws IllegalArgumentException on a missing or null "tagName". Every
 * instance it builds therefore holds a non-null tag.
 */
package app.navigation;

import android.os.Bundle;

public final class TagResultFragmentArgs {
  public final String tagName;

  public TagResultFragmentArgs(String tagName) {
    this.tagName = tagName;
  }

  public static final TagResultFragmentArgs fromBundle(Bundle bundle) {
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
    TagResultFragmentArgs that = (TagResultFragmentArgs) object;
    // Two null tags compare equal; otherwise String.equals decides, so tags are compared by
    // content.
    if (this.tagName == null) {
      return that.tagName == null;
    } else return this.tagName.equals(that.tagName);
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Example: tagName "abc" gives 31*0 + 96354 = 96354, the String's own hash.
    result = 31 * result + tagName.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TagResultFragmentArgs(");
    sb.append("tagName=")
        .append(tagName);
    sb.append(")");
    return sb.toString();
  }

  public static final class Builder {
    public static final TagResultFragmentArgs fromBundle(Bundle bundle) {
      // Set before the first read, so any unparceling of the bundle uses this class's loader.
      bundle.setClassLoader(TagResultFragmentArgs.class.getClassLoader());
      String tagName;
      if (bundle.containsKey("tagName")) {
        tagName = bundle.getString("tagName");
        if (tagName == null) {
          throw new IllegalArgumentException("Argument \"tagName\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new IllegalArgumentException("Required argument \"tagName\" is missing and does not have an android:defaultValue");
      }
      return new TagResultFragmentArgs(tagName);
    }
  }
}
