/*
 * Names menu.MenuItem, the photo-edit menu entry, MenuItem2 in package models.
 */
package models

typealias MenuItem2 = menu.MenuItem
