package reflect

/** Gson's type token for a class, built as the wrappers call it: TypeToken<T>(clazz). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T> TypeToken(type: Class<*>): com.google.gson.reflect.TypeToken<T> =
    com.google.gson.reflect.TypeToken.get(type) as com.google.gson.reflect.TypeToken<T>
