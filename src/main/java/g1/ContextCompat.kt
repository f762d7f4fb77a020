package g1

typealias a_2 = androidx.core.content.ContextCompat
