package app.ads

// The picker-request helper under this package's name.
typealias AdsHelper = helper.AdsHelper
