// Stands in for minified lifecycle internals (saved-state handle support) that no public member reaches.
package androidx.lifecycle

abstract class u1_2

object e1_2 {
    @JvmStatic fun c(owner: u1_2): Any? = null
}
