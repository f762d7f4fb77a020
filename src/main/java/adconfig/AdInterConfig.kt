package adconfig

/** Remote config of the full-screen ads, read by the language screen (no field is used there). */
class AdInterConfig
