// Stands in for the minified kotlinx.serialization PolymorphicSerializer (a: its base class).
package jk

abstract class e_2 { abstract val a: Any? }
