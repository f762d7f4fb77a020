package p6

/** Which intro slides are shown, and the 1-based slide positions of the two native ads. */
data class NativeIntroConfig(
    val showIntro1: Boolean? = null,
    val showIntro2: Boolean? = null,
    val showIntro3: Boolean? = null,
    val showIntro4: Boolean? = null,
    val nativePosition1: Int? = null,
    val nativePosition2: Int? = null
)
