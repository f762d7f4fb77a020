package util

import android.os.Bundle

/** Analytics parameter bundles. */
object BundleUtils {
    /** A bundle holding one string parameter. */
    @JvmStatic
    fun of(key: String, value: String) = Bundle().apply { putString(key, value) }

    @JvmStatic
    fun create(key: String, value: String) = of(key, value)

    @JvmStatic
    fun createBundle(key: String, value: String) = of(key, value)

    /** A new transaction of [fm] ([owner] is the same manager). */
    @JvmStatic
    fun beginTransaction(fm: androidx.fragment.app.FragmentManager, owner: androidx.fragment.app.FragmentManager) = fm.beginTransaction()
}
