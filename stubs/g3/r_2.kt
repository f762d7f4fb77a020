// Stands in for a minified Room/arch deferred call: a function and its argument.
package g3

abstract class r_2 {
    abstract val a: F
    abstract val b: Any?

    interface F { fun a(argument: Any?): Any? }
}
