package remotekeys

/** Remote config of the home screen, read by the language screen (no field is used there). */
class HomeConfig
