/*
 * Room database implementation for the camera table. It hands out one lazily built CameraDao_Impl
 * and gives schema creation and opening to CameraRoomOpenDelegate. Change tracking and clearing
 * cover only "tb_camera", and it declares no auto migrations.
 */
package com.v1.hdcamera.zoomcamera.procam.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import ch.CameraDao
import dao.CameraDao_Impl
import data.room.migration.CameraRoomOpenDelegate
import kotlin.reflect.KClass

class CameraRoomDatabase_Impl : CameraRoomDatabase() {
    /**
     * Built on the first getAppDatabase call and reused after that, so every caller shares one
     * DAO.
     */
    private val AppDatabase : Lazy<CameraDao> = lazy {
        CameraDao_Impl(this)
    }
    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = CameraRoomOpenDelegate(this)
        return _openDelegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        // There are no shadow tables or views, so only changes to "tb_camera" notify observers.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_camera")
    }

    public override fun clearAllTables() {
        // Deletes every row of "tb_camera"; the false flag tells Room there are no foreign keys to
        // handle.
        super.performClear(false, "tb_camera")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Maps the DAO class to the converters that its implementation reports it needs.
        _typeConvertersMap.put(CameraDao::class, CameraDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    public override fun getAppDatabase(): CameraDao {
        return AppDatabase.value
    }
}
