/*
 * Packs many unrelated suspend bodies into one callable type, so a single class can be passed
 * wherever a `suspend (Any?) -> Any?` is expected. The private constructor stores an integer
 * selector and up to three captured values. The public constructors decide which slots each call
 * site fills and, for some, which selector is used. `invoke` switches on the selector, casts the
 * captured slots and the caller's input to the types that branch needs, and runs that body. A slot
 * or input of the wrong type fails with ClassCastException. Instances share no state, and each one
 * runs only the body chosen when it was built.
 */
package app.async

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.room.util.performSuspending
import app.collage2.CollageActionHandler2
import collage.CollageObserverHandler
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.RemoveBackgroundReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.ResultReskin2Activity
import databinding.CollageMakerBinding
import ch.CollageDao
import db.GalleryDaoImpl
import db.GalleryUpdate
import ch.ResultUpdate
import db.ShareCollageViewModel
import dev.eren.removebg.RemoveBg
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import model.GalleryItem
import util.hide
import app.gallery2.GalleryViewModel
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Suspend block shared by several call sites; [switchId] selects which body runs.
 */
class SuspendTaskLambda private constructor(
    private val switchId: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Selector 2: the lifecycle goes into the first slot and the fragment into the third, while
     * the second slot stays null.
     */
    constructor(lifecycle: Lifecycle, block: CollageFragment) : this(2, lifecycle, null, block)

    /**
     * The serializable value fills the second slot and `other` the third, the first slot stays
     * null, and the caller picks the selector.
     */
    constructor(serializable: Serializable?, other: Any?, switchId: Int) :
        this(switchId, null, serializable, other)

    /**
     * General form: all three slots are filled in the given order under a caller-chosen selector.
     */
    constructor(first: Any?, second: Any?, third: Any?, switchId: Int) :
        this(switchId, first, second, third)

    /**
     * Only the third slot is filled; the first and second are null.
     */
    constructor(target: Any?, switchId: Int) : this(switchId, null, null, target)

    /**
     * Selector 13: the argument order differs from the slot order, so photos land in the second
     * slot and the activity in the third.
     */
    constructor(
        pickedUris: ArrayList<*>?,
        activity: CollageMakerReskin2Activity,
        photos: List<*>?
    ) : this(13, pickedUris, photos, activity)

    /**
     * Selector 9: the deferred goes into the first slot and the block into the third.
     */
    constructor(
        deferred: CompletableDeferred<Any?>,
        block: suspend CoroutineScope.() -> Any?
    ) : this(9, deferred, null, block)

    /**
     * Selector 3: the block goes first and the completer third, the reverse of the parameter order
     * used for selector 9.
     */
    constructor(
        block: suspend CoroutineScope.() -> Any?,
        completer: CallbackToFutureAdapter.Completer<Any?>
    ) : this(3, block, null, completer)

    /**
     * Every slot is stored as Any?, so each branch recovers its real types with unchecked casts at
     * the point of use.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        // Any selector outside 0 through 13 falls through to the final branch, which expects a
        // gallery item, a new path and a gallery view model.
        when (switchId) {
            0 -> {
                val collector = input as FlowCollector<Any?>
                val store = thirdArg as a2.m_2
                // Nothing is emitted until this helper, run in the context taken from `store.c`,
                // returns a start state.
                val startState = withContext(
                    store.c.coroutineContext,
                    a2.s_2(store, null, 1) as suspend CoroutineScope.() -> Any?
                ) as a2.h2_2
                // One state type emits its `b` value and the branch goes on, another throws
                // IllegalStateException, a third rethrows its `b`, and the last returns without
                // emitting or subscribing.
                when (startState) {
                    is a2.e_2 -> collector.emit(startState.b)
                    is a2.k2_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    is a2.v1_2 -> throw startState.b
                    is a2.e1_2 -> return Unit
                }
                // Later values come from `store.h.a`: the `onStart` helper runs first, `takeWhile`
                // ends the stream when its predicate fails, and leading values are dropped while a
                // predicate built around the start state holds.
                val updates = (store.h.a as Flow<Any?>)
                    .onStart(a2.s_2(store, null, 0) as suspend FlowCollector<Any?>.() -> Unit)
                    .takeWhile(a2.t_2(2, null, 0) as suspend (Any?) -> Boolean)
                    .dropWhile(CollageFragment(startState, null, 0) as suspend (Any?) -> Boolean)
                // `emitAll` suspends until the wrapped stream ends, and the `onCompletion` handler
                // receives the cause for a normal end, a failure or a cancellation.
                collector.emitAll(
                    (a2.y_2(updates) as Flow<Any?>).onCompletion(
                        a2.v_2(store, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit
                    )
                )
                return Unit
            }
            1 -> {
                val measurementSource = firstArg as a3.i_2
                val uri = secondArg as Uri
                val registrationRequest = thirdArg as a3.j_2
                // The branch stays suspended until the callback built from the continuation
                // resumes it or the coroutine is cancelled; the resumed value is discarded.
                suspendCancellableCoroutine<Any?> { continuation ->
                    measurementSource.b.registerSource(
                        uri,
                        registrationRequest.b,
                        a3.g_2(0),
                        m1.c_2(continuation)
                    )
                }
                return Unit
            }
            2 -> {
                val coroutineScope = input as CoroutineScope
                // `Main.immediate` skips re-dispatching when the caller is already on the main
                // thread.
                val mainDispatcher = Dispatchers.Main.immediate
                val lifecycle = firstArg as Lifecycle
                val collageFragment = thirdArg as CollageFragment
                // `withContext` returns only after the helper block has finished on the main
                // dispatcher.
                withContext(
                    mainDispatcher,
                    androidx.lifecycle.v0_2(lifecycle, coroutineScope, collageFragment, null)
                        as suspend CoroutineScope.() -> Any?
                )
                return Unit
            }
            3 -> {
                // Bridges a suspend block to a future completer: a value maps to `set`, a
                // cancellation to `setCancelled`, and any other throwable to `setException`.
                val completer = thirdArg as CallbackToFutureAdapter.Completer<Any?>
                try {
                    val lambda = firstArg as suspend CoroutineScope.() -> Any?
                    val taskResult = lambda.invoke(input as CoroutineScope)
                    completer.set(taskResult)
                } catch (e: CancellationException) {
                    completer.setCancelled()
                } catch (e2: Throwable) {
                    completer.setException(e2)
                }
                return Unit
            }
            4 -> {
                val worker = secondArg as androidx.work.ListenableWorker
                val wrapper = firstArg as d4.x0_2
                val workSpec = wrapper.a
                val context = wrapper.b
                val foregroundUpdater = thirdArg as androidx.work.ForegroundUpdater
                // Expedited work before API 31 runs its foreground setup on the main thread first
                if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
                    val mainThreadExecutor = (wrapper.e as androidx.work.impl.utils.taskexecutor.TaskExecutor).mainThreadExecutor
                    withContext(
                        mainThreadExecutor.asCoroutineDispatcher(),
                        androidx.lifecycle.t0_2(worker, workSpec, foregroundUpdater, context, 4)
                            as suspend CoroutineScope.() -> Any?
                    )
                }
                androidx.work.Logger.get().debug(d4.d1_2.a, "Starting work for " + workSpec.workerClassName)
                // `startWork` is called only after the optional main-thread step above has
                // finished.
                val future = worker.startWork()
                return d4.d1_2.a(future, worker)
            }
            5 -> {
                val tableNames = secondArg as Array<String>
                val tableObserver = thirdArg as e3.c0_2
                // Building a set removes duplicate table names, and this set is emitted on
                // `tableObserver.h` before any observer is notified.
                val invalidatedTables = setOf(*tableNames)
                tableObserver.h.emit(invalidatedTables)

                val observerRegistry = tableObserver.b
                // Snapshot the registered observers under the registry lock
                val lock = observerRegistry.e
                lock.lock()
                // Observers are notified from this copy after the lock is released, so this pass
                // does not see observers that are added or removed during the callbacks.
                val observers = try {
                    observerRegistry.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (entry in observers) {
                    val observerEntry = entry as e3.j0_2
                    if (observerEntry.a is e3.a0_2) {
                        continue
                    }
                    var matchedTables: Set<String> = emptySet()
                    val observedNames = observerEntry.c
                    // With no observed names nothing matches. With one name, any case-insensitive
                    // hit passes the entry's whole `d` set. With more names, each name that
                    // matches an invalidated table is kept in its own spelling, e.g. invalidated
                    // {"Users","logs"} and observed ["users","posts"] give {"users"}.
                    when (observedNames.size) {
                        0 -> {}
                        1 -> if (invalidatedTables.any { it.equals(observedNames[0], ignoreCase = true) }) {
                            matchedTables = observerEntry.d
                        }
                        else -> matchedTables = buildSet {
                            for (table in invalidatedTables) {
                                for (name in observedNames) {
                                    if (name.equals(table, ignoreCase = true)) {
                                        add(name)
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // The entry's callback runs only when at least one table matched.
                    if (matchedTables.isNotEmpty()) {
                        observerEntry.a.a(matchedTables)
                    }
                }
                return Unit
            }
            6 -> {
                val connection = input as e3.e1_2
                // When `connection.c()` is true the branch returns without touching any tracker
                // state.
                if (connection.c()) {
                    return Unit
                }
                val invalidationTracker = thirdArg as e3.f1_2
                val tableStates = invalidationTracker.h
                val lock = tableStates.e
                lock.lock()
                try {
                    // `f` stays true for the whole sync and is cleared in the inner finally, even
                    // when applying the operations throws.
                    tableStates.f = true
                    // Work out which table triggers have to be added or removed
                    val operations: Array<e3.f0_2>?
                    val stateLock = tableStates.a
                    stateLock.lock()
                    try {
                        // `d` marks pending changes and is cleared here, so later calls skip the
                        // recomputation until it is set again.
                        if (tableStates.d) {
                            tableStates.d = false
                            val length = tableStates.b.size
                            var changed = false
                            // A table counts as observed when its count in `b` is above zero, and
                            // `c` holds the last state that was applied. For example b=[2,0,1]
                            // with c=[true,true,false] gives [NO_OP, REMOVE, ADD], and `c` is
                            // updated to [true,false,true].
                            val pending = Array(length) { index ->
                                val observed = tableStates.b[index] > 0L
                                if (observed != tableStates.c[index]) {
                                    tableStates.c[index] = observed
                                    changed = true
                                    if (observed) e3.f0_2.ADD else e3.f0_2.REMOVE
                                } else {
                                    e3.f0_2.NO_OP
                                }
                            }
                            // When no state changed the result is null, so the connection is not
                            // used at all.
                            operations = if (changed) pending else null
                        } else {
                            operations = null
                        }
                    } finally {
                        stateLock.unlock()
                    }
                    try {
                        // The operations run through the connection after `stateLock` is released
                        // but while the outer lock is still held.
                        if (operations != null && operations.isNotEmpty()) {
                            connection.b(
                                e3.d1_2.IMMEDIATE,
                                e3.o1_2(operations, invalidationTracker, connection, null)
                            )
                        }
                    } finally {
                        tableStates.f = false
                    }
                } finally {
                    lock.unlock()
                }
                return Unit
            }
            7 -> {
                val removeBg = firstArg as RemoveBg
                val bitmap = secondArg as Bitmap?
                val activity = thirdArg as RemoveBackgroundReskin2Activity
                // A null bitmap throws NullPointerException here. `collectLatest` cancels the
                // handling of an earlier value as soon as a newer one arrives.
                removeBg.clearBackground(bitmap!!).collectLatest(
                    CollageFragment(activity, null, 2) as suspend (Any?) -> Unit
                )
                return Unit
            }
            8 -> {
                val resultRef = secondArg as Ref.ObjectRef<Any?>
                // Stores the result of `a()` in the shared reference, so the caller can read it
                // once this invocation returns.
                resultRef.element = (thirdArg as g3.u_2).a()
                return Unit
            }
            9 -> {
                val completableDeferred = firstArg as CompletableDeferred<Any?>
                val lambda = thirdArg as suspend CoroutineScope.() -> Any?
                val result = runCatching {
                    lambda.invoke(input as CoroutineScope)
                }
                completableDeferred.completeWith(result)
                return Unit
            }
            10 -> {
                val constraintsTracker = firstArg as h4.r_2
                val workSpec = secondArg as androidx.work.impl.model.WorkSpec
                // Only controllers whose `b` accepts this work spec take part. Each one
                // contributes a flow, and the combined flow is passed through
                // `distinctUntilChanged` so repeated equal states are not reported again.
                val supportedControllers = (constraintsTracker.a as Iterable<*>).filter {
                    (it as i4.e_2).b(workSpec)
                }
                val constraintFlows = supportedControllers.map {
                    (it as i4.e_2).c(workSpec.constraints)
                }
                h4.q_2(constraintFlows.toList().toTypedArray())
                    .distinctUntilChanged()
                    .collect(h4.s_2(thirdArg as androidx.work.impl.constraints.OnConstraintsStateChangedListener, workSpec))
                return Unit
            }
            11 -> {
                // Returns the block's result unchanged, so this branch and branch 4 are the only
                // ones whose result is not Unit.
                return withContext(
                    firstArg as CoroutineContext,
                    DispatchFunction(secondArg as e3.o0_2, thirdArg as e3.b_2, null, 10)
                        as suspend CoroutineScope.() -> Any?
                )
            }
            12 -> {
                val collageDao = firstArg as CollageDao
                val resultActivity = secondArg as ResultReskin2Activity
                // If the activity has no saved item yet, `!!` throws NullPointerException before
                // any write happens.
                val savedItem = resultActivity.savedItem!!
                val itemId = savedItem.id
                val originalPath = thirdArg as String

                performSuspending(
                    (collageDao as ShareCollageViewModel).database,
                    false,
                    true,
                    ResultUpdate(originalPath, itemId)
                )

                // The log line runs only after the suspended database update has returned.
                Log.d("ResultActivity", "originalPath updated in DB: $originalPath")
                return Unit
            }
            13 -> {
                val pickedUris = firstArg as ArrayList<*>?
                val activity = thirdArg as CollageMakerReskin2Activity
                // The photos are loaded on the IO dispatcher. The view work below runs back on the
                // caller's dispatcher after `withContext` returns.
                val selectedPhotos = withContext(
                    Dispatchers.IO,
                    CollageFragment(secondArg, activity, null, 7) as suspend CoroutineScope.() -> Any?
                ) as List<*>

                // The layout is filled and the loading view hidden only when picked URIs exist,
                // but the observers further down are registered in either case.
                if (pickedUris != null) {
                    (activity.binding as CollageMakerBinding).dynamicPhotoLayout
                        .loadPhotos(selectedPhotos, pickedUris.size, CollageActionHandler2(activity, 9))
                    val dynamicPhotoLayout: DynamicPhotoLayout =
                        (activity.binding as CollageMakerBinding).dynamicPhotoLayout

                    // Keep editable copies of the current photos and of the background
                    val pendingDrawables = dynamicPhotoLayout.originalBitmaps
                    // The list is cleared and rebuilt in image-view order. A view without a bitmap
                    // drawable adds null, so list positions stay aligned with the views.
                    pendingDrawables.clear()
                    for (imageView in dynamicPhotoLayout.imageViews) {
                        val photo = ((imageView as ImageView).drawable as? BitmapDrawable)?.bitmap
                        // Each copy is mutable, and a bitmap whose config is null is copied as
                        // ARGB_8888.
                        pendingDrawables.add(photo?.copy(photo.config ?: Bitmap.Config.ARGB_8888, true))
                    }
                    val background = (dynamicPhotoLayout.background as? BitmapDrawable)?.bitmap
                    // A background that is not a bitmap drawable leaves `backgroundBitmap` null.
                    dynamicPhotoLayout.backgroundBitmap =
                        background?.copy(background.config ?: Bitmap.Config.ARGB_8888, true)

                    activity.viewModel.currentScreen.setValue("Photo Collage")
                    ((activity.binding as CollageMakerBinding).toolbar.title as TextView)
                        .setText(activity.getString(R.string.collage_maker))
                    (activity.binding as CollageMakerBinding).loadingView.hide()
                }

                // Each view-model state gets its own handler (ids 20 to 26), and every observer is
                // tied to the activity's lifecycle.
                val layoutObserver = CollageObserverHandler(activity, 20)
                activity.viewModel.layoutState.observe(activity, Observer(layoutObserver))
                val frameObserver = CollageObserverHandler(activity, 21)
                activity.viewModel.frameState.observe(activity, Observer(frameObserver))
                val spacingObserver = CollageObserverHandler(activity, 22)
                activity.viewModel.spacingState.observe(activity, Observer(spacingObserver))
                val cornerObserver = CollageObserverHandler(activity, 23)
                activity.viewModel.cornerState.observe(activity, Observer(cornerObserver))
                val backgroundObserver = CollageObserverHandler(activity, 24)
                activity.viewModel.backgroundState.observe(activity, Observer(backgroundObserver))
                val ratioObserver = CollageObserverHandler(activity, 25)
                activity.viewModel.ratioState.observe(activity, Observer(ratioObserver))
                val photoObserver = CollageObserverHandler(activity, 26)
                activity.viewModel.photoState.observe(activity, Observer(photoObserver))
                return Unit
            }
            else -> {
                // Reached for selector 14 and for any other selector not listed above; the first
                // slot must hold the item and the second slot the new path.
                val galleryItem = firstArg as GalleryItem
                val galleryViewModel = thirdArg as GalleryViewModel
                // copy changes only the path, so the original item is untouched.
                val renamedItem = galleryItem.copy(imgUrl = secondArg as String)
                // The update is written through the concrete DAO's database, so the repository's
                // DAO must be a GalleryDaoImpl or this cast throws.
                val galleryDao = galleryViewModel.repository.dao as GalleryDaoImpl
                performSuspending(
                    galleryDao.db,
                    false,
                    true,
                    GalleryUpdate(galleryDao, renamedItem, 2)
                )
                // The list is refreshed only after the rename has been written.
                galleryViewModel.refreshPicturesByType(galleryItem.type)
                return Unit
            }
        }
    }
}
