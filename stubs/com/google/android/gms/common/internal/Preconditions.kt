// Stands in for play-services-basement's Preconditions (not served).
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = requireNotNull(value)
}
