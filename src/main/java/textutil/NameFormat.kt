package textutil

/** An ad unit key as an analytics event name: without underscores, at most 40 characters. */
fun formatAdName(name: String): String = name.replace("_", "").take(40)

/** A class name as a screen name: "HomeActivity" gives "Home". */
fun formatScreenName(name: String): String = name.replace("Activity", "")
