/*
 * Lets app.dialog code name app.rating.RateDialog as RateDialog.
 */
package app.dialog

typealias RateDialog = app.rating.RateDialog
