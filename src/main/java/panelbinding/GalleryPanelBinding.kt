/*
 * Names the gallery screen's generated view binding GalleryPanelBinding in this package.
 */
package panelbinding

typealias GalleryPanelBinding = com.v1.hdcamera.zoomcamera.procam.databinding.ActivityGalleryReskin2Binding
