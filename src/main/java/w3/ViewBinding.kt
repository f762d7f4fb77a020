/*
 * Lets w3 code name androidx's ViewBinding interface without its package.
 */
package w3

typealias ViewBinding = androidx.viewbinding.ViewBinding
