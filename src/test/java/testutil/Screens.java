package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.norrotra.chickenfryrecipe.R;
import com.norrotra.vegetarianrecipesfree.activity.MainActivity;
import org.robolectric.Robolectric;

/** Starts the app and reaches its screens as a user would, for the screen tests. */
public final class Screens {
  private Screens() {}

  public static void idle() {
    // Runs every task posted to the main looper; navigation and clicks post work that needs this
    // before asserting.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Starts MainActivity through the real MyApplication and the bundled recipes. */
  public static MainActivity start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return activity;
  }

  public static NavController nav(MainActivity activity) {
    // R.id.fragment is the NavHostFragment's container.
    return Navigation.findNavController(activity, R.id.fragment);
  }

  public static int destination(MainActivity activity) {
    return nav(activity).getCurrentDestination().getId();
  }

  public static Fragment current(MainActivity activity) {
    NavHostFragment host =
        (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    // The primary navigation fragment is the destination currently shown.
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The item view at a position of a list, scrolled into place. */
  public static View item(RecyclerView list, int position) {
    // RecyclerView binds only rows near the screen; without scrolling and idling, a far position
    // gives a null holder.
    list.scrollToPosition(position);
    idle();
    return list.findViewHolderForAdapterPosition(position).itemView;
  }
}
