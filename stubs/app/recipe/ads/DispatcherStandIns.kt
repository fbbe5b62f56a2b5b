// Stand-ins for the ad-SDK internals that TypedDispatcher's ad roles (kinds other than 3) name:
// the interfaces it implements, the source types of its constructors and what their branches call
// (shaded Volley delivery, ad loading and fetching, protobuf-lite builder, listener plumbing).
// Plain values only: no network, nothing runs unless a caller drives it.
package app.recipe.ads

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.internal.ads.e0_2
import com.google.common.base.Function
import com.google.common.util.concurrent.ListenableFuture
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger

// ---- Interfaces TypedDispatcher implements ----

interface ValueConsumer {
    fun accept(value: Any?)
}

/** The media-view event interface: event, extras, JSON and touch. */
interface EventHandler {
    fun notifyEvent()
    fun getExtras(): JSONObject?
    fun getJson(): JSONObject?
    fun onTouch(event: MotionEvent?)
}

interface AdEventSink

interface RequestHandleFactory {
    fun buildRequest(spec: RequestSpec): RequestHandle
}

interface AdSource {
    fun loadAdFor(request: AdLoadRequest): ListenableFuture<*>
}

interface InteractionHandler {
    fun onClick(view: View?)
}

interface ProtoSerializer {
    fun serialize(builder: MessageBuilder)
}

interface AdFetcher {
    fun fetchAd(): ListenableFuture<*>
}

interface ReferenceReleaser

interface AdStateListener

interface AdResultListener

// ---- Kind 5: shaded Volley response delivery ----

/** The Handler-backed executor of Volley's ExecutorDelivery. */
class HandlerExecutor(val handler: Handler)

/** Volley Request: its lock, delivered flag and event markers. */
open class NetworkRequest<T> {
    val lock = Any()
    var responseDelivered = false
    val markers = ArrayList<String>()

    fun addMarker(marker: String) {
        // Always recorded here; Volley records markers only when its debug marker log is enabled.
        markers.add(marker)
    }
}

/** Volley Response built from an error. */
class NetworkResponse<T>(val error: NetworkError?)

/** Volley VolleyError. */
open class NetworkError : Exception()

// ---- Kind 23: event bus ----

/** Two trackers stopped on an event and the listeners told when the ad is ready. */
class AdEventBus(
    private val first: AdTracker,
    private val second: AdTracker,
    private val ready: ReadyListeners,
) {
    fun firstTracker(): AdTracker = first
    fun secondTracker(): AdTracker = second
    fun readyListeners(): ReadyListeners = ready
}

class AdTracker {
    fun stop() {
    }
}

class ReadyListeners {
    val listeners = ArrayList<AdReadyListener>()

    fun dispatch(call: (Any?) -> Unit) {
        for (listener in listeners) {
            call(listener)
        }
    }
}

interface AdReadyListener {
    fun onAdReady()
}

object ListenerCalls {
    fun notifyReady(listener: Any?) {
        (listener as AdReadyListener).onAdReady()
    }
}

// ---- Plain source types (kinds 0, 7, 10, 16, 24, 28 and the values they are handed) ----

class AdListenerAdapter
class AdRequestSource
class AdMarkerSource
class AdStoreHandle
class AdMediaSource
class AdOwner

// ---- Kind 15: configurable ad ----

class ConfigurableAd {
    var config: AdConfig? = null
}

class AdConfig

// ---- Kind 27: request factory ----

fun interface RequestFactory {
    fun create(spec: RequestSpec): RequestHandle
}

class RequestSpec
class RequestHandle

// ---- Kind 9: JS engine reference ----

class JsEngineReference {
    fun reject() {
    }
}

// ---- Kinds 8, 13, 14, 24, 29: listener calls made by accept() ----

class AdStatusHolder {
    var status: Int = 0
}

interface StatusEvent {
    fun isActive(): Boolean
}

interface ContextReceiver {
    fun attachContext(context: Context)
}

interface ConfigReceiver {
    fun apply(settings: Any?)
}

class AdConfigHolder(val config: Config) {
    class Config(val settings: Any?)
}

interface AdListenerTarget {
    fun register(adapter: AdListenerAdapter)
}

class AdRequestPair(val first: Any?, val second: Any?)

interface AdRequestReceiver {
    fun handle(request: e0_2, extra: Any?)
}

// ---- Kind 25: ad fetch ----

/** What a fetch needs: label, builder factory, context, ad unit, and the timeout/callback executors. */
class AdFetchTask(
    val label: String,
    val componentFactory: ComponentFactory,
    val context: Context,
    val requestInfo: RequestInfo,
    val scheduler: ScheduledExecutorService,
    val executor: Executor,
)

class RequestInfo(val adUnitId: String?)

fun interface ComponentFactory {
    fun newBuilder(): RequestBuilder
}

/** Collects the request config and label; build() yields the call whose fetch() starts the load. */
class RequestBuilder(private val fetcher: () -> ListenableFuture<Any?>) {
    var requestConfig: RequestConfig? = null
    var labelInfo: adrequest.LabelInfo? = null

    fun build(): RequestBuilder = this

    fun fetch(): ListenableFuture<Any?> = fetcher()
}

class RequestConfig() {
    var context: Context? = null
    var extras: Bundle? = null

    constructor(other: RequestConfig) : this() {
        context = other.context
        extras = other.extras
    }
}

class ParamBuilder {
    var key: String? = null
    var value: String? = null
    var bundle: ParamBundle? = null

    fun build(): Bundle {
        val extras = Bundle()
        extras.putString(key, value)
        return extras
    }
}

class ParamBundle

class AdFlag<T>(var value: T) {
    fun get(): T = value
}

object AdFlags {
    @JvmField
    val MASK_LABEL = AdFlag(false)

    @JvmField
    val FETCH_TIMEOUT = AdFlag(10_000L)
}

object AdFeatureFlags {
    @JvmField
    val PREFER_PRIMARY = AdFlag(true)
}

class AdSettings {
    val flags = FlagValues()

    companion object {
        @JvmField
        val INSTANCE = AdSettings()
    }
}

class FlagValues {
    fun <T> get(flag: AdFlag<T>): T = flag.get()
}

/** Maps a fetched result; the stand-in passes it through. */
class ResultMapper : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = input

    companion object {
        @JvmField
        val INSTANCE = ResultMapper()
    }
}

/** Maps a failed fetch; the stand-in yields no result. */
class ErrorMapper : Function<Exception, Any?> {
    override fun apply(input: Exception): Any? = null

    companion object {
        @JvmField
        val INSTANCE = ErrorMapper()
    }
}

// ---- Kind 12: load state ----

class LoadState(val state: AtomicInteger = AtomicInteger())

// ---- Kind 19: ad session ----

class AdSession(val delegate: ResultDelegate)

fun interface ResultDelegate {
    fun onResult(result: AdResult)
}

class AdResult

// ---- Kind 22: delayed banner load ----

interface AdHandle {
    fun start()
}

class DelayedBannerLoad(val loader: BannerLoader, val listeners: FailureListeners)

class BannerLoader(private val request: BannerRequest) {
    fun currentRequest(): BannerRequest = request
}

class BannerRequest(val errorContext: String?)

class FailureListeners {
    fun dispatch(event: FailureEvent) {
    }
}

class AdFailure(val code: Int, val message: String?, val context: String?)

class FailureEvent(val error: AdFailure, val flags: Int)

object AdErrors {
    /** Every failure maps to code 0 (internal error). */
    fun toAdError(e: Throwable, context: String?): AdFailure = AdFailure(0, e.message, context)
}

object AdErrorReporter {
    fun report(code: Int, e: Throwable, label: String) {
        Log.w("Ads", "$label ($code)", e)
    }
}

// ---- Kind 26: ad slot ----

interface AdEventListener

/** Holds the current ad and the queue that binds new ads. */
class AdSlot(val queue: BindQueue) : AdEventListener {
    var current: LoadedAd? = null
}

fun interface BindQueue {
    fun submit(task: AdBindTask)
}

class AdBindTask(val loadedAd: LoadedAd, val slot: AdSlot, val queue: BindQueue)

class LoadedAd(val eventSource: AdEventSource?) {
    var destroyCount = 0
    var attached = false

    fun destroy() {
        destroyCount++
    }

    fun attach() {
        attached = true
    }
}

class AdEventSource {
    var registered: AdEventListener? = null
        private set

    fun setListener(listener: AdEventListener?) {
        registered = listener
    }
}

// ---- Kind 20: ad loader host ----

class AdLoaderHost(val component: AdComponent)

class AdComponent(private val service: AdService) {
    fun service(): AdService = service
}

fun interface AdService {
    fun load(payload: Any?): ListenableFuture<*>
}

class AdLoadRequest(val primaryPayload: Any?, val fallbackPayload: Any?)

// ---- Kind 17: media view controller ----

class MediaViewController(val renderer: MediaRenderer?)

class MediaRenderer(val viewRegistry: ViewRegistry)

class ViewRegistry {
    fun unregister(name: String) {
    }
}

// ---- Kind 18 / serialize: protobuf-lite builder ----

class MessageBuilder {
    var instance = AdMessage()
    var isBuilt = false

    fun setPart(part: MessagePart) {
    }

    fun copyOnWrite() {
        // Copies every time; protobuf-lite copies only an instance that has already been built.
        instance = instance.copy()
    }
}

class AdMessage {
    var content: MessageValue? = null

    fun copy(): AdMessage {
        val copy = AdMessage()
        copy.content = content
        return copy
    }

    companion object {
        fun setValue(message: AdMessage, value: MessageValue) {
            message.content = value
        }
    }
}

class MessagePart
class MessageValue

// ---- createDefaultClient ----

class WorkerPool
class EventQueue
class StatusTracker
class CounterSource(count: Int)
