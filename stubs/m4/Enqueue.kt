// Stands in for minified WorkManager enqueue helpers.
package m4

object b_2 { @JvmStatic fun a(database: d4.WorkDatabase, configuration: Any?, continuation: d4.d0_2) {} }

object a_2 { @JvmStatic fun a(continuation: d4.d0_2): Boolean = false }
