/*
 * Checks that the Realm-backed repository role returns null, rather than a default or an
 * exception, when a favourite id or an item id matches no record.
 */
package app.recipe.ads;

import static org.junit.Assert.assertNull;

import io.realm.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedDispatcherRepositoryTest {

  @Test
  public void unknownIdsGiveNull() {
    TypedDispatcher repo = new TypedDispatcher(Realm.getDefaultInstance());
    assertNull(repo.isFavorite(99));
    assertNull(repo.findById(999L));
  }
}
