// Stands in for kotlinx.serialization-json's minified tree encoder (json is not served): tag stack (a), put element (a0).
package pk

abstract class d_2 {
    abstract val a: ArrayList<String>
    abstract fun a0(key: String, element: ok.j_2)
}
