package adconfig

/** Remote config of the app-open resume ad, read by the language screen (no field is used there). */
class AdOpenResumeConfig
