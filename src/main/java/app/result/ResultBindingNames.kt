package app.result

import android.view.View
import android.widget.TextView
import app.ui.binding.HeaderFilterBinding
import app.ui.binding.MainScreenBinding

// The result screen's views under the layout's names (MainScreenBinding keeps the constructor's
// order: cl_result, iv_connect_image, iv_download, iv_image_result, iv_overlay, iv_share, tv_another).
val MainScreenBinding.clImageFull get() = contentLayout
val MainScreenBinding.clResult get() = panelLayout
val MainScreenBinding.toolbar get() = headerBinding
val MainScreenBinding.ivConnectImage get() = buttonOne
val MainScreenBinding.ivDownload get() = buttonTwo
val MainScreenBinding.ivImageResult get() = buttonThree
val MainScreenBinding.ivOverlay get() = imageTwo
val MainScreenBinding.ivShare get() = buttonFour
val MainScreenBinding.tvAnother get() = titleText

// The toolbar include: title, the card around the delete button, the delete button, the back icon.
val HeaderFilterBinding.headerTitle get() = tvTitle as TextView
val HeaderFilterBinding.headerCard: View get() = rootDone
val HeaderFilterBinding.headerButton: View get() = ivDelete
val HeaderFilterBinding.headerIcon: View get() = imgBack
