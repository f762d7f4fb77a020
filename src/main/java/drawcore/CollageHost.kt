/*
 * Exposes collage.CollageHost under the drawcore package name.
 */
package drawcore

typealias CollageHost = collage.CollageHost
