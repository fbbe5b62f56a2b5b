// Stand-in for ad SDK core pieces: the client bundle built by createDefaultClient and the CSI
// timing listener with its recorder.
package adcore

import adsupport.ModeOption
import app.recipe.ads.AdStateListener
import app.recipe.ads.CounterSource
import app.recipe.ads.EventQueue
import app.recipe.ads.StatusTracker
import app.recipe.ads.WorkerPool

class ClientBundle(
    val workers: WorkerPool,
    val events: EventQueue,
    val dispatcher: AdStateListener,
    val status: StatusTracker,
    val mode: ModeOption,
    val counter: CounterSource,
)

interface TimingListener {
    fun recordTiming(eventId: Int, startMillis: Long)
    fun recordTimingWithLabel(eventId: Int, startMillis: Long, label: String)
}

/** Holds the recorder that timing events are written to. */
class TimingSource(val recorder: TimingRecorder)

interface TimingRecorder {
    fun record(eventId: Int, elapsedMillis: Long)
    fun recordDetailed(eventId: Int, elapsedMillis: Long, adUnit: String?, format: String?, extra: String?, label: String)
}
