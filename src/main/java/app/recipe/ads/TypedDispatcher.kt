/*
 * A single class stands in for many callback interfaces: each secondary constructor stores one
 * target in `source` and fixes `kind`, and every shared method branches on `kind` and casts
 * `source` to the type that kind holds. Calling a method whose cast does not match this instance's
 * kind throws ClassCastException. In construction, the `source` initializer runs first, then the
 * init block, then the secondary constructor's body, which overwrites what init stored. Kinds 2
 * and 6 have no secondary constructor here, so they are reached through the primary constructor
 * and keep the handler or map that init stores. With a Realm (kind 3), the Realm methods query
 * recipes and grocery records and run single-field updates inside transactions.
 */
package app.recipe.ads

import adcallbacks.ReadyCallback
import adconnection.ConnectedCallback
import adconnection.FailedCallback
import adcore.ClientBundle
import adcore.TimingListener
import adcore.TimingSource
import adrequest.LabelInfo
import adrequest.LabelInfoBuilder
import adsupport.ModeOption
import adutil.AdLog
import adutil.DeliveryRunnable
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.model.Recipe
import app.realm.model.SyncStateRecord
import app.realm.model.TimedRecord
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import io.realm.Realm
import io.realm.Sort
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/** Routes each callback to [source]; [kind] selects which role this instance plays. */
class TypedDispatcher(@JvmField val kind: Int) :
    ValueConsumer,
    ReadyCallback,
    EventHandler,
    AdEventSink,
    ConnectedCallback,
    FailedCallback,
    FutureCallback<Any?>,
    RequestHandleFactory,
    AdSource,
    InteractionHandler,
    ProtoSerializer,
    TimingListener,
    AdFetcher,
    ReferenceReleaser,
    AdStateListener,
    AdResultListener {

    /**
     * The handler is wrapped so that deliverResponse and postError can reach it through
     * HandlerExecutor.handler.
     */
    constructor(handler: Handler) : this(5) {
        source = HandlerExecutor(handler)
    }
    constructor(target: AdEventBus) : this(23) {
        source = target
    }
    constructor(target: AdListenerAdapter) : this(24) {
        source = target
    }
    constructor(target: ConfigurableAd) : this(15) {
        source = target
    }
    constructor(target: Realm) : this(3) {
        source = target
    }
    constructor(target: TimingSource) : this(4) {
        source = target
    }
    constructor(factory: RequestFactory) : this(27) {
        source = factory
    }
    constructor(target: AdRequestSource) : this(28) {
        source = target
    }
    constructor(reference: JsEngineReference) : this(9) {
        source = reference
    }
    constructor(holder: AdStatusHolder) : this(8) {
        source = holder
    }
    constructor(target: AdMarkerSource) : this(7) {
        source = target
    }
    constructor(target: AdStoreHandle) : this(10) {
        source = target
    }
    constructor(target: AdFetchTask) : this(25) {
        source = target
    }
    constructor(target: LoadState) : this(12) {
        source = target
    }
    constructor(target: AdMediaSource) : this(16) {
        source = target
    }
    constructor(target: AdSession) : this(19) {
        source = target
    }
    constructor(target: AdSlot) : this(26) {
        source = target
    }
    constructor(target: AdLoaderHost) : this(20) {
        source = target
    }
    constructor(target: MediaViewController) : this(17) {
        source = target
    }
    constructor(target: DelayedBannerLoad) : this(22) {
        source = target
    }
    constructor(target: AdConfigHolder) : this(14) {
        source = target
    }
    constructor(target: AdOwner) : this(0) {
        source = target
    }
    constructor(source: AdRequestPair) : this(29) {
        this.source = source
    }
    constructor(option: ModeOption) : this(11) {
        source = option
    }

    /**
     * Holds the single target whose type depends on kind; it is null only until the init block
     * assigns it.
     */
    @JvmField
    var source: Any? = null

    /** The Realm this repository (kind 3) reads. */
    val realm: Realm?
        get() = source as? Realm

    constructor(context: Context) : this(13) {
        source = context
    }

    /**
     * Runs before any secondary constructor body, so these defaults survive only for kinds whose
     * constructor does not assign source.
     */
    init {
        when (kind) {
            2 -> {
                // Asynchronous main-looper handler; before API 28 the hidden constructor is used.
                val mainLooper = Looper.getMainLooper()
                // API 28 and later have a public factory for an asynchronous main-thread handler.
                val handler: Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Handler.createAsync(mainLooper)
                } else {
                    // Below API 28 the three-argument constructor is reached by reflection;
                    // access, instantiation or lookup failures fall back to an ordinary
                    // synchronous handler.
                    try {
                        Handler::class.java
                            .getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType,
                            )
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown by the constructor itself is rethrown as it is if
                        // unchecked, otherwise wrapped in a RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                source = handler
            }
            6 -> {
                // Kind 6 keeps a per-key map of references that getOrCreateRef fills lazily.
                source = HashMap<String, AtomicReference<Any?>>()
            }
            else -> {
                source = ArrayDeque<Any?>()
            }
        }
    }

    fun deliverResponse(
        request: NetworkRequest<*>,
        response: NetworkResponse<*>,
        runnable: Runnable?,
    ) {
        // The flag is written under the request's own lock and before posting, so it is already
        // set when DeliveryRunnable runs on the handler's thread.
        synchronized(request.lock) { request.responseDelivered = true }
        request.addMarker("post-response")
        (source as HandlerExecutor).handler.post(DeliveryRunnable(request, response, runnable))
    }

    /**
     * Kind 17 unregisters the video media view under the renderer's lock and does nothing when no
     * renderer is set; every other kind treats source as AdEventBus and stops both trackers.
     */
    override fun notifyEvent() {
        when (kind) {
            17 -> {
                val renderer = (source as MediaViewController).renderer
                if (renderer != null) {
                    synchronized(renderer) {
                        renderer.viewRegistry.unregister("_videoMediaView")
                    }
                }
            }
            else -> {
                (source as AdEventBus).firstTracker().stop()
                (source as AdEventBus).secondTracker().stop()
            }
        }
    }

    /**
     * Each kind hands its source to the incoming value; any kind not listed treats source as an
     * AdRequestPair (kind 29).
     */
    override fun accept(value: Any?) {
        when (kind) {
            8 -> {
                val target = source as AdStatusHolder
                // Status is set to 1 only for an active event; an inactive event leaves the
                // current status unchanged.
                if ((value as StatusEvent).isActive()) {
                    target.status = 1
                }
            }
            13 -> {
                val context = source as Context
                (value as ContextReceiver).attachContext(context)
            }
            14 -> {
                (value as ConfigReceiver).apply((source as AdConfigHolder).config.settings)
            }
            24 -> {
                (value as AdListenerTarget).register(source as AdListenerAdapter)
            }
            else -> {
                val pair = source as AdRequestPair
                (value as AdRequestReceiver).handle(pair.first as com.google.android.gms.internal.ads.e0_2, pair.second)
            }
        }
    }

    /**
     * Kind 9 rejects the JS engine reference; other kinds clear the slot under the same AdSlot
     * lock onSuccess takes, so a clear cannot interleave with an ad swap.
     */
    override fun clearReference() {
        when (kind) {
            9 -> {
                AdLog.log("Rejecting reference for JS Engine.")
                (source as JsEngineReference).reject()
            }
            else -> synchronized(source as AdSlot) {
                (source as AdSlot).current = null
            }
        }
    }

    override fun dispatchAdReady() {
        (source as AdEventBus).readyListeners().dispatch(ListenerCalls::notifyReady)
    }

    /**
     * Returns a mutable copy of every Recipe; the !! throws NullPointerException when source is
     * null, and the cast throws if source is not a Realm.
     */
    fun getAllRecipes(): List<Recipe> {
        val realm = source as Realm?
        val recipes = realm
            ?.where(Recipe::class.java)
            ?.findAll()
            ?.toMutableList()
        return recipes!!
    }

    /** Opened recipes (priority below 0, minus the visit time), the latest visit first. */
    fun getRecentViews(): List<Recipe> {
        // For priorities -5, -2, 3 and null, null counts as 0, so only -5 and -2 are kept, and the
        // ascending sort returns -5 before -2.
        return getAllRecipes().filter { (it.priority ?: 0) < 0 }.sortedBy { it.priority }
    }

    /** Every distinct tag text, sorted. */
    fun getTags(): List<String> {
        // The query sorts by tags and distinct keeps the first of each duplicate, so for records
        // tagged b, a, a the result is a, b.
        return realm!!.where(TimedRecord::class.java).sort("tags", Sort.ASCENDING).findAll()
            .map { it.getTags() }.distinct()
    }

    /**
     * The type must match exactly; the Realm results are returned as the list without copying into
     * a new collection.
     */
    fun getRecipes(type: String): List<Recipe> {
        return realm!!.where(Recipe::class.java).equalTo("type", type).findAll()
    }

    /** Every recipe: the category only titles the result screen. */
    fun findRecipeCategory(category: String): List<Recipe> {
        return getAllRecipes()
    }

    fun getFavoriteRecipes(): List<Recipe> {
        return realm!!.where(Recipe::class.java).equalTo("favorite", true).findAll()
    }

    /**
     * Records whose enabled flag is false are dropped, and a record whose flag is null throws at
     * the !!; the survivors are then ordered with FlagComparator.
     */
    fun getGroceryList(): List<SyncStateRecord> {
        val realm = source as Realm?
        val filtered = realm
            ?.where(SyncStateRecord::class.java)
            ?.findAll()
            ?.filter { it.isEnabled()!! }
            ?.sortedWith(FlagComparator())
            ?.toMutableList()

        return filtered!!
    }

    override fun getExtras(): JSONObject? {
        return null
    }

    override fun getJson(): JSONObject? {
        return null
    }

    /**
     * Requires kind 6, whose map the init block creates; any other source fails the cast.
     */
    fun getOrCreateRef(key: String): AtomicReference<Any?>? {
        // Locking on this makes the check, insert and lookup atomic, so two callers asking for the
        // same new key get the same AtomicReference, and no lookup reads the map while an insert
        // resizes it.
        synchronized(this) {
            val refs = source as MutableMap<String, AtomicReference<Any?>>
            if (!refs.containsKey(key)) {
                refs[key] = AtomicReference<Any?>()
            }
            return refs[key]
        }
    }

    fun isFavorite(recipeId: Int?): Boolean? {
        // A null id throws at the !!; an id with no matching recipe yields null rather than false.
        return findRecipeByRecipeId(recipeId!!)?.isFavorite()
    }

    /**
     * One entry per recipe in query order, so repeated types are kept; the !! throws when source
     * is null.
     */
    fun getRecipeTypes(): List<String> {
        val realm = source as Realm?
        val types = realm
            ?.where(Recipe::class.java)
            ?.findAll()
            ?.map { recipe -> recipe.getType() }
            ?.toMutableList()
        return types!!
    }

    fun setConfig(config: AdConfig): TypedDispatcher {
        (source as ConfigurableAd).config = config
        // Returning this allows calls to be chained on the same dispatcher.
        return this
    }

    /**
     * Unlike deliverResponse, this does not set responseDelivered, and it posts with no follow-up
     * runnable.
     */
    fun postError(request: NetworkRequest<*>, error: NetworkError) {
        request.addMarker("post-error")
        val response = NetworkResponse<Any?>(error)
        (source as HandlerExecutor).handler.post(DeliveryRunnable(request, response, null))
    }

    override fun onClick(view: View?) {
    }

    /**
     * Kind 12 records success as 1 (onFailure stores -1); kind 19 forwards the result; kind 22
     * starts the handle; all other kinds treat source as an AdSlot.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            12 -> ((source as LoadState).state as AtomicInteger).set(1)
            19 -> {
                val result = value as AdResult
                (source as AdSession).delegate.onResult(result)
            }
            22 -> (value as AdHandle).start()
            else -> {
                val loadedAd = value as LoadedAd
                // The whole swap runs under the slot lock: the previous ad is destroyed before the
                // new one becomes current, and the new ad is only attached after its listener is
                // set and its bind task queued.
                synchronized(source as AdSlot) {
                    val previous = (source as AdSlot).current
                    previous?.destroy()
                    val slot = source as AdSlot
                    slot.current = loadedAd
                    val eventSource = loadedAd.eventSource
                    eventSource?.setListener(slot)
                    slot.queue.submit(AdBindTask(loadedAd, slot, slot.queue))
                    loadedAd.attach()
                }
            }
        }
    }

    /**
     * Kind 19 ignores failures; all other kinds except 12 treat source as a DelayedBannerLoad,
     * convert the throwable using the current request's error context, notify listeners, then
     * report the error code.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            12 -> ((source as LoadState).state as AtomicInteger).set(-1)
            19 -> {}
            else -> {
                val error = AdErrors.toAdError(e, (source as DelayedBannerLoad).loader.currentRequest().errorContext)
                (source as DelayedBannerLoad).listeners.dispatch(FailureEvent(error, 0))
                AdErrorReporter.report(error.code, e, "DelayedBannerAd.onFailure")
            }
        }
    }

    override fun onTouch(event: MotionEvent?) {
    }

    override fun recordTiming(eventId: Int, startMillis: Long) {
        val timing = source as TimingSource
        // Elapsed time is now minus the start, so a start of 1000 read at 1250 records 250 ms.
        timing.recorder.record(eventId, System.currentTimeMillis() - startMillis)
    }

    override fun recordTimingWithLabel(eventId: Int, startMillis: Long, label: String) {
        val timing = source as TimingSource
        timing.recorder.recordDetailed(eventId, System.currentTimeMillis() - startMillis, null, null, null, label)
    }

    override fun loadAdFor(request: AdLoadRequest): ListenableFuture<*> {
        // The flag is read on each call, so switching it changes which payload the next load uses.
        return (source as AdLoaderHost).component.service().load(
            if (AdFeatureFlags.PREFER_PRIMARY.get()) request.primaryPayload else request.fallbackPayload,
        )
    }

    override fun fetchAd(): ListenableFuture<*> {
        val task = source as AdFetchTask
        val label = task.label
        val maskFlag: AdFlag<Boolean> = AdFlags.MASK_LABEL
        val settings = AdSettings.INSTANCE
        // When the mask flag is set, the fixed label UNKNOWN replaces the task's label in the
        // request.
        val requestLabel = if (settings.flags.get(maskFlag)) "UNKNOWN" else label
        val builder = task.componentFactory.newBuilder()
        val configBuilder = RequestConfig()
        configBuilder.context = task.context
        val params = ParamBuilder()
        // The ad unit id travels as a single key-value extra inside the request config.
        params.key = "adUnitId"
        params.value = task.requestInfo.adUnitId
        params.bundle = ParamBundle()
        configBuilder.extras = params.build()
        builder.requestConfig = RequestConfig(configBuilder)
        val labelBuilder = LabelInfoBuilder()
        labelBuilder.label = requestLabel
        builder.labelInfo = LabelInfo(labelBuilder)
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        HashSet<Any>()
        val future = FluentFuture.from(builder.build().fetch())
        val timeoutFlag = AdFlags.FETCH_TIMEOUT
        // The fetch is bounded by the flag's timeout in milliseconds on the task's scheduler,
        // mapped by ResultMapper, and any Exception, including the timeout, is turned into a value
        // by ErrorMapper, all on the task's executor.
        return Futures.catching(
            Futures.transform(
                Futures.withTimeout(
                    future,
                    settings.flags.get(timeoutFlag),
                    TimeUnit.MILLISECONDS,
                    task.scheduler,
                ) as FluentFuture<*>,
                ResultMapper.INSTANCE,
                task.executor,
            ),
            Exception::class.java,
            ErrorMapper.INSTANCE,
            task.executor,
        )
    }

    /**
     * Kind 18 sets a message part; other kinds set a value, first copying an already built builder
     * and clearing its flag so the earlier built instance is not changed.
     */
    override fun serialize(builder: MessageBuilder) {
        when (kind) {
            18 -> builder.setPart(source as MessagePart)
            else -> {
                val value = source as MessageValue
                if (builder.isBuilt) {
                    builder.copyOnWrite()
                    builder.isBuilt = false
                }
                AdMessage.setValue(builder.instance, value)
            }
        }
    }

    override fun buildRequest(spec: RequestSpec): RequestHandle {
        return (source as RequestFactory).create(spec)
    }

    /**
     * Returns null when there is no Realm or no record with this id; otherwise the first match.
     */
    fun findById(id: Long?): SyncStateRecord? {
        val realm = source as Realm? ?: return null
        return realm.where(SyncStateRecord::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    fun findRecipeByNumber(recipeId: Int): Recipe? {
        val realm = source as Realm? ?: return null
        return realm.where(Recipe::class.java)
            .equalTo("recipeID", recipeId)
            .findFirst()
    }

    fun findRecipeByRecipeId(recipeId: Int?): Recipe? {
        val realm = source as Realm? ?: return null
        return realm.where(Recipe::class.java)
            .equalTo("recipeID", recipeId)
            .findFirst()
    }

    /**
     * The lookup and the change both run inside one transaction; a recipe that is not found leaves
     * the commit with no change.
     */
    fun setFavorite(recipeId: Int?, favorite: Boolean) {
        (source as Realm?)?.beginTransaction()
        val recipe = findRecipeByRecipeId(recipeId!!)
        recipe?.setFavorite(favorite)
        (source as Realm?)?.commitTransaction()
    }

    /**
     * This sets the enabled flag that getGroceryList filters on.
     */
    fun setInGroceryList(id: Long?, inGroceryList: Boolean) {
        (source as Realm?)?.beginTransaction()
        val record = findById(id!!)
        record?.setEnabled(inGroceryList)
        (source as Realm?)?.commitTransaction()
    }

    /**
     * The checked state is stored as the record's synced flag, inside its own transaction.
     */
    fun setChecked(id: Long?, checked: Boolean) {
        (source as Realm?)?.beginTransaction()
        val record = findById(id!!)
        record?.setSynced(checked)
        (source as Realm?)?.commitTransaction()
    }

    companion object {
        @JvmStatic
        fun createDefaultClient(): ClientBundle =
            ClientBundle(WorkerPool(), EventQueue(), TypedDispatcher(ModeOption(4)), StatusTracker(), ModeOption(3), CounterSource(1))
    }
}
