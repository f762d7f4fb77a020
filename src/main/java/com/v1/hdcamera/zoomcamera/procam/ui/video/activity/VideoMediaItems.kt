package com.v1.hdcamera.zoomcamera.procam.ui.video.activity

import app.gallery2.GalleryViewModel

// The video screen's names for the gallery model's video list.
val GalleryViewModel.mediaItems get() = videos
fun GalleryViewModel.loadMedia() = loadVideos()
