/*
 * Exposes the gallery screen's binding under a shorter name.
 */
package databinding

typealias GalleryBinding = com.v1.hdcamera.zoomcamera.procam.databinding.ActivityGalleryReskin2Binding
