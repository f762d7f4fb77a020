package o6

/** Remote config of a simple screen: its title. */
class ScreenConfig(private val title: String? = null) {
    fun title() = title
}
