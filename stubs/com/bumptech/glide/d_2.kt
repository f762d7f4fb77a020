// Stand-in for an R8-merged holder of library top-level functions (Room, SQLite, lifecycle, Koin,
// core): each member hands on to the real library function it stands for.
package com.bumptech.glide

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

object d_2 {
    /** Update offer found by the language screen: 0 none, 1 or 2 the version list that matched (app state, not a library member). */
    @JvmField var c = 0

    /** The update config's info, kept beside [c]. */
    @JvmField var d: String? = null

    @JvmStatic fun y(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic fun u(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    @JvmStatic fun D(owner: LifecycleOwner) = owner.lifecycleScope

    @OptIn(KoinInternalApi::class)
    @JvmStatic fun C(callbacks: ComponentCallbacks) = callbacks.getKoinScope()

    @JvmStatic fun <T : android.os.Parcelable> E(bundle: Bundle, key: String, clazz: Class<T>): T? =
        bundle.getParcelable(key, clazz)
}
