/*
 * Lets app.filter code name app.camera2.model.FilterCategory directly.
 */
package app.filter

typealias FilterCategory = app.camera2.model.FilterCategory
