package app.util

// The bundle/transaction helpers under this package's name.
typealias BundleUtils = util.BundleUtils
