// Stands in for a minified arch-core deferred value (a call returning its result).
package g3

abstract class u_2 {
    abstract fun a(): Any?
}
