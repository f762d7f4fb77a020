/*
 * Shows gallery items full size. Photos load into a zoomable image, while videos show a still
 * frame and then play in a VideoView with a play button, seek bar and time labels.
 * onBindViewHolder resets every view's visibility and reattaches all listeners for each item,
 * because holders are reused. Each holder owns a main-thread Handler and at most one pending
 * Runnable that hides the play button. onViewRecycled cancels that Runnable and stops playback.
 * Diffing uses DiffCallback type 0.
 */
package app.media

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.ZoomImageView

import app.gallery.GalleryItem
import app.util.ImageLoader
import app.ui.binding.ItemPhotoDetailViewBinding
import app.util.findChildViewById
import app.util.hide
import app.util.show

import java.io.File

class PhotoDetailAdapter : ListAdapter<Any, PhotoDetailAdapter.PhotoViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = getItem(position)
        // A non-GalleryItem entry throws ClassCastException here.
        item as GalleryItem

        holder.binding.apply {
            if (item.type == "VIDEO") {
                // The video path does not go through ImageLoader, so the spinner is hidden at once
                // instead of waiting for a callback.
                loadingProgress.hide()
                videoViewDetail.show()
                // The still frame is drawn over the video until a play or video tap hides it.
                imageDetail.show()
                // Stops anything the reused VideoView was playing for an earlier item before the
                // new path is set.
                videoViewDetail.stopPlayback()
                videoViewDetail.setVideoPath(item.path)
                videoViewDetail.tag = item.path

                // Initial video state: the play button is visible and the seek bar and both time
                // labels are hidden.
                btnPlay.show()
                seekBar.hide()
                tvCurrentTime.hide()
                tvDuration.hide()

                // Shows the frame at one second as the video preview.
                Glide.with(imageDetail.context)
                    .load(Uri.fromFile(File(item.path)))
                    .frame(1_000_000L)
                    .into(imageDetail)

                // Logs the error codes. Returning true reports the error as handled, so the
                // completion listener is not called for it.
                videoViewDetail.setOnErrorListener { _, what, extra ->
                    Log.e("TAGView", "Error playing video: what=$what, extra=$extra")

                    true
                }

                // The seek bar's range is the duration in milliseconds, so progress values pass
                // straight to seekTo. For example, a 95,000 ms clip gives max 95000 and the label
                // "01:35".
                videoViewDetail.setOnPreparedListener { mediaPlayer ->
                    seekBar.max = mediaPlayer.duration
                    tvDuration.text = PhotoViewHolder.formatTime(mediaPlayer.duration)
                }

                // Restores the play button and hides the controls. The still frame is not shown
                // again, so the video's last frame stays visible.
                videoViewDetail.setOnCompletionListener { mediaPlayer ->
                    btnPlay.show()
                    seekBar.hide()
                    tvCurrentTime.hide()
                    tvDuration.hide()
                }


                // A tap toggles playback. Pausing shows the play button but leaves the seek bar
                // and labels visible. Starting shows them and schedules the play button to hide.
                videoViewDetail.setOnClickListener {
                    imageDetail.hide()
                    if (videoViewDetail.isPlaying) {
                        videoViewDetail.pause()
                        btnPlay.show()
                    } else {
                        videoViewDetail.start()
                        btnPlay.hide()
                        seekBar.show()
                        tvCurrentTime.show()
                        tvDuration.show()
                        holder.scheduleHide()
                    }
                }

                // Always starts playback, whatever the current state, and shows the controls.
                btnPlay.setOnClickListener {
                    imageDetail.hide()
                    videoViewDetail.start()
                    btnPlay.hide()
                    seekBar.show()
                    tvCurrentTime.show()
                    tvDuration.show()
                    holder.scheduleHide()
                }

                // Returning false leaves the touch to the SeekBar's own handling.
                seekBar.setOnTouchListener { v, event ->
                    false
                }

                seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    // These fields live on the listener object, so they persist across the touch
                    // events of a drag and across later drags on the same bind.
                    var progress = 0
                    var wasPlaying = false
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Only user drags seek the video. Changes made through code pass through
                        // without effect.
                        if (fromUser) {
                            this.progress = progress
                            videoViewDetail.seekTo(progress)
                            tvCurrentTime.text = PhotoViewHolder.formatTime(this.progress)
                            btnPlay.hide()
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        // Remembers whether the video was playing and pauses it for the drag, so
                        // playback can resume afterwards.
                        wasPlaying = videoViewDetail.isPlaying
                        if (wasPlaying) {
                            Log.d("TAGView", "wasPlaying: $wasPlaying")
                            videoViewDetail.pause()
                        }
                        btnPlay.hide()
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        // Seeks to the last dragged position. If the touch moved nothing,
                        // this.progress still holds the previous drag's value, or 0 before any
                        // drag.
                        videoViewDetail.seekTo(this.progress)
                        // After 100 ms, playback resumes only if the video was playing when the
                        // drag began.
                        android.os.Handler(Looper.getMainLooper()).postDelayed({
                            if (wasPlaying) {
                                videoViewDetail.start()
                                holder.scheduleHide()
                            }
                        }, 100)
                    }
                })
            } else {
                // Photo state: all video views and controls are hidden, and the image is loaded
                // into the zoom view.
                videoViewDetail.hide()
                imageDetail.show()
                btnPlay.hide()
                seekBar.hide()
                tvCurrentTime.hide()
                tvDuration.hide()
                // Both callbacks hide the spinner, the same way the gallery grid handles its image
                // loads.
                ImageLoader.loadImage(imageDetail, item.path, {
                    loadingProgress.hide()
                }) {
                    loadingProgress.hide()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_detail_view, parent, false)
        // Each lookup records its id so a missing view can be named in the error.
        var missingId = R.id.btnPlay
        val btnPlay = findChildViewById(R.id.btnPlay, view) as AppCompatImageView?
        if (btnPlay != null) {
            missingId = R.id.ctlVideoControls
            if ((findChildViewById(R.id.ctlVideoControls, view) as ConstraintLayout?) != null) {
                missingId = R.id.imageDetail
                val imageDetail = findChildViewById(R.id.imageDetail, view) as ZoomImageView?
                if (imageDetail != null) {
                    missingId = R.id.lnVideo
                    if ((findChildViewById(R.id.lnVideo, view) as LinearLayout?) != null) {
                        missingId = R.id.loadingProgress
                        val loadingProgress = findChildViewById(R.id.loadingProgress, view) as ProgressBar?
                        if (loadingProgress != null) {
                            val root = view as ConstraintLayout
                            missingId = R.id.seekBar
                            val seekBar = findChildViewById(R.id.seekBar, view) as SeekBar?
                            if (seekBar != null) {
                                missingId = R.id.tvCurrentTime
                                val tvCurrentTime = findChildViewById(R.id.tvCurrentTime, view) as TextView?
                                if (tvCurrentTime != null) {
                                    missingId = R.id.tvDuration
                                    val tvDuration = findChildViewById(R.id.tvDuration, view) as TextView?
                                    if (tvDuration != null) {
                                        missingId = R.id.videoViewDetail
                                        val videoViewDetail = findChildViewById(R.id.videoViewDetail, view) as VideoView?
                                        if (videoViewDetail != null) {
                                            val binding = ItemPhotoDetailViewBinding(
                                                root,
                                                btnPlay,
                                                imageDetail,
                                                loadingProgress,
                                                seekBar,
                                                tvCurrentTime,
                                                tvDuration,
                                                videoViewDetail
                                            )
                                            return PhotoViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewRecycled(holder: PhotoViewHolder) {
        super.onViewRecycled(holder)
        // Cancels a hide that is still pending and stops playback, so a reused holder neither
        // keeps playing nor hides the play button for its next item.
        holder.pendingHide?.let { holder.handler.removeCallbacks(it) }
        holder.pendingHide = null
        holder.binding.videoViewDetail.stopPlayback()
    }

    class PhotoViewHolder(
        val binding: ItemPhotoDetailViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            // Formats a time in milliseconds as mm:ss.
            fun formatTime(millis: Int): String {
                val seconds = (millis / 1000) % 60
                val minutes = (millis / 1000) / 60
                return String.format("%02d:%02d", minutes, seconds)
            }
        }

        /**
         * Runs posted work on the main thread, where views may be touched.
         */
        val handler = android.os.Handler(Looper.getMainLooper())
        var pendingHide: PendingHide? = null

        /**
         * Removes any earlier pending hide before posting a new one, so at most one is queued. It
         * is posted with no delay, so the play button hides on the next main-loop turn.
         */
        fun scheduleHide() {
            pendingHide?.let { handler.removeCallbacks(it) }
            pendingHide = PendingHide().apply { handler.post(this) }
        }

        inner class PendingHide : Runnable {
            override fun run() {
                binding.btnPlay.hide()
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = DiffCallback(0)
    }
}
