// Stands in for DataStore's MutablePreferences under its other name (see prefs.DataScope).
package app.data

typealias DataScope = prefs.DataScope
