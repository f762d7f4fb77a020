/*
 * Bundles several unrelated actions behind one function object; the three untyped constructor
 * values are cast to whatever the selected kind expects, so a wrong combination fails with
 * ClassCastException inside invoke. Kind 0 renders the focus overlay into a JPEG in app storage
 * and reports its path, kind 1 snaps a logo component to a view corner, kinds 2 and 3 replace the
 * background component's image, and kind 4 stores WorkManager progress. Kind 5 and every other
 * kind return certificate chains from the checker's chain cleaner. Kinds 0 to 3 return Unit, and
 * kind 4 returns null.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.l1
import androidx.work.Data
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView
import component.BackGroundComponent
import component.ComponentType
import component.LogoComponent
import imageloader.BitmapLoader
import imaging.PhotoSize
import logoview.BackgroundLoadCallback
import model.ComponentState
import model.Corner
import network.CertificateChecker
import network.ServerAddress
import network.TlsHandshake
import androidx.work.Logger as WorkLogger
import androidx.work.WorkInfo.State as WorkState
import androidx.work.impl.model.WorkProgress as ProgressEntry
import workutil.ProgressUpdater
import java.io.File
import java.io.FileOutputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

// Several small actions share this class; `kind` selects which one runs.
internal class DispatchedAction(
    private val target: Any?,
    private val arg: Any?,
    private val extra: Any?,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val manager = target as BaseCameraManager
                val size = arg as PhotoSize
                val callback = extra as l1
                val overlay = manager.focusOverlay
                // Renders the overlay slots into a bitmap of the photo's size, unless a slot is still empty.
                val bitmap: Bitmap? = if (overlay != null) {
                    val width = size.width
                    val height = size.height
                    // One missing slot bitmap cancels the whole render, so the callback receives
                    // null rather than a partial image.
                    if (overlay.slotBitmaps.any { it == null }) {
                        null
                    } else {
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { output ->
                            val canvas = Canvas(output)
                            // Scaling lets the renderer draw in overlay coordinates; an overlay of
                            // 540x960 drawn into a 1080x1920 photo gets a factor of 2 on both
                            // axes.
                            canvas.scale(width.toFloat() / overlay.width, height.toFloat() / overlay.height)
                            overlay.slotRenderer?.draw(canvas, overlay.slotBitmaps, overlay.width, overlay.height)
                        }
                    }
                } else {
                    null
                }
                if (bitmap != null) {
                    val fileName = com.google.android.gms.ads.internal.client.a_2.k(
                        "IMG_",
                        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()),
                        "_${UUID.randomUUID()}.jpg"
                    )
                    // A random suffix gives photos saved within the same second distinct names, so
                    // FileOutputStream never truncates an earlier file.
                    val file = File(manager.context.filesDir, fileName)
                    FileOutputStream(file).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }
                    // The bitmap is recycled once it is written, so the callback gets only the
                    // file path and never the pixels.
                    bitmap.recycle()
                    callback.invoke(file.absolutePath)
                } else {
                    callback.invoke(null)
                }
                return Unit
            }

            1 -> {
                val view = target as LogoView
                val child = arg as LogoComponent
                val anchor = extra as Corner
                // The previous selection is cleared first, so at most one component is flagged as
                // selected.
                view.selectedComponent?.isSelected = false
                view.selectedComponent = child
                child.isSelected = true
                val corners = view.centerPoint
                // The shift below is measured from the point read here, so it must be the child's
                // position before any move.
                child.getCenter(corners)
                val childW = child.scaledWidth()
                val childH = child.scaledHeight()
                // Ordinals 0 and 2 align the child to the left edge and 1 and 3 to the right edge;
                // together with originY this gives 0 top-left, 1 top-right, 2 bottom-left, 3
                // bottom-right.
                val originX = when (anchor.ordinal) {
                    0 -> 0f
                    1 -> (view.measuredWidth - childW).toFloat()
                    2 -> 0f
                    3 -> (view.measuredWidth - childW).toFloat()
                    else -> throw NoWhenBranchMatchedException()
                }
                val originY = when (anchor.ordinal) {
                    0 -> 0f
                    1 -> 0f
                    2 -> (view.measuredHeight - childH).toFloat()
                    3 -> (view.measuredHeight - childH).toFloat()
                    else -> throw NoWhenBranchMatchedException()
                }
                // The move targets the child's centre in the chosen corner. With view width 1000,
                // child width 200 and anchor 1, originX is 800 and the target centre x is 900, so
                // a current centre of 300 gives delta 600.
                val delta = originX + childW / 2f - corners.x
                val deltaY = originY + childH / 2f - corners.y + 0f
                view.moveByX(delta, child)
                view.moveByY(deltaY, child)
                // The centre is reread after both moves, and bounds are enforced only after that,
                // before the selection and the redraw are updated.
                child.getCenter(corners)
                view.constrainToBounds(child)
                view.updateSelection()
                view.invalidate()
                view.componentListener?.onComponentMoved(child)
                return Unit
            }

            2 -> {
                val view = target as LogoView
                val path = arg as String
                val callback = extra as (Any?) -> Unit
                // Only a background component in the first position is replaced. The callback goes
                // to BackgroundLoadCallback and is not called here, and without a background the
                // view is only redrawn.
                if (view.components.isNotEmpty() && view.components[0] is BackGroundComponent) {
                    val background = view.components[0] as BackGroundComponent
                    val width = view.measuredWidth
                    val height = view.measuredHeight
                    BitmapLoader.load(
                        view.context, path,
                        BackgroundLoadCallback(view, width, height, background, path, callback)
                    )
                } else {
                    view.invalidate()
                }
                return Unit
            }

            3 -> {
                val view = target as LogoView
                val inputBitmap = arg as Bitmap
                val callback = extra as () -> Unit
                if (view.components.isNotEmpty() && view.components[0] is BackGroundComponent) {
                    val background = view.components[0] as BackGroundComponent
                    val width = view.measuredWidth
                    val height = view.measuredHeight
                    // The background is sized to the view's measured size before the bitmap is
                    // scaled to the same width and height.
                    background.resize(width, height)
                    val resized = LogoView.scaleBitmap(inputBitmap, width, height)
                    background.updateState(
                        ComponentState.copyWith(
                            background.state, resized, 0, 0, ComponentType.IMAGE,
                            null, 0.0f, 222
                        )
                    )
                    // The callback runs only on the background path and before the redraw; the
                    // else branch never calls it.
                    callback.invoke()
                    view.invalidate()
                } else {
                    view.invalidate()
                }
                return Unit
            }

            4 -> {
                val request = target as ProgressUpdater
                val workSpecId = arg as UUID
                val progress = extra as Data
                val prefix = ProgressUpdater.TAG
                val idString = workSpecId.toString()
                WorkLogger.get().debug(prefix, "Updating progress for $workSpecId ($progress)")
                val db = request.workDatabase
                // The outer transaction spans the lookup and the insert. A missing WorkSpec throws
                // before setTransactionSuccessful, so endTransaction rolls everything back.
                db.beginTransaction()
                try {
                    val workSpec = db.workSpecDao().getWorkSpec(idString)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker" +
                                    " signals completion of work by returning an instance of Result."
                        )
                    // Progress is stored only while the work is RUNNING. Any other state just logs
                    // a warning, and the outer transaction still commits.
                    if (workSpec.state == WorkState.RUNNING) {
                        val record = ProgressEntry(idString, progress)
                        val dao = db.workProgressDao()
                        val workDatabase = dao.database
                        // The insert runs in its own transaction on the progress DAO's database,
                        // nested in the outer one when both DAOs share a database.
                        workDatabase.assertNotSuspendingTransaction()
                        workDatabase.beginTransaction()
                        try {
                            dao.insertAdapter.insert(record)
                            workDatabase.setTransactionSuccessful()
                        } finally {
                            workDatabase.endTransaction()
                        }
                    } else {
                        WorkLogger.get().warning(
                            prefix,
                            "Ignoring setProgressAsync(...). WorkSpec ($idString) is not in a RUNNING state."
                        )
                    }
                    db.setTransactionSuccessful()
                } catch (t: Throwable) {
                    WorkLogger.get().error(prefix, "Error updating Worker progress", t)
                    throw t
                } finally {
                    db.endTransaction()
                }
                return null
            }

            5 -> {
                val transport = target as CertificateChecker
                val pinned = arg as List<Certificate>
                val host = extra as String
                val base = transport.chainCleaner
                // Without a chain cleaner the pinned list is returned as given. Either way each
                // element is cast to X509Certificate.
                val validated = if (base != null) base.clean(host, pinned) else pinned
                return validated.map { it as X509Certificate }
            }

            else -> {
                val transport = target as CertificateChecker
                val request = arg as TlsHandshake
                val call = extra as ServerAddress
                // This path requires chainCleaner to be set; the handshake's peer certificates are
                // cleaned against the host of the request URL.
                val keySpec = transport.chainCleaner!!
                val certs = request.peerCertificates()
                return keySpec.clean(call.url.host, certs)
            }
        }
    }
}
