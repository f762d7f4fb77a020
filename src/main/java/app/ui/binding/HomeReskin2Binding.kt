/*
 * Lets this package name the generated home activity binding directly.
 */
package app.ui.binding

typealias HomeReskin2Binding = com.v1.hdcamera.zoomcamera.procam.databinding.ActivityHomeReskin2Binding
