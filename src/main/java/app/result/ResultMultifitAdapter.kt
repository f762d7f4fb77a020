/*
 * Shows a list of image file paths, with each row decoding its file into a bitmap and placing it
 * in an ImageView. DiffListAdapter supplies the list handling, using CollageType as the item
 * comparison it was given. onCreateViewHolder inflates the row and checks that iv_image exists
 * before building the binding, and setItem then fills that binding each time a row is bound.
 */
package app.result

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseViewHolder
import base.DiffListAdapter
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.databinding.ItemResultMultifitBinding

class ResultMultifitAdapter() :
    DiffListAdapter<String, ResultMultifitAdapter.ResultMultifitViewHolder>(CollageType()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ResultMultifitViewHolder {
        // Inflated against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params and the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_result_multifit, parent, false)
        val ivImage: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_image)
        if (ivImage == null) {
            val missingId = view.resources.getResourceName(R.id.iv_image)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val binding = ItemResultMultifitBinding(view as ConstraintLayout, ivImage)
        return ResultMultifitViewHolder(binding)
    }

    inner class ResultMultifitViewHolder(override val binding: ItemResultMultifitBinding) :
        BaseViewHolder(binding) {
        /**
         * The cast requires String items; any other type throws ClassCastException. The path is
         * also stored in item before decoding.
         */
        override fun setItem(data: Any?) {
            val path = data as String
            super.item = path
            // decodeFile reads the whole file at full size on the calling thread. It returns null
            // if the file is missing or cannot be decoded, and setImageBitmap(null) then leaves
            // the row blank.
            val bitmap =
                BitmapFactory.decodeFile(path) // Chuyển đường dẫn thành Bitmap

            binding.ivImage.setImageBitmap(bitmap)
        }
    }
}
