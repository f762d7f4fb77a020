/*
 * Gives the filter category and preference helper names in the filter package.
 */
package filter

typealias FilterCategory = app.camera2.model.FilterCategory
typealias SaveFilter = app.util.PreferenceHelper
