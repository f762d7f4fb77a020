/*
 * Shows one gallery item passed as a Parcelable in the launching intent, either as a Glide-loaded
 * image or as a VideoView clip with a seek bar and time labels. setupWindow reads the item once
 * and sets mediaId, isFavorite and all visible state from it. The button handlers, built with this
 * activity, then call the public actions here for rename, info and wallpaper. Each of those
 * actions reads the current mediaItem, which a successful rename replaces, so later actions see
 * the new path. onDestroy removes any pending hideControlsRunnable from the main-thread handler.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.gallery

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.e0
import app.adjust.PhotoSeekListener
import app.ads.AdManager
import base.BaseActivity
import com.bumptech.glide.Glide
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import app.ui.binding.PhotoDetailBinding
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import app.dialog.MediaInfoDialog
import app.dialog.RenameDialog
import app.dialog.WallpaperDialogHelper
import app.gallery2.MediaInfo
import util.ViewUtils
import java.io.File
import extensions.hide
import extensions.show
import gallery.CollageFragment
import app.gallery2.GalleryViewModel
import app.gallery2.PhotoDetailState
import ui.listeners.ClickDispatcher
import media.MediaPreparedListener
import model.GalleryItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoDetailReskin2Activity : BaseActivity<PhotoDetailBinding>(PhotoDetailState.INFLATER) {
    private var renameDialog: RenameDialog? = null
    val viewModel: GalleryViewModel by viewModel()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null when the extra is missing; each action below then returns early.
     */
    var mediaItem: GalleryItem? = null
    private var isFavorite = false
    /**
     * -1 stands for no item.
     */
    private var mediaId: Long = -1L


    override fun initViews() {
        binding.playButton.tap(CollageFragment(this, 0))
        binding.editButton.tap(CollageFragment(this, 3))
        binding.shareButton.tap(CollageFragment(this, 4))
        binding.deleteButton.tap(CollageFragment(this, 5))
        binding.backButton.tap(CollageFragment(this, 6))
        binding.infoButton.tap(CollageFragment(this, 7))
        binding.favoriteButton.setOnClickListener(ClickDispatcher(this, 11))
    }

    override fun loadData() {
        AdManager.loadBanner(
            lifecycle,
            "ad_banner_all",
            binding.bannerContainer
        )

    }

    override fun setupWindow() {
        val intent = intent
        // API 33 added the type-safe getParcelable overload; older releases fall back to the
        // deprecated untyped call.
        mediaItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("MEDIA_ITEM_DETAIL", GalleryItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("MEDIA_ITEM_DETAIL")
        }
        mediaId=mediaItem?.id()?:-1
        isFavorite=mediaItem?.isFavorite()?: false

        if ((mediaItem?.mediaType()) == "VIDEO") {
            binding.editButton.hide()
        } else binding.editButton.show()
        //favorite
        if (isFavorite == true) {
            binding.favoriteIcon.setImageResource(R.drawable.ic_favorite)
        } else {
            binding.favoriteIcon.setImageResource(R.drawable.ic_favorite_photo_detail)
        }
        // A missing item formats epoch zero rather than failing.
        val date = Date(mediaItem?.timestamp() ?: 0L)
        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.UK)
        val formattedDate = simpleDateFormat.format(date)
        println(formattedDate)
        binding.dateText.setText(formattedDate)

        //check media
        when (mediaItem?.mediaType()) {
            "IMAGE" -> {
                binding.photoView.show()
                binding.videoView.hide()
                binding.playButton.hide()
                binding.currentTimeText.hide()
                binding.durationText.hide()
                binding.videoSeekBar.hide()

                Glide.with(this).asDrawable().load(mediaItem?.path()).dontTransform()
                    .into(binding.photoView)
            }


            "VIDEO" -> {
                binding.photoView.hide()
                binding.videoView.show()
                binding.playButton.show()
                binding.currentTimeText.show()
                binding.durationText.show()
                binding.videoSeekBar.show()
                binding.videoView.setVideoPath(mediaItem?.path())
                binding.videoView.setOnPreparedListener(MediaPreparedListener(this, 1))
            }


            else -> { // Handling any other media types
                // Unknown types leave the play button, time labels and seek bar at their layout
                // defaults.
                binding.photoView.show()
                binding.videoView.hide()
            }

        }
        // Attached for every type, including images, where the seek bar is hidden.
        binding.videoSeekBar.setOnSeekBarChangeListener(PhotoSeekListener(this, 4))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending post so the runnable cannot touch views after destruction.
        handler.removeCallbacks(hideControlsRunnable)
    }

    /**
     * Declared after onDestroy but initialised with the other properties at construction, so it
     * exists before any lifecycle call.
     */
    private val hideControlsRunnable = e0(this, 23)

    // The More pop-up's entries (ui.listeners.ClickDispatcher).
    fun showRenameDialog() {
        val item = mediaItem ?: return
        renameDialog = RenameDialog(this, item) { name ->
            val file = File(item.path)
            // Example: /a/IMG_1.jpg renamed to trip becomes /a/trip.jpg in the same folder.
            val renamed = File(file.parentFile, "$name.${file.extension}")
            // An empty or taken name is refused; the extension is kept.
            if (name.isEmpty() || renamed.exists() || !file.renameTo(renamed)) {
                renameDialog?.let { ViewUtils.showError(it.binding.etName) }
            } else {
                // The copy carries the new path, so later info, wallpaper or rename calls use the
                // renamed file; the view model receives the old item plus the new path.
                mediaItem = item.copy(imgUrl = renamed.absolutePath)
                viewModel.updateCamera(item, renamed.absolutePath)
                // RESULT_OK tells the launching screen that the item changed.
                setResult(RESULT_OK)
                renameDialog?.dismiss()
            }
        }.also { it.show() }
    }

    fun showAlbumDetailsBottomSheet() {
        val file = File(mediaItem?.path() ?: return)
        if (!file.exists()) return
        // Bounds-only decoding reads width and height without loading pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        // BitmapFactory sets outWidth to -1 when the file is not a decodable image, such as a
        // video, which triggers the retriever fallback.
        if (options.outWidth < 0) {
            val retriever = MediaMetadataRetriever()
            // A RuntimeException from an unreadable source is swallowed, leaving the -1 sizes;
            // release runs either way.
            try {
                retriever.setDataSource(file.path)
                // Missing or non-numeric metadata stays -1, so the dialog can show "-1 x -1".
                options.outWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: -1
                options.outHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: -1
            } catch (e: RuntimeException) {
            } finally {
                retriever.release()
            }
        }
        // Dates come from the file's modification time, not the item's timestamp.
        val date = Date(file.lastModified())
        // Size is whole kilobytes by integer division, so 1536 bytes shows as 1 KB and anything
        // under 1024 as 0 KB. The time uses a 12-hour clock and is lowercased, so the marker reads
        // am or pm.
        MediaInfoDialog(
            this, MediaInfo(
                file.path, if (mediaItem?.type() == "VIDEO") "video/mp4" else "image/jpg", "${file.length() / 1024} KB",
                "${options.outWidth} x ${options.outHeight}", SimpleDateFormat("dd MMM yyyy", Locale.UK).format(date),
                SimpleDateFormat("hh:mm:ss a", Locale.UK).format(date).lowercase()
            )
        ).show()
    }

    fun setAsWallpaper() {
        val path = mediaItem?.path() ?: return
        // Full decode; a video path or unreadable file yields null and the method quits silently.
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        WallpaperDialogHelper(this, bitmap, path) {}.show()
    }

    companion object {
        @SuppressLint("DefaultLocale")
        @JvmStatic
        fun formatDuration(durationMs: Int): String {
            // Example: 125000 ms is 125 s, giving 02:05. Minutes never roll over into hours, so
            // 3700000 ms gives 61:40, and leftover milliseconds are dropped.
            val seconds = (durationMs / 1000) % 60
            val minutes = (durationMs / 1000) / 60
            return String.format("%02d:%02d", minutes, seconds)
        }

        const val ZERO_INDEX = 0
    }
}
