/*
 * Gives LoadingDialog the name BaseDialog in the dialog package.
 */
package dialog

typealias BaseDialog = app.dialog.LoadingDialog
