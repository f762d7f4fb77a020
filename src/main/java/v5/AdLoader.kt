/*
 * Names adloader.AdLoader as v5.AdLoader; both names refer to one class.
 */
package v5

typealias AdLoader = adloader.AdLoader
