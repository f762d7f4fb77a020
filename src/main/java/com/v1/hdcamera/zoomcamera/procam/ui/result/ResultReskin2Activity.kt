/*
 * Shows a finished image, or a grid of several images, and saves each shown path in the
 * background. setupWindow reads the intent extras and picks one of three layouts: a list of files
 * fills the recycler, a full-size path fills buttonOne and imageOne, and a lone image path fills
 * buttonThree. It then calls saveImage once per path, and each call launches its own IO coroutine.
 * Taps on ten views go to ResultClickHandler, which is told which view was tapped by an index.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.result

import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.widget.Toast
import app.ads.AdManager
import app.async.SuspendBlock
import app.contract.CollageType
import app.contract.PermissionContract
import app.dialog.ProgressDialog
import app.model.MediaItemDetail
import app.result.ResultClickHandler
import app.result.ResultMultifitAdapter
import app.result.ResultReskin2BindingInflater
import app.result.ResultUriCallback
import app.result.headerButton
import app.result.headerCard
import app.result.headerIcon
import app.result.headerTitle
import app.ui.binding.MainScreenBinding
import app.view.display
import app.view.hide
import app.view.show
import base.BaseActivity
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultReskin2Activity  : BaseActivity<MainScreenBinding>(ResultReskin2BindingInflater.INFLATER) {

    private var mediaItemDetail: MediaItemDetail? = null
    var loadingDialog: ProgressDialog? = null
    var imagePath: String? = null
    var typeFunction: String? = null
    private var imagePathFull: String? = null
    private var typeFunctionHistory: String? = null
    var fileList: ArrayList<String>? = null
    // The saved item whose row the MediaStore save updates (SuspendTaskLambda 12).
    val savedItem get() = mediaItemDetail
    /**
     * Both launchers are field initializers, so they are registered while the activity is
     * constructed, which registerForActivityResult requires before the activity is started. Their
     * ResultUriCallback instances are given 0 and 1 respectively.
     */
    val galleryLauncher =
        registerForActivityResult(CollageType(),
        ResultUriCallback(this, ResultReskin2Activity.Companion.zeroRequest)::onActivityResult)

    val permissionLauncher =
        registerForActivityResult(PermissionContract(25),
        ResultUriCallback(this, ResultReskin2Activity.Companion.zeroRequest + 1)::onActivityResult)


    private var adapter: ResultMultifitAdapter = ResultMultifitAdapter()
    companion object {
        const val zeroRequest = 0
    }
    override fun initViews() {
        // Each view gets its own index, 0 to 9, which is passed along with the activity to
        // ResultClickHandler.
        binding.buttonOne.tap(ResultClickHandler(this, 0))
        binding.viewFour.tap(ResultClickHandler(this, 1))
        binding.viewOne.tap(ResultClickHandler(this, 2))
        binding.viewTwo.tap(ResultClickHandler(this, 3))
        binding.viewThree.tap(ResultClickHandler(this, 4))
        binding.headerBinding.headerButton.tap(ResultClickHandler(this, 5))
        binding.headerBinding.headerIcon.tap(ResultClickHandler(this, 6))
        binding.titleText.tap(ResultClickHandler(this, 7))
        binding.buttonFour.tap(ResultClickHandler(this, 8))
        binding.buttonTwo.tap(ResultClickHandler(this, 9))
    }

    override fun setupWindow() {
        mediaItemDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("MEDIA_ITEM_DETAIL", MediaItemDetail::class.java)
        } else {
            intent.getParcelableExtra("MEDIA_ITEM_DETAIL")
        }
        adapter = ResultMultifitAdapter()
        imagePath = intent.getStringExtra("image_path")
        typeFunction = intent.getStringExtra("TYPE_FUNCTION")
        val typeHistory = intent.getStringExtra("TYPE_HISTORY")
        typeFunctionHistory = intent.getStringExtra("TYPE_FUNCTION_HISTORY")
        fileList = intent.getStringArrayListExtra("LIST_FILE_MUTIFIT")
        imagePathFull = intent.getStringExtra("IMAGE_PATH_FULL")
        binding.headerBinding.headerTitle.text = getString(R.string.result)
        // The header card starts hidden and is shown again only when a file list is present.
        hide(binding.headerBinding.headerCard)

        // A non-empty file list takes priority over both image paths. Otherwise, IMAGE_PATH_FULL
        // decides between the two single-image layouts.
        if (!fileList.isNullOrEmpty()) {
            binding.headerBinding.headerTitle.text = getString(R.string.result)
            show(binding.headerBinding.headerCard)
            hide(binding.headerBinding.headerButton)
            hide(binding.buttonThree)
            hide(binding.buttonOne)
            hide(binding.imageTwo)
            display(binding.recyclerList)
            binding.recyclerList.adapter = adapter
            adapter.submitList(fileList)
        } else {
            display(binding.buttonThree)
            hide(binding.recyclerList)

            if (!imagePathFull.isNullOrEmpty()) {
                // decodeFile returns null when the file cannot be decoded, so the sizes below fall
                // back to 0.
                val bitmap = BitmapFactory.decodeFile(imagePathFull)
                binding.buttonOne.setImageBitmap(bitmap)

                val bitmapWidth = bitmap?.width ?: 0
                val bitmapHeight = bitmap?.height ?: 0

                val viewWidth = binding.buttonOne.width
                val viewHeight = binding.buttonOne.height

                // Fit the image to the view width and center it vertically
                if (bitmapWidth != 0 && viewWidth != 0) {
                    val scale = viewWidth.toFloat() / bitmapWidth
                    val matrix = Matrix()

                    matrix.postScale(scale, scale)
                    matrix.postTranslate(0f, (viewHeight - (bitmapHeight * scale)) / 2)
                    binding.buttonOne.imageMatrix = matrix
                }

                // imageOne shows the image_path file, while buttonOne shows the IMAGE_PATH_FULL
                // file.
                val bitmapFull = BitmapFactory.decodeFile(imagePath)
                binding.imageOne.setImageBitmap(bitmapFull)

                display(binding.buttonOne)
                display(binding.imageTwo)
                hide(binding.buttonThree)
            } else {
                val bitmap = BitmapFactory.decodeFile(imagePath)
                binding.buttonThree.setImageBitmap(bitmap)
                hide(binding.buttonOne)
                hide(binding.imageTwo)
                display(binding.buttonThree)
            }
        }
        // The toast is shown once for the whole list, not once per file. In the single-image case,
        // nothing is saved or shown when image_path is absent.
        if (!fileList.isNullOrEmpty()) {
            Toast.makeText(this,
                getString(R.string.image_has_been_downloaded), Toast.LENGTH_SHORT).show()
            fileList?.forEach {
                saveImage(it)
            }

        } else {

            imagePath?.let {
                Toast.makeText(this,
                    getString(R.string.image_has_been_downloaded), Toast.LENGTH_SHORT).show()
                saveImage(it)
            }
        }
    }

    override fun loadData() {
        AdManager.loadAndShowNativeAd(lifecycle, "ad_native_result", binding.frameContainer, null)

    }

    fun saveImage(path: String) {
        loadingDialog?.show()
        // Each call creates a fresh CoroutineScope on Dispatchers.IO that is not tied to the
        // activity lifecycle, so saves for several paths run independently with no fixed order.
        // loadingDialog?.show() does nothing while loadingDialog is null.
        CoroutineScope(Dispatchers.IO).launch(block = SuspendBlock(path,this@ResultReskin2Activity,null, 12) as suspend CoroutineScope.() -> Unit)
    }

}
