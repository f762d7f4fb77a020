/*
 * Runs one-argument callbacks for many unrelated call sites through a single class. The
 * constructor fixes a case number plus two captured objects, and invoke uses that number to pick a
 * branch that casts the captured objects and the call argument to the types the branch expects.
 * The branches cover LiveData change filtering, dependency-container start-up, photo-edit bitmap
 * setup, adapter click forwarding, text color updates, SQLite statement work, coroutine-to-future
 * bridging, and camera or video settings saved to shared preferences. Instances share no state
 * with each other, but a branch may change its captured objects across repeated calls. A case
 * number paired with the wrong objects fails with ClassCastException at the first cast.
 */
package androidx.lifecycle

import android.content.ContentValues
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import appearance.ThemeDelegate
import appearance.ThemeDelegateImpl
import callbacks.ContextCallback
import app.camera.settings.AspectRatio
import camera.TimerMode
import camera.VideoResolution
import camera.WhiteBalanceMode
import com.v1.hdcamera.zoomcamera.procam.MyApplication
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CropBackgroundReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity
import background.BackgroundSpec as ComponentData
import collage.LogoBackgroundType as ComponentType
import collage.BackgroundComponent as ImageComponent
import crop.CropRequest
import databinding.ActivityCameraReskin2Binding
import databinding.ActivityCropBackgroundReskin2Binding
import databinding.ActivityPhotoEditReskin2Binding
import databinding.FragmentColorPickerBinding
import dbhelper.AutoClosingHelper
import filters.ComponentFilter
import handlers.ActivityCallback
import injection.DefinitionModule
import injection.InjectionApp
import java.lang.ref.WeakReference
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.Deferred
import logging.LogLevel
import pickers.BackgroundAdapter
import pickers.BackgroundItem
import pickers.BorderAdapter
import pickers.BorderItem
import pickers.LayoutAdapter
import pickers.LayoutItem
import pickers.RatioAdapter
import pickers.RatioItem
import sqlite.Database
import stickerdata.Sticker
import stickers.StickerAdapter
import styledata.AlignOption
import styledata.FontOption
import styledata.ShadowOption
import styledata.SpacingOption
import styledata.StrokeOption
import styles.AlignAdapter
import styles.FontAdapter
import styles.FontFamilyAdapter
import styles.PresetAdapter
import styles.ShadowAdapter
import styles.SpacingAdapter
import styles.StrokeAdapter
import tasks.ViewTask
import templatedata.PresetItem
import templatedata.TemplateItem
import templates.TemplateAdapter
import textstyle.ColorPickerFragment
import app.adjust.ColorTarget
import textstyle.TextColorFragment

/**
 * One instance stands for one callback and may be invoked many times; all behaviour is chosen by
 * caseId at call time.
 */
public class l1(caseId: Int, target: Any?, payload: Any?) : functions.Action1 {
    /**
     * Selects the branch in invoke: values 0 to 28 have their own branch, and any other value,
     * negative or above 28, falls to the spacing-adapter branch.
     */
    val caseId: Int
    /**
     * The first captured object, whose type depends on caseId, for example the output LiveData for
     * case 0 or the camera activity for case 12.
     */
    val target: Any?
    val payload: Any?

    init {
        this.caseId = caseId
        this.target = target
        this.payload = payload
    }

    /**
     * Most branches return Unit; case 8 returns the database update result, case 9 the block's
     * result, and case 11 the Boolean from completing the future.
     */
    override fun invoke(arg: Any?): Any? {
        return when (this.caseId) {
            0 -> {
                val outputLiveData = this.target as MutableLiveData<Any?>
                // The flag lives in a Ref so it persists between calls of this same instance; it
                // starts true so the first value is always delivered.
                val firstTime = this.payload as Ref.BooleanRef
                // Forward the value only on the first call or when it differs from the current one.
                val previousValue = outputLiveData.value
                // Example: with value 5 already set and the flag cleared, arg 5 is dropped and arg
                // 7 is posted; with value null, a null arg is dropped unless this is the first
                // call, so even an initial null reaches observers. Comparison uses equals, not
                // identity.
                if (firstTime.element || previousValue == null && arg != null || previousValue != null && previousValue != arg) {
                    // Clearing the flag here means only the very first call bypasses the change
                    // check.
                    firstTime.element = false
                    // setValue on MutableLiveData must run on the main thread, so this callback
                    // has to be invoked there.
                    outputLiveData.value = arg
                }
                Unit
            }
            1 -> {
                val application = this.target as MyApplication
                val modules = this.payload as List<DefinitionModule>
                // The call argument is the dependency-injection application being started; both
                // loads below go into its container.
                val injectionApp = arg as InjectionApp

                val container = injectionApp.container
                // The level check skips building the log message when INFO output is disabled.
                if (container.logger.level <= LogLevel.INFO) {
                    container.logger.log(LogLevel.INFO, "[init] declare Android Context")
                }
                // The context module is built and loaded before the caller's modules, with
                // overriding allowed for it.
                val contextModule = DefinitionModule(false)
                ContextCallback(application, 23).invoke(contextModule)
                container.loadModules(listOf(contextModule), true)

                val allowOverride = injectionApp.allowOverride
                val appContainer = injectionApp.container
                if (appContainer.logger.level <= LogLevel.INFO) {
                    // Timing is measured only when INFO logging is on; otherwise the else branch
                    // loads the same modules without a clock.
                    val start = TimeSource.Monotonic.markNow()
                    appContainer.loadModules(modules, allowOverride)
                    val elapsed = start.elapsedNow()
                    // The count reads the whole registry after loading, so it also includes
                    // definitions from the context module loaded above.
                    val count = appContainer.registry.instances.size
                    // The message is built and emitted at INFO level.
                    val message = "Started $count definitions in ${elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0} ms"
                    appContainer.logger.log(LogLevel.INFO, message)
                } else {
                    appContainer.loadModules(modules, allowOverride)
                }

                // Night mode is forced to 1; when it already holds 1, the delegates are not
                // re-applied.
                if (ThemeDelegate.nightMode != 1) {
                    ThemeDelegate.nightMode = 1
                    // The lock keeps the delegate list from changing while it is walked.
                    synchronized(ThemeDelegate.delegatesLock) {
                        // Apply the new night mode to every active delegate.
                        for (reference in ThemeDelegate.activeDelegates) {
                            // Entries whose delegate has been garbage collected return null and
                            // are skipped.
                            val delegate = (reference as WeakReference<*>).get() as ThemeDelegate?
                            if (delegate != null) {
                                (delegate as ThemeDelegateImpl).applyNightMode(true, true)
                            }
                        }
                    }
                }
                Unit
            }
            2 -> {
                val activity = this.target as PhotoEditReskin2Activity
                val backgroundDrawable = this.payload as Drawable
                // The call argument is the loaded photo; the payload drawable becomes the
                // background component's base image.
                val bitmap = arg as Bitmap
                try {
                    var width = (activity.binding as ActivityPhotoEditReskin2Binding).logoView.width
                    var height = (activity.binding as ActivityPhotoEditReskin2Binding).logoView.height
                    // Fit the bitmap inside the view while keeping its aspect ratio.
                    val ratio = bitmap.width.toFloat() / bitmap.height
                    val fittedHeight = width / ratio
                    val maxHeight = height.toFloat()
                    if (fittedHeight <= maxHeight) {
                        height = fittedHeight.toInt()
                    } else {
                        width = (maxHeight * ratio).toInt()
                    }
                    // A zero-sized view gives a zero width or height here, and createScaledBitmap
                    // throws for that; the finally block still closes the dialog.
                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
                    // Two separate mutable copies are made so that edits on the background bitmap
                    // do not alter the original kept for the view.
                    val workingBitmap = scaledBitmap.copy(scaledBitmap.config ?: Bitmap.Config.ARGB_8888, true)
                    activity.originalBitmapReskin2 = scaledBitmap.copy(scaledBitmap.config ?: Bitmap.Config.ARGB_8888, true)
                    (activity.binding as ActivityPhotoEditReskin2Binding).logoView.setOriginalBitmap(activity.originalBitmapReskin2)
                    activity.currentBitmap = activity.originalBitmapReskin2
                    val background = ImageComponent(backgroundDrawable.toBitmap(), context = activity)
                    background.setBitmap(workingBitmap!!)
                    background.setBackgroundSpec(ComponentData(workingBitmap, type = ComponentType.IMAGE))
                    (activity.binding as ActivityPhotoEditReskin2Binding).logoView.listComponent.removeAll(ComponentFilter(6))
                    (activity.binding as ActivityPhotoEditReskin2Binding).logoView.setBackgroundComponent(background)
                    (activity.binding as ActivityPhotoEditReskin2Binding).logoView.invalidate()
                    val logoView = (activity.binding as ActivityPhotoEditReskin2Binding).logoView
                    // Undo and redo history is cleared so no step reaches back past the newly
                    // loaded image.
                    logoView.undoList.clear()
                    logoView.redoList.clear()
                    (activity.binding as ActivityPhotoEditReskin2Binding).logoView.updateHistoryState()
                } finally {
                    // Runs on success and on exception alike; any exception still propagates after
                    // the dialog is dismissed.
                    activity.dismissDialog()
                }
                Unit
            }
            3 -> {
                val holder = this.target as TemplateAdapter.GridHolder
                val adapter = this.payload as TemplateAdapter
                // An item holding both a frame and a sticker fires both callbacks, frame first; a
                // null item fires neither.
                val item = holder.item as TemplateItem?
                if (item != null) {
                    val frame = item.frame
                    if (frame != null) {
                        adapter.onFrameClick.invoke(frame)
                    }
                }
                val currentItem = holder.item as TemplateItem?
                if (currentItem != null) {
                    val sticker = currentItem.sticker
                    if (sticker != null) {
                        adapter.onStickerClick.invoke(sticker)
                    }
                }
                Unit
            }
            4 -> {
                val holder = this.target as TemplateAdapter.ListHolder
                val adapter = this.payload as TemplateAdapter
                // Same flow as the grid holder: frame callback first, then sticker callback, each
                // only when present.
                val item = holder.item as TemplateItem?
                if (item != null) {
                    val frame = item.frame
                    if (frame != null) {
                        adapter.onFrameClick.invoke(frame)
                    }
                }
                val currentItem = holder.item as TemplateItem?
                if (currentItem != null) {
                    val sticker = currentItem.sticker
                    if (sticker != null) {
                        adapter.onStickerClick.invoke(sticker)
                    }
                }
                Unit
            }
            5 -> {
                // The ref is shared with the picker fragment, which later reads the chosen color
                // from it.
                val selectedColor = this.target as Ref.ObjectRef<Int?>
                val fragment = this.payload as ColorPickerFragment
                // A null color is stored, while 0 leaves the previous selection unchanged; the
                // preview is tinted with 0 in both of those cases.
                val color = arg as Int?
                if (color == null || color != 0) {
                    selectedColor.element = color
                }
                (fragment.binding as FragmentColorPickerBinding).colorPreview
                    .backgroundTintList = ColorStateList.valueOf(color ?: 0)
                Unit
            }
            6 -> {
                val colorTarget = this.target as ColorTarget
                val fragment = this.payload as TextColorFragment
                val color = arg as Int
                // Ordinal 0 sets text color, 1 stroke color and 2 shadow color; only the text case
                // also updates the color view model's selection.
                when (colorTarget.ordinal) {
                    0 -> {
                        fragment.colorViewModel.selectedColor.setValue(color)
                        fragment.textViewModel().textState.setValue(fragment.currentTextState().copy(textColor = color))
                    }
                    1 -> {
                        fragment.textViewModel().textState.setValue(fragment.currentTextState().copy(strokeColor = color))
                    }
                    2 -> {
                        fragment.textViewModel().textState.setValue(fragment.currentTextState().copy(shadowColor = color))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Any color change, whichever target it hit, marks the text as modified.
                fragment.textViewModel().isChanged.setValue(true)
                Unit
            }
            7 -> {
                val holder = this.target as StickerAdapter.ItemHolder
                val adapter = this.payload as StickerAdapter
                // Clicks on a holder without an item, or on an adapter without a listener, are
                // ignored.
                val sticker = holder.item as Sticker?
                if (sticker != null) {
                    val listener = adapter.listener
                    if (listener != null) {
                        listener.invoke(sticker)
                    }
                }
                Unit
            }
            8 -> {
                val values = this.target as ContentValues
                val args = this.payload as Array<Any?>
                val db = arg as Database
                // The returned value of the update becomes the callback's result.
                db.update(values, args)
            }
            9 -> {
                val pendingStatement = this.target as AutoClosingHelper.PendingStatement
                val block = this.payload as (Any?) -> Any?
                val db = arg as Database
                // The statement is compiled on the database passed in, and the deferred bindings
                // are replayed onto it.
                val statement = db.compileStatement(pendingStatement.sql)
                val length = pendingStatement.bindingTypes.size
                // Index 0 is unused: SQLite bind indices start at 1.
                for (index in 1 until length) {
                    // Type codes map 1 to long, 2 to double, 3 to string, 4 to blob and 5 to null;
                    // any other code leaves that parameter unbound.
                    when (pendingStatement.bindingTypes[index]) {
                        1 -> statement.bindLong(index, pendingStatement.longValues[index])
                        2 -> statement.bindDouble(index, pendingStatement.doubleValues[index])
                        // A string or blob code with no stored value throws NullPointerException
                        // here.
                        3 -> statement.bindString(index, pendingStatement.stringValues[index]!!)
                        4 -> statement.bindBlob(index, pendingStatement.blobValues[index]!!)
                        5 -> statement.bindNull(index)
                    }
                }
                // The block gets the fully bound statement, and its return value is returned from
                // invoke.
                block.invoke(statement)
            }
            // The handler's delayed resume is dropped when the continuation is cancelled.
            10 -> (this.target as android.os.Handler).removeCallbacks(this.payload as Runnable)
            // Completes the future with the deferred's outcome.
            11 -> {
                val future = this.target as CompletableFuture<Any?>
                try {
                    // getCompleted throws if the deferred has not finished, or rethrows its
                    // failure or cancellation, so the catch passes those on to the future instead.
                    future.complete((this.payload as Deferred<Any?>).getCompleted())
                } catch (t: Throwable) {
                    future.completeExceptionally(t)
                }
            }
            12 -> {
                val activity = this.target as CameraActivityReskin2
                val mode = this.payload as WhiteBalanceMode
                // The camera is changed only when ready, but the choice is saved and shown
                // regardless, so it still applies later.
                if (activity.cameraManagerReskin2.isCameraReady()) {
                    activity.cameraManagerReskin2.setWhiteBalance(mode)
                }
                // Mode 0 is private mode; every camera and video branch shares this preferences
                // file.
                val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val editor = sharedPreferences.edit()
                // The enum ordinal is stored, so reordering WhiteBalanceMode would change what
                // saved values mean.
                editor.putInt("VALUE_WB", mode.ordinal)
                editor.apply()
                activity.applyWhiteBalance(mode)
                Unit
            }
            13 -> {
                val activity = this.target as CameraActivityReskin2
                val timer = this.payload as TimerMode
                activity.applyTimer(timer)
                val settings = activity.cameraManagerReskin2.settings
                // The timer goes into the camera manager's settings as well as the on-screen state
                // and the saved preference.
                settings.timer = timer
                val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val editor = sharedPreferences.edit()
                editor.putInt("VALUE_TIMER", timer.ordinal)
                editor.apply()
                activity.hidePopups()
                Unit
            }
            14 -> {
                val activity = this.target as CameraActivityReskin2
                val view = this.payload as View?
                val path = arg as String?
                (activity.binding as ActivityCameraReskin2Binding).bottomBar.captureButton.isEnabled = true
                (activity.binding as ActivityCameraReskin2Binding).bottomBar.captureButton.alpha = 1.0f
                if (path != null) {
                    // Only a non-null path is handed to the gallery view model, tagged as an
                    // image, with an activity callback for the result.
                    activity.galleryViewModel.saveMedia(path, "IMAGE", ActivityCallback(activity, 4))
                }
                (activity.binding as ActivityCameraReskin2Binding).captureOverlay.hide()
                if (view != null) {
                    // The view task is posted, so it runs after the current UI work finishes.
                    view.post(ViewTask(2, view))
                }
                Unit
            }
            15 -> {
                val activity = this.target as CameraActivityReskin2
                val ratio = this.payload as AspectRatio
                val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val editor = sharedPreferences.edit()
                // The photo-resolution flag is set before the ratio is applied.
                editor.putBoolean("VALUE_RESOLUTION_PHOTO_IS_SELECTED", true)
                editor.apply()
                if (activity.cameraManagerReskin2.isCameraReady()) {
                    val holder = (activity.binding as ActivityCameraReskin2Binding).surfaceView.holder
                    // The ratio change needs the surface holder and view so the preview can be
                    // resized; it is skipped when the camera is not ready.
                    activity.cameraManagerReskin2.changeAspectRatio(
                        ratio,
                        holder,
                        (activity.binding as ActivityCameraReskin2Binding).surfaceView
                    )
                }
                activity.applyRatio(ratio)
                val ratioPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val ratioEditor = ratioPreferences.edit()
                // The ratio is saved by ordinal after the UI has been updated.
                ratioEditor.putInt("VALUE_RATIO", ratio.ordinal)
                ratioEditor.apply()
                activity.hidePopups()
                Unit
            }
            16 -> {
                val adapter = this.target as LayoutAdapter
                val item = this.payload as LayoutItem
                // Layout, ratio and border clicks forward unconditionally, since their listeners
                // are not nullable here.
                adapter.onItemClick.invoke(item)
                Unit
            }
            17 -> {
                val adapter = this.target as RatioAdapter
                val item = this.payload as RatioItem
                adapter.onItemClick.invoke(item)
                Unit
            }
            18 -> {
                val adapter = this.target as BorderAdapter
                val item = this.payload as BorderItem
                adapter.onItemClick.invoke(item)
                Unit
            }
            19 -> {
                val adapter = this.target as BackgroundAdapter
                val item = this.payload as BackgroundItem
                // The background adapter's listener is optional, and a click with no listener does
                // nothing.
                val listener = adapter.onItemClick
                if (listener != null) {
                    listener.invoke(item)
                }
                Unit
            }
            20 -> {
                val activity = this.target as CropBackgroundReskin2Activity
                val uri = this.payload as Uri
                // The completion signal is sent before the crop starts, so its observers run
                // before the crop result reaches cropListener.
                activity.collageViewModel.cropCompleted.setValue(Unit)
                val cropImageView = (activity.binding as ActivityCropBackgroundReskin2Binding).cropView
                // The crop runs on the binding's crop view with the payload URI, and its result
                // goes to the activity's listener.
                CropRequest(cropImageView, uri).start(activity.cropListener)
                Unit
            }
            21 -> {
                val selection = this.target as Triple<*, *, *>
                val activity = this.payload as VideoReskin2Activity
                val label = selection.first as String
                var resolution = selection.second as VideoResolution
                val height = (selection.third as Number).toInt()
                // The camera id is the first element of the current camera selection.
                val cameraId = (activity.baseVideoManagerReskin2.cameraSelection.current().first as Number).toInt()
                // The requested resolution is checked at 30 fps using the height from the
                // selection and the width from the resolution.
                if (!activity.baseVideoManagerReskin2.supportsProfile(cameraId, height, 30, resolution.width)) {
                    // Fall back to the best resolution the camera supports.
                    resolution = listOf(VideoResolution.RES_4K, VideoResolution.RES_1080P, VideoResolution.RES_720P)
                        .firstOrNull {
                            // Example: when 4K is unsupported but 1080p is supported, 1080p is
                            // chosen; when none pass, 720p is used anyway.
                            activity.baseVideoManagerReskin2.supportsProfile(cameraId, it.height, 30, it.width)
                        }
                        ?: VideoResolution.RES_720P
                }
                // The ordinal is mapped to a matching name, which is stored under its own key next
                // to the ordinal.
                val fakeResolution = when (resolution.ordinal) {
                    0 -> "RESOLUTION_VIDEO_720P"
                    1 -> "RESOLUTION_VIDEO_1080P"
                    2 -> "RESOLUTION_VIDEO_4K"
                    else -> throw NoWhenBranchMatchedException()
                }
                val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val editor = sharedPreferences.edit()
                // Both keys are written from the resolution in effect after the fallback.
                editor.putInt("VALUE_RESOLUTION", resolution.ordinal)
                editor.apply()
                val fakePreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val fakeEditor = fakePreferences.edit()
                fakeEditor.putString("VALUE_RESOLUTION_FAKE", fakeResolution)
                fakeEditor.apply()
                // The label comes from the selection as given, whatever resolution was stored
                // above.
                activity.applyResolutionLabel(label)
                activity.hidePopups()
                Unit
            }
            22 -> {
                val activity = this.target as VideoReskin2Activity
                val mode = this.payload as WhiteBalanceMode
                // Same steps as the camera white-balance branch, but applied through the video
                // manager.
                if (activity.baseVideoManagerReskin2.isCameraReady()) {
                    activity.baseVideoManagerReskin2.setWhiteBalance(mode)
                }
                val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val editor = sharedPreferences.edit()
                editor.putInt("VALUE_WB", mode.ordinal)
                editor.apply()
                activity.applyWhiteBalance(mode)
                Unit
            }
            23 -> {
                val adapter = this.target as FontAdapter
                val option = this.payload as FontOption
                // Font and preset clicks only forward to optional listeners, with no selection
                // state kept in the adapter.
                val listener = adapter.onItemClick
                if (listener != null) {
                    listener.invoke(option)
                }
                Unit
            }
            24 -> {
                val adapter = this.target as PresetAdapter
                val preset = this.payload as PresetItem
                val listener = adapter.onItemClick
                if (listener != null) {
                    listener.invoke(preset)
                }
                Unit
            }
            25 -> {
                val adapter = this.target as StrokeAdapter
                val option = this.payload as StrokeOption
                // The selection is stored and the whole list redrawn before the listener runs, so
                // the highlight updates even without a listener.
                adapter.selectedItem = option
                adapter.notifyDataSetChanged()
                val listener = adapter.onItemClick
                if (listener != null) {
                    listener.invoke(option)
                }
                Unit
            }
            26 -> {
                val adapter = this.target as FontFamilyAdapter
                val fontFamily = this.payload as String
                // The family name itself is the selection key; unlike the other style adapters,
                // this listener is not optional.
                adapter.selectedItem = fontFamily
                adapter.notifyDataSetChanged()
                adapter.onItemClick.invoke(fontFamily)
                Unit
            }
            27 -> {
                val adapter = this.target as ShadowAdapter
                val option = this.payload as ShadowOption
                // Mark only the clicked option as selected.
                val list = adapter.currentList.map { ShadowOption.withSelection(it, it.id == option.id) }
                // A new list is submitted so the list differ sees the changed selection flags.
                adapter.submitList(list)
                val listener = adapter.onItemClick
                if (listener != null) {
                    listener.invoke(option)
                }
                Unit
            }
            28 -> {
                val adapter = this.target as AlignAdapter
                val option = this.payload as AlignOption
                // Same pattern as the stroke adapter: select, redraw everything, then notify.
                adapter.selectedItem = option
                adapter.notifyDataSetChanged()
                val listener = adapter.onItemClick
                if (listener != null) {
                    listener.invoke(option)
                }
                Unit
            }
            else -> {
                // Reached for every caseId not matched above, so an unexpected id casts its
                // captured objects as a spacing adapter and option.
                val adapter = this.target as SpacingAdapter
                val option = this.payload as SpacingOption
                val listener = adapter.onItemClick
                if (listener != null) {
                    listener.invoke(option)
                }
                Unit
            }
        }
    }
}
