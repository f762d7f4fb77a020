/*
 * Exposes adapter.GridAdapter under the gridlist package name.
 */
package gridlist

typealias GridAdapter = adapter.GridAdapter
