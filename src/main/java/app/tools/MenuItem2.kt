/*
 * Names menu.MenuItem as MenuItem2 in app.tools; it adds no type.
 */
package app.tools

typealias MenuItem2 = menu.MenuItem
