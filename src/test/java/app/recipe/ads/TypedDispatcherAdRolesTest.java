/*
 * TypedDispatcher is built around a different wrapped object in each case, chosen by constructor
 * argument, and these tests drive its ad-related roles through it: load state, timing, a keyed
 * reference map, handler delivery, an ad slot and an ad fetch task. Each test builds the wrapped
 * object with fakes that record what they receive, calls the dispatcher, then checks both the
 * result and the fake's record. Order matters where state carries over: the slot test relies on a
 * second success replacing the first, and the fetch test takes one queued future per fetch.
 */
package app.recipe.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adcore.TimingRecorder;
import adcore.TimingSource;
import android.os.Handler;
import android.os.Looper;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypedDispatcherAdRolesTest {

  @Test
  public void loadStateTimingAndReferenceMap() {
    // The counter goes to 1 on success and to -1 on failure; failing after a success shows that
    // the later outcome overwrites the earlier one.
    LoadState load = new LoadState(new AtomicInteger());
    TypedDispatcher loadRole = new TypedDispatcher(load);
    loadRole.onSuccess(null);
    assertEquals(1, load.getState().get());
    loadRole.onFailure(new IOException());
    assertEquals(-1, load.getState().get());

    List<String> recorded = new ArrayList<>();
    TypedDispatcher timing = new TypedDispatcher(new TimingSource(new TimingRecorder() {
      // Only the id and whether elapsed ms lies in [250, 5000) are stored, so small timing jitter
      // cannot break the test and exact milliseconds are never compared.
      @Override public void record(int id, long ms) { recorded.add(id + " " + (ms >= 250 && ms < 5000)); }
      @Override public void recordDetailed(int id, long ms, String unit, String format, String extra, String label) {
        recorded.add(id + " " + (ms >= 250 && ms < 5000) + unit + format + extra + label);
      }
    }));
    // A start time 250 ms in the past makes the measured elapsed time at least 250.
    timing.recordTiming(7, System.currentTimeMillis() - 250);
    timing.recordTimingWithLabel(8, System.currentTimeMillis() - 250, "banner");
    // The labelled call reaches recordDetailed with unit, format and extra null and only the label
    // set, so "nullnullnull" precedes "banner".
    assertEquals(List.of("7 true", "8 truenullnullnullbanner"), recorded);

    TypedDispatcher refs = new TypedDispatcher(6);
    // A new key yields a fresh empty reference; repeating a key returns the same instance, and a
    // different key a different one.
    AtomicReference<Object> first = refs.getOrCreateRef("video");
    assertNull(first.get());
    assertSame(first, refs.getOrCreateRef("video"));
    assertNotSame(first, refs.getOrCreateRef("audio"));
  }

  @Test
  public void responsesAndErrorsArePostedToTheHandler() {
    TypedDispatcher delivery = new TypedDispatcher(new Handler(Looper.getMainLooper()));
    // Drain anything already queued on the main looper, so the later checks see only what
    // deliverResponse posts.
    shadowOf(Looper.getMainLooper()).idle();
    NetworkRequest<Object> request = new NetworkRequest<>();
    boolean[] ran = {false};
    // deliverResponse marks the request delivered and adds its marker at once, but the response
    // and the follow-up runnable are posted to the handler, so the runnable runs only after the
    // looper is idled.
    delivery.deliverResponse(request, new NetworkResponse<>(null), () -> ran[0] = true);
    assertTrue(request.getResponseDelivered());
    assertEquals(List.of("post-response"), request.getMarkers());
    assertFalse(ran[0]);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ran[0]);

    NetworkRequest<Object> failed = new NetworkRequest<>();
    // postError adds its marker at once and leaves the delivered flag false; the error is posted
    // and still waiting, which is why the looper is not idle afterwards.
    delivery.postError(failed, new NetworkError());
    assertFalse(failed.getResponseDelivered());
    assertEquals(List.of("post-error"), failed.getMarkers());
    assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
  }

  @Test
  public void slotReplacesTheCurrentAdAndClearsIt() {
    List<AdBindTask> queued = new ArrayList<>();
    // The slot hands each bind task to this list instead of running it, so the test can inspect
    // what was queued.
    AdSlot slot = new AdSlot(queued::add);
    TypedDispatcher slotRole = new TypedDispatcher(slot);
    LoadedAd older = new LoadedAd(new AdEventSource());
    LoadedAd newer = new LoadedAd(new AdEventSource());
    // Two successes in a row: the second destroys the older ad exactly once, registers the slot on
    // the newer ad's event source and attaches it; each success queues a bind task, the second
    // holding the newer ad.
    slotRole.onSuccess(older);
    slotRole.onSuccess(newer);
    assertEquals(1, older.getDestroyCount());
    assertEquals(0, newer.getDestroyCount());
    assertSame(newer, slot.getCurrent());
    assertSame(slot, newer.getEventSource().getRegistered());
    assertTrue(newer.getAttached());
    assertEquals(2, queued.size());
    assertSame(newer, queued.get(1).getLoadedAd());
    // clearReference drops the slot's current ad, leaving it null.
    slotRole.clearReference();
    assertNull(slot.getCurrent());
  }

  @Test
  public void fetchAdSendsTheMaskedLabelAndMapsSuccessAndFailure() throws Exception {
    // Fetches take futures in order: the first gets the pending one, the second one that has
    // already failed.
    SettableFuture<Object> pending = SettableFuture.create();
    List<ListenableFuture<Object>> fetches =
        new ArrayList<>(List.of(pending, Futures.immediateFailedFuture(new IOException("offline"))));
    List<RequestBuilder> builders = new ArrayList<>();
    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    // Each fetch asks the supplier for a new RequestBuilder, which is recorded, so builders.get(n)
    // is the builder of the n-th fetch.
    AdFetchTask task = new AdFetchTask("home-banner", () -> {
      RequestBuilder builder = new RequestBuilder(() -> fetches.remove(0));
      builders.add(builder);
      return builder;
    }, RuntimeEnvironment.getApplication(), new RequestInfo("unit-1"), scheduler, MoreExecutors.directExecutor());
    TypedDispatcher fetcher = new TypedDispatcher(task);
    try {
      ListenableFuture<?> loaded = fetcher.fetchAd();
      assertEquals("home-banner", builders.get(0).getLabelInfo().getLabel());
      assertEquals("unit-1", builders.get(0).getRequestConfig().getExtras().getString("adUnitId"));
      // The fetch result follows the pending future: it is not done until the future is set, then
      // yields its value.
      assertFalse(loaded.isDone());
      pending.set("ad");
      assertEquals("ad", loaded.get());

      // With the mask flag on, the label is sent as "UNKNOWN" in place of "home-banner".
      AdFlags.MASK_LABEL.setValue(true);
      ListenableFuture<?> failed = fetcher.fetchAd();
      assertEquals("UNKNOWN", builders.get(1).getLabelInfo().getLabel());
      // A failed fetch turns into a completed future holding null, so get() returns instead of
      // throwing.
      assertNull(failed.get());
    } finally {
      AdFlags.MASK_LABEL.setValue(false);
      scheduler.shutdownNow();
    }
  }
}
