/*
 * A shortcut that hides a view as gone, and the JPEG capture sizes for a ratio, largest area
 * first, with equal entries dropped after mapping.
 */
package extensions

import android.content.Context
import android.view.View
import app.camera.settings.AspectRatio
import model.Dimensions

fun View.setGone() = util.ViewUtils.gone(this)

/** JPEG capture sizes for [ratio], largest first. */
fun getResolutionList(context: Context, ratio: AspectRatio) =
    util.ViewUtils.getSupportImageCaptureSize(context, ratio).sortedByDescending { it.width * it.height }
        .map { Dimensions(it.width, it.height) }.distinct()
