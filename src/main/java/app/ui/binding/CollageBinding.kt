/*
 * Gives the generated collage-maker activity binding a short name in this package.
 */
package app.ui.binding

typealias CollageBinding = databinding.ActivityCollageMakerReskin2Binding
