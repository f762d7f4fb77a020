/*
 * Makes util.BundleUtils reachable as BundleFactory through an alias.
 */
package app.bundles

typealias BundleFactory = util.BundleUtils
