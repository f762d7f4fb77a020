package n6

/** Where a full-screen ad is preloaded. */
enum class AdPlacement { SPLASH, INTRO }
