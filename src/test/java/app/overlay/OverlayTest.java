/*
 * Covers overlay helpers under Robolectric. Two TaskRunnable forms are checked: writing a
 * length-prefixed byte block to a stream, and passing an asset pack state to a notifier's
 * listeners. BackgroundImageTask is checked against the shared bitmap cache and the main looper.
 * OverlayLayout is checked against touch counting, and OverlayParentState against detaching a view
 * from its parent, using FakeWebView to wrap a plain View as an AdWebView.
 */
package app.overlay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdWebView;
import ads.OverlayController;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import com.google.android.play.core.assetpacks.AssetPackState;
import core.AdServices;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import listeners.PackStateListener;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import packs.PackStateNotifier;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void bytePipeWritesLengthThenBytesAndClosesEvenOnError() {
    List<String> closed = new ArrayList<>();
    // close is overridden to record the call, so the test can see that both streams were closed.
    ByteArrayOutputStream out = new ByteArrayOutputStream() {
      @Override public void close() { closed.add("out"); }
    };
    byte[] data = "0123456789".getBytes();
    new TaskRunnable(out, data).run();
    byte[] sent = out.toByteArray();
    // The first four bytes hold the length 10 in big-endian order, and the data itself follows.
    assertArrayEquals(new byte[] {0, 0, 0, 10}, Arrays.copyOf(sent, 4));
    assertArrayEquals(data, Arrays.copyOfRange(sent, 4, sent.length));

    OutputStream broken = new OutputStream() {
      @Override public void write(int b) throws IOException { throw new IOException("pipe closed"); }
      @Override public void close() { closed.add("broken"); }
    };
    // The write fails at once, yet run returns normally and the stream is still closed, as the
    // closed list shows.
    new TaskRunnable(broken, data).run();
    assertEquals(List.of("out", "broken"), closed);
  }

  @Test
  public void packStateReachesEachListenerOnceFromACopy() {
    PackStateNotifier notifier = new PackStateNotifier();
    AssetPackState state = new AssetPackState();
    List<String> heard = new ArrayList<>();
    PackStateListener late = s -> heard.add("late");
    // This listener replaces the list's contents while being notified. The second listener still
    // hears the state and the late one does not, so the notifier walks a copy taken before the
    // first call.
    notifier.listeners.add(s -> {
      heard.add(s == state ? "first" : "?");
      notifier.listeners.clear();
      notifier.listeners.add(late);
    });
    notifier.listeners.add(s -> heard.add(s == state ? "second" : "?"));
    new TaskRunnable(notifier, state).run();
    // Sorted because the test checks that each listener ran once, not the order in which they ran.
    heard.sort(null);
    assertEquals(List.of("first", "second"), heard);
  }

  @Test
  public void backgroundTaskSetsTheWindowBackgroundOnTheMainThread() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The cache is the shared instance's map, so the added entry is removed in finally to leave
    // other tests unaffected.
    Map<Integer, Bitmap> cache = AdServices.instance.bitmapCache.bitmaps;
    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    cache.put(7, bitmap);
    try {
      Drawable before = shadowOf(activity.getWindow()).getBackgroundDrawable();
      // Key 8 has no cached bitmap, so the background is unchanged even after the main looper
      // runs.
      overlayTask(activity, 8).run();
      shadowOf(Looper.getMainLooper()).idle();
      assertSame(before, shadowOf(activity.getWindow()).getBackgroundDrawable());
      overlayTask(activity, 7).run();
      // With key 7 cached, the background has still not changed right after run, which shows the
      // change is posted to the main thread. It appears only after the looper idles.
      assertSame(before, shadowOf(activity.getWindow()).getBackgroundDrawable());
      shadowOf(Looper.getMainLooper()).idle();
      Drawable after = shadowOf(activity.getWindow()).getBackgroundDrawable();
      assertSame(bitmap, ((BitmapDrawable) after).getBitmap());
    } finally {
      cache.remove(7);
    }
  }

  private static BackgroundImageTask overlayTask(Activity activity, int key) {
    // Only the cache key matters to these checks; the other two options are fixed at false and 0.
    AdOverlay.Options options = new AdOverlay.Options(key, false, 0f);
    return new BackgroundImageTask(new AdOverlay(activity, new AdOverlay.OverlayInfo(options)));
  }

  @Test
  public void overlayLayoutPassesTouchesUnlessBlockedAndNeverIntercepts() {
    OverlayLayout layout = new OverlayLayout(context, "#ff0000", "https://example.com", "mask");
    MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
    // Intercept returns false both times; what changes is whether the overlay counts the touch: 1
    // before blocking and still 1 after.
    assertFalse(layout.onInterceptTouchEvent(down));
    assertEquals(1, layout.overlay.touchCount);
    layout.touchBlocked = true;
    assertFalse(layout.onInterceptTouchEvent(down));
    assertEquals(1, layout.overlay.touchCount);
  }

  @Test
  public void parentStateDetachesTheWebViewOrThrowsWithoutAParent() throws Exception {
    FrameLayout parent = new FrameLayout(context);
    View web = new View(context);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(10, 20);
    // The web view sits between two siblings, so the index recorded for it is 1.
    parent.addView(new View(context));
    parent.addView(web, params);
    parent.addView(new View(context));
    FakeWebView attached = new FakeWebView(web);
    OverlayParentState state = new OverlayParentState(attached);
    assertSame(parent, state.parentView);
    assertEquals(1, state.index);
    assertSame(params, state.layoutParams);
    // Building the state removes the view from its parent, which leaves the two siblings, and
    // marks the web view detached.
    assertNull(web.getParent());
    assertEquals(2, parent.getChildCount());
    assertTrue(attached.detached);

    FakeWebView orphan = new FakeWebView(new View(context));
    // A view with no parent makes the constructor throw before anything is marked detached.
    OverlayException e = assertThrows(OverlayException.class, () -> new OverlayParentState(orphan));
    assertEquals("Could not get the parent of the WebView for an overlay.", e.getMessage());
    assertFalse(orphan.detached);
  }

  /**
   * Wraps a plain View as an AdWebView. Layout params, parent and context come from that view, and
   * setDetached is recorded for the checks.
   */
  private static final class FakeWebView implements AdWebView {
    final View view;
    boolean detached;

    FakeWebView(View view) { this.view = view; }
    @Override public ViewGroup.LayoutParams getLayoutParams() { return view.getLayoutParams(); }
    @Override public ViewParent getParent() { return view.getParent(); }
    @Override public Context getHostContext() { return view.getContext(); }
    @Override public View getView() { return view; }
    @Override public void setDetached(boolean detached) { this.detached = detached; }
    @Override public void dispatchEvent(String name, JSONObject data) {}
    @Override public void prepareOverlay() {}
    @Override public OverlayController getOverlayController() { return null; }
  }
}
