/*
 * Gives the generated generating-screen activity binding a short name here.
 */
package app.ui.binding

typealias GeneratingBinding = com.v1.hdcamera.zoomcamera.procam.databinding.ActivityGeneratingReskin2Binding
