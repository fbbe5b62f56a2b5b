/*
 * Exercises the animator listeners and the dismiss runnable that drive a Snackbar's show and hide,
 * each attached to a real ValueAnimator run on the main looper. bar() builds a themed Snackbar
 * inside a FrameLayout and registers a callback that appends "shown" or "dismissed <event>" to
 * told, so tests check both the order and the event codes. settle() advances the looper past the
 * 250 ms animation so end callbacks fire.
 */
package com.google.android.material.snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.norrotra.chickenfryrecipe.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnackbarListenersTest {
  /**
   * Callback events in the order the snackbar reported them; JUnit makes a new test object per
   * test, so each test starts empty.
   */
  private final List<String> told = new ArrayList<>();
  private FrameLayout parent;

  private Snackbar bar(boolean withAction) {
    // The snackbar layout is inflated against the app theme, so the plain application context is
    // wrapped with it.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ChickenFry);
    parent = new FrameLayout(context);
    Snackbar bar = Snackbar.make(parent, "Added to favourites", Snackbar.LENGTH_SHORT);
    if (withAction) bar.setAction("View", v -> {});
    bar.addCallback(new Snackbar.Callback() {
      @Override public void onShown(Snackbar shown) { told.add("shown"); }
      @Override public void onDismissed(Snackbar dismissed, int event) { told.add("dismissed " + event); }
    });
    // Putting the bar's view into parent lets tests check later that dismissal detaches it.
    parent.addView(bar.getView());
    return bar;
  }

  private static SnackbarContentLayout content(Snackbar bar) {
    // The content layout is the snackbar view's first child; message and action views are read
    // from it.
    return (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
  }

  private static void animate(Animator.AnimatorListener listener) {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(250);
    animator.addListener(listener);
    animator.start();
  }

  private static void settle() {
    // 600 ms covers the 250 ms animation with margin, so onAnimationEnd has run before the checks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
  }

  @Test
  public void showListenerFadesTheMessageInAndTellsTheBarItIsShown() {
    Snackbar bar = bar(false);
    View action = content(bar).getActionView();
    // The action starts at alpha 0.5 and stays there: the show listener fades in only the message,
    // from 0 at the start to 1 at the end, and reports shown only when the animation ends.
    action.setAlpha(0.5f);
    animate(new SnackbarShowListener(bar));
    assertEquals(0f, content(bar).getMessageView().getAlpha(), 0f);
    assertTrue(told.isEmpty());
    settle();
    assertEquals(1f, content(bar).getMessageView().getAlpha(), 0f);
    assertEquals(0.5f, action.getAlpha(), 0f);
    assertEquals(List.of("shown"), told);
  }

  @Test
  public void hideListenerFadesContentOutAndDismissesWithItsEvent() {
    Snackbar bar = bar(true);
    animate(new SnackbarHideListener(bar, Snackbar.Callback.DISMISS_EVENT_SWIPE));
    settle();
    assertEquals(0f, content(bar).getMessageView().getAlpha(), 0f);
    assertEquals(0f, content(bar).getActionView().getAlpha(), 0f);
    // The hide listener fades message and action to 0 and passes its given event through (swipe is
    // 0), and the view is detached.
    assertEquals(List.of("dismissed 0"), told);
    assertNull(bar.getView().getParent());
  }

  @Test
  public void endListenersAndDismissRunnableTellTheBar() {
    Snackbar bar = bar(false);
    // At animation end the first listener reports the bar as shown, the second dismisses with the
    // timeout event (2), and the runnable dismisses with the manual event (3).
    animate(new SnackbarDismissListener(bar));
    animate(new SnackbarDismissEventListener(bar, Snackbar.Callback.DISMISS_EVENT_TIMEOUT));
    settle();
    // The timeout dismissal detached the view, so it is added back to show that the runnable
    // detaches it again.
    parent.addView(bar.getView());
    new SnackbarDismissRunnable(bar).run();
    assertEquals(List.of("shown", "dismissed 2", "dismissed 3"), told);
    assertNull(bar.getView().getParent());
  }
}
