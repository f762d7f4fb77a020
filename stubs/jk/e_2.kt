// Stands in for the minified kotlinx.serialization PolymorphicSerializer (a: its base class) and ContextualSerializer:
// their class annotations and fallback serializer are private in the library.
package jk

abstract class e_2 {
    abstract val a: Any?
    /** its class annotations */
    open val b: List<Annotation> get() = emptyList()
}

/** The minified ContextualSerializer: b is its fallback serializer. */
abstract class a_2 { abstract val b: kotlinx.serialization.KSerializer<*>? }
