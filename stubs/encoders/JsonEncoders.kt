// Stands in for firebase-encoders-json (not served): its builder's settings and its encoder
// context, which here writes each value as a JSON string.
package encoders

import android.util.JsonWriter
import java.io.Writer

class JsonEncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, Any> = emptyMap(),
    @JvmField val valueEncoders: Map<Class<*>, Any> = emptyMap(),
    @JvmField val fallbackEncoder: Any? = null,
    @JvmField val ignoreNullValues: Boolean = false
)

class JsonEncoderContext(
    writer: Writer,
    objectEncoders: Map<Class<*>, Any>,
    valueEncoders: Map<Class<*>, Any>,
    fallbackEncoder: Any?,
    ignoreNullValues: Boolean
) {
    @JvmField val jsonWriter = JsonWriter(writer)

    fun encode(obj: Any?): JsonEncoderContext {
        if (obj == null) jsonWriter.nullValue() else jsonWriter.value(obj.toString())
        return this
    }

    fun close() = jsonWriter.flush()
}
