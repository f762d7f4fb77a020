// Stands in for a minified kotlinx.serialization descriptor helper.
package nk

object v1_2 { @JvmStatic fun d(descriptor: lk.q_2, names: Any?): Any? = null }
