// Stands in for a minified Room/SQLite database wrapper (DispatchFunction kinds 1 and 10).
package n3

abstract class b_2 { abstract fun P(args: Array<Any?>) }
