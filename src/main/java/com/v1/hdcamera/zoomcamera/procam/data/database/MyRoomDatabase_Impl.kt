/*
 * Room database implementation for the collage table. The DAO is created lazily once and reused,
 * and CollageMakerRoomOpenDelegate opens the database and creates the schema. Only
 * "tb_collage_maker" is tracked for changes and cleared. No auto migrations are declared, so
 * version changes fall to the destructive fallback set in MyRoomDatabase.
 */
package com.v1.hdcamera.zoomcamera.procam.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import ch.CollageDao
import dao.CollageDao_Impl
import data.room.migration.CollageMakerRoomOpenDelegate
import kotlin.reflect.KClass

class MyRoomDatabase_Impl : MyRoomDatabase() {

    /**
     * Built on the first getDao call; later calls return the same instance.
     */
    private val myRoomDatabase_Impl : Lazy<CollageDao> = lazy {
        CollageDao_Impl(this )
    }
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "tb_collage_maker")


    override fun createOpenDelegate(): RoomOpenDelegate = CollageMakerRoomOpenDelegate(this)

    override fun clearAllTables() {
        // Deletes every row of "tb_collage_maker"; false marks the table as having no foreign
        // keys.
        super.performClear(false, "tb_collage_maker")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // LinkedHashMap keeps insertion order; its single entry maps the DAO to the converters it
        // requires.
        _typeConvertersMap[CollageDao::class] = CollageDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    /** Lets the open delegate reach the protected tracker setup. */
    fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun getDao(): CollageDao {
        return myRoomDatabase_Impl.value
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return  mutableListOf()
    }

}
