// An R8-merged lambda class filed under this SDK package; [kind] 21 runs the wrapped action.
package com.facebook.internal

class c_2(private val action: () -> Any?, private val kind: Int) : Runnable {
    override fun run() {
        action()
    }
}
