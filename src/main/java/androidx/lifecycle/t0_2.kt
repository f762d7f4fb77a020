/*
 * Packs several unrelated suspend tasks into one callable object: the integer a picks the branch,
 * and the branch casts c, d, e and f back to the types it needs. Kind 0 runs a block while holding
 * a mutex. Kind 1 runs a transaction block on the caller's interceptor and resumes a waiting
 * continuation with its result. Kind 2 feeds a flow collector from a query's invalidations while a
 * table counter is held. Kind 3 fetches JSON over HTTPS and reports the parsed object or an error
 * text to callbacks, kind 4 applies a worker's ForegroundInfo and waits on the resulting future,
 * and kind 5 and every other value delete or insert a recording.
 */
package androidx.lifecycle

import android.content.Context
import androidx.work.await
import callbacks.MainCallback
import cancellation.CancelHandler
import completer.FutureFactory
import dao.DaoCall
import dao.RecordingDao
import database.Database
import database.InterceptorElement
import database.InvalidationCollector
import database.ObservedQuery
import database.QueryLambda
import database.TransactionBlock
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor as TaskExecutorImpl
import foreground.ForegroundRunner
import foreground.ForegroundSetterImpl
import foreground.ForegroundUpdate
import androidx.work.DirectExecutor
import futures.FutureResults
import futures.FutureResumer
import java.io.File
import java.io.Serializable
import java.util.concurrent.ExecutionException
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import lambdas.ScopedBlock
import app.async.SuspendBlock
import model.Recording
import network.JsonRequest
import org.json.JSONObject
import repository.RecordingRepository
import androidx.work.impl.model.WorkSpec as WorkDescription
import tasks.NamedTask
import util.CoroutineUtils
import viewmodel.RecordingsModel
import androidx.work.ListenableWorker as BackgroundWorker
import androidx.work.ForegroundUpdater as ForegroundSetter
import androidx.work.Logger as WorkLog

// Suspend block whose work is selected by [a]; [c] to [f] hold the values it captured.
class t0_2(
    val c: Any?,
    val d: Any?,
    val e: Any?,
    val f: Any?,
    val a: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves c null and moves the three values into d, e and f; branches 0, 1 and 2 are the ones
     * that never read c.
     */
    constructor(first: Any?, second: Any?, third: Serializable?, kind: Int) : this(null, first, second, third, kind)

    /**
     * Builds kind 0, with d holding the mutex and f the block; u0_2 launches exactly this form
     * when its start event arrives.
     */
    constructor(mutex: Mutex, block: SuspendBlock) : this(null, mutex, null, block, 0)

    override suspend fun invoke(receiver: Any?): Any? {
        when (a) {
            0 -> {
                val mutex = d as Mutex
                val block = f as SuspendBlock
                // The lock is taken before the try, so a lock attempt that is cancelled never
                // reaches unlock on a mutex this caller does not hold.
                mutex.lock(null)

                try {
                    // coroutineScope returns only after every child the block launched has
                    // finished, so the mutex stays held until all of that work is done.
                    coroutineScope(ScopedBlock(block, null))
                } finally {
                    mutex.unlock(null)
                }
                return Unit
            }
            1 -> {
                val scope = receiver as CoroutineScope
                // The !! throws if the receiver scope has no interceptor; reusing it keeps the
                // transaction block on the caller's dispatcher.
                val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
                val database = d as Database
                val context = interceptor.plus(InterceptorElement(interceptor))
                // asContextElement sets database.contextMarker to this context on whichever thread
                // runs the block, and restores the earlier value when the block suspends or ends.
                val transactionContext = context.plus(database.contextMarker.asContextElement(context))
                val continuation = e as CancellableContinuation<Any?>
                val result = withContext(transactionContext, f as TransactionBlock)
                continuation.resume(result)
                return Unit
            }

            2 -> {
                val tableIds = e as IntArray
                val query = d as ObservedQuery

                val collector = receiver as FlowCollector<Any?>

                // The query runs once up front only when acquire returns true; release in finally
                // runs however collection ends, including cancellation.
                val acquired = query.tableCounter.acquire(tableIds)
                try {
                    if (acquired) {
                        val queryContext = CoroutineUtils.transactionContext(query.database, false)
                        withContext(queryContext, QueryLambda(query, null, 1))
                    }
                    val observer = InvalidationCollector(Ref.ObjectRef<Any?>(), collector, f as Array<String>, tableIds)
                    // collect suspends until the invalidation flow completes or the coroutine is
                    // cancelled, so this branch can run for a long time.
                    query.invalidations.collect(observer)
                } finally {
                    query.tableCounter.release(tableIds)
                }
            }
            3 -> {
                val call = f as suspend (String) -> Any?
                var connection: HttpsURLConnection? = null
                try {
                    // Any exception from here on, including a failed cast of c or d, is caught
                    // below and reported through call.
                    val url = JsonRequest.urlOf(c as JsonRequest)

                    val conn = url.openConnection() as HttpsURLConnection
                    connection = conn
                    conn.requestMethod = "GET"
                    conn.setRequestProperty(
                        "Accept",
                        "application/json"
                    )  // Set Accept header to accept JSON response
                    // Headers from d are applied after the default, so an Accept entry in d
                    // replaces application/json.
                    for (header in (d as Map<String, String>).entries) {
                        conn.setRequestProperty(header.key, header.value)
                    }
                    // Reading responseCode sends the request; only 200 counts as success, so a 204
                    // reaches call as "Bad response code: 204".
                    val responseCode = conn.responseCode
                    if (responseCode == HttpsURLConnection.HTTP_OK) {
                        val inputStream = conn.inputStream
                        val bufferedReader =
                            java.io.BufferedReader(java.io.InputStreamReader(inputStream))
                        var inputLine: String?
                        val response = StringBuilder()
                        // readLine drops line terminators, so a body sent over several lines is
                        // joined into one string before parsing.
                        while (bufferedReader.readLine().also { inputLine = it } != null) {
                            response.append(inputLine)
                        }
                        bufferedReader.close()
                        inputStream.close() // Close the input stream
                        // JSONObject throws for a body that is not a JSON object, and that error
                        // goes to call through the catch.
                        val s = response.toString()
                        (e as suspend (JSONObject) -> Any?).invoke(JSONObject(s))
                    } else {
                        call.invoke("Bad response code: $responseCode")
                    }
                } catch (e: java.lang.Exception) {
                    // A null message falls back to toString, which at least names the exception
                    // class.
                    val m = e.message ?: e.toString()
                    call.invoke(m)
                } finally {
                    // connection is set only after openConnection returns, so a failure before
                    // that skips disconnect.
                    connection?.disconnect()
                }
            }
            4 -> {
                val spec = d as WorkDescription
                val worker = c as BackgroundWorker
                val foregroundInfoAsync = worker.getForegroundInfoAsync()
                // A null ForegroundInfo ends the branch with IllegalStateException naming the
                // worker class.
                val foregroundInfo = foregroundInfoAsync.await()
                    ?: throw IllegalStateException(
                        "Worker was marked important (" + spec.workerClassName + ") but did not provide ForegroundInfo"
                    )
                WorkLog.get().debug(ForegroundRunner.TAG, "Updating notification for ${spec.workerClassName}")

                val updater = e as ForegroundSetter
                val context = f as Context
                val id = worker.getId()
                // The casts assume this setter implementation and its WorkManagerTaskExecutor; any
                // other type throws ClassCastException.
                val setter = updater as ForegroundSetterImpl

                val serialExecutor = (setter.taskExecutor as TaskExecutorImpl).serialTaskExecutor
                val update = ForegroundUpdate(setter, id, foregroundInfo, context)
                val task = NamedTask(
                    serialExecutor,
                    "setForegroundAsync",
                    update,
                    3
                )
                val future = FutureFactory.fromTask(task)
                try {
                    // If the future is already done, its result is returned at once, and an
                    // ExecutionException is unwrapped so the caller sees the underlying cause.
                    if (future.isDone) {
                        return FutureResults.getUninterruptibly(future)
                    }
                } catch (e: ExecutionException) {
                    throw e.cause!!
                }
                // Wait for the future without blocking; cancelling the coroutine cancels the future.
                return suspendCancellableCoroutine { continuation ->
                    future.addListener(FutureResumer(future, continuation), DirectExecutor.INSTANCE)
                    // Cancelling the coroutine passes the cancellation on to the future through
                    // CancelHandler.
                    continuation.invokeOnCancellation(CancelHandler(future, 3))
                }
            }
            5 -> {
                val model = e as RecordingsModel
                val onError = d as (String) -> Unit
                val recording = c as Recording
                try {
                    val audioFile =
                        File(recording.path)
                    // A missing file is not an error, and a failed delete only reports "Unknown
                    // error"; the database row is still removed afterwards.
                    if (audioFile.exists()) {
                        val delete = audioFile.delete()
                        if (!delete) {
                            onError.invoke("Unknown error")
                        }
                    }
                    val repository: RecordingRepository = model.repository
                    val recordingDao = repository.dao as RecordingDao
                    CoroutineUtils.runInDatabase(
                        recordingDao.database,
                        false,
                        true,
                        DaoCall(recordingDao, recording, 1)
                    )
                    // onItemDeleted runs only after runInDatabase returns, so it is skipped if the
                    // database call throws.
                    model.onItemDeleted(recording.title)
                    // The success callback in f is switched onto the main dispatcher.
                    withContext(
                        Dispatchers.Main,
                        MainCallback(f as () -> Unit, null, 1)
                    )
                } catch (txt: Exception) {
                    // Every exception in this branch is printed and then passed to onError on the
                    // main dispatcher.
                    txt.printStackTrace()
                    withContext(
                        Dispatchers.Main,
                        SuspendBlock(onError, txt, null, 14) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            else -> {
                // The insert time is wall-clock milliseconds since the epoch, and the new
                // recording always starts as not a favorite.
                val addedOn = System.currentTimeMillis()
                val song = Recording(
                    path = c as String,
                    title = d as String,
                    isFavorite = false,
                    addedOn = addedOn
                )
                val recordingDao = (e as RecordingsModel).repository.dao as RecordingDao
                CoroutineUtils.runInDatabase(
                    recordingDao.database,
                    false,
                    true,
                    DaoCall(recordingDao, song, 0)
                )
                (f as () -> Unit).invoke()
            }
        }
        // Branches 0 and 1 return earlier; branch 2, branch 3, branch 5 and the insert branch all
        // end here with Unit.
        return kotlin.Unit
    }
}
