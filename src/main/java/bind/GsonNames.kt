package bind

import com.google.gson.Gson

/** Holds the Gson instance a tree conversion uses. */
class JsonSourceHolder(@JvmField val gson: Gson)

/** Gson's writer that builds a JsonElement tree. */
typealias JsonWriterImpl = com.google.gson.internal.bind.JsonTreeWriter
