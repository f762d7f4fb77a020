/*
 * Routes click, change and retry callbacks from many screens through one Action1, choosing a
 * branch by kind. Each branch casts target and argument to the types its kind expects and reads p1
 * as the callback's own argument. It then forwards to a listener, updates a selection or writes
 * state. A kind paired with the wrong types throws ClassCastException. Most branches return Unit,
 * kind 5 returns null, and any kind outside 0 to 12 is treated as a retry.
 */
package category

import app.adjust.ColorTarget
import analytics.EventTracker
import android.util.Log
import android.view.View
import backgrounds.BackgroundAdapter
import backgrounds.BackgroundFullAdapter
import backgrounds.ColorViewModel
import com.obvero.ui.splash.SplashActivity
import app.collage4.TextEditFragment
import app.gallery.FilterAdapter
import app.gallery.PhotoAdapter
import app.gallery.ThumbnailAdapter
import grid.GridItem
import java.io.IOException
import app.model.BackgroundItem
import app.model.CategoryItem
import app.model.CollageItem
import model.ColorItem
import app.model.Sticker
import app.model.StickerCategory
import androidx.datastore.preferences.core.MutablePreferences as DataScope
import retry.Retrier
import stickers.StickerAdapter
import stickers.StickerCategoryAdapter
import stickers.StickerFullAdapter
import storage.DataWriter
import app.wrappers.AdapterWrapper

// Shared callback whose behaviour is chosen by kind; target and argument are the captured values.
class ClickAction(val kind: Int,
                  val target: Any,
                  val argument: Any): functions.Action1 {

    /**
     * The value of the when is the result, so each branch ends with its own return value.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val sender = target as CategoryGridAdapter
            val grid = argument as GridItem
            val it = p1 as View?
            run {
                // Reads onClick when the tap happens, so the adapter's current callback receives
                // the grid item captured at bind time.
                sender.onClick?.invoke(grid)
            }
            Unit
        }
        1 -> {
            val sender = target as SplashActivity
            val wrapper = argument as AdapterWrapper
            val enabled = p1 as Boolean?
            run {
                // Logs a fetch-success event for the sender, then a verbose log line, then a
                // second event for the wrapped activity, in that order.
                EventTracker.logEvent(sender, "rmcf3_fetOnSuc")
                val splash = wrapper.target as SplashActivity
                Log.v(splash.TAG, "callback...remote config callback onSuccessListener")
                EventTracker.logEvent(splash, "SplRmcf_FetSuccess")
            }
            Unit
        }
        2 -> {
            val sender = target as BackgroundAdapter
            val background = argument as BackgroundItem
            val it = p1 as View?
            run {
                sender.listener?.invoke(background)
            }
            Unit
        }
        3 -> {
            val sender = target as BackgroundFullAdapter
            val background = argument as BackgroundItem
            val it = p1 as View?
            run {
                // The selection is stored before the listener runs, so the listener sees the new
                // selectedItem.
                sender.selectedItem = background
                sender.listener?.invoke(background)
            }
            Unit
        }
        4 -> {
            val sender = target as ColorViewModel
            val value = argument as ColorItem
            val it = p1 as View?
            run {
                sender.listener?.invoke(value)
            }
            Unit
        }
        5 -> {
            val sender = target as DataWriter
            val file = argument as String
            // Here p1 is the preferences being edited; the cast is non-null, so a null p1 throws.
            val stream = p1 as DataScope
            run {
                // The file name is stored under PREF_KEY before write receives the same
                // preferences and value.
                stream.set(DataWriter.PREF_KEY, file)
                sender.write(stream, file)
            }
            // Returns null rather than Unit, unlike the other branches.
            null
        }
        6 -> {
            val sender = target as FilterAdapter
            val item = argument as CategoryItem
            val it = p1 as View?
            run {
                sender.itemClickListener?.invoke(item)
            }
            Unit
        }
        7 -> {
            val sender = target as ThumbnailAdapter
            val item = argument as CollageItem
            val it = p1 as View?
            run {
                sender.itemClickListener?.invoke(item)
            }
            Unit
        }
        8 -> {
            val sender = target as PhotoAdapter
            val item = argument as CollageItem
            val it = p1 as View?
            run {
                sender.apply {
                    // Stores the selection and redraws every row before notifying the listener, so
                    // the highlight is already updated when the callback runs.
                    selectedItem = item
                    notifyDataSetChanged()
                    itemClickListener?.invoke(item)
                }
            }
            Unit
        }
        9 -> {
            val sender = target as StickerCategoryAdapter
            val category = argument as StickerCategory
            val it = p1 as View?
            run {
                sender.listener?.invoke(category)
            }
            Unit
        }
        10 -> {
            val sender = target as StickerAdapter
            val sticker = argument as Sticker
            val it = p1 as View?
            run {
                sender.listener?.invoke(sticker)
            }
            Unit
        }
        11 -> {
            val sender = target as StickerFullAdapter
            val sticker = argument as Sticker
            val it = p1 as View?
            run {
                // Selection is set before the listener is called, as in kind 3.
                sender.selectedItem = sticker
                sender.listener?.invoke(sticker)
            }
            Unit
        }
        12 -> {
            // Here target is the ColorTarget that picks which colour to change, argument is the
            // editor fragment and p1 is the colour as a non-null Int.
            val activity = target as ColorTarget
            val sender = argument as TextEditFragment
            val progress = p1 as Int
            run {
                // Each target sets its own colour of the style; then the editor is marked changed.
                when (activity) {
                    ColorTarget.TEXT -> {
                        // Each target copies currentState with one colour field replaced, so the
                        // other style fields keep their values.
                        sender.editorViewModel.canvasState.postValue(
                            sender.currentState.copy(
                                color = progress
                            )
                        )
                    }

                    ColorTarget.SHADOW -> {
                        sender.editorViewModel.canvasState.postValue(
                            sender.currentState.copy(
                                shadowColor = progress
                            )
                        )
                    }

                    ColorTarget.STROKE -> {
                        sender.editorViewModel.canvasState.postValue(
                            sender.currentState
                                .copy(strokeColor = progress)
                        )
                    }
                }

                // Set for every target.
                sender.editorViewModel.changed.postValue(true)
            }
            Unit
        }
        else -> run {
            // Fallback for every other kind: target must be a Retrier, argument its Attempt and p1
            // a non-null IOException, or a cast throws.
            val retrier = target as Retrier
            val attempt = argument as Retrier.Attempt
            val exception = p1 as IOException
            run {
                // Locking on the retrier makes retries from callbacks that share it run one at a
                // time.
                synchronized(retrier) {
                    attempt.retry()
                }
            }
            Unit
        }
    }
}
