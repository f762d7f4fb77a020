/*
 * Shows a dialog for renaming a gallery item, prefilled with the file name minus its extension. It
 * overrides BaseDialog's inflateBinding, initViews and getBinding hooks. inflateBinding builds a
 * RenameDialogBinding from the layout. initViews fills the field and attaches a RenameTextWatcher
 * plus two RenameClickListener instances, 0 for cancel and 1 for save. initViews and the watcher
 * both call styleSaveButton, while only the watcher toggles isEnabled and alpha.
 */
package app.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.RenameDialogBinding
import base.BaseDialog
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import model.GalleryItem
import util.ViewUtils
import java.io.File

class RenameDialog(
    contextReskin2: Context,
    val item: GalleryItem?,
    val onRenameSuccessReskin2: (String) -> Unit
) : BaseDialog(contextReskin2) {


    override fun initViews() {
        var name = File(item?.filePath().toString()).name
        // Cutting at the first dot removes every suffix: "photo.edit.jpg" gives "photo", a name
        // without a dot is kept whole, and ".jpg" leaves an empty string.
        val dotIndex = name.indexOf(".")
        if (dotIndex != -1) {
            name = name.substring(0, dotIndex)
        }

        (binding as RenameDialogBinding).etRename.setText(name)
        // The field starts equal to the original name, so Save starts in its disabled tint. The
        // watcher gets the same stripped name to compare against.
        styleSaveButton(false)

        (binding as RenameDialogBinding).etRename.addTextChangedListener(RenameTextWatcher(this, name))
        tap((binding as RenameDialogBinding).tvCancel, RenameClickListener(this, 0))

        tap((binding as RenameDialogBinding).tvSave, RenameClickListener(this, 1))
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.dialog_rename_detail_reskin_2, null, false)

        // A missing view throws with its resource name; tvTitle is only checked for presence.
        val etRename = ViewUtils.findChildViewById(R.id.etRename, root) as EditText?
            ?: throw missingViewError(root, R.id.etRename)
        val tError = ViewUtils.findChildViewById(R.id.tError, root) as TextView?
            ?: throw missingViewError(root, R.id.tError)
        val tvCancel = ViewUtils.findChildViewById(R.id.tvCancel, root) as TextView?
            ?: throw missingViewError(root, R.id.tvCancel)
        val tvSave = ViewUtils.findChildViewById(R.id.tvSave, root) as TextView?
            ?: throw missingViewError(root, R.id.tvSave)
        ViewUtils.findChildViewById(R.id.tvTitle, root) as TextView?
            ?: throw missingViewError(root, R.id.tvTitle)
        return RenameDialogBinding(
            root as ConstraintLayout,
            etRename,
            tError,
            tvCancel,
            tvSave
        )
    }

    /**
     * Narrows the inherited binding; if the stored binding is another type, this cast throws
     * ClassCastException.
     */
    override fun getBinding(): RenameDialogBinding = super.getBinding() as RenameDialogBinding

    /**
     * Both branches set the same background and white text and differ only in tint, color_main
     * versus disable_color. Clickability is not touched here.
     */
    fun styleSaveButton(isEnabled: Boolean) {
        val tvSave = (binding as RenameDialogBinding).tvSave
        if (isEnabled) {
            tvSave.setBackgroundResource(R.drawable.bg_border_12)
            tvSave.setTextColor(tvSave.context.getColor(R.color.white))
            tvSave.backgroundTintList = ColorStateList.valueOf(tvSave.context.getColor(R.color.color_main))
        } else {
            tvSave.setBackgroundResource(R.drawable.bg_border_12)
            tvSave.setTextColor(tvSave.context.getColor(R.color.white))
            tvSave.backgroundTintList = ColorStateList.valueOf(tvSave.context.getColor(R.color.disable_color))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features must be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setContentView((binding as RenameDialogBinding).root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        window?.let {
            ViewUtils.applyWindowStyle(it)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val attrs = it.attributes
            // A dim amount of 0.7 takes effect only together with FLAG_DIM_BEHIND, which is added
            // next.
            attrs.dimAmount = 0.7f
            it.attributes = attrs
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}

private fun missingViewError(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
