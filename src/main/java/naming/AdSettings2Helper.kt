package naming

import h0.EventNameUtils

object AdSettings2Helper {
    /** Analytics event name of an ad config name. */
    fun toEventName(name: String): String = EventNameUtils.toLogEventName(name)
}
