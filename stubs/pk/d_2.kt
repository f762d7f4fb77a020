// Stands in for kotlinx-serialization-json's tree encoder under its minified name (AbstractJsonTreeEncoder is
// private in the library): tag stack (a), put element (a0).
package pk

abstract class d_2 {
    abstract val a: ArrayList<String>
    abstract fun a0(key: String, element: kotlinx.serialization.json.JsonElement)
}
