/*
 * Holds a mutable State value that starts as NONE.
 */
package app.camera.settings

class CameraState {
    var state: State = State.NONE

    companion object {
    }
}
