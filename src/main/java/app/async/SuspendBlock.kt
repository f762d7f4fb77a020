/*
 * Runs one of several suspend routines inside a single SuspendLambda, chosen by caseIndex, with
 * firstArg and secondArg holding the inputs that each routine casts to its own types. invoke
 * builds a fresh copy through create, which decides which arguments carry over and where the
 * incoming value goes, then starts invokeSuspend at label 0. Each routine writes its resume point
 * into label before any call that may return COROUTINE_SUSPENDED. When the coroutine resumes,
 * invokeSuspend is entered again with the result, and the same label routes to the step after the
 * suspension. Routines that must undo state (a callback, a flag, an error path) do so both on
 * normal return and when the resumed result carries an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.async

import adapters.BitmapAdapter
import adapters.MatrixAdapter
import adapters.StoredLayerAdapter
import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import callbacks.ListenerAction
import collage.CollageState
import com.google.android.gms.common.internal.Preconditions
import com.v1.hdcamera.zoomcamera.procam.MyApplication
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.ResultReskin2Activity
import connection.ConnectionBlock
import constraints.StateListener
import constraints.TrackedConstraint
import app.camera.coroutine.ObserverTable
import db.QueryBlock
import db.TransactionRunner
import db.UiBlock
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.work.Logger as WorkLogger
import model.StoredLayer
import app.datastore.PreferenceStore
import reporting.DataCollectionSubscriber
import restore.RestoreLayersBlock
import saving.SavedImageBlock
import sessions.ActivityHolder
import sessions.EventPublisher
import sessions.ForegroundBlock
import sessions.PublishBlock
import sessions.SessionReason
import sessions.SessionState
import sessions.SessionUpdater
import androidx.work.impl.constraints.ConstraintsState
import subscribers.SubscriberRegistry
import tasks.TaskContext
import tokens.LayerListType
import trackers.TrackerLog

/**
 * Khối suspend dùng chung: caseIndex chọn nhánh xử lý, label lưu điểm tiếp tục của máy trạng thái.
 */
@Suppress("UNCHECKED_CAST")
class SuspendBlock(
    var firstArg: Any?,
    var secondArg: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Leaves firstArg null. create uses this form for caseIndex 1 and 9, and for 9 it then fills
     * firstArg with the value passed to create.
     */
    constructor(secondArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) : this(null, secondArg, completion, caseIndex)

    /**
     * Fixes caseIndex to 6, pairing a two-argument block with a TaskContext that invokeSuspend
     * hands to the block as its first argument.
     */
    constructor(block: Function2<Any?, Any?, Any?>, context: TaskContext, completion: Continuation<Any?>?) : this(block, context, completion, 6)

    /**
     * Fixes caseIndex to 2 with secondArg null; create later stores the value it receives into
     * secondArg, so the block is called with that value.
     */
    constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : this(block, null, completion, 2)

    /**
     * Builds the instance that actually runs, with label starting at 0 so each start begins from
     * the first step. Example: for caseIndex 2 with value v, the copy has firstArg = the block and
     * secondArg = v; for caseIndex 1 firstArg is dropped because the loop sets it itself.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            1 -> SuspendBlock(secondArg, continuation, 1)
            2 -> SuspendBlock(firstArg as Function2<Any?, Any?, Any?>, continuation).also { it.secondArg = value }
            6 -> SuspendBlock(firstArg as Function2<Any?, Any?, Any?>, secondArg as TaskContext, continuation)
            // The value passed in, a ProducerScope in routine 9, goes to firstArg while the
            // tracked constraint stays in secondArg.
            9 -> SuspendBlock(secondArg, continuation, 9).also { it.firstArg = value }
            else -> SuspendBlock(firstArg, secondArg, continuation, caseIndex)
        }
    }

    /**
     * Always runs a new copy rather than this object, so one SuspendBlock can be invoked
     * repeatedly; Result.success(Unit) fits label 0, where the result is only checked for failure.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? = (create(p1, p2) as SuspendBlock).invokeSuspend(Result.success(Unit))
    /**
     * Resume point of the state machine: 0 before the first step, then the number written just
     * before each call that may suspend; any other value reaching invokeSuspend throws.
     */
    var label = 0

    // Gọi hàm suspend với continuation hiện tại; trả về kết quả hoặc COROUTINE_SUSPENDED.
    private fun callSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Returns either the routine's final value or COROUTINE_SUSPENDED; in the latter case the
     * resumed result comes back here with label unchanged, and result.getOrThrow() rethrows a
     * failure from the suspended call into the routine.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // Reads the current value from a RemoteFlags and passes it to the block; the block's
            // result, or COROUTINE_SUSPENDED, is returned directly, and at label 1 the resumed
            // value is returned unchanged.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val b1 = firstArg as Function2<Any?, Any?, Any?>
                        val value = (secondArg as RemoteFlags).value
                        label = 1
                        return b1.invoke(value, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Drains the actor's queue: receives a message, hands it to the consumer, and repeats
            // while decrementing remainingMessages leaves a nonzero count. Example: with counter
            // 3, three messages are consumed and the third decrement reaches 0, ending with Unit.
            1 -> {
                val actor = secondArg as MessageActor
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Entering the loop needs at least one pending message; with a count of 0
                        // check throws IllegalStateException.
                        check(actor.remainingMessages.counter.get() > 0)
                    }
                    // Resumed after receive suspended: firstArg still holds the consumer saved
                    // before the call, so it is read back and cleared before consuming.
                    1 -> {
                        val consumer = firstArg as Function2<Any?, Any?, Any?>
                        val message = result.getOrThrow()
                        firstArg = null
                        label = 2
                        if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        // A consumer that finished without suspending still owes one decrement;
                        // reaching 0 ends the routine, otherwise control falls into the loop.
                        if (actor.remainingMessages.counter.decrementAndGet() == 0) return Unit
                    }
                    // Resumed after the consumer suspended; the decrement that would have followed
                    // the call happens here.
                    2 -> {
                        result.getOrThrow()
                        if (actor.remainingMessages.counter.decrementAndGet() == 0) return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                do {
                    // Throws CancellationException once the actor's scope is cancelled, so the
                    // loop stops before the next receive.
                    actor.scope.ensureActive()
                    val consumer = actor.consumer
                    val queue = actor.messageQueue
                    // The consumer is kept in firstArg across the receive because locals do not
                    // survive a suspension.
                    firstArg = consumer
                    label = 1
                    val message = callSuspend { queue.receive() }
                    if (message === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    firstArg = null
                    label = 2
                    if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } while (actor.remainingMessages.counter.decrementAndGet() != 0)
                return Unit
            }
            // Calls the block with secondArg, the value set by create, discards its result and
            // always finishes with Unit.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val b1 = firstArg as Function2<Any?, Any?, Any?>
                        label = 1
                        if (b1.invoke(secondArg, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Refreshes the observer tables and runs the secondArg callback exactly once whether
            // the refresh completes, suspends and resumes, or throws, so the callback acts like a
            // finally block across the suspension.
            3 -> {
                val b2 = secondArg as () -> Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val b1 = firstArg as ObserverTable
                            label = 1
                            if (ObserverTable.refreshTables(b1, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (b5: Throwable) {
                            b2.invoke()
                            throw b5
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (b5: Throwable) {
                        b2.invoke()
                        throw b5
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                b2.invoke()
                return Unit
            }
            // Calls the block with secondArg and returns its result, which may be
            // COROUTINE_SUSPENDED; when resumed, the block's value is returned as is.
            4 -> {
                val b1 = firstArg as Function2<Any?, Any?, Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        return b1.invoke(secondArg, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Unwraps the Ref.ObjectRef when the routine starts, so the block receives whatever
            // element the reference holds at that moment.
            5 -> {
                val b1 = firstArg as Function2<Any?, Any?, Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val b2 = (secondArg as Ref.ObjectRef<*>).element
                        label = 1
                        return b1.invoke(b2, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Same steps as routine 4; only the constructor that fixes caseIndex 6 and its
            // TaskContext argument differ.
            6 -> {
                val b1 = firstArg as Function2<Any?, Any?, Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        return b1.invoke(secondArg, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Starts listening for background events only when at least one subscriber has data
            // collection enabled and the settings allow it. Settings are refreshed first; the flag
            // comes from local overrides, then remote settings, and defaults to true when both are
            // null.
            7 -> {
                val b1 = firstArg as ActivityHolder
                val b2 = b1.settings
                var subscribers: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        subscribers = SubscriberRegistry.INSTANCE.getSubscribers(this)
                        if (subscribers === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> subscribers = result.getOrThrow()
                    2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // label = 1: vừa có danh sách subscriber, còn phải cập nhật cấu hình
                if (label == 1) {
                    // Runs both after a synchronous getSubscribers return and after resuming,
                    // since label is already 1 in both; an empty map counts as none enabled and
                    // ends the routine.
                    if ((subscribers as Map<*, *>).values.none { (it as DataCollectionSubscriber).dataCollection.isEnabled() }) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    label = 2
                    if (b2.updateSettings(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                // Example: local override null and remote false gives false, so no listener is
                // added; both null gives true.
                val b3 = b2.localOverrides.isSessionsEnabled() ?: b2.remoteSettings.isSessionsEnabled() ?: true
                if (!b3) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = b1.app
                    val listener = com.facebook.appevents.b_2(25)
                    // The listener is added to backgroundListeners only if neither check before it
                    // throws.
                    app.checkNotDeleted()
                    Preconditions.checkNotNull(listener)
                    app.backgroundListeners.add(listener)
                }
                return Unit
            }

            // Updates the stored session state through ForegroundBlock. If that update throws, at
            // once or on resume, the message is logged and, when the current session has expired,
            // a new session replaces it, is published on the publisher's background context, and
            // subscribers are notified with FALLBACK.
            8 -> {
                val b2 = secondArg as SessionState
                val b1 = firstArg as SessionUpdater
                // Every successful path returns Unit inside the when, so b4 only ever holds a
                // caught exception and the code after it runs only on failure; only Exception is
                // caught, so other Throwables propagate.
                val b4: Exception = when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val store = b1.stateStore
                            val block = ForegroundBlock(b1, null, 1)
                            label = 1
                            if (store.update(block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            return Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: Exception) {
                        e
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + b4.message)
                // A session that has not expired is kept, and the failure is only logged.
                if (b1.isExpired(b2)) {
                    val b5 = b1.generator.generateNewSession(b2.details)
                    b1.currentState = b2.copy(b5, null)
                    val publisher = b1.publisher as EventPublisher
                    // The launch is not awaited; publishing runs independently of this routine and
                    // of the notification below.
                    CoroutineScope(publisher.backgroundContext).launch(block = PublishBlock(publisher, b5, null) as suspend CoroutineScope.() -> Unit)
                    val sessionId = b5.sessionId
                    label = 2
                    if (SessionUpdater.notifySubscribers(b1, sessionId, SessionReason.FALLBACK, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Registers a StateListener with the constraint's tracker, sends the current state,
            // and keeps the producer open until the channel closes, then runs the ListenerAction
            // built from the constraint and listener.
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val b1 = firstArg as ProducerScope<Any?>
                        val b2 = secondArg as TrackedConstraint
                        val listener = StateListener(b2, b1)
                        val tracker = b2.tracker
                        // The first-listener check, the initial state read and the send all happen
                        // under tracker.lock, so concurrent registrations see a consistent
                        // currentState.
                        synchronized(tracker.lock) {
                            if (tracker.listeners.add(listener)) {
                                // Only the first listener reads the system state and starts
                                // tracking; later listeners reuse currentState. A listener already
                                // in the set makes add return false, and then no state is sent.
                                if (tracker.listeners.size == 1) {
                                    tracker.currentState = tracker.readSystemState()
                                    WorkLogger.get().debug(TrackerLog.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                                    tracker.startTracking()
                                }
                                // Example: if isConstrained returns true for the current state,
                                // the channel receives ConstraintsNotMet carrying reason();
                                // otherwise it receives ConstraintsMet.
                                val state = if (b2.isConstrained(tracker.currentState)) {
                                    ConstraintsState.ConstraintsNotMet(b2.reason())
                                } else {
                                    ConstraintsState.ConstraintsMet
                                }
                                // trySend does not suspend, which a call inside a synchronized
                                // block requires; its result is ignored.
                                b1.channel.trySend(state)
                            }
                        }
                        val onClose = ListenerAction(2, b2, listener)
                        label = 1
                        if (callSuspend { b1.awaitClose(onClose as () -> Unit) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Runs the QueryBlock on a connection from the runner; b3 is true when the runner is
            // closed or not inside a transaction, and that flag is passed first to
            // ConnectionBlock. Example: open and inside a transaction gives false.
            10 -> {
                val b1 = firstArg as TransactionRunner
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val b3 = !b1.isOpen() || !b1.inTransaction()
                        val block = ConnectionBlock(b3, false, b1, null, secondArg as QueryBlock)
                        label = 1
                        return b1.useConnection(false, block, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Wraps a DataStore edit with a reentrancy guard: scopeLocal marks that an edit is in
            // progress, a nested call throws, and the mark is cleared after the edit returns or
            // throws.
            11 -> {
                val b1 = firstArg as PreferenceStore
                val b2 = b1.scopeLocal
                val b3: Any? = when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (b2.get() == true) {
                            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        }
                        b2.set(true)
                        try {
                            val dataStore = b1.dataStore
                            val transform = secondArg as (Any?) -> Any?
                            label = 1
                            // The flag stays set while the edit is suspended, since the routine
                            // returns here without clearing it; on resume the edited value arrives
                            // at label 1.
                            val updated = callSuspend { dataStore.edit { transform(it) } }
                            if (updated === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            updated
                        } catch (e: Throwable) {
                            b2.set(false)
                            throw e
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        b2.set(false)
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                b2.set(false)
                return b3
            }


            // Decodes the image at the path in firstArg, saves it as a PNG in the shared Pictures
            // collection through MediaStore, then runs SavedImageBlock on the main thread. Any
            // Exception, including one from that main-thread step, leads to a printed stack trace
            // and UiBlock on the main thread.
            12 -> {
                val b2 = secondArg as ResultReskin2Activity
                val error: Exception = when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val bitmap = BitmapFactory.decodeFile(firstArg as String)
                                ?: throw Exception(b2.getString(R.string.unable_to_decode_the_image))
                            // Example: a clock reading of 1234 gives Image_1234.png.
                            val fileName = "Image_" + System.currentTimeMillis() + ".png"
                            val savedPath = Ref.ObjectRef<String?>()
                            val values = ContentValues()
                            values.put("_display_name", fileName)
                            values.put("mime_type", "image/png")
                            values.put("relative_path", Environment.DIRECTORY_PICTURES)
                            val uri = b2.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                                ?: throw Exception(b2.getString(R.string.unable_to_create_uri_to_save_image))
                            val stream = b2.contentResolver.openOutputStream(uri)
                            try {
                                // The file path is read from the _data column of the new row; a
                                // null or empty cursor leaves savedPath null, and it is held in a
                                // Ref so SavedImageBlock can read it.
                                val cursor = b2.contentResolver.query(uri, arrayOf("_data"), null, null, null)
                                val path = cursor?.use {
                                    if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("_data")) else null
                                }
                                savedPath.element = path
                                // A null stream skips compression; the row and path are still
                                // passed on.
                                if (stream != null) {
                                    // PNG is lossless, so the quality value 100 does not change
                                    // the output.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                }
                            } finally {
                                // The stream is closed even if the query or compression throws,
                                // before the exception reaches the outer catch.
                                stream?.close()
                            }
                            label = 1
                            if (callSuspend {
                                    withContext(Dispatchers.Main, SavedImageBlock(b2, savedPath, null) as suspend CoroutineScope.() -> Any?)
                                } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            return Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    // A failure inside SavedImageBlock arrives here on resume and is handled like
                    // a save failure.
                    1 -> try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: Exception) {
                        e
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                error.printStackTrace()
                // Label 2 marks the error step, so resuming after UiBlock just returns Unit
                // instead of entering the error handling again.
                label = 2
                if (callSuspend {
                        withContext(Dispatchers.Main, UiBlock(b2, null, 5) as suspend CoroutineScope.() -> Any?)
                    } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }

            else -> {
                // Restores collage layers: a Gson built with adapters for StoredLayer, Bitmap and
                // Matrix parses layersJson, each stored item becomes a layer with its content and
                // transform copied over, and the list is applied on the main thread by
                // RestoreLayersBlock.
                val b2 = secondArg as CollageState
                val b1: Activity = firstArg as CollageMakerReskin2Activity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val builder = com.google.gson.GsonBuilder()
                        builder.registerTypeAdapter(StoredLayer::class.java, StoredLayerAdapter())
                        val application = b1.application as MyApplication
                        builder.registerTypeAdapter(Bitmap::class.java, BitmapAdapter(application))
                        builder.registerTypeAdapter(Matrix::class.java, MatrixAdapter())
                        // Allows NaN and infinite float values when serializing, which Gson
                        // rejects by default.
                        builder.serializeSpecialFloatingPointValues()
                        val gson = builder.create()
                        // LayerListType supplies the full generic list type, so Gson knows the
                        // element type that a raw List class would lose to erasure.
                        val type = LayerListType().type
                        val items = gson.fromJson(b2.layersJson, com.google.gson.reflect.TypeToken.get(type)) as List<StoredLayer>
                        val layers = ArrayList<Any?>()
                        // An empty JSON list yields an empty layers list, which is still passed to
                        // RestoreLayersBlock.
                        for (item in items) {
                            val layer = item.toLayer()
                            layer.content = item.content
                            layer.transform = item.transform
                            layers.add(layer)
                        }
                        label = 1
                        if (callSuspend {
                                withContext(Dispatchers.Main, RestoreLayersBlock(b1, b2, layers, null, 5) as suspend CoroutineScope.() -> Any?)
                            } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
