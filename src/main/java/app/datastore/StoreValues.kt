package app.datastore

import f2.g_2
import java.io.Serializable

/**
 * Returns default when b gives null for key, which covers a missing key.
 */
fun f2.c_2.getOrDefault(key: g_2.a_2<*>, default: Serializable): Any =
    b(key) ?: default
