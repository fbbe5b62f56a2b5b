package utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats. timeAndDateFormatWithSecond gives ASCII digits only (Locale.US), month to second,
 * so the formatted value always fits an Int (at most 1231235959).
 */
public final class DateTimeUtils {
  /**
   * The year is not part of the value, and the month's first digit may be 0.
   */
  public static final SimpleDateFormat timeAndDateFormatWithSecond = new SimpleDateFormat("MMddHHmmss", Locale.US);

  private DateTimeUtils() {
  }
}
