/*
 * Makes app.wrappers.AdapterWrapper usable under the name listeners.SensorListener.
 */
package listeners

typealias SensorListener = app.wrappers.AdapterWrapper
