/*
 * Lets code use the androidx ExifInterface under the name ExifEditor.
 */
package exif

typealias ExifEditor = androidx.exifinterface.media.ExifInterface
