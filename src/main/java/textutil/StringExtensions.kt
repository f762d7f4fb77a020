package textutil

/** Kotlin's string search helpers (StringsKt) in the argument order of their callers. */
object StringExtensions {
    @JvmStatic
    fun indexOfAny(s: CharSequence, chars: CharArray, start: Int, ignoreCase: Boolean) = s.indexOfAny(chars, start, ignoreCase)

    /** [mask] is the default-argument mask of the compiled call; every argument is given here. */
    @JvmStatic
    fun indexOf(s: CharSequence, other: String, start: Int, ignoreCase: Boolean, mask: Int) = s.indexOf(other, start, ignoreCase)

    @JvmStatic
    fun regionMatchesImpl(s: CharSequence, offset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean) =
        s.regionMatches(offset, other, otherOffset, length, ignoreCase)
}

object StringRegionMatcher {
    @JvmStatic
    fun regionMatches(s: String, offset: Int, ignoreCase: Boolean, other: String, otherOffset: Int, length: Int) =
        s.regionMatches(offset, other, otherOffset, length, ignoreCase)
}
