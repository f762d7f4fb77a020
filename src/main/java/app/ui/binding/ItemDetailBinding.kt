/*
 * Gives the generated photo-detail item activity binding a short name here.
 */
package app.ui.binding

typealias ItemDetailBinding = com.v1.hdcamera.zoomcamera.procam.databinding.ActivityItemViewPhotoDetailReskin2Binding
