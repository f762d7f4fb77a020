package app.adjust

/** Which colour of a text a colour pick sets (l1 case 6). */
enum class ColorTarget { TEXT, STROKE, SHADOW }
