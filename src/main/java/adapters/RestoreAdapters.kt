package adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.File
import java.lang.reflect.Type
import java.util.UUID

// The draft adapters under the names SuspendBlock's restore registers.
typealias MatrixAdapter = MatrixTypeAdapter
typealias StoredLayerAdapter = ObjectTypeAdapter

/** A draft bitmap is kept as a PNG under the app's files/drafts; the JSON holds its path. */
class BitmapAdapter(private val context: Context) : JsonSerializer<Bitmap>, JsonDeserializer<Bitmap?> {
    override fun serialize(src: Bitmap, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val file = File(File(this.context.filesDir, "drafts").apply { mkdirs() }, UUID.randomUUID().toString() + ".png")
        file.outputStream().use { src.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return JsonPrimitive(file.absolutePath)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Bitmap? =
        BitmapFactory.decodeFile(json.asString)
}
