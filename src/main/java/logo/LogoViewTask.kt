/*
 * Makes layer.LogoViewTask usable under the name logo.LogoViewTask.
 */
package logo

typealias LogoViewTask = layer.LogoViewTask
