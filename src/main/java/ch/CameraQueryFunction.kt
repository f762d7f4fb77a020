/*
 * A single function object whose fixed kind picks one of many unrelated small jobs. These include
 * reading GalleryItem rows from tb_camera, stepping or running SQLite statements, testing collage
 * layers, registering Koin definitions, finding serializers and pulling a dispatcher out of a
 * coroutine context element. The input p has a different expected type for each kind, and the
 * result type changes with the kind too. The only state is kind, so one instance can be called any
 * number of times with the same behaviour each time.
 */
package ch

import app.repository.PhotoRepositoryHolder
import app.repository.VideoRepositoryHolder
import android.content.res.Resources
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.v1.hdcamera.zoomcamera.procam.data.database.CameraRoomDatabase
import dh.GalleryItem
import camera.data.CameraRepository
import themes.ModuleDefinitions
import component.LayerComponent
import collage.BackgroundComponent
import collage.ImageLayerComponent
import collage.StickerComponent
import ji.SettingsViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import app.camera2.CameraFilterViewModel
import li.FeatureViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import app.brushes.AdjustViewModel
import app.brushes.BackgroundViewModel
import app.brushes.CropViewModel
import app.brushes.DrawViewModel
import app.brushes.DrawingStyleViewModel
import app.brushes.EditorViewModel
import app.brushes.FilterViewModel
import app.brushes.FilterViewModel2
import app.brushes.PresetViewModel
import app.brushes.RatioViewModel
import app.brushes.StickerViewModel
import app.gallery2.GalleryViewModel

@OptIn(InternalSerializationApi::class)
class CameraQueryFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Each branch casts p to the type it needs, so a p of any other type throws
        // ClassCastException, and null throws in the branches that use a non-null cast.
        when (kind) {
            0 -> {
                // Returns at most the ten rows with the highest id, highest first; a table with
                // fewer rows gives a shorter list, and an empty table gives an empty list.
                val statement =
                    (p as SQLiteConnection).prepare("SELECT * FROM tb_camera ORDER BY id DESC LIMIT 10")
                val result = ArrayList<GalleryItem>()
                try {
                    // The value from d_2.y is used as the column index for the reads below; if any
                    // of these calls throws, the finally block still closes the statement.
                    val columnIndexOrThrow = com.bumptech.glide.d_2.y(statement, "id")
                    val columnIndexOrThrow2 =
                        com.bumptech.glide.d_2.y(statement, "imgUrl")
                    val columnIndexOrThrow3 =
                        com.bumptech.glide.d_2.y(statement, "type")
                    val columnIndexOrThrow4 =
                        com.bumptech.glide.d_2.y(statement, "favorite")
                    val columnIndexOrThrow5 =
                        com.bumptech.glide.d_2.y(statement, "savedTime")
                    while (statement.step()) {
                        val id = statement.getLong(columnIndexOrThrow)
                        val imgUrl = statement.getText(columnIndexOrThrow2)
                        val type = statement.getText(columnIndexOrThrow3)
                        // Any nonzero stored value counts as favorite, e.g. 2 gives true and 0
                        // gives false.
                        val favorite = statement.getLong(columnIndexOrThrow4).toInt() != 0
                        val savedTime = statement.getLong(columnIndexOrThrow5)
                        val galleryItem = GalleryItem(id, imgUrl, type, favorite, savedTime)
                        result.add(galleryItem)
                    }
                    return result
                } finally {
                    statement.close()
                }
            }

            1 -> {
                // Has no ORDER BY, so the list comes back in whatever order SQLite returns the
                // rows, not sorted by id or time.
                val statement = (p as SQLiteConnection).prepare("SELECT * FROM tb_camera")
                val result = ArrayList<GalleryItem>()
                try {
                    val columnIndexOrThrow = com.bumptech.glide.d_2.y(statement, "id")
                    val columnIndexOrThrow2 =
                        com.bumptech.glide.d_2.y(statement, "imgUrl")
                    val columnIndexOrThrow3 =
                        com.bumptech.glide.d_2.y(statement, "type")
                    val columnIndexOrThrow4 =
                        com.bumptech.glide.d_2.y(statement, "favorite")
                    val columnIndexOrThrow5 =
                        com.bumptech.glide.d_2.y(statement, "savedTime")
                    while (statement.step()) {
                        val id = statement.getLong(columnIndexOrThrow)
                        val imgUrl = statement.getText(columnIndexOrThrow2)
                        val type = statement.getText(columnIndexOrThrow3)
                        val favorite = statement.getLong(columnIndexOrThrow4).toInt() != 0
                        val savedTime = statement.getLong(columnIndexOrThrow5)
                        val galleryItem = GalleryItem(id, imgUrl, type, favorite, savedTime)
                        result.add(galleryItem)
                    }
                    return result
                } finally {
                    statement.close()
                }
            }

            2 -> {
                return Unit
            }

            3 -> {
                val resources = p as Resources
                // night-mode bits of uiMode
                val isNightMode = (resources.configuration.uiMode and 48) == 32
                return isNightMode
            }

            4 -> {
                val query = p as SQLiteStatement
                // step moves the statement onto its first row, so true means at least one row
                // exists, and a caller reading columns afterwards reads that row.
                val hasRow = query.step()
                return hasRow
            }

            5 -> {
                val query = p as SQLiteStatement
                val result = buildList {
                    while (query.step()) {
                        // Reads only column 0 as a Long and narrows it with toInt, which keeps the
                        // low 32 bits, e.g. 4294967297 becomes 1. No rows gives an empty list.
                        val value = query.getLong(0).toInt()
                        add(value)
                    }
                }
                return result
            }

            6 -> {
                val img = p as LayerComponent
                // True only for an ImageLayerComponent whose properties mark it as the base; every
                // other layer gives false.
                val matches = if (img is ImageLayerComponent && img.properties.isBase) 1 else 0
                return matches != 0
            }

            7 -> {
                // True only when p is null.
                return p == null
            }

            8 -> {
                val byteValue = (p as Byte?)!!.toByte()
                val hexValue =
                    String.format("%02X", byteValue)
                return hexValue
            }

            9 -> {
                // Kinds 9 and 10 only log the value and return Unit; a null value logs as
                // "Orientation changed: null".
                val intValue = p as Int?
                Log.d(
                    "BaseCameraManager",
                    "Orientation changed: $intValue"
                )
                return Unit
            }

            10 -> {
                val it = p as Int?
                Log.d("BaseCameraManager", "Orientation changed: $it")
                return Unit
            }

            11 -> {
                return Unit
            }

            12 -> {
                return Unit
            }

            13 -> {
                val module = p as Module
                // Koin single keeps one shared instance, built on first request. Definitions are
                // resolved lazily, so the registration order here does not limit which of them can
                // depend on the others.
                module.single<CameraRepository>(definition = ModuleDefinitions(0) as Definition<CameraRepository>)
                module.single<CameraRoomDatabase>(definition = ModuleDefinitions(1) as Definition<CameraRoomDatabase>)
                module.single<CameraDao>(definition = ModuleDefinitions(2) as Definition<CameraDao>)
                return Unit
            }

            14 -> {
                val module = p as Module
                module.single<VideoRepositoryHolder>(definition = ModuleDefinitions(3) as Definition<VideoRepositoryHolder>)
                module.single<PhotoRepositoryHolder>(definition = ModuleDefinitions(4) as Definition<PhotoRepositoryHolder>)
                return Unit
            }

            15 -> {
                val module = p as Module
                // Koin factory builds a new instance on every request, so two injections of the
                // same ViewModel type here get separate objects.
                module.factory<AdjustViewModel>(definition = ModuleDefinitions(11) as Definition<AdjustViewModel>)
                module.factory<CropViewModel>(definition = ModuleDefinitions(17) as Definition<CropViewModel>)
                module.factory<DrawViewModel>(definition = ModuleDefinitions(18) as Definition<DrawViewModel>)
                module.factory<FilterViewModel2>(definition = ModuleDefinitions(19) as Definition<FilterViewModel2>)
                module.factory<RatioViewModel>(definition = ModuleDefinitions(5) as Definition<RatioViewModel>)
                module.factory<BackgroundViewModel>(definition = ModuleDefinitions(6) as Definition<BackgroundViewModel>)
                module.factory<FeatureViewModel>(definition = ModuleDefinitions(7) as Definition<FeatureViewModel>)
                module.factory<EditorViewModel>(definition = ModuleDefinitions(8) as Definition<EditorViewModel>)
                module.factory<StickerViewModel>(definition = ModuleDefinitions(9) as Definition<StickerViewModel>)
                module.factory<SettingsViewModel>(definition = ModuleDefinitions(10) as Definition<SettingsViewModel>)
                module.factory<DrawingStyleViewModel>(definition = ModuleDefinitions(12) as Definition<DrawingStyleViewModel>)
                module.factory<FilterViewModel>(definition = ModuleDefinitions(13) as Definition<FilterViewModel>)
                module.factory<PresetViewModel>(definition = ModuleDefinitions(14) as Definition<PresetViewModel>)
                module.factory<GalleryViewModel>(definition = ModuleDefinitions(15) as Definition<GalleryViewModel>)
                module.factory<CameraFilterViewModel>(definition = ModuleDefinitions(16) as Definition<CameraFilterViewModel>)
                return Unit
            }

            16 -> {
                val exception = p as CorruptionException
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session configs DataStore",
                    exception
                )
                // The exception is logged, not rethrown, and empty preferences are returned in its place.
                return androidx.datastore.preferences.core.emptyPreferences()
            }

            17 -> {
                val obj = p as LayerComponent
                // Kinds 17 and 20 run the same check: true for any StickerComponent, false for
                // every other layer.
                val isSticker = obj is StickerComponent
                return isSticker
            }

            18 -> {
                val component = p as LayerComponent
                val isBaseImage = component is ImageLayerComponent && component.properties.isBase
                return isBaseImage
            }

            19 -> {
                val layer = p as LayerComponent
                // Trace: a non-base ImageLayerComponent gives excluded false, so the result is
                // true; a base image or a BackgroundComponent gives false; a StickerComponent
                // gives true.
                val excluded = if (layer is ImageLayerComponent) {
                    layer.properties.isBase
                } else {
                    layer is BackgroundComponent
                }
                return !excluded
            }

            20 -> {
                val item = p as LayerComponent
                val isSticker = item is StickerComponent
                return isSticker
            }

            21 -> {
                val position = (p as Int?)!!.toInt()
                return Unit
            }

            22 -> {
                return null
            }

            23 -> {
                val it = p as androidx.sqlite.db.SupportSQLiteStatement
                // Returns the number of rows the UPDATE or DELETE changed.
                val result = it.executeUpdateDelete()
                return result
            }

            24 -> {
                val it = p as androidx.sqlite.db.SupportSQLiteStatement
                // Returns the row id of the inserted row, or -1 if the insert failed.
                val result = it.executeInsert()
                return result
            }

            25 -> {
                val it = p as androidx.sqlite.db.SupportSQLiteStatement
                // Runs a statement that returns no rows or count, such as DDL.
                it.execute()
                return Unit
            }

            26 -> {
                val key = p as KClass<*>
                // When the first lookup gives null, a polymorphic serializer is tried only for an interface.
                // Otherwise the result is null.
                var serializer: kotlinx.serialization.KSerializer<*>? = key.serializerOrNull()
                if (serializer == null) {
                    // Example: an interface with no generated serializer gets a
                    // PolymorphicSerializer, while a plain class without one ends as null.
                    serializer = if (key.java.isInterface) {
                        kotlinx.serialization.PolymorphicSerializer(key)
                    } else {
                        null
                    }
                }
                return serializer
            }

            27 -> {
                val key = p as KClass<*>
                var serializer: kotlinx.serialization.KSerializer<*>? = key.serializerOrNull()
                if (serializer == null) {
                    serializer = if (key.java.isInterface) {
                        kotlinx.serialization.PolymorphicSerializer(key)
                    } else {
                        null
                    }
                }
                // Same lookup as kind 26, then made nullable. A null result stays null.
                return if (serializer != null) {
                    (serializer as kotlinx.serialization.KSerializer<Any>).nullable
                } else {
                    null
                }
            }

            28 -> {
                // The safe cast returns null when the element is not a CoroutineDispatcher.
                return (p as kotlin.coroutines.CoroutineContext.Element) as? CoroutineDispatcher
            }

            else -> {
                // Every kind outside 0 to 28, such as 29 or -1, lands here and returns the element
                // only if it is an ExecutorCoroutineDispatcher, else null.
                return (p as kotlin.coroutines.CoroutineContext.Element) as? ExecutorCoroutineDispatcher
            }
        }
    }
}
