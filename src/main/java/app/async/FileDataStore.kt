package app.async

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reads a value from [file] with [serializer], using the serializer's default value when the
 * file doesn't exist.
 */
open class FileDataStore<T>(
  val file: File,
  val serializer: Serializer<T>,
) : DataStore<T> {
  val closed = AtomicBoolean(false)

  /**
   * Marks this store as closed. Reads attempted after closing throw an [IllegalStateException].
   */
  override fun close() {
    closed.set(true)
  }

  override suspend fun readValue(): T {
    return readFromFile()
  }

  private suspend fun readFromFile(): T {
    // Checked on every read, so no read starts once close() has run.
    if (closed.get()) {
      throw IllegalStateException("This scope has already been closed.")
    }

    return try {
      file.inputStream().use { stream ->
        serializer.readFrom(stream)
      }
    } catch (ex: FileNotFoundException) {
      // Read once more if the file exists, otherwise fall back to the default value
      if (file.exists()) {
        file.inputStream().use { stream ->
          serializer.readFrom(stream)
        }
      } else {
        serializer.defaultValue
      }
    }
  }
}
