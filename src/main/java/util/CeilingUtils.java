package util;

/**
 * Rounds a value up to the next whole number.
 */
public final class CeilingUtils {
  private CeilingUtils() {
  }

  public static int ceil(double value) {
    // For example, 2.1 gives 3 and -2.1 gives -2. NaN gives 0, and values out of int range clamp
    // to the int limits.
    return (int) Math.ceil(value);
  }
}
