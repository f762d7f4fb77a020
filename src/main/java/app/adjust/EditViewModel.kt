/*
 * Exposes viewmodel.EditViewModel here as an alias, not as a subclass.
 */
package app.adjust

typealias EditViewModel = viewmodel.EditViewModel
