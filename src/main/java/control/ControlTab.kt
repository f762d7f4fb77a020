/*
 * Exposes the camera control mode type as ControlTab in the control package.
 */
package control

typealias ControlTab = app.camera2.ControlMode
