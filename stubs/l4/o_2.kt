// Stands in for the minified WorkManager WorkSpec.
package l4

abstract class o_2 {
    /** expedited */
    abstract val q: Boolean
    /** worker class name */
    abstract val c: String
    /** constraints */
    abstract val j: Any?
}
