/*
 * Exposes callbacks.InterstitialListener in package model under the same name.
 */
package model

typealias InterstitialListener = callbacks.InterstitialListener
