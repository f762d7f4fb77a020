/*
 * Runs one of seventeen unrelated jobs picked by kind, casting payload and argument to whatever
 * types that branch expects. A mismatched pairing fails with ClassCastException when run is
 * called, not when the task is built. Kinds 0 to 15 each have a branch, and every other value uses
 * the last one. Branches touching fragments, adapters or views need to run on the main thread.
 */
package app.collage3

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.collage4.BorderReskinFragment
import app.collage4.FilterReskinFragment
import com.b9ads.custom.nativeCollapse.NativeCollapseContainer
import com.google.android.gms.tasks.TaskCompletionSource
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import items.AdjustItem
import items.LayoutTypeItem
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/** Runs one of several small tasks, chosen by [kind], on [payload] and [argument]. */
class TaskRunnable(
    val kind: Int,
    val payload: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Generic casts are unchecked, so a wrong type argument passes the cast and fails only where a
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // The action runs before refreshLayout so that the refresh sees its changes.
            0 -> {
                val action0 = payload as () -> Unit
                val dynamicPhotoLayout = argument as DynamicPhotoLayout
                action0.invoke()
                dynamicPhotoLayout.refreshLayout()
            }
            1 -> {
                val optionalProvider = payload as tc.r_2<Any?>
                val newProvider = argument as td.c_2<Any?>
                // A second use is rejected once b no longer equals tc.r_2.d. Then, under the
                // payload's lock, a is read and cleared and b is replaced, and handler.b runs
                // after the lock is released.
                if (optionalProvider.b !== tc.r_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(optionalProvider) {
                    val current = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = newProvider
                    current
                }
                handler.b(newProvider)
            }
            2 -> {
                val lazySet = payload as tc.p_2<Any?>
                val provider = argument as td.c_2<Any?>
                // While b is null, the provider itself is added to a; once b exists,
                // provider.get() is called and its result is added to b. Both run under the
                // payload's lock.
                synchronized(lazySet) {
                    if (lazySet.b == null) {
                        lazySet.a.add(provider)
                    } else {
                        lazySet.b.add(provider.get())
                    }
                }
            }
            // Only the entry's key is used, cast to qd.b_2 and passed the event; its value is
            // ignored.
            3 -> {
                val entry = payload as Map.Entry<*, *>
                val event = argument as qd.a_2<Any?>
                (entry.key as qd.b_2<Any?>).a(event)
            }
            4 -> {
                val threadFactory = payload as uc.a_2
                val runnable = argument as Runnable
                // Priority and, when present, the StrictMode policy are set on the current thread
                // before the runnable runs, and they are not restored afterwards.
                Process.setThreadPriority(threadFactory.c)
                val threadPolicy = threadFactory.d
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            5 -> {
                val callable = payload as Callable<*>
                val future = (argument as oi.f_2).b as uc.g_2<Any?>
                // The callable's result goes to future.i; an Exception from call, or from i, goes
                // to future.j.
                try {
                    future.i(callable.call())
                } catch (e: Exception) {
                    future.j(e)
                }
            }
            6 -> {
                val adjustItems = payload as List<AdjustItem>
                val filterReskinFragment = argument as FilterReskinFragment

                // Finds the first position whose type equals selectedAdjustType, or -1 when none
                // does. For types [A, B, C] with C selected the index is 2; for D it is -1, which
                // later becomes 0.
                var index = 0
                val iterator = adjustItems.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    } else if (iterator.next().type == filterReskinFragment.selectedAdjustType) {
                        break
                    } else {
                        index++
                    }
                }
                val num = if (index < 0) null else index
                val intValue = num ?: 0

                val adjustAdapter2 = filterReskinFragment.adjustAdapterReskin2
                adjustAdapter2.selectedPosition = intValue
                adjustAdapter2.notifyItemChanged(intValue)

                // Read back from adjustAdapterReskin2's currentList, not from adjustItems. With no
                // item at that position, the selected type and seek bar stay unchanged.
                val adjustAdapter3 = filterReskinFragment.adjustAdapterReskin2
                val adjustItem = adjustAdapter3.currentList.getOrNull(intValue)
                if (adjustItem != null) {
                    filterReskinFragment.selectedAdjustType = adjustItem.type

                    val sharedViewModel = filterReskinFragment.sharedViewModel
                    val storedValue = sharedViewModel.adjustValues[filterReskinFragment.selectedAdjustType]
                    // A type with no stored value shows progress 0.
                    val progress = storedValue ?: 0

                    filterReskinFragment.updateSeekBarVisibility(filterReskinFragment.selectedAdjustType)
                    filterReskinFragment.setAdjustProgress(filterReskinFragment.selectedAdjustType, progress)
                }
            }
            7 -> {
                val borderReskinFragment = payload as BorderReskinFragment
                val list = argument as List<LayoutTypeItem>

                val pattern = borderReskinFragment.reskinViewModel.collageType.value
                // Selects the item matching the current collageType. Failing that, and only when
                // no layout type is chosen yet, it selects the first item and stores it in
                // selectedLayoutType. An empty list or an existing choice leaves the adapter
                // untouched.
                val selectedItem = list.firstOrNull { it.pattern == pattern }

                if (selectedItem != null) {
                    val layoutTypeAdapterReskin2 = borderReskinFragment.layoutTypeAdapterReskin2
                    layoutTypeAdapterReskin2.selectedItem = selectedItem
                    layoutTypeAdapterReskin2.notifyDataSetChanged()
                } else if (borderReskinFragment.reskinViewModel.selectedLayoutType.value == null && list.isNotEmpty()) {
                    val firstItem = list.first()
                    borderReskinFragment.reskinViewModel.selectedLayoutType.value = firstItem

                    val layoutTypeAdapterReskin2 = borderReskinFragment.layoutTypeAdapterReskin2
                    layoutTypeAdapterReskin2.selectedItem = firstItem
                    layoutTypeAdapterReskin2.notifyDataSetChanged()
                }
            }
            8 -> {
                val captureCallbacks = payload as v.e_2
                val totalCaptureResult = argument as TotalCaptureResult
                // Listeners returning true are gathered and removed after the loop, because
                // removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                val set = HashSet<v.f_2>()
                val listeners = captureCallbacks.b as HashSet<v.f_2>
                for (listener in listeners) {
                    if (listener.a(totalCaptureResult)) {
                        set.add(listener)
                    }
                }
                if (set.isNotEmpty()) {
                    listeners.removeAll(set)
                }
            }
            9 -> {
                val camera = payload as v.s_2
                val completer = argument as CallbackToFutureAdapter.Completer<Any?>
                var canClose = false
                // camera.m is set only when null: from of.f_2.w, or to i0.j_2.c when camera.D is
                // 1. That same value is handed on at the end.
                if (camera.m == null) {
                    if (camera.D != 1) {
                        camera.m = of.f_2.w(v.j_2(camera, 2))
                    } else {
                        camera.m = i0.j_2.c
                    }
                }
                val releaseFuture = camera.m

                // canClose can become true only in the first group: when camera.g.a() is true, or
                // else when C.b is non-null with its AtomicBoolean c still false. C.cancel() and
                // m(2) run there either way, and camera.e() runs only with canClose.
                when (v.o_2.k(camera.D)) {
                    1, 5, 6, 7, 8 -> {
                        if (!camera.g.a()) {
                            val pending = camera.C.b as d8.y_2?
                            if (pending != null && !(pending.c as AtomicBoolean).get()) {
                                canClose = true
                            }
                        } else {
                            canClose = true
                        }
                        camera.C.cancel()
                        camera.m(2)
                        if (canClose) {
                            of.f_2.i(null, camera.o.isEmpty())
                            camera.e()
                        }
                    }
                    2, 3, 4 -> {
                        of.f_2.i(null, camera.i == null || canClose)
                        camera.m(2)
                        of.f_2.i(null, camera.o.isEmpty())
                        camera.e()
                    }
                    9, 10 -> {
                        camera.m(2)
                        camera.d()
                    }
                    else -> camera.g("release() ignored due to being in state: " + v.o_2.l(camera.D), null)
                }
                // Runs after every branch of the when, including values that only pass the ignore
                // message to camera.g.
                i0.h_2.d(true, releaseFuture, completer, h0.e_2.s())
            }
            10 -> {
                val surface = payload as Surface
                val surfaceTexture = argument as SurfaceTexture
                // Neither object may be used once released.
                surface.release()
                surfaceTexture.release()
            }
            11 -> {
                val presenceSource = payload as v.z_2
                val completer = argument as CallbackToFutureAdapter.Completer<Any?>
                try {
                    // Only w.a_2 is caught; in that case presenceSource.b gets a null list and the
                    // error from of.e_2.s, and the completer fails with it. Any other exception
                    // leaves run without completing the completer.
                    val cameraIds = presenceSource.f.b()
                    val cameraList = ArrayList<c0.g_2>(cameraIds.size)
                    for (cameraId in cameraIds) {
                        cameraList.add(c0.g_2.a_2.a(c0.g_2.c, cameraId))
                    }
                    Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: " + cameraList.joinToString())
                    presenceSource.b(cameraList, null)
                    completer.set(cameraList)
                } catch (e: w.a_2) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e)
                    val error = of.e_2.s(e)
                    presenceSource.b(null, error)
                    completer.setException(error)
                }
            }
            12 -> {
                val session: v.y0_2 = payload as v.z0_2
                val closedSession = argument as v.x0_2
                val repository = session.b
                // The session leaves both sets c and d under repository.b's lock before session.g
                // is called.
                synchronized(repository.b) {
                    (repository.c as LinkedHashSet<Any?>).remove(session)
                    (repository.d as LinkedHashSet<Any?>).remove(session)
                }
                session.g(closedSession)
                // When f is null, the method returns after passing a message to h0.e_2.e0, so
                // session.e is never called.
                if (session.f == null) {
                    h0.e_2.e0("SyncCaptureSessionBase", "[" + session + "] Cannot call onClosed() when the CameraCaptureSession is not correctly configured.")
                    return
                }
                Objects.requireNonNull(session.e)
                session.e.c(closedSession)
            }
            13 -> {
                val session = payload as v.y0_2
                val readySession = argument as v.x0_2
                // There is no lock or state check here; a null session.e throws
                // NullPointerException.
                Objects.requireNonNull(session.e)
                session.e.g(readySession)
            }
            14 -> {
                val collapseContainer = payload as NativeCollapseContainer
                val view = argument as View
                // Acts only on a closed container: it hides it, resets the view's translationY and
                // removes its children.
                if (collapseContainer.isClosed) {
                    collapseContainer.visibility = View.GONE
                    view.translationY = 0f
                    collapseContainer.removeAllViews()
                }
            }
            15 -> {
                val settings = payload as zc.m_2
                val key = argument as String
                settings.c(key, false)
            }
            else -> {
                // Any other kind lands here: task.b()'s result completes the source, or an
                // Exception thrown by it fails the source instead.
                val task = payload as zd.n_2
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                try {
                    taskCompletionSource.setResult(task.b())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
        }
    }
}
