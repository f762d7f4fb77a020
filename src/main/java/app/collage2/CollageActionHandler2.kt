/*
 * Serves as a no-argument callback for CollageMakerReskin2Activity: invoking it runs the action
 * picked by actionId. Most branches act for their side effects and return Unit. Branch 3 returns
 * the ratio option views and branch 4 returns a new, unshown LoadingDialog. The delete branch has
 * the most logic. It first turns every image view whose exact class is not ImageView into a plain
 * ImageView showing the same bitmap. It then removes the selected view by its earlier index, drops
 * all overlay views, rebuilds the cells and reports the new image count.
 */
package app.collage2

import android.content.Intent
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity

import app.collage3.PhotoFitLayoutListener3
import app.collage4.MainFunctionFragment
import app.collagetype.PatternKind
import app.dialog.LoadingDialog
import app.tracking.EventTracker

class CollageActionHandler2(val activity: CollageMakerReskin2Activity, val actionId: Int) :
() -> Any {

    override operator fun invoke(): Any {
        return when (this.actionId) {
            0 -> {
                EventTracker.logEvent(activity, "collage_exit_back_click")
                Log.d("EventTracking", "collage_exit_back_click")
                activity.startActivity(Intent(activity, HomeReskin2Activity::class.java))
                activity.finish()
                Unit
            }
            // Logs the stay event only and leaves the screen as it is.
            1 -> {
                EventTracker.logEvent(activity, "collage_stay_back_click")
                Log.d("EventTracking", "collage_stay_back_click")
                Unit
            }
            2 -> {
                val layout = activity.binding.photoLayout
                val overlayViews = layout.overlayViews
                val imageViews = layout.imageViews
                val selected = layout.selectedImageView
                if (selected != null) {
                    // At least one image must stay in the collage, so a single remaining image is
                    // never deleted.
                    if (imageViews.size == 1) {
                        Toast.makeText(layout.context, "Cannot delete the last image", Toast.LENGTH_SHORT).show()
                    } else {
                        // The index is taken before the loop because the loop puts new instances
                        // into imageViews. Afterwards indexOf(selected) would return -1 if the
                        // selected view had been replaced.
                        val selectedIndex = imageViews.indexOf(selected)
                        val size = imageViews.size
                        var i = 0
                        // Replace subclassed image views by plain ImageViews showing the same bitmap
                        while (i < size) {
                            val imageView = imageViews[i]
                            val drawable = imageView.drawable as? BitmapDrawable
                            if (drawable != null) {
                                val bitmap = drawable.bitmap
                                // This is an exact class test: subclasses are replaced and plain
                                // ImageViews are kept. Views without a bitmap drawable are left
                                // unchanged.
                                if (bitmap != null && imageView.javaClass != ImageView::class.java) {
                                    val newImageView = ImageView(layout.context)
                                    newImageView.setImageBitmap(bitmap)
                                    newImageView.scaleType = ImageView.ScaleType.MATRIX
                                    newImageView.tag = Matrix()
                                    // A freshly created view has normally not been laid out yet,
                                    // so the fit matrix is usually computed later by the layout
                                    // listener.
                                    if (newImageView.isLaidOut && !newImageView.isLayoutRequested) {
                                        val newDrawable = newImageView.drawable
                                        val matrix =
                                            DynamicPhotoLayout.computeFitMatrix(
                                                newImageView.width,
                                                newImageView.height,
                                                newDrawable.intrinsicWidth,
                                                newDrawable.intrinsicHeight
                                            )
                                        (newImageView.tag as Matrix).set(matrix)
                                        newImageView.imageMatrix = matrix
                                    } else {
                                        newImageView.addOnLayoutChangeListener(
                                            PhotoFitLayoutListener3(newImageView, layout)
                                        )
                                    }
                                    layout.setupImageView(newImageView, i)
                                    layout.removeView(imageView)
                                    layout.addView(newImageView, i)
                                    // The replacement takes position i both in the layout and in
                                    // the list, so selectedIndex still points at the right slot.
                                    imageViews[i] = newImageView
                                }
                            }
                            i++
                        }
                        val indexOf = selectedIndex
                        if (indexOf != -1) {
                            val removedView = imageViews.removeAt(indexOf)
                            layout.removeView(removedView)
                            layout.selectedImageView = null
                            val size = overlayViews.size
                            var overlayIndex = 0
                            // Every overlay view is removed from the layout before the list is
                            // cleared, so none stays attached.
                            while (overlayIndex < size) {
                                layout.removeView(overlayViews[overlayIndex])
                                overlayIndex++
                            }
                            overlayViews.clear()
                            layout.rebuildCells()
                            layout.requestLayout()
                            val listener = layout.imageCountListener
                            if (listener != null) {
                                val imageCount = imageViews.size
                                // The listener must be a CollageSizeListener; any other type makes
                                // this cast throw.
                                val listenerActivity = (listener as CollageSizeListener).activity
                                listenerActivity.viewModel.imageCount.postValue(imageCount)
                                // In Photo Collage mode the image count has changed, so the
                                // pattern is reset to TYPE_1 on both the layout and the view
                                // model.
                                if (listenerActivity.typeFunction == "Photo Collage") {
                                    val photoLayout = listenerActivity.binding.photoLayout
                                    val type = PatternKind.TYPE_1
                                    photoLayout.setCollageType(type)
                                    listenerActivity.viewModel.collageType.value = type
                                }
                            }
                        }
                        layout.selectedImageView = null
                    }
                }
                // This runs on every delete invocation, even when nothing was selected or the
                // last-image toast was shown.
                activity.supportFragmentManager.beginTransaction().replace(R.id.fr_bottom_function, MainFunctionFragment()).commit()
                Unit
            }
            3 -> {
                listOf(activity.binding.tvRatio11, activity.binding.tvRatio23, activity.binding.tvRatio34, activity.binding.tvRatio43, activity.binding.tvRatio916, activity.binding.tvRatio169, activity.binding.ivCropFreeStyle)
            }
            4 -> {
                LoadingDialog(activity)
            }
            5 -> {
                // Does the same as branch 0 but logs no tracking event.
                activity.startActivity(Intent(activity, HomeReskin2Activity::class.java))
                activity.finish()
                Unit
            }
            6 -> {
                EventTracker.logEvent(activity, "collage_stay_back_click")
                Log.d("EventTracking", "collage_stay_back_click")
                Unit
            }
            // The cast requires the activity's loadingDialog to hold a LoadingDialog. Branches 8
            // and else do the same.
            7 -> {
                (activity.loadingDialog as LoadingDialog).dismiss()
                Unit
            }
            8 -> {
                (activity.loadingDialog as LoadingDialog).dismiss()
                Unit
            }
            else -> {
                (activity.loadingDialog as LoadingDialog).dismiss()
                Unit
            }
        }
    }

}
