// Stands in for a minified material date-picker class (its real members are not reachable):
// only the member the click dispatcher calls.
package com.google.android.material.datepicker

class q_2 {
    fun g() = Unit
}
