/*
 * Names app.rating's dialog and its listener in this package.
 */
package rating

typealias RateDialog = app.rating.RateDialog
typealias RateDialogListener = app.rating.RateDialogListener
