package o6

/** Remote config of the intro's ad settings; only [state] is read (logged). */
data class IntroSettings(val state: String? = null)
