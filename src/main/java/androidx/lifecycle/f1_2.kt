/*
 * Packs many unrelated small deferred actions into one function object. invoke switches on the
 * integer a and casts the captured b to the type that case expects, so a mismatched pair of a and
 * b fails with a ClassCastException only when it is called. The cases inflate and check dialog or
 * bottom-sheet view bindings, create DAOs, dialogs and SQLite helpers, start camera or result
 * screens after permission checks, run WorkManager continuation and reset work inside database
 * transactions, and list class-path roots, including jars read as zip file systems. Apart from the
 * two constructor values, nothing is kept between calls.
 */
package androidx.lifecycle

import ads.AdsDialogLoadingBinding
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteOpenHelper
import android.hardware.camera2.CameraManager
import android.os.Build
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bindings.SmallLoadingDialogBinding
import bindings.TranslatingDialogBinding
import app.camera.BaseCameraManager
import com.airbnb.lottie.LottieAnimationView
import com.obvero.ui.language.LanguageStartActivity
import com.github.ybq.android.spinkit.SpinKitView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.data.database.CameraRoomDatabase_Impl
import com.v1.hdcamera.zoomcamera.procam.data.database.MyRoomDatabase_Impl
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.GeneratingReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.ResultReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.setting.SettingReskin2Activity
import common.LoadingDialogHost
import dao.CameraDaoImpl
import ch.ImageDaoImpl
import databinding.BottomSheetResolutionBinding
import dialogs.AdsLoadingDialog
import dialogs.SmallLoadingDialog
import generating.GeneratingGroupAdapter
import generating.GeneratingItemAdapter
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import okio.Path.Companion.toOkioPath
import okio.buffer
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog
import resolution.ResolutionBottomSheet
import translate.TranslatingDialog
import utils.ViewUtils

/** Runs one of several small lambda bodies, selected by [a], against the captured [b]. */
class f1_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : () -> Any? {
  /**
   * Each case returns either a created object or Unit for side-effect-only work, so callers must
   * cast the Any? result to the type the chosen case produces.
   */
  override fun invoke(): Any? {
    when (a) {
    0  -> { return e1_2.c(b as u1_2) }
    1  -> {
      val dialog = b as AdsLoadingDialog
      val view = dialog.layoutInflater.inflate(R.layout.ads_dialog_loading, null, false)
      // The layout is inflated with a null parent and attach set to false, so the root is returned
      // unattached. The spin_kit child is only checked for presence and is not stored in the
      // binding.
      if ((ViewUtils.findChildViewById(R.id.spin_kit, view) as SpinKitView?) == null) {
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.spin_kit))
      }
      return AdsDialogLoadingBinding(view as RelativeLayout)
    }
    2  -> {
      val dialog = b as SmallLoadingDialog
      val view = dialog.layoutInflater.inflate(R.layout.small_loading_dialog, null, false)
      // Unlike case 1, no child views are checked here; only a non-null root is required.
      if (view == null) {
        throw NullPointerException("rootView")
      }
      return SmallLoadingDialogBinding(view as LinearLayout)
    }
    3  -> return CameraDaoImpl(b as CameraRoomDatabase_Impl)
    4  -> return ImageDaoImpl(b as MyRoomDatabase_Impl)
    5  -> {
      val activity = b as HomeReskin2Activity
      // Only the permissions from this pair that are not yet granted go to the launcher. For
      // example, camera granted and audio denied launches the request with just RECORD_AUDIO.
      val permissions = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
      val missingPermissions = ArrayList<String>()
      for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
          missingPermissions.add(permission)
        }
      }
      val missing = missingPermissions.toTypedArray()
      // The camera screen is started directly only when nothing is missing; the request branch
      // does not start it.
      if (missing.isEmpty())
          activity.startActivity(Intent(activity, CameraActivityReskin2::class.java))
      else
          activity.cameraPermissionsResultReskin2.launch(missing)
      return Unit
    }
    6  -> return TranslatingDialog(b as LanguageStartActivity)
    7  -> {
      val dialog = b as TranslatingDialog
      val view = dialog.layoutInflater.inflate(R.layout.translating_dialog, null, false)
      // missingId is advanced before each lookup, so a failure reports the first absent view. For
      // example, if animLoading is present but des is absent, the exception names des and title is
      // never checked.
      var missingId = R.id.animLoading
      if ((ViewUtils.findChildViewById(R.id.animLoading, view) as LottieAnimationView?) != null) {
        missingId = R.id.des
        if ((ViewUtils.findChildViewById(R.id.des, view) as TextView?) != null) {
          missingId = R.id.title
          if ((ViewUtils.findChildViewById(R.id.title, view) as TextView?) != null) {
            return TranslatingDialogBinding(view as ConstraintLayout)
          }
        }
      }
      throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    8  -> return LoadingDialog(b as LoadingDialogHost)
    9  -> {
      // A continuation graph with cycles is rejected before any database work starts.
      val continuation = b as androidx.work.impl.WorkContinuationImpl
      val workManager = continuation.workManagerImpl
      if (continuation.hasCycles()) {
        throw IllegalStateException("WorkContinuation has cycles ($continuation)")
      }
      val database = workManager.workDatabase
      val configuration = workManager.configuration
      // setTransactionSuccessful() is reached only if both calls in the try return normally; endTransaction() always runs.
      database.beginTransaction()
      // needsScheduling is assigned only inside the try, so it is read only after the transaction
      // code has completed without throwing.
      val needsScheduling: Boolean
      try {
        m4.b_2.a(database, configuration, continuation)
        needsScheduling = m4.a_2.a(continuation)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
      // Schedulers.schedule is called only when m4.a_2.a returned true.
      if (needsScheduling) {
        // Scheduling runs only after endTransaction, so it never executes inside the transaction.
        androidx.work.impl.Schedulers.schedule(configuration, workManager.workDatabase, workManager.schedulers)
      }
      return Unit
    }
    10  -> {
      val workManager = b as androidx.work.impl.WorkManagerImpl
      val database = workManager.workDatabase
      val context = workManager.applicationContext
      // On API 34 and above, everything reached through g4.a_2.b(context) is cancelled first;
      // lower API levels skip this step.
      if (Build.VERSION.SDK_INT >= 34) {
        g4.a_2.b(context).cancelAll()
      }
      // The JobScheduler service may be null and is passed to g4.c_2.c as is; a null or empty
      // result skips the cancel loop.
      val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
      val pendingJobs = g4.c_2.c(context, jobScheduler)
      if (pendingJobs != null && !pendingJobs.isEmpty()) {
        for (job in pendingJobs) {
          // g4.c_2.a is called once per pending job, using that job's id.
          g4.c_2.a(jobScheduler, (job as JobInfo).id)
        }
      }
      val workSpecDao = database.workSpecDao() as l4.s_2
      val roomDatabase = workSpecDao.a
      roomDatabase.b()
      val sharedStatement = workSpecDao.m
      // The statement taken from the shared holder is always returned through d in the outer
      // finally, even if the inner work throws.
      val statement = sharedStatement.a()
      try {
        // c, u and h bracket E. h sits in a finally and runs whether or not E throws, while u is
        // reached only after E completes normally.
        roomDatabase.c()
        try {
          statement.E()
          roomDatabase.u()
        } finally {
          roomDatabase.h()
        }
      } finally {
        sharedStatement.d(statement)
      }
      // Here scheduling runs unconditionally once the statement has been handed back.
      androidx.work.impl.Schedulers.schedule(workManager.configuration, database, workManager.schedulers)
      return Unit
    }
    11  -> {
      (b as Runnable).run()
      return Unit
    }
    // Cases 11 and 12 adapt a Runnable or a Callable to this function type. Case 11 yields Unit;
    // case 12 yields the call's result and lets its exception propagate.
    12  -> return (b as Callable<*>).call()
    13  -> return (b as e3.z0_2).b()
    14  -> {
      val cameraManager = b as BaseCameraManager
      // The non-null cast fails if getSystemService returns null for the camera service.
      return cameraManager.context.getSystemService("camera") as CameraManager
    }
    15  -> {
      val deferred = b as g3.r_2
      return deferred.a.a(deferred.b)
    }
    16  -> return (b as Array<Any?>).iterator()
    17  -> {
      val serializer = b as jk.e_2
      // The descriptor is named kotlinx.serialization.Polymorphic, has kind OPEN and no type
      // parameters. Its fourth argument is an e3.b_2 built from the serializer and 14.
      val descriptor = h0.e_2.d(
          "kotlinx.serialization.Polymorphic",
          kotlinx.serialization.descriptors.PolymorphicKind.OPEN,
          arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(),
          e3.b_2(serializer, 14)
      )
      return lk.b_2(descriptor, serializer.a)
    }
    // Only element 0 is used; an empty list throws IndexOutOfBoundsException.
    18  -> return ((b as ArrayList<*>)[0] as dk.m_2).d()
    19  -> {
      val owner = b as androidx.savedstate.SavedStateRegistryOwner
      // A new k3.a_2 observer is added on each call, so invoking this twice registers two
      // observers.
      owner.lifecycle.addObserver(k3.a_2(owner))
      return Unit
    }
    20  -> {
      val view = (b as ResolutionBottomSheet).layoutInflater
          .inflate(R.layout.botttom_sheet_resolution_reskin_2, null, false)
      // The same first-missing-ID pattern as case 7 applies. tvResolution must exist but is not
      // stored; only rvResolution and tvCancel go into the binding.
      var missingId = R.id.rvResolution
      val rvResolution = ViewUtils.findChildViewById(R.id.rvResolution, view) as RecyclerView?
      if (rvResolution != null) {
        missingId = R.id.tvCancel
        val tvCancel = ViewUtils.findChildViewById(R.id.tvCancel, view) as TextView?
        if (tvCancel != null) {
          missingId = R.id.tvResolution
          if ((ViewUtils.findChildViewById(R.id.tvResolution, view) as TextView?) != null) {
            return BottomSheetResolutionBinding(view as ConstraintLayout, rvResolution, tvCancel)
          }
        }
      }
      throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    21  -> {
      // Builds pairs of a file system and a root path. Directory roots are gathered first and jar
      // roots second, but the returned list puts the jar roots first.
      val resourceFileSystem = b as kl.g_2
      val classLoader = resourceFileSystem.b
      val systemFileSystem = resourceFileSystem.c

      // Plain directories on the class path.
      val directoryRoots = ArrayList<Any>()
      for (url in Collections.list(classLoader.getResources(""))) {
        val directoryRoot =
            if (url.protocol != "file") null
            else Pair(systemFileSystem, File(url.toURI()).toOkioPath())
        if (directoryRoot != null) directoryRoots.add(directoryRoot)
      }

      // Jar files on the class path, opened as zip file systems.
      val jarRoots = ArrayList<Any>()
      for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
        val urlString = url.toString()
        var jarRoot: Pair<jl.p0_2, okio.Path>? = null
        if (urlString.startsWith("jar:file:", false)) {
          // substring(4, separatorIndex) strips the leading jar: prefix up to the bang. For
          // example, jar:file:/a/b.jar!/META-INF/MANIFEST.MF yields file:/a/b.jar.
          val separatorIndex = urlString.indexOf("!", 6)
          if (separatorIndex != -1) {
            val zipPath = File(URI.create(urlString.substring(4, separatorIndex))).toOkioPath()
            val fileHandle = systemFileSystem.openReadOnly(zipPath)
            val zipFileSystem = try {
              // The scan starts 22 bytes before the end and stops 65536 bytes further back, or at
              // 0. For example, a 100-byte file checks offsets 78 down to 0, while a file shorter
              // than 22 bytes is rejected at once.
              var scanOffset = fileHandle.size() - 22
              if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + fileHandle.size())
              }
              val stopOffset = Math.max(scanOffset - 65536L, 0L)
              lateinit var record: kl.e_2
              lateinit var comment: String
              // Scan backwards for the end of central directory record.
              while (true) {
                // A fresh buffered source is opened at each candidate offset and closed in the
                // finally block, and each failed candidate moves the offset back by one byte.
                val source = fileHandle.source(scanOffset).buffer()
                try {
                  if (source.readIntLe() == 101010256) {
                    // The shorts are masked to the unsigned range 0 to 65535. A record whose two
                    // entry counts differ, or whose disk numbers are nonzero, is rejected as
                    // spanned.
                    val diskNumber = source.readShortLe().toInt() and 0xffff
                    val centralDirectoryDisk = source.readShortLe().toInt() and 0xffff
                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                    if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                        diskNumber != 0 || centralDirectoryDisk != 0) {
                      throw IOException("unsupported zip: spanned")
                    }
                    source.skip(4L)
                    // The offset is masked to an unsigned 32-bit value, so a negative int still
                    // becomes a positive position.
                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                    val commentByteCount = source.readShortLe().toInt() and 0xffff
                    record = kl.e_2(entryCount, centralDirectoryOffset, commentByteCount)
                    // record.c holds the comment length, and the comment is read as UTF-8 directly
                    // after the fixed fields.
                    comment = source.readUtf8(record.c.toLong())
                    break
                  }
                } finally {
                  source.close()
                }
                scanOffset--
                if (scanOffset < stopOffset) {
                  throw IOException("not a zip: end of central directory signature not found")
                }
              }

              // A zip64 locator, if present, replaces the record's counts and offset.
              val zip64LocatorOffset = scanOffset - 20
              // The locator is looked for 20 bytes before the record that was found; at offset 0
              // or below this step is skipped.
              if (zip64LocatorOffset > 0L) {
                fileHandle.source(zip64LocatorOffset).buffer().use { locator ->
                  if (locator.readIntLe() == 117853008) {
                    val zip64Disk = locator.readIntLe()
                    val zip64RecordOffset = locator.readLongLe()
                    if (locator.readIntLe() != 1 || zip64Disk != 0) {
                      throw IOException("unsupported zip: spanned")
                    }
                    fileHandle.source(zip64RecordOffset).buffer().use { zip64Source ->
                      val signature = zip64Source.readIntLe()
                      if (signature != 101075792) {
                        throw IOException(
                            "bad zip: expected " + kl.m_2.b(101075792) + " but was " +
                                kl.m_2.b(signature))
                      }
                      zip64Source.skip(12L)
                      val diskNumber = zip64Source.readIntLe()
                      val centralDirectoryDisk = zip64Source.readIntLe()
                      val entryCount = zip64Source.readLongLe()
                      if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || centralDirectoryDisk != 0) {
                        throw IOException("unsupported zip: spanned")
                      }
                      zip64Source.skip(8L)
                      val centralDirectoryOffset = zip64Source.readLongLe()
                      // Only the entry count and the central directory offset are replaced; the
                      // comment length from the first record is kept.
                      record = kl.e_2(entryCount, centralDirectoryOffset, record.c)
                    }
                  }
                }
              }

              val entries = ArrayList<kl.i_2>()
              // Entries are read one after another starting at record.b. An entry whose h is at or
              // past that offset aborts the whole read, and only entries that pass kl.g_2.a_2.a
              // against kl.g_2.e are kept.
              fileHandle.source(record.b).buffer().use { source ->
                val entryCount = record.a
                for (index in 0L until entryCount) {
                  val entry = kl.m_2.c(source)
                  if (entry.h >= record.b) {
                    throw IOException("bad zip: local file header offset >= central directory offset")
                  }
                  if (kl.g_2.a_2.a(kl.g_2.e, entry.a)) {
                    entries.add(entry)
                  }
                }
              }
              jl.p0_2(zipPath, systemFileSystem, kl.m_2.a(entries), comment)
            } catch (e: Throwable) {
              // On failure the handle is closed, any error from closing is attached as suppressed,
              // and the original exception is rethrown.
              if (fileHandle != null) {
                try {
                  fileHandle.close()
                } catch (closeError: Throwable) {
                  e.addSuppressed(closeError)
                }
              }
              throw e
            }
            // Errors while closing the handle after a successful read are ignored.
            try {
              fileHandle.close()
            } catch (ignored: Throwable) {
            }
            // Every jar root uses the same root path, kl.g_2.f.
            jarRoot = Pair(zipFileSystem, kl.g_2.f)
          }
        }
        if (jarRoot != null) jarRoots.add(jarRoot)
      }

      return jarRoots + directoryRoots
    }
    22  -> {
      val descriptor = b as lk.q_2
      return nk.v1_2.d(descriptor, descriptor.k_2)
    }
    23  -> {
      val activity = b as GeneratingReskin2Activity
      val intent = Intent(activity, ResultReskin2Activity::class.java)
      // The output path, feature type, selected paths and metadata travel as extras. finish then
      // removes this screen once the result screen has been started.
      intent.putExtra("image_path", activity.pendingOutputPath.toString())
      intent.putExtra("TYPE_FUNCTION", activity.pendingFeatureType)
      intent.putExtra("LIST_FILE_MUTIFIT", activity.selectedAssetPaths)
      intent.putExtra("MEDIA_ITEM_DETAIL", activity.generationMetadata)
      activity.startActivity(intent)
      activity.finish()
      return Unit
    }
    24  -> {
      val activity = b as ResultReskin2Activity
      // launch returns before loadData finishes, so this case completes while loading is still in
      // progress.
      com.bumptech.glide.d_2.D(activity).launch {
        activity.loadData()
      }
      return Unit
    }
    // The message can be null, so this case may return null.
    25  -> return (b as Exception).message
    26  -> {
      // This is the same permission flow as case 5, started from the settings screen.
      val activity = b as SettingReskin2Activity
      val permissions = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
      val missingPermissions = ArrayList<String>()
      for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
          missingPermissions.add(permission)
        }
      }
      val missing = missingPermissions.toTypedArray()
      if (missing.isEmpty())
          activity.startActivity(Intent(activity, CameraActivityReskin2::class.java))
      else
          activity.cameraPermissionsResultReskin2.launch(missing)
      return Unit
    }
    27  -> {
      val openHelper = b as o3.c_2
      val helper: SQLiteOpenHelper
      // The no-backup file path is used only when b is set and d is true; otherwise b is passed
      // through unchanged, including when it is null.
      if (openHelper.b != null && openHelper.d) {
        val file = File(openHelper.a.noBackupFilesDir, openHelper.b)
        helper = o3.c_2.c_3(
            openHelper.a,
            file.absolutePath,
            o3.c_2.b_2(null),
            openHelper.c,
            openHelper.e)
      } else {
        helper = o3.c_2.c_3(
            openHelper.a,
            openHelper.b,
            o3.c_2.b_2(null),
            openHelper.c,
            openHelper.e)
      }

      // The write-ahead logging flag g is applied to whichever helper was built, before it is
      // returned.
      helper.setWriteAheadLoggingEnabled(openHelper.g)
      return helper
    }
    28  -> {
      val group = b as GeneratingGroupAdapter.ShimmerItemGeneratingGroup
      // Only the loading view is hidden; the rest of the group binding is left untouched.
      ViewUtils.hide(group.binding.pbLoading)
      return Unit
    }
    else  -> {
      // Every index other than 0 to 28 lands here, so the cast to ShimmerItemGenerating fails for
      // any other captured object.
      val item = b as GeneratingItemAdapter.ShimmerItemGenerating
      ViewUtils.hide(item.binding.pbLoading)
      return Unit
    }
    }
  }
}
