package app.recipe.ads

import app.realm.model.SyncStateRecord
import java.util.Comparator

/**
 * Orders records by their enabled flag, false before true.
 */
class FlagComparator<T : SyncStateRecord> : Comparator<T> {
  /**
   * Null enabled values sort before false and true.
   */
  override fun compare(a: T, b: T): Int = compareValues(a.isEnabled(), b.isEnabled())
}
